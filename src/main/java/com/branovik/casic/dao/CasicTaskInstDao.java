/*
 * Declares the MyBatis mapper for CasicTaskInst rows. Besides BaseMapper's CRUD methods, it offers
 * lookups by time, bound report ids, filing years, crop alias and dispatch id, plus a bulk delete
 * against a caller-named table.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicTaskInst;
import com.branovik.casic.vo.CasicTaskInstVo;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：任务实例表 Dao接口
 * </pre>
 */
public interface CasicTaskInstDao extends BaseMapper<CasicTaskInst> {
    //    获取可生效的任务
    List<CasicTaskInst> getCanPublishTaskInst(Date now);

    List<CasicTaskInst> getTaskInstByBindReportId(@Param("bindReportIds") List<String> bindReportIds);

    /**
     * tableName and pkKey name a table and a column, which JDBC cannot bind as parameters, so the
     * statement must place them into the SQL text; pkList supplies the key values.
     */
    void removeFormData(@Param("tableName") String tableName, @Param("pkKey") String pkKey, @Param("pkList") List<String> pkList);

    List<String> getFillYears();

    /**
     * filingYears is a list, so several years can be matched in one query.
     */
    List<CasicTaskInstVo> getTaskName(@Param("filingYears") List<String> filingYears, @Param("cashCropAlias") String cashCropAlias);

    List<CasicTaskInstVo> getByCropDispatchIdAndTaskType(@Param("cropDispatchId") String cropDispatchId, @Param("taskType") String taskType, @Param("cropDataType") String cropDataType);

}
