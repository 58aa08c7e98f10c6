/*
 * Mapper for CasicCatagoryTaskType rows that adds one list query, filtered by a type key, to the
 * inherited BaseMapper operations.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicCatagoryTaskType;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CasicCatagoryTaskTypeDao extends BaseMapper<CasicCatagoryTaskType> {


    List<CasicCatagoryTaskType> queyCatagoryTaskType(@Param("typeKey") String typeKey);
}
