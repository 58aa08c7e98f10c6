/*
 * Serializable carrier for one issued task rule. It groups identity fields, task settings, the
 * bound report, scheduling and role links, and the organisations the task applies to. Every field
 * is stored and returned as is, and no method reads another field. Nothing here keeps related
 * pairs in step, such as an ID and its display name. The two int fields default to 0 when never
 * set; all other fields are strings and default to null.
 */
package com.branovik.casic.vo;

import java.io.Serializable;

public class FarmRulesIssuedVo implements Serializable {
	private static final long serialVersionUID = 2008426785639221119L;
	
    /**
     * No equals or hashCode is defined, so two instances with the same id are still different keys
     * in sets and maps.
     */
    private String id;
    private String name;
	private String alias;
	/**
	 * 任务类型
	 */
	private String taskType;
	/**
	 *  绑定报表id
	 */
	private String bindReportId;
	/**
	 * 绑定报表名称
	 */
	private String bindReportName;
	/**
	 * 任务填报审批策略
	 */
	private String approveStrategy;
	
	/**
	 * 提前任务天数
	 */
	private int preDay;
	/**
	 * 逾期任务天数
	 */
	private int overdueDay;
	/**
	 * 任务描述
	 */
	private String taskDec;
	/**
	 * 状态
	 */
	private String status;
	/**
	 * 任务名称2
	 */
	private String taskName2;
	/**
	 * 任务子类型
	 */
	private String taskSubType;
	/**
	 * 是否汇总统计
	 */
	private String isSummary;
	/**
	 * 任务名称
	 */
	private String taskName;
	
	/**
	 * 任务发布的状态
	 */
	private String taskStatus;
	
	/**
	 * 任务调度的时间字段
	 */
	private String runTime;
	
	/**
	 * 执行人角色id
	 */
	private String roleGroupId;
	
	/**
	 * 规章名称
	 */
	private String taskFiles;
	/**
	 * 角色名称
	 */
	private String roleName;
	/**
	 * 农情调度时间管理id
	 */
	private String cropDispatchId;
	/**
	 * 农情调度时间管理名称
	 */
	private String cropDispatchName;
	/**
	 * 模型Id
	 */
	private String formId;
	/**
	 * 任务所在组织id
	 */
	private String taskOrgIds;
	
	/**
	 * 任务所在组织名称
	 */
	private String taskOrgNames;

	
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	/**
	 * The report ID and bindReportName are set separately, so changing one leaves the other as it
	 * was.
	 */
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

	/**
	 * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit zero
	 * days. Negative values are accepted as they are.
	 */
	public int getPreDay() {
		return preDay;
	}

	public void setPreDay(int preDay) {
		this.preDay = preDay;
	}

	/**
	 * Same int behaviour as preDay: unset reads as 0 and no range is enforced.
	 */
	public int getOverdueDay() {
		return overdueDay;
	}

	public void setOverdueDay(int overdueDay) {
		this.overdueDay = overdueDay;
	}

	public String getTaskDec() {
		return taskDec;
	}

	public void setTaskDec(String taskDec) {
		this.taskDec = taskDec;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTaskName2() {
		return taskName2;
	}

	public void setTaskName2(String taskName2) {
		this.taskName2 = taskName2;
	}

	public String getTaskSubType() {
		return taskSubType;
	}

	public void setTaskSubType(String taskSubType) {
		this.taskSubType = taskSubType;
	}

	/**
	 * Held as a String rather than a boolean, so any text is accepted. The allowed flag values are
	 * not defined in this class.
	 */
	public String getIsSummary() {
		return isSummary;
	}

	public void setIsSummary(String isSummary) {
		this.isSummary = isSummary;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(String taskStatus) {
		this.taskStatus = taskStatus;
	}

	/**
	 * Kept as free text; no time format is checked when it is set or read here.
	 */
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

	public String getTaskFiles() {
		return taskFiles;
	}

	public void setTaskFiles(String taskFiles) {
		this.taskFiles = taskFiles;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	/**
	 * Paired with cropDispatchName but stored independently, so both must be set together to stay
	 * consistent.
	 */
	public String getCropDispatchId() {
		return cropDispatchId;
	}

	public void setCropDispatchId(String cropDispatchId) {
		this.cropDispatchId = cropDispatchId;
	}

	public String getCropDispatchName() {
		return cropDispatchName;
	}

	public void setCropDispatchName(String cropDispatchName) {
		this.cropDispatchName = cropDispatchName;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	/**
	 * One string despite the plural name. Splitting it into separate IDs, and matching them to
	 * taskOrgNames, is left to whatever reads it.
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

	
}
