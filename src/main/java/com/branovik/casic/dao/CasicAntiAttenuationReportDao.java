/*
 * Mapper for CasicAntiAttenuationReport rows. It adds a paged query driven by a params map and a
 * lookup of the report whose REPORT_STATUS_ is 1 to the inherited BaseMapper operations.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.casic.model.CasicAntiAttenuationReport;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface CasicAntiAttenuationReportDao extends BaseMapper<CasicAntiAttenuationReport> {

    List<CasicAntiAttenuationReport> queryPage(IPage page, @Param("params") Map<String, Object> params);

    /**
     * The return type is a single object, so MyBatis gives null when no row has status 1 and
     * throws when several do.
     */
    @Select("select * from CASIC_ANTI_ATTENUATION_REPORT where REPORT_STATUS_=1")
    CasicAntiAttenuationReport getAntiAttenuation();
}
