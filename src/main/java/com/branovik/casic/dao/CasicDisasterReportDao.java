/*
 * Mapper for CasicDisasterReport. It covers paged listing and a separate paged ministerial-level
 * listing, lookups by id and of the status-1 report for an org type and creator, and distinct
 * monitoring point codes from W_jcdjbqkmx for a region code.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.casic.model.CasicDisasterReport;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface CasicDisasterReportDao extends BaseMapper<CasicDisasterReport> {

    /**
     * The IPage argument lets MyBatis-Plus page the result, and the filters are read from params.
     */
    List<CasicDisasterReport> queryPage(IPage page, @Param("params") Map<String, Object> params);

    List<CasicDisasterReport> listMinisterialLevel(IPage page, @Param("params") Map<String, Object> params);

    /**
     * Matches REPORT_STATUS_=1 plus the orgType and createBy of the passed report. Because the
     * result is a single row, none gives null and two such reports make MyBatis throw.
     */
    @Select("select * from CASIC_DISASTER_REPORT where REPORT_STATUS_=1 and ORG_TYPE=#{casicDisasterReport.orgType} and create_by_=#{casicDisasterReport.createBy}")
    CasicDisasterReport getDisaster(@Param("casicDisasterReport") CasicDisasterReport casicDisasterReport);

    /**
     * Looks up one report by its id and returns null when none exists.
     */
    CasicDisasterReport disasterFindByid(@Param("id") String id);

    /**
     * 根据区域代码查询监测点信息
     */
    @Select("select DISTINCT F_jcddm from W_jcdjbqkmx where F_zqdm=#{code}")
    List<Map<Object,Object>> getJcdjbxx(@Param("code") String code);
}
