/*
 * Records one task handed to a unit or user within a published task instance, stored in
 * CASIC_TASK_ASSIGNEE. Tasks form a tree per instance: parentId points to the task one level up,
 * and path lists the ancestor ids joined by "."; the createOrg fields describe the unit that owns
 * the task. status tracks the handler's own progress, while parentApproveStatus holds the verdict
 * of the level above. The remaining fields are marked exist = false and are not stored: instance
 * details are joined in for display, and the child counts summarise subordinate tasks. toString
 * prints only the stored columns.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 任务分配人: one task of a published task instance for one org on its approval path
 * </p>
 * createTime is a java.util.Date of its own (not the AutoFillModel audit field): publishing sets it by hand.
 */
@TableName("CASIC_TASK_ASSIGNEE")
@ApiModel(value = "CasicTaskAssignee对象", description = "任务分配人")
public class CasicTaskAssignee extends BaseModel<CasicTaskAssignee> {

    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus assigns the key on insert when id is null.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * parentId is the id of another row in this same table, the task one level up.
     */
    @ApiModelProperty(value = "上级任务id")
    @TableField("PARENT_ID_")
    private String parentId;

    /**
     * The ancestor ids are joined with ".". For example, ancestors T1 then T2 give "T1.T2", so the
     * whole chain can be read from one row without following parentId step by step.
     */
    @ApiModelProperty(value = "任务路径;上级任务id以.连接")
    @TableField("PATH_")
    private String path;

    /**
     * type is text: normal, textTask or fill. No check limits it to these values.
     */
    @ApiModelProperty(value = "任务类型;normal经作/农情任务 textTask文字材料任务 fill填报")
    @TableField("TYPE_")
    private String type;

    /**
     * status is unchecked text, so a misspelt value such as "Reported" is stored as given and then
     * matches none of the expected states.
     */
    @ApiModelProperty(value = "状态;pending saveDraft rejected reported withdraw pass complete")
    @TableField("STATUS_")
    private String status;

    /**
     * This is kept apart from status, so a task can be "reported" while the level above has not
     * yet set it to "pass".
     */
    @ApiModelProperty(value = "上级审批状态;pass通过")
    @TableField("PARENT_APPROVE_STATUS_")
    private String parentApproveStatus;

    /**
     * The display-only instance fields further down are meaningful only when a query has joined
     * the instance through this id.
     */
    @ApiModelProperty(value = "任务实例id")
    @TableField("TASK_INST_ID_")
    private String taskInstId;

    /**
     * assigneeId holds either a region code or a user id, and the column itself does not record
     * which kind it is.
     */
    @ApiModelProperty(value = "办理单位(区划编码)或办理人id")
    @TableField("ASSIGNEE_ID_")
    private String assigneeId;

    @ApiModelProperty(value = "办理单位或办理人名称")
    @TableField("ASSIGNEE_NAME_")
    private String assigneeName;

    /**
     * businesskeyStr keys this task's own business data, while businesskeyStr2 keys the summary
     * data. Both are text and may be null independently.
     */
    @ApiModelProperty(value = "业务数据主键")
    @TableField("BUSINESSKEY_STR_")
    private String businesskeyStr;

    @ApiModelProperty(value = "汇总业务数据主键")
    @TableField("BUSINESSKEY_STR2_")
    private String businesskeyStr2;

    @ApiModelProperty(value = "任务所属单位id")
    @TableField("CREATE_ORG_ID_")
    private String createOrgId;

    @ApiModelProperty(value = "任务所属单位名称")
    @TableField("CREATE_ORG_NAME_")
    private String createOrgName;

    /**
     * The owning unit's grade uses the same dept, province, city and county texts as the org tree.
     */
    @ApiModelProperty(value = "任务所属单位级别;dept province city county")
    @TableField("CREATE_ORG_GRADE_")
    private String createOrgGrade;

    @ApiModelProperty(value = "上报单位名称")
    @TableField("REPORT_ORG_NAME_")
    private String reportOrgName;

    @ApiModelProperty(value = "监测点代码")
    @TableField("MONITORING_POINT_CODE_")
    private String monitoringPointCode;

    /**
     * score is a wrapper Double that stays null until set. Unboxing it into a primitive before a
     * score exists throws a NullPointerException.
     */
    @ApiModelProperty(value = "评分")
    @TableField("SCORE_")
    private Double score;

    /**
     * reminders can be null rather than 0, so reminders + 1 on a new row throws a
     * NullPointerException. Treat null as 0 before counting.
     */
    @ApiModelProperty(value = "催办次数")
    @TableField("REMINDERS_")
    private Integer reminders;

    /**
     * Jackson writes this as "yyyy-MM-dd HH:mm:ss" in GMT+8. For example, an instant of 00:30 UTC
     * prints as 08:30 on the same day.
     */
    @ApiModelProperty(value = "创建时间")
    @TableField("CREATE_TIME_")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    /**
     * Uses the same GMT+8 text format as createTime and stays null until set.
     */
    @ApiModelProperty(value = "上报时间")
    @TableField("SUBMIT_TIME_")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date submitTime;

    /**
     * This and the following instance fields are never written back. They hold values only when a
     * query fills them from the task instance, and are null otherwise.
     */
    @ApiModelProperty(value = "任务名称(任务实例)")
    @TableField(exist = false)
    private String taskName;

    @ApiModelProperty(value = "任务类型(任务实例)")
    @TableField(exist = false)
    private String taskType;

    @ApiModelProperty(value = "子任务类型(任务实例)")
    @TableField(exist = false)
    private String taskSubType;

