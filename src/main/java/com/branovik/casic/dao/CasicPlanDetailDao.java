/*
 * Mapper for CasicPlanDetail. It returns plan detail views for a plan code, plus year data and
 * indicator form rows as column-name maps.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicPlanDetail;
import com.branovik.casic.vo.CasicPlanDetailVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CasicPlanDetailDao extends BaseMapper<CasicPlanDetail> {

    /**
     * 查询统计指标填报的数据
     */
    List<CasicPlanDetailVo> queryPlanDetail(@Param("planCode") String planCode);

    List<Map<String, Object>> queryYearData(Map<String, Object> map);

    List<Map<String, Object>> queryIndicatorForm(Map<String, Object> map);
}
