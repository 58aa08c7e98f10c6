/*
 * Records one automatic release of a task, mapped by MyBatis-Plus onto the CASIC_AUTO_RELEASE_LOG
 * table. Each row holds the task's id, name, alias and type, the bound report's id and name, the
 * fill-in scope, the release time, two release-scope values and a creation date. Only createTime
 * is a Date; every other field is stored as a string. The class adds no logic beyond accessors and
 * toString.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 任务自动下发记录
 */
@ApiModel(value = "任务自动下发记录",description = "任务自动下发记录")
@TableName(value = "CASIC_AUTO_RELEASE_LOG")
public class CasicAutoReleaseLog extends BaseModel<CasicAutoReleaseLog> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.INPUT: whoever writes the log entry must supply the id, because MyBatis-Plus will not
     * generate one.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_",type = IdType.INPUT)
    private String id;

    /**
     * Refers to the task by id only, with no mapped relation, which is why the name, alias and
     * type are stored beside it in the same row.
     */
    @ApiModelProperty(value = "任务ID")
    @TableField(value = "TASK_ID_")
    private String taskId;

    @ApiModelProperty(value = "任务名称")
    @TableField(value = "NAME_")
    private String name;

    @ApiModelProperty(value = "任务别名")
    @TableField(value = "ALIAS_")
    private String alias;

    @ApiModelProperty(value = "任务类别")
    @TableField(value = "TASK_TYPE_")
    private String taskType;

    /**
     * The bound report is likewise kept as an id and name pair; nothing here keeps the two
     * consistent with each other.
     */
    @ApiModelProperty(value = "绑定报表ID")
    @TableField(value = "BIND_REPORT_ID_")
    private String bindReportId;

    @ApiModelProperty(value = "绑定报表名称")
    @TableField(value = "BIND_REPORT_NAME_")
    private String bindReportName;

    /**
     * Mapped to the APPROVE_STRATEGY_ column; queries against this field must use that column
     * name.
     */
    @ApiModelProperty(value = "填报范围")
    @TableField(value = "APPROVE_STRATEGY_")
    private String approveStrategy;

    /**
     * Kept as a String rather than a Date, so no date annotation applies and any comparison or
     * parsing treats it as text.
     */
    @ApiModelProperty(value = "发布时间")
    @TableField(value = "RUN_TIME_")
    private String runTime;

    /**
     * The two release-scope fields are independent string columns; this class does not relate one
     * to the other.
     */
    @ApiModelProperty("发布范围ID")
    @TableField("ROLE_GROUP_ID_")
    private String roleGroupId;

    @ApiModelProperty("发布范围名称")
    @TableField(value = "CROP_DISPATCH_ID_")
    private String cropDispatchId;

    /**
     * Jackson writes only the day, as yyyy-MM-dd in GMT+8, so a time of 23:00 UTC appears as the
     * following day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8") //这个是时间
    @ApiModelProperty(value = "创建时间")
    @TableField("CREATE_TIME_")
    private Date createTime;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getBindReportId() {
        return bindReportId;
    }

    public void setBindReportId(String bindReportId) {
        this.bindReportId = bindReportId;
    }

    public String getBindReportName() {
        return bindReportName;
    }

    public void setBindReportName(String bindReportName) {
        this.bindReportName = bindReportName;
    }

    public String getApproveStrategy() {
        return approveStrategy;
    }

    public void setApproveStrategy(String approveStrategy) {
        this.approveStrategy = approveStrategy;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public String getRoleGroupId() {
        return roleGroupId;
    }

    public void setRoleGroupId(String roleGroupId) {
        this.roleGroupId = roleGroupId;
    }

    public String getCropDispatchId() {
        return cropDispatchId;
    }

    public void setCropDispatchId(String cropDispatchId) {
        this.cropDispatchId = cropDispatchId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Prints every field without quotes, so a null field and the text "null" look the same in the
     * output.
     */
    @Override
    public String toString() {
        return "CasicAutoReleaseLog{" +
                "id=" + id +
                ", taskId=" + taskId +
                ", name=" + name +
                ", alias=" + alias +
                ", taskType=" + taskType +
                ", bindReportId=" + bindReportId +
                ", bindReportName=" + bindReportName +
                ", approveStrategy=" + approveStrategy +
                ", runTime=" + runTime +
                ", roleGroupId=" + roleGroupId +
                ", cropDispatchId=" + cropDispatchId +
                ", createTime=" + createTime +
                "}";
    }
}
