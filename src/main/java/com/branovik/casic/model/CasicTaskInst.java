/*
 * Holds one crop-task instance row of table CASIC_TASK_INST for MyBatis-Plus, which maps each
 * field to the column named in its @TableField. Fields marked exist = false (regionCodes,
 * taskCandidate and scopeName) are never read from or written to the table and travel only in
 * memory and in JSON. Status, task type, sub type and summary flag are plain strings, and the
 * public constants give the values to compare them against. TASK_SUB_TYPE_LIST holds the four
 * codes taskSubType1 to taskSubType4, so a check against it treats taskSubType0 as outside the
 * list. The @NotEmpty and @Range annotations take effect only where a bean validator is run,
 * because every setter stores whatever it is given.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.branovik.base.entity.AutoFillModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotEmpty;

import org.hibernate.validator.constraints.Range;

/**
 * <p>
 * 农情任务(经作任务)实例
 * </p>
 */
@TableName("CASIC_TASK_INST")
@ApiModel(value = "CasicTaskInst对象", description = "农情任务(经作任务)实例")
public class CasicTaskInst extends AutoFillModel<CasicTaskInst> {
    /**
     * Keeping this value fixed lets serialized instances stay readable after fields are added, as
     * long as the change is compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 已发布
     */
    public static final String PUBLISHED = "published";
    /**
     * 未发布
     */
    public static final String UNPUBLISHED = "unpublished";

    /**
     * 撤回
     */
    public static final String WITHDRAW = "withdraw";
    /**
     * taskType0 is declared with the other task types, but the allowableValues advertised for the
     * taskType field list only taskType1 to taskType6.
     */
    public static final String TASK_TYPE_0 = "taskType0";
    /**
     * 农情月历
     */
    public static final String TASK_TYPE_1 = "taskType1";
    /**
     * 定点监测
     */
    public static final String TASK_TYPE_2 = "taskType2";
    /**
     * 基点县
     */
    public static final String TASK_TYPE_3 = "taskType3";
    /**
     * 防灾减灾
     */
    public static final String TASK_TYPE_4 = "taskType4";
    /**
     * 文字管理
     */
    public static final String TASK_TYPE_5 = "taskType5";
    /**
     * 经作调度
     */
    public static final String TASK_TYPE_6 = "taskType6";
    /**
     * 子任务类型列表
     */
    public static final List TASK_SUB_TYPE_LIST = Arrays.asList("taskSubType1", "taskSubType2", "taskSubType3", "taskSubType4");
    /**
     * 无
     */
    public static final String TASK_SUB_TYPE_0 = "taskSubType0";
    /**
     * 综合项
     */
    public static final String TASK_SUB_TYPE_1 = "taskSubType1";
    /**
     * 水稻专项
     */
    public static final String TASK_SUB_TYPE_2 = "taskSubType2";
    /**
     * 冬小麦专项
     */
    public static final String TASK_SUB_TYPE_3 = "taskSubType3";
    /**
     * 玉米专项
     */
    public static final String TASK_SUB_TYPE_4 = "taskSubType4";
    /**
     * 不需要汇总
     */
    public static final String SUMMARY_0 = "0";
    /**
     * 需要汇总
     */
    public static final String SUMMARY_1 = "1";
    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 乐观锁
     */
    @ApiModelProperty(value = "乐观锁", hidden = true)
    @TableField(value = "REVISION_")
    private String revision;

    /**
     * 任务名称
     */
    @ApiModelProperty(value = "任务名称")
    @TableField(value = "TASK_NAME_")
    @NotEmpty(message = "任务名称不能为空")
    private String taskName;

    /**
     * 任务类型
     */
    @ApiModelProperty(value = "任务类型;taskType1.农情月历 taskType2.定点监测  " +
            "taskType3.基点县  taskType4.防灾减灾  taskType5.文字管理  taskType6.经作调度",
            allowableValues = "taskType1,taskType2,taskType3,taskType4,taskType5,taskType6")
    @TableField(value = "TASK_TYPE_")
    private String taskType;

