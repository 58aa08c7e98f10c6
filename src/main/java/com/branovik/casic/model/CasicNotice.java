/*
 * Holds one notice in CASIC_NOTICE sent to a single recipient, with each field mapped to its
 * column through MyBatis-Plus annotations and described for Swagger. Plain getters and setters
 * carry the values. pkVal hands the id to the inherited model so that operations by key can find
 * the row, and toString prints every field.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 卫星数据填报任务通知数据
 * </p>
 */
@TableName("CASIC_NOTICE")
@ApiModel(value = "CasicNotice对象", description = "卫星数据填报任务通知数据")
public class CasicNotice extends BaseModel<CasicNotice> {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.INPUT means MyBatis-Plus generates no key here, so the caller must set id before
     * inserting.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.INPUT)
    private String id;

    @ApiModelProperty(value = "标题")
    @TableField("TITLE_")
    private String title;

    @ApiModelProperty(value = "内容")
    @TableField("CONTENT_")
    private String content;

    @ApiModelProperty(value = "类型")
    @TableField("TYPE_")
    private String type;

    /**
     * The recipient is kept both as an id and as a display name, and setting one does not change
     * the other.
     */
    @ApiModelProperty(value = "收件人id")
    @TableField("USER_ID_")
    private String userId;

    @ApiModelProperty(value = "收件人名称")
    @TableField("USER_NAME_")
    private String userName;

    /**
     * The send time has no JsonFormat annotation, so its JSON form follows the serializer's
     * default settings, unlike the formatted dates in CasicTaskAssignee.
     */
    @ApiModelProperty(value = "发送时间")
    @TableField("C_TIME_")
    private Date cTime;

    /**
     * The read flag is the text "Y" or "N", not a boolean, so compare it with equals. A null
     * matches neither state.
     */
    @ApiModelProperty(value = "是否已读;Y N")
    @TableField("IS_READ_")
    private String isRead;

    /**
     * The delete flag also uses "Y"/"N", while the org tables use "0"/"1". Shared flag helpers
     * must not mix the two conventions.
     */
    @ApiModelProperty(value = "是否删除;Y N")
    @TableField("IS_DELETE_")
    private String isDelete;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Date getCTime() {
        return cTime;
    }

    public void setCTime(Date cTime) {
        this.cTime = cTime;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        return "CasicNotice{" +
                "id=" + id +
                ", title=" + title +
                ", content=" + content +
                ", type=" + type +
                ", userId=" + userId +
                ", userName=" + userName +
                ", cTime=" + cTime +
                ", isRead=" + isRead +
                ", isDelete=" + isDelete +
                "}";
    }
}
