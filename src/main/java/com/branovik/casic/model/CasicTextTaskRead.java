/*
 * Marks that one user has read one text task by pairing a task id with a user id under its own
 * key, as a MyBatis-Plus entity; with no @TableName, the table name follows MyBatis-Plus's naming
 * for the class.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.branovik.base.entity.AutoFillModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 *
 * CasicTextTaskRead 实体对象
 *
 */
@ApiModel(value = "CasicTextTaskRead对象", description = "文字任务阅读状态")
public class CasicTextTaskRead extends AutoFillModel<CasicTextTaskRead> {

    private static final long serialVersionUID=1L;

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "id_",type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 任务id
     */
    @ApiModelProperty(value = "任务id")
    @TableField(value ="task_id_")
    private String taskId;


    /**
     * 用户id
     */
    @ApiModelProperty(value = "用户id")
    @TableField(value ="user_id_")
    private String userId;

    public String getId() {
        return id;
    }

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates an id on insert only when this is still null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns id as this record's primary-key value, which is null before insert if never set.
     */
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        // Prints id, taskId and userId; nulls show as null.
        return "CasicTextTaskRead{" +
            "id=" + id +
            ", taskId=" + taskId +
            ", userId=" + userId +
        "}";
    }
}
