package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.PerformanceAssess;

import org.apache.ibatis.annotations.Mapper;

/**
 * <pre>
 * 描述：CasicPerformanceAssess Dao接口
 * </pre>
 */
@Mapper
public interface PerformanceAssessDao extends BaseMapper<PerformanceAssess> {

}
