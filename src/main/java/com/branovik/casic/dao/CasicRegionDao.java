/*
 * Mapper for CasicRegion rows that adds lookups by code and by parent id.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicRegion;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：CasicRegion 数据库访问类定义
 * </pre>
 */
public interface CasicRegionDao extends BaseMapper<CasicRegion> {
    /**
     * MyBatis fails when a single-object result gets several rows.
     */
    public CasicRegion getByCode(@Param("code") String code);

    List<CasicRegion> getByParentId(@Param("parentId") String parentId);
}
