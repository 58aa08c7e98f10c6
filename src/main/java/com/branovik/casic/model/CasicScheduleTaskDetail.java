/*
 * Maps one row of CASIC_SCHEDULE_TASK_DETAIL, a single run time attached to a schedule task
 * through scheduleTaskId, with plain accessors. It is the only entity in this package listing that
 * overrides pkVal, so id is the key that MyBatis-Plus model operations use for it.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <pre>
 *  描述：CasicScheduleTaskDetail实体定义
 * </pre>
 */
@TableName("CASIC_SCHEDULE_TASK_DETAIL")
@ApiModel(value = "CasicScheduleTaskDetail", description = "时间管理明细")
public class CasicScheduleTaskDetail extends AutoFillModel<CasicScheduleTaskDetail> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IdType.ASSIGN_ID lets MyBatis-Plus generate an id on insert when the field is null, unlike
	 * the INPUT keys on the other entities.
	 */
	@ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID) 
	private String id;
	@ApiModelProperty(value = "乐观锁")
    @TableField(value = "REVISION_") 
	private String revision;
	@ApiModelProperty(value = "时间管理ID")
    @TableField(value = "SCHEDULE_TASK_ID_") 
	private String scheduleTaskId;
	/**
	 * Stored as free text, not as a Date, so its format is whatever the writer used; nothing here
	 * parses or checks it.
	 */
	@ApiModelProperty(value = "运行时间")
    @TableField(value = "RUN_TIME_") 
	private String runTime;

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
	public String getScheduleTaskId() {
		return scheduleTaskId;
	}
	public void setScheduleTaskId(String scheduleTaskId) {
    	this.scheduleTaskId= scheduleTaskId;
	}
	public String getRunTime() {
		return runTime;
	}
	public void setRunTime(String runTime) {
    	this.runTime= runTime;
	}
	/**
	 * Hands id to the inherited MyBatis-Plus Model methods, such as selectById and deleteById, as
	 * the primary-key value.
	 */
	@Override
	protected Serializable pkVal() {
		return this.id;
	}


	@Override
	public String toString() {
		return "CasicScheduleTaskDetail{" +
			"id=" + id +
			", revision=" + revision +
			", scheduleTaskId=" + scheduleTaskId +
			", runTime=" + runTime +
			"}";
	}
}
