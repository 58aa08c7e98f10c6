/*
 * Declares plan detail queries: detail rows for a plan code, and year data and indicator form data
 * over a list of integer years, both returned as raw Map.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicPlanDetail;
import com.branovik.casic.vo.CasicPlanDetailVo;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：报表查询子标 处理接口
 * </pre>
 */
public interface CasicPlanDetailManager extends BaseManager<CasicPlanDetail> {

    List<CasicPlanDetailVo> queryPlanDetail(String planCode);

    Map queryYearData(List<Integer> dataYears, String f_value, String plan_code);

    Map queryIndicatorForm(List<Integer> dataYears, String area_id, String plan_code);
}