    /**
     * 数据统计名称
     */
    @ApiModelProperty(value = "数据统计名称")
    @TableField(value = "BIND_REPORT_NAME_")
    private String bindReportName;

    /**
     * 所属数据统计id
     */
    @ApiModelProperty(value = "所属数据统计id")
    @TableField(value = "BIND_REPORT_ID_")
    private String bindReportId;

    /**
     * 所属数据统计别名多个逗号分隔
     */
    @ApiModelProperty(value = "所属数据统计别名多个逗号分隔")
    @TableField(value = "BIND_REPORT_ALIAS_")
    private String bindReportAlias;

    /**
     * 所属表单;填报和审批时使用到 创建该数据时需要根据报表查询表单信息
     */
    @ApiModelProperty(value = "所属表单;填报和审批时使用到 创建该数据时需要根据报表查询表单信息", hidden = true)
    @TableField(value = "BIND_FORM_ID_")
    private String bindFormId;

    /**
     * 所属表单别名
     */
    @ApiModelProperty(value = "所属表单别名", hidden = true)
    @TableField(value = "BIND_FORM_KEY_")
    private String bindFormKey;

    /**
     * 填报范围;uc_role_group表的主键
     */
    @ApiModelProperty(value = "填报范围;uc_role_group表的主键")
    @TableField(value = "ROLE_GROUP_ID_")
    private String roleGroupId;

    /**
     * 填报审批策略
     */
    @ApiModelProperty(allowableValues = "dept,county-city-province-dept,county-city-province-dept,county-province-dept,county-dept,city-province-dept,city-dept,province-dept",
            notes = "dept(无需审核) county-city-province-dept逐级审核 county-city-province-dept县-市-省-部 county-province-dept县-省-部 county-dept县-部 city-province-dept市-省-部 city-dept市-部 province-dept省-部",
            example = "county-city-province-dept")
    @TableField(value = "APPROVE_STRATEGY_")
    private String approveStrategy;

    /**
     * 填报时间
     */
    @ApiModelProperty(value = "填报时间")
    @TableField(value = "REPORT_DATETIME_")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date reportDatetime;

    /**
     * 提前多少天;基于填报时间提前n天下发
     */
    @ApiModelProperty(value = "提前多少天;基于填报时间提前n天下发")
    @TableField(value = "PRE_DAY_")
    @Range(min = 0, max = 365, message = "提前下发时间不能大于365小于0")
    private Integer preDay = 0;

    /**
     * 逾期多少天;逾期n天截止上报。0不限制
     */
    @ApiModelProperty(value = "逾期多少天;逾期n天截止上报。0不限制")
    @TableField(value = "OVERDUE_DAY_")
    @Range(min = 0, max = 365, message = "逾期时间不能大于365小于0")
    private Integer overdueDay = 0;

    /**
     * 上报开始时间
     */
    @ApiModelProperty(value = "上报开始时间|发布时间")
    @TableField(value = "REPORT_START_TIME_")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date reportStartTime;

    /**
     * 上报结束时间
     */
    @ApiModelProperty(value = "上报结束时间")
    @TableField(value = "REPORT_END_TIME_")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date reportEndTime;

    /**
     * 补报时间
     */
    @ApiModelProperty(value = "补报时间")
    @TableField(value = "AGAIN_REPORT_DATETIME_")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date againReportDatetime;

    /**
     * 任务描述
     */
    @ApiModelProperty(value = "任务描述")
    @TableField(value = "TASK_DESC_")
    private String taskDesc;


    /**
     * 任务附件
     */
    @ApiModelProperty(value = "任务附件")
    @TableField(value = "TASK_FILES_")
    private String taskFiles;

    /**
     * 状态
     */
    @ApiModelProperty(value = "状态;saveDraft(草稿)  publish(发布) withdraw(撤回)")
    @TableField(value = "STATUS_")
    private String status;
    /**
     * 发布状态
     */
    @ApiModelProperty(value = "发布状态;未发布unpublished 已发布published")
    @TableField(value = "publish_status_")
    private String publishStatus;
    /**
     * 发布单位名称
     */
    @ApiModelProperty(value = "发布单位名称")
    @TableField(value = "create_org_name_")
    private String createOrgName;

