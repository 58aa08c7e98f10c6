/*
 * Mapper for CasicMonitoringReport. It provides paged listing from a params map, a lookup by id,
 * and the status-1 report created by a given user.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.casic.model.CasicMonitoringReport;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface CasicMonitoringReportDao extends BaseMapper<CasicMonitoringReport> {

    List<CasicMonitoringReport> queryPage(IPage page, @Param("params") Map<String,Object> params);

    /**
     * Single-row result: null when the user has no REPORT_STATUS_=1 report, and a MyBatis
     * exception if there are several.
     */
    @Select("select * from CASIC_MONITORING_REPORT where  REPORT_STATUS_=1 and create_by_=#{userId}")
    CasicMonitoringReport getMonitoring(@Param("userId") String userId);

    CasicMonitoringReport findById(@Param("id") String id);
}