    @ApiModelProperty(value = "归档年度(任务实例)")
    @TableField(exist = false)
    private String filingYear;

    /**
     * Formatted like the stored times, as GMT+8 "yyyy-MM-dd HH:mm:ss".
     */
    @ApiModelProperty(value = "填报时间(任务实例)")
    @TableField(exist = false)
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date reportDatetime;

    @ApiModelProperty(value = "所属表单(任务实例)")
    @TableField(exist = false)
    private String bindFormId;

    /**
     * Several report ids are joined by commas, as in "r1,r2", so the value must be split on ","
     * before use. A single id contains no comma.
     */
    @ApiModelProperty(value = "所属数据统计id,多个逗号分隔(任务实例)")
    @TableField(exist = false)
    private String bindReportId;

    /**
     * The counts are primitive ints that default to 0, so an unfilled count cannot be told apart
     * from a real zero.
     */
    @ApiModelProperty(value = "下级任务数")
    @TableField(exist = false)
    private int childCount;

    @ApiModelProperty(value = "下级已上报数")
    @TableField(exist = false)
    private int childReportedCount;

    /**
     * For example, of 5 child tasks where 4 reported, 3 were judged and 2 passed, the fields read
     * childCount 5, childReportedCount 4, childParentApproveCount 3 and
     * childParentApprovePassCount 2.
     */
    @ApiModelProperty(value = "下级审批通过数")
    @TableField(exist = false)
    private int childParentApprovePassCount;

    @ApiModelProperty(value = "下级已审批数")
    @TableField(exist = false)
    private int childParentApproveCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getParentApproveStatus() {
        return parentApproveStatus;
    }

    public void setParentApproveStatus(String parentApproveStatus) {
        this.parentApproveStatus = parentApproveStatus;
    }

    public String getTaskInstId() {
        return taskInstId;
    }

    public void setTaskInstId(String taskInstId) {
        this.taskInstId = taskInstId;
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

    public String getBusinesskeyStr() {
        return businesskeyStr;
    }

    public void setBusinesskeyStr(String businesskeyStr) {
        this.businesskeyStr = businesskeyStr;
    }

    public String getBusinesskeyStr2() {
        return businesskeyStr2;
    }

    public void setBusinesskeyStr2(String businesskeyStr2) {
        this.businesskeyStr2 = businesskeyStr2;
    }

    public String getCreateOrgId() {
        return createOrgId;
    }

    public void setCreateOrgId(String createOrgId) {
        this.createOrgId = createOrgId;
    }

    public String getCreateOrgName() {
        return createOrgName;
    }

    public void setCreateOrgName(String createOrgName) {
        this.createOrgName = createOrgName;
    }

    public String getCreateOrgGrade() {
        return createOrgGrade;
    }

    public void setCreateOrgGrade(String createOrgGrade) {
        this.createOrgGrade = createOrgGrade;
    }

    public String getReportOrgName() {
        return reportOrgName;
    }

    public void setReportOrgName(String reportOrgName) {
        this.reportOrgName = reportOrgName;
    }

    public String getMonitoringPointCode() {
        return monitoringPointCode;
    }

    public void setMonitoringPointCode(String monitoringPointCode) {
        this.monitoringPointCode = monitoringPointCode;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Integer getReminders() {
        return reminders;
    }

    public void setReminders(Integer reminders) {
        this.reminders = reminders;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskSubType() {
        return taskSubType;
    }

    public void setTaskSubType(String taskSubType) {
        this.taskSubType = taskSubType;
    }

    public String getFilingYear() {
        return filingYear;
    }

    public void setFilingYear(String filingYear) {
        this.filingYear = filingYear;
    }

    public Date getReportDatetime() {
        return reportDatetime;
    }

    public void setReportDatetime(Date reportDatetime) {
        this.reportDatetime = reportDatetime;
    }

    public String getBindFormId() {
        return bindFormId;
    }

    public void setBindFormId(String bindFormId) {
        this.bindFormId = bindFormId;
    }

    public String getBindReportId() {
        return bindReportId;
    }

    public void setBindReportId(String bindReportId) {
        this.bindReportId = bindReportId;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getChildReportedCount() {
        return childReportedCount;
    }

    public void setChildReportedCount(int childReportedCount) {
        this.childReportedCount = childReportedCount;
    }

    public int getChildParentApprovePassCount() {
        return childParentApprovePassCount;
    }

    public void setChildParentApprovePassCount(int childParentApprovePassCount) {
        this.childParentApprovePassCount = childParentApprovePassCount;
    }

    public int getChildParentApproveCount() {
        return childParentApproveCount;
    }

    public void setChildParentApproveCount(int childParentApproveCount) {
        this.childParentApproveCount = childParentApproveCount;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        return "CasicTaskAssignee{" +
                "id=" + id +
                ", parentId=" + parentId +
                ", path=" + path +
                ", type=" + type +
                ", status=" + status +
                ", parentApproveStatus=" + parentApproveStatus +
                ", taskInstId=" + taskInstId +
                ", assigneeId=" + assigneeId +
                ", assigneeName=" + assigneeName +
                ", businesskeyStr=" + businesskeyStr +
                ", businesskeyStr2=" + businesskeyStr2 +
                ", createOrgId=" + createOrgId +
                ", createOrgName=" + createOrgName +
                ", createOrgGrade=" + createOrgGrade +
                ", reportOrgName=" + reportOrgName +
                ", monitoringPointCode=" + monitoringPointCode +
                ", score=" + score +
                ", reminders=" + reminders +
                ", createTime=" + createTime +
                ", submitTime=" + submitTime +
                "}";
    }
}
