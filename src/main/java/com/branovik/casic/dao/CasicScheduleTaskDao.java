/*
 * Mapper for CasicScheduleTask that reads one task by id as a ScheduleTaskSaveVo and updates its
 * status from a ScheduleTaskStatusVo.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicScheduleTask;
import com.branovik.casic.vo.ScheduleTaskSaveVo;
import com.branovik.casic.vo.ScheduleTaskStatusVo;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CasicScheduleTaskDao  extends BaseMapper<CasicScheduleTask> {

	/**
	 * 基于id 查询定时任务表
	 */
	ScheduleTaskSaveVo queryScheduleTaskById(@Param("id") String id);

	/**
	 * Returns the affected-row count, so 0 means no task matched.
	 */
	int updStatus(@Param("params") ScheduleTaskStatusVo params);
}