    /**
     * 经济作物别名
     */
    @ApiModelProperty(value = "经济作物别名", hidden = true)
    @TableField(value = "CASH_CROP_ALIAS_")
    private String cashCropAlias;

    /**
     * 归档年度
     */
    @ApiModelProperty(value = "归档年度")
    @TableField(value = "FILING_YEAR_")
    private String filingYear;

    /**
     * Defaults to "0", so a newly built instance counts as an unpublished text task until "1" is
     * set explicitly. The flag is stored as a string, so compare it to "1" or "0" with equals, not
     * as a number or boolean.
     */
    @ApiModelProperty(value = "文字任务是否发布 1发布 0不发布", allowableValues = "1,0")
    @TableField(value = "TEXT_TASK_PUBLISH_")
    private String textTaskPublish = "0";


    /**
     * 任务发布时间
     */
    @ApiModelProperty(value = "任务发布时间")
    @TableField(value = "TASK_PUBLISH_TIME_")
    private Date taskPublishTime;

    /**
     * 组织id
     */
    @ApiModelProperty(value = "组织id,多个逗号分隔,填报返回为其他的时候选择组织")
    @TableField(value = "TASK_ORG_IDS_")
    private String taskOrgIds;
    /**
     * 组织名称
     */
    @ApiModelProperty(value = "组织名称,多个逗号分隔")
    @TableField(value = "TASK_ORG_NAMES_")
    private String taskOrgNames;
    /**
     * 政区代码
     */
    @ApiModelProperty(value = "政区代码,多个逗号分隔")
    @TableField(exist = false)
    private String regionCodes;


    /**
     * 任务名称2
     */
    @ApiModelProperty(value = "任务名称2")
    @TableField(value = "TASK_NAME2_")
    private String taskName2;

    /**
     * 子任务类型
     * taskSubType1综合项
     * taskSubType2水稻专项
     * taskSubType3冬小麦专项
     * taskSubType4玉米专项
     */
    @ApiModelProperty(value = "子任务类型 taskSubType1综合项 taskSubType2水稻专项 taskSubType3冬小麦专项 taskSubType4玉米专项")
    @TableField(value = "TASK_SUB_TYPE_")
    private String taskSubType;

    /**
     * 是否需要汇总
     */
    @ApiModelProperty(value = "是否需要汇总 1 0")
    @TableField(value = "IS_SUMMARY_")
    private String summary = SUMMARY_1;

    /**
     * 角色名称
     */
    @ApiModelProperty(value = "角色名称")
    @TableField(value = "ROLE_NAME_")
    private String roleName;
    /**
     * 报表配置id
     */
    @ApiModelProperty(value = "报表配置id")
    @TableField(value = "CROP_DISPATCH_ID_")
    @NotEmpty(message = "必须选择报表配置")
    private String cropDispatchId;
    /**
     * 报表配置名称
     */
    @ApiModelProperty(value = "报表配置名称")
    @TableField(value = "CROP_DISPATCH_NAME_")
    private String cropDispatchName;
    /**
     * 任务数据类类型(0:日常数据;1:年度数据 2 旬度数据 3月度)；首页统计需要此标识
     */
    @ApiModelProperty(value = "任务数据类类型(0:日常数据;1:年度数据 2 旬度数据 3月度)；首页统计需要此标识")
    @TableField(value = "CROP_DATA_TYPE_")
    private String cropDataType;

    /**
     * 上旬任务
     */
    @ApiModelProperty(value = "上旬任务")
    @TableField(value = "PRE_TASK_INST_ID_")
    private String preTaskInstId;

    /**
     * 任务处理人
     */
    @ApiModelProperty(value = "任务处理人", hidden = true)
    @TableField(exist = false)
    private List<CasicTaskCandidate> taskCandidate;
    /**
     * exist = false keeps this out of every MyBatis-Plus insert, update and select. A row loaded
     * from the table therefore has null here until code fills it. hidden = true removes it from
     * the Swagger model only, and Jackson still serializes it.
     */
    @ApiModelProperty(value = "任务处理人", hidden = true)
    @TableField(exist = false)
    private String scopeName;

