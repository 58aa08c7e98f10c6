/*
 * A serializable request body for acting on one task. It holds the task id, an action name, an
 * approval opinion and optional form data as a Jackson ObjectNode.
 */
package com.branovik.casic.vo;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One step on a task: save a draft, report, withdraw, approve or reject. data carries the form's
 * BO data when the step saves it.
 */
@ApiModel(value = "完成任务Vo", description = "完成任务Vo")
public class CompleteTaskVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("任务ID")
    private String taskId;

    /**
     * action is a plain String with no enum or validation, so any text can arrive. Only the five
     * values in its label are documented.
     */
    @ApiModelProperty("动作(saveDraft 暂存, reported 上报, withdraw 撤回, pass 通过, reject 驳回)")
    private String action;

    @ApiModelProperty("审批意见")
    private String opinion;

    /**
     * Holding the data as an ObjectNode lets arbitrary JSON object fields pass through without a
     * fixed schema.
     */
    @ApiModelProperty("表单数据")
    private ObjectNode data;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public ObjectNode getData() {
        return data;
    }

    public void setData(ObjectNode data) {
        this.data = data;
    }
}
