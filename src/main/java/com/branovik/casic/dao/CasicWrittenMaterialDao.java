/*
 * Declares the MyBatis mapper for CasicWrittenMaterial rows. All three added methods take their
 * filters from a map bound as "params", and one of them pages through the pagination argument.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.casic.model.CasicWrittenMaterial;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：书面资料表 Dao接口
 * </pre>
 */
@Mapper
public interface CasicWrittenMaterialDao extends BaseMapper<CasicWrittenMaterial> {
    /**
     * Returning a Set collapses duplicate organization ids in the result rows into one entry each.
     */
    Set<String> getNextOrgIds(@Param("params") Map<String, Object> params);

    List<CasicWrittenMaterial> queryMaterialByAreaId(@Param("params") Map<String, Object> params);

    /**
     * The typed IPage carries the page number and size in and the total count out when the
     * pagination interceptor handles the query.
     */
    List<CasicWrittenMaterial> queryPage(IPage<CasicWrittenMaterial> page, @Param("params")  Map<String, Object> params);
}
