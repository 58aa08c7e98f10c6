/*
 * Lists who may take a task in CASIC_TASK_CANDIDATE. Each row names one user or org as a candidate
 * for the task taskId within the instance taskInstId, and one task can have several candidate
 * rows. type says how to read assigneeId, and taskType marks rows that belong to text-material
 * tasks.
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

/**
 * <p>
 * 任务候选办理人: a user or org that may handle a task
 * </p>
 */
@TableName("CASIC_TASK_CANDIDATE")
@ApiModel(value = "CasicTaskCandidate对象", description = "任务候选办理人")
public class CasicTaskCandidate extends BaseModel<CasicTaskCandidate> {

    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus assigns the key on insert when id is null.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "任务id")
    @TableField("TASK_ID_")
    private String taskId;

    /**
     * The instance id is stored alongside taskId, so candidates can be filtered by instance
     * without going through the task row.
     */
    @ApiModelProperty(value = "任务实例id")
    @TableField("TASK_INST_ID_")
    private String taskInstId;

    /**
     * With type "user", assigneeId is a user id. With "org", it is an org code, and assigneeName
     * then holds the org's name.
     */
    @ApiModelProperty(value = "候选类型;user用户 org组织")
    @TableField("TYPE_")
    private String type;

    @ApiModelProperty(value = "用户id或组织编码")
    @TableField("ASSIGNEE_ID_")
    private String assigneeId;

    @ApiModelProperty(value = "用户或组织名称")
    @TableField("ASSIGNEE_NAME_")
    private String assigneeName;

    /**
     * Only textTask is named as a value here. Other rows may leave taskType null.
     */
    @ApiModelProperty(value = "任务类型;textTask文字材料任务")
    @TableField("TASK_TYPE_")
    private String taskType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskInstId() {
        return taskInstId;
    }

    public void setTaskInstId(String taskInstId) {
        this.taskInstId = taskInstId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAssigneeId() {
        return assigneeId;
    }

    public void setAssigneeId(String assigneeId) {
        this.assigneeId = assigneeId;
    }

    public String getAssigneeName() {
        return assigneeName;
    }

    public void setAssigneeName(String assigneeName) {
        this.assigneeName = assigneeName;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        return "CasicTaskCandidate{" +
                "id=" + id +
                ", taskId=" + taskId +
                ", taskInstId=" + taskInstId +
                ", type=" + type +
                ", assigneeId=" + assigneeId +
                ", assigneeName=" + assigneeName +
                ", taskType=" + taskType +
                "}";
    }
}
