package com.branovik.portal.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

/**
 * Stand-in for the platform's portal message, over the stand-in's PORTAL_MESSAGE table
 * (reads are recorded in PORTAL_MESSAGE_READ).
 */
@TableName("PORTAL_MESSAGE")
public class SysMessage {

    @TableId("ID_")
    private String id;
    @TableField("SUBJECT_")
    private String subject;
    @TableField("CONTENT_")
    private String content;
    /** Task type alias (taskType1 .. taskType6) the message is about. */
    @TableField("MESSAGE_TYPE_")
    private String messageType;
    /** Sender id and name. */
    @TableField("OWNER_ID_")
    private String ownerId;
    @TableField("OWNER_")
    private String owner;
    /** The receiving user's id or the receiving org's code. */
    @TableField("RECEIVER_ID_")
    private String receiverId;
    @TableField("CREATE_TIME_")
    private LocalDateTime createTime;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwner() {
        return owner;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }
}
