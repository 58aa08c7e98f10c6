/*
 * Mapper for CasicCashCropDispatch rows. It finds a dispatch by its bound report id, lists
 * task-report rows as string maps for a user, task type and subtype, and updates status from a
 * CashCropDispatchStatusVo.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicCashCropDispatch;
import com.branovik.casic.vo.CashCropDispatchStatusVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CasicCashCropDispatchDao  extends BaseMapper<CasicCashCropDispatch> {

    /**
     * Single-row result: null when nothing is bound to the report id, and a MyBatis exception if
     * several rows are.
     */
    CasicCashCropDispatch getByBindReportId(@Param(value = "bindReportId")String bindReportId);

    List<Map<String, String>> getTaskReport(
            @Param("userId")String mustAuthUserIds,
            @Param("taskType")String taskType,
            @Param("taskSubType")String taskSubType);

    /**
     * Returns the affected-row count, so 0 means no dispatch matched.
     */
    int updStatus(@Param("params") CashCropDispatchStatusVo params);
}
