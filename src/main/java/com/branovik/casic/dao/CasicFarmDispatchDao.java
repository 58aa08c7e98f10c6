/*
 * Mapper for CasicFarmDispatch. It returns task-report rows as string maps for a task type,
 * updates status from a CashCropDispatchStatusVo, and lists FarmRulesIssuedVo rows filtered
 * through a params map.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicFarmDispatch;
import com.branovik.casic.vo.CashCropDispatchStatusVo;
import com.branovik.casic.vo.FarmRulesIssuedVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CasicFarmDispatchDao  extends BaseMapper<CasicFarmDispatch> {
	
	List<Map<String, String>> getTaskReport(@Param(value="taskType")String taskType);

	/**
	 * Reports the update as a boolean rather than as a row count.
	 */
	boolean updStatus(@Param("params") CashCropDispatchStatusVo params);

	List<FarmRulesIssuedVo> farmRulesIssued(@Param("params") Map<String, Object> params);
}
