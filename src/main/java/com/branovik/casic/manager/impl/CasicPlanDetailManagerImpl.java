/*
 * Builds table-shaped query results for plan data. Each query method fills a parameter map and
 * runs a mapper query that returns rows as maps. It pairs those rows with a header list of one-key
 * maps that name the columns. queryIndicatorForm reuses queryPlanDetail to feed the plan's detail
 * records into its own query.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicPlanDetailDao;
import com.branovik.casic.manager.CasicPlanDetailManager;
import com.branovik.casic.model.CasicPlanDetail;
import com.branovik.casic.vo.CasicPlanDetailVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CasicPlanDetailManagerImpl extends BaseManagerImpl<CasicPlanDetailDao, CasicPlanDetail> implements CasicPlanDetailManager {
    @Resource
    CasicPlanDetailManager planDetailManager;
    @Override
    public List<CasicPlanDetailVo> queryPlanDetail(String planCode){
        return baseMapper.queryPlanDetail(planCode);
    }

    @Override
    public Map queryYearData(List<Integer> dataYears, String f_value, String plan_code) {
        Map<String,Object> params =new HashMap<>();
        params.put("f_zb",f_value);
        params.put("plan_code",plan_code);
        params.put("dataYears",dataYears);
        List<Map<String,Object>> resultList = baseMapper.queryYearData(params);
        List<Map<String,Object>> resultField = new ArrayList<>();
        // The first header always names the area column, and the year headers follow in the order
        // of dataYears, so an empty list leaves only this one. For dataYears [2020, 2021],
        // resultField is [{areaName=区域}, {Y_2020=2020年}, {Y_2021=2021年}].
        Map<String,Object> field_1 = new HashMap<>();
        field_1.put("areaName","区域");
        resultField.add(field_1);
        for(Integer year:dataYears){
            Map<String,Object> field = new HashMap<>();
            field.put("Y_"+year,year+"年");
            resultField.add(field);
        }
        Map result = new HashMap<>();
        result.put("resultList",resultList);
        result.put("resultField",resultField);
        return result;
    }

    @Override
    public Map queryIndicatorForm(List<Integer> dataYears, String area_id,String plan_code) {
        // The plan's detail records go into the query as f_bzs, so the mapper receives them along
        // with the years, the area and the plan code.
        List<CasicPlanDetailVo> f_bzs = queryPlanDetail(plan_code);
        Map<String,Object> params =new HashMap<>();
        params.put("dataYears",dataYears);
        params.put("area_id",area_id);
        params.put("plan_code",plan_code);
        params.put("f_bzs",f_bzs);
        List<Map<String,Object>> resultList = baseMapper.queryIndicatorForm(params);
        List<Map<String,Object>> resultField = new ArrayList<>();
        // The header layout is the same as in queryYearData, except that the first column is keyed
        // inderator instead of areaName.
        Map<String,Object> field_1 = new HashMap<>();
        field_1.put("inderator","指标");
        resultField.add(field_1);
        for(Integer year:dataYears){
            Map<String,Object> field = new HashMap<>();
            field.put("Y_"+year,year+"年");
            resultField.add(field);
        }
        Map result = new HashMap<>();
        result.put("resultList",resultList);
        result.put("resultField",resultField);
        return result;
    }
}