    /**
     * Returns the raw stored string, in which several aliases are separated by commas. No
     * splitting or trimming happens here.
     */
    public String getBindReportAlias() {
        return bindReportAlias;
    }

    public void setBindReportAlias(String bindReportAlias) {
        this.bindReportAlias = bindReportAlias;
    }

    public String getCropDispatchId() {
        return cropDispatchId;
    }

    public void setCropDispatchId(String cropDispatchId) {
        this.cropDispatchId = cropDispatchId;
    }

    /**
     * Holds the display name that goes with cropDispatchId. The two are set independently, so
     * nothing here keeps them consistent.
     */
    public String getCropDispatchName() {
        return cropDispatchName;
    }

    public void setCropDispatchName(String cropDispatchName) {
        this.cropDispatchName = cropDispatchName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getTaskName2() {
        return taskName2;
    }

    public void setTaskName2(String taskName2) {
        this.taskName2 = taskName2;
    }

    /**
     * The value is a taskSubType code string; membership in TASK_SUB_TYPE_LIST is true only for
     * taskSubType1 to taskSubType4.
     */
    public String getTaskSubType() {
        return taskSubType;
    }

    public void setTaskSubType(String taskSubType) {
        this.taskSubType = taskSubType;
    }

    /**
     * A fresh instance returns SUMMARY_1 ("1"), because the field is initialised to it. It changes
     * only when the setter stores another value, such as SUMMARY_0.
     */
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * The list is not a column, so it is null after a database load and is filled only by whoever
     * calls the setter. No copy is made in either direction, so callers share the same list
     * object.
     */
    public List<CasicTaskCandidate> getTaskCandidate() {
        return taskCandidate;
    }

    public void setTaskCandidate(List<CasicTaskCandidate> taskCandidate) {
        this.taskCandidate = taskCandidate;
    }

    public String getFilingYear() {
        return filingYear;
    }

    public void setFilingYear(String filingYear) {
        this.filingYear = filingYear;
    }

    /**
     * Returns "0" unless the setter has stored another value.
     */
    public String getTextTaskPublish() {
        return textTaskPublish;
    }

    public void setTextTaskPublish(String textTaskPublish) {
        this.textTaskPublish = textTaskPublish;
    }

    public String getCashCropAlias() {
        return cashCropAlias;
    }

    public void setCashCropAlias(String cashCropAlias) {
        this.cashCropAlias = cashCropAlias;
    }

    /**
     * Holds several organisation ids in one comma-separated string. taskOrgNames holds the names
     * the same way, but the two strings are stored independently.
     */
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

    /**
     * Not backed by a column. The value exists only while the object is in memory or in a JSON
     * payload.
     */
    public String getRegionCodes() {
        return regionCodes;
    }

    public void setRegionCodes(String regionCodes) {
        this.regionCodes = regionCodes;
    }

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates and assigns an id at insert when this field is
     * still null. An id set beforehand is kept.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateOrgName() {
        return createOrgName;
    }

    public void setCreateOrgName(String createOrgName) {
        this.createOrgName = createOrgName;
    }

    /**
     * Compare with PUBLISHED or UNPUBLISHED. The separate status field uses other codes, such as
     * the WITHDRAW constant.
     */
    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    /**
     * Stored as a plain string column. This class reads and writes it like any other field.
     */
    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }


    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Compare with the TASK_TYPE_ constants; the stored value is the code string, such as
     * "taskType1".
     */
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

    /**
     * The field is hidden from Swagger but is still part of the persisted row and of Jackson
     * output.
     */
    public String getBindFormId() {
        return bindFormId;
    }

    public String getBindFormKey() {
        return bindFormKey;
    }

    public void setBindFormKey(String bindFormKey) {
        this.bindFormKey = bindFormKey;
    }

    public void setBindFormId(String bindFormId) {
        this.bindFormId = bindFormId;
    }

    public String getRoleGroupId() {
        return roleGroupId;
    }

    public void setRoleGroupId(String roleGroupId) {
        this.roleGroupId = roleGroupId;
    }

