/*
 * Describes one farm-condition dispatch template and maps it onto CASIC_FARM_DISPATCH through
 * MyBatis-Plus, with Swagger annotations for the API docs. The persisted columns set the task's
 * naming, type and subtype, the role group or organisations that fill it in, the approval
 * strategy, and the lead and overdue day counts. The three fields marked exist = false carry
 * display data only and are never written to the table. Two of those, the task-type and strategy
 * names, are computed in their getters from the stored codes through InstTaskType and
 * ApproveStrategyEnum, and everything else is plain getter and setter access.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;
import com.branovik.casic.constants.ApproveStrategyEnum;
import com.branovik.casic.constants.InstTaskType;
import com.branovik.casic.vo.SysFileVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 农情调度模板
 * </p>
 */
@ApiModel(value = "农情调度模板", description = "农情调度模板")
@TableName("CASIC_FARM_DISPATCH")
public class CasicFarmDispatch extends AutoFillModel<CasicFarmDispatch> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.INPUT makes MyBatis-Plus take the id as given, so a caller must set it before
     * inserting, because nothing here generates one.
     */
    @ApiModelProperty("主键")
    @TableId(value = "ID_", type = IdType.INPUT)
    private String id;

    @ApiModelProperty("乐观锁")
    @TableField("REVISION_")
    private String revision;

    @ApiModelProperty("报表名称")
    @TableField("NAME_")
    private String name;

    /**
     * Alias sits beside name as a separate column, and nothing here derives one from the other.
     */
    @ApiModelProperty("报表别名")
    @TableField("ALIAS_")
    private String alias;

    /**
     * Stored as written with its variables in place, and this class does no substitution on it.
     */
    @ApiModelProperty("任务名称;需要模板解析变量")
    @TableField("TASK_NAME_")
    private String taskName;

    /**
     * Holds an alias code such as taskType1 and not a display name, and getTaskTypeName turns that
     * code into its name.
     */
    @ApiModelProperty(value = "任务类型;taskType1.农情月历 taskType2.定点监测  taskType3.基点县  taskType4.防灾减灾  taskType5.文字管理  taskType6.经作调度", allowableValues = "taskType1,taskType2,taskType3,taskType4,taskType5,taskType6")
    @TableField("TASK_TYPE_")
    private String taskType;

    @ApiModelProperty("所属数据统计")
    @TableField("BIND_REPORT_NAME_")
    private String bindReportName;

    @ApiModelProperty("所属数据统计id")
    @TableField("BIND_REPORT_ID_")
    private String bindReportId;

    @ApiModelProperty("填报范围;uc_role_group表的主键")
    @TableField("ROLE_GROUP_ID_")
    private String roleGroupId;

    /**
     * The numeric strategy code is kept in a String, for example "2", and getApproveStrategyName
     * passes it to ApproveStrategyEnum to get its label.
     */
    @ApiModelProperty("审核策略;1 无需审核 2 逐级审核 3 县-市-省-部 4 县-省-部 5  县-部 6  市-省-部 7 市-部 8 省-部")
    @TableField("APPROVE_STRATEGY_")
    private String approveStrategy;

    /**
     * Integer and not int, so an unset value reads as null, which is distinct from 0, and callers
     * doing day arithmetic must allow for that.
     */
    @ApiModelProperty("提前多少天;基于填报时间提前n天下发")
    @TableField("PRE_DAY_")
    private Integer preDay;

    /**
     * A value of 0 means no limit, so a deadline check has to treat 0 as open-ended and not as a
     * zero-day window.
     */
    @ApiModelProperty("逾期多少天;逾期n天截止上报。0不限制")
    @TableField("OVERDUE_DAY_")
    private Integer overdueDay;

    @ApiModelProperty("任务描述;需要模板解析变量")
    @TableField("TASK_DEC_")
    private String taskDec;

    /**
     * This single string column is the only persisted form of the attachments, while the list
     * below is its transient counterpart, set only through setFileList.
     */
    @ApiModelProperty("任务附件")
    @TableField("TASK_FILES_")
    private String taskFiles;

    /**
     * exist = false keeps this list out of every insert, update and select, so it stays null on an
     * entity loaded straight from the table until setFileList is called.
     */
    @ApiModelProperty("任务附件")
    @TableField(exist = false)
    private List<SysFileVo> fileList;

    @ApiModelProperty("状态;0 停用 1启用")
    @TableField("STATUS_")
    private Integer status;

    @ApiModelProperty("任务名称2")
    @TableField("TASK_NAME2_")
    private String taskName2;

    @ApiModelProperty("任务子类型  subType1综合项 subType2水稻专项 subType3冬小麦专项 subType4玉米专项")
    @TableField("TASK_SUB_TYPE_")
    private String taskSubTypel;

    /**
     * A String flag holding "1" or "0", not a Boolean, so comparisons must be made on the text.
     */
    @ApiModelProperty("是否需要汇总1要0不要")
    @TableField("IS_SUMMARY_")
    private String isSummary;

    @ApiModelProperty("报表配置ID")
    @TableField("CROP_DISPATCH_ID_")
    private String cropDispatchId;

    @ApiModelProperty("表单ID")
    @TableField("FORM_ID_")
    private String formId;

    @ApiModelProperty("报表配置名称")
    @TableField("CROP_DISPATCH_NAME_")
    private String cropDispatchName;

    /**
     * Ids and names are parallel comma-separated lists in two separate columns, and the setters do
     * no checks, so whoever writes them must keep their order and counts in step.
     */
    @ApiModelProperty("组织id,多个逗号分隔,填报返回为其他的时候选择组织")
    @TableField("TASK_ORG_IDS_")
    private String taskOrgIds;

    @ApiModelProperty("组织名称,多个逗号分隔")
    @TableField("TASK_ORG_NAMES_")
    private String taskOrgNames;

    @ApiModelProperty("组织机构信息字符串")
    @TableField("TASK_ORGS_")
    private String taskOrgs;

    /**
     * Has no setter, and getTaskTypeName computes its result from taskType without returning this
     * field.
     */
    @ApiModelProperty(value = "任务类型名称")
    @TableField(exist = false)
    private String taskTypeName;

    @ApiModelProperty("审批策略名称")
    @TableField(exist = false)
    private String approveStrategyName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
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

    public String getBindReportName() {
        return bindReportName;
    }

    public void setBindReportName(String bindReportName) {
        this.bindReportName = bindReportName;
    }

    public String getBindReportId() {
        return bindReportId;
    }

    public void setBindReportId(String bindReportId) {
        this.bindReportId = bindReportId;
    }

    public String getRoleGroupId() {
        return roleGroupId;
    }

    public void setRoleGroupId(String roleGroupId) {
        this.roleGroupId = roleGroupId;
    }

    public String getApproveStrategy() {
        return approveStrategy;
    }

    public void setApproveStrategy(String approveStrategy) {
        this.approveStrategy = approveStrategy;
    }

    public Integer getPreDay() {
        return preDay;
    }

    public void setPreDay(Integer preDay) {
        this.preDay = preDay;
    }

    public Integer getOverdueDay() {
        return overdueDay;
    }

    public void setOverdueDay(Integer overdueDay) {
        this.overdueDay = overdueDay;
    }

    public String getTaskDec() {
        return taskDec;
    }

    public void setTaskDec(String taskDec) {
        this.taskDec = taskDec;
    }

    public String getTaskFiles() {
        return taskFiles;
    }

    public void setTaskFiles(String taskFiles) {
        this.taskFiles = taskFiles;
    }

    public List<SysFileVo> getFileList() {
        return fileList;
    }

    public void setFileList(List<SysFileVo> fileList) {
        this.fileList = fileList;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTaskName2() {
        return taskName2;
    }

    public void setTaskName2(String taskName2) {
        this.taskName2 = taskName2;
    }

    public String getTaskSubTypel() {
        return taskSubTypel;
    }

    public void setTaskSubTypel(String taskSubTypel) {
        this.taskSubTypel = taskSubTypel;
    }

    public String getIsSummary() {
        return isSummary;
    }

    public void setIsSummary(String isSummary) {
        this.isSummary = isSummary;
    }

    public String getCropDispatchId() {
        return cropDispatchId;
    }

    public void setCropDispatchId(String cropDispatchId) {
        this.cropDispatchId = cropDispatchId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getTaskOrgIds() {
        return taskOrgIds;
    }

    public void setTaskOrgIds(String taskOrgIds) {
        this.taskOrgIds = taskOrgIds;
    }

    public String getTaskOrgNames() {
        return taskOrgNames;
    }

    public void setTaskOrgNames(String taskOrgNames) {
        this.taskOrgNames = taskOrgNames;
    }

    public String getCropDispatchName() {
        return cropDispatchName;
    }

    public void setCropDispatchName(String cropDispatchName) {
        this.cropDispatchName = cropDispatchName;
    }

    /**
     * Looks up the InstTaskType whose alias equals taskType on every call and returns that
     * constant's name, so for taskType "taskType2" the result is the name the enum gives that
     * alias.
     */
    public String getTaskTypeName() {
        return InstTaskType.getByAlias(this.taskType).getName();
    }

    /**
     * Delegates to ApproveStrategyEnum.getValue with the stored code, so the label follows
     * approveStrategy on each call and is not cached.
     */
    public String getApproveStrategyName() {
        return ApproveStrategyEnum.getValue(approveStrategy);//审核策略
    }

    public String getTaskOrgs() {
        return taskOrgs;
    }

    public void setTaskOrgs(String taskOrgs) {
        this.taskOrgs = taskOrgs;
    }

    /**
     * Lists the persisted columns, and leaves out taskFiles, fileList and the two computed names.
     */
    @Override
    public String toString() {
        return "CasicFarmDispatch{" +
                "id=" + id +
                ", revision=" + revision +
                ", name=" + name +
                ", alias=" + alias +
                ", taskName=" + taskName +
                ", taskType=" + taskType +
                ", bindReportName=" + bindReportName +
                ", bindReportId=" + bindReportId +
                ", roleGroupId=" + roleGroupId +
                ", approveStrategy=" + approveStrategy +
                ", preDay=" + preDay +
                ", overdueDay=" + overdueDay +
                ", taskDec=" + taskDec +
                ", taskName2=" + taskName2 +
                ", taskSubTypel=" + taskSubTypel +
                ", isSummary=" + isSummary +
                ", status=" + status +
                ", cropDispatchId=" + cropDispatchId +
                ", formId=" + formId +
                ", cropDispatchName=" + cropDispatchName +
                ", taskOrgIds=" + taskOrgIds +
                ", taskOrgNames=" + taskOrgNames +
                ", taskOrgs=" + taskOrgs +
                "}";
    }
}
