/*
 * A serializable message row with six properties and plain accessors. createTime is a
 * java.util.Date and haveRead an Integer flag rather than a boolean.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * One message of the current user's message list, with whether the user has read it. The list
 * order decides the previous/next message, so the query sorts it.
 */
@ApiModel(value = "消息Vo", description = "消息Vo")
public class CasicMessageVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("消息ID")
    private String id;

    @ApiModelProperty("标题")
    private String subject;

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("消息类型")
    private String messageType;

    /**
     * A Date carries no time zone of its own, so how it appears in JSON depends on the
     * serializer's settings, not on this class.
     */
    @ApiModelProperty("发送时间")
    private Date createTime;

    /**
     * Because the flag is a boxed Integer, a row without a value reads as null, which is distinct
     * from 0 (unread) and 1 (read). Unboxing it without a null check throws a
     * NullPointerException.
     */
    @ApiModelProperty("是否已读(0:否 1:是)")
    private Integer haveRead;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getHaveRead() {
        return haveRead;
    }

    public void setHaveRead(Integer haveRead) {
        this.haveRead = haveRead;
    }
}