    /**
     * The value names review levels in order, joined by hyphens. For example,
     * "county-city-province-dept" passes through four levels, and "dept" alone means no review, as
     * the field's notes state.
     */
    public String getApproveStrategy() {
        return approveStrategy;
    }

    public void setApproveStrategy(String approveStrategy) {
        this.approveStrategy = approveStrategy;
    }

    /**
     * Jackson writes this date in GMT+8 with the pattern yyyy-MM-dd HH:mm:ss. An instant at 02:00
     * UTC is therefore rendered as 10:00, and incoming text is read back in the same zone.
     */
    public Date getReportDatetime() {
        return reportDatetime;
    }

    public void setReportDatetime(Date reportDatetime) {
        this.reportDatetime = reportDatetime;
    }

    public Integer getPreDay() {
        return preDay;
    }

    public void setPreDay(Integer preDay) {
        this.preDay = preDay;
    }

    /**
     * Same default and range rules as preDay: starts at 0, and values are checked against 0 to 365
     * only when validation runs.
     */
    public Integer getOverdueDay() {
        return overdueDay;
    }

    public void setOverdueDay(Integer overdueDay) {
        this.overdueDay = overdueDay;
    }

    /**
     * The Swagger label also calls this the publish time. It uses the same GMT+8 JSON format as
     * the other report dates.
     */
    public Date getReportStartTime() {
        return reportStartTime;
    }

    public void setReportStartTime(Date reportStartTime) {
        this.reportStartTime = reportStartTime;
    }

    public Date getReportEndTime() {
        return reportEndTime;
    }

    public void setReportEndTime(Date reportEndTime) {
        this.reportEndTime = reportEndTime;
    }

    /**
     * Serialized with the same GMT+8 yyyy-MM-dd HH:mm:ss pattern as reportDatetime.
     */
    public Date getAgainReportDatetime() {
        return againReportDatetime;
    }

    public void setAgainReportDatetime(Date againReportDatetime) {
        this.againReportDatetime = againReportDatetime;
    }


    public String getTaskFiles() {
        return taskFiles;
    }

    public void setTaskFiles(String taskFiles) {
        this.taskFiles = taskFiles;
    }

    /**
     * Per the field's Swagger text, status holds workflow codes such as saveDraft, publish and
     * withdraw. This is independent of publishStatus.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A code string, "0" to "3", compared as text rather than parsed as a number here.
     */
    public String getCropDataType() {
        return cropDataType;
    }

    public void setCropDataType(String cropDataType) {
        this.cropDataType = cropDataType;
    }

    /**
     * Holds the id string of a previous-period task instance. This class only stores it and does
     * not load the referenced row.
     */
    public String getPreTaskInstId() {
        return preTaskInstId;
    }

    public void setPreTaskInstId(String preTaskInstId) {
        this.preTaskInstId = preTaskInstId;
    }

    public String getScopeName() {
        return scopeName;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    /**
     * The output concatenates the name, type, binding, approval, schedule, file and status fields.
     * id, organisation, dispatch, sub type, summary and the non-persisted fields are not included,
     * and null fields print as "null".
     */
    @Override
    public String toString() {
        return "CasicTaskInst{" +
                ", revision=" + revision +
                ", taskName=" + taskName +
                ", taskType=" + taskType +
                ", bindReportName=" + bindReportName +
                ", bindReportId=" + bindReportId +
                ", bindFormId=" + bindFormId +
                ", roleGroupId=" + roleGroupId +
                ", approveStrategy=" + approveStrategy +
                ", reportDatetime=" + reportDatetime +
                ", preDay=" + preDay +
                ", overdueDay=" + overdueDay +
                ", reportStartTime=" + reportStartTime +
                ", reportEndTime=" + reportEndTime +
                ", againReportDatetime=" + againReportDatetime +
                ", taskFiles=" + taskFiles +
                ", status=" + status +
                ", cropDataType=" + cropDataType +
                "}";
    }

    public void setTaskPublishTime(Date taskPublishTime) {
        this.taskPublishTime = taskPublishTime;
    }

    /**
     * Returns the stored publish time, which is null until set.
     */
    public Date getTaskPublishTime() {
        return taskPublishTime;
    }
}
