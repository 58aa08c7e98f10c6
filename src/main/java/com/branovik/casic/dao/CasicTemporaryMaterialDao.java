/*
 * Declares the MyBatis mapper for CasicTemporaryMaterial rows. It adds paged and unpaged queries
 * driven by a filter map, and a list query by year, organization list and grade.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.casic.model.CasicTemporaryMaterial;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：临时数据资料表 Dao接口
 * </pre>
 */
@Mapper
public interface CasicTemporaryMaterialDao extends BaseMapper<CasicTemporaryMaterial> {
    /**
     * MyBatis-Plus's pagination interceptor recognizes an IPage argument and adds paging, while
     * the filters come from the map bound as "params".
     */
    List<CasicTemporaryMaterial> queryPage(IPage page,@Param("params") Map<String,Object> params);

    List<CasicTemporaryMaterial> queryMaterialByAreaId(@Param("params") Map<String,Object> params);
    /**
     * orgList is one collection argument, so the statement can match many organizations against
     * the single year and grade.
     */
    List<CasicTemporaryMaterial> getList(@Param("year") String year, @Param("orgList") List<String> orgList,@Param("grade")String grade);
}
