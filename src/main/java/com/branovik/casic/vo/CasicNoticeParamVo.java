/*
 * Bundles the parameters for a notice about a task: the task id, the receiver's id, name and
 * region, the sender's region, and the report name and period it concerns. Every field is a String
 * with a matching getter and setter. None is validated or defaulted, so an unset field stays null
 * and values pass through unchanged.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModelProperty;

public class CasicNoticeParamVo {

    /**
     * Swagger labels this the task id, while the field name speaks of a task assignee; keep both
     * meanings in mind when mapping it.
     */
    @ApiModelProperty(name = "taskAssigneeId", notes = "任务id")
    private String taskAssigneeId;
    @ApiModelProperty(name = "receiverId", notes = "接收人ID")
    private String receiverId;
    @ApiModelProperty(name = "receiverName", notes = "接收人姓名")
    private String receiverName;
    /**
     * Region data comes as separate id and name fields for both receiver and sender, and nothing
     * ties a name to its id, so a caller must set both together.
     */
    @ApiModelProperty(name = "receiverOrgId", notes = "接收人区划id")
    private String receiverOrgId;
    @ApiModelProperty(name = "receiverOrgName", notes = "接收人区划名称")
    private String receiverOrgName;
    @ApiModelProperty(name = "senderOrgId", notes = "发送人区划id")
    private String senderOrgId;
    @ApiModelProperty(name = "senderOrgName", notes = "发送人区划名称")
    private String senderOrgName;
    @ApiModelProperty(name = "formName", notes = "报表名称")
    private String formName;
    /**
     * The period count is held as a String, so its format is whatever the caller supplies; no
     * parsing or range check happens here.
     */
    @ApiModelProperty(name = "period", notes = "期数")
    private String period;

    public String getTaskAssigneeId() {
        return taskAssigneeId;
    }

    public void setTaskAssigneeId(String taskAssigneeId) {
        this.taskAssigneeId = taskAssigneeId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverOrgId() {
        return receiverOrgId;
    }

    public void setReceiverOrgId(String receiverOrgId) {
        this.receiverOrgId = receiverOrgId;
    }

    public String getReceiverOrgName() {
        return receiverOrgName;
    }

    public void setReceiverOrgName(String receiverOrgName) {
        this.receiverOrgName = receiverOrgName;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getSenderOrgId() {
        return senderOrgId;
    }

    public void setSenderOrgId(String senderOrgId) {
        this.senderOrgId = senderOrgId;
    }

    /**
     * The sender region name has no link to senderOrgId, so setting one leaves the other as it
     * was.
     */
    public String getSenderOrgName() {
        return senderOrgName;
    }

    public void setSenderOrgName(String senderOrgName) {
        this.senderOrgName = senderOrgName;
    }
}
