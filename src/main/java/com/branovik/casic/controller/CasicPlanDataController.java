/*
 * Read-only HTTP endpoints for the planting-industry data pages: two feed the query form's
 * dropdowns (areas, and indicators by alias), and three return tabular data for a span of years.
 * The three data endpoints share one preamble. A missing start or end year is replaced by a
 * default five-year window, DateUtil.getYears turns the span into a list of years, and that list
 * goes to CasicPlanDetailManager with the table code and either an indicator or an area id. Every
 * call is delegated to a manager, and the controller keeps no per-request state.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.casic.manager.CasicPlanDataManager;
import com.branovik.casic.manager.CasicPlanDetailManager;
import com.branovik.casic.util.DateUtil;
import com.branovik.casic.vo.CasicPlanDetailVo;
import com.branovik.uc.params.org.OrgVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @discription 种植业数据库
 */
@Api(tags = "种植业数据库")
@ApiGroup(group = "group_casic")
@RestController
@RequestMapping("/casicPlanData/v1/")
public class CasicPlanDataController {

    /**
     * Supplies only the area list; all year-based and indicator queries go through
     * casicPlanDetailManager below.
     */
    @Autowired
    private CasicPlanDataManager casicPlanDataManager;

    @Autowired
    private CasicPlanDetailManager casicPlanDetailManager;

    /**
     * Takes no parameters and returns the manager's area list unchanged, for the area dropdown.
     */
    @GetMapping("/queryOrgVo")
    @ApiOperation(value = "获取区域信息", httpMethod = "GET", notes = "种植业数据库,查询条件下拉框区域信息")
    public List<OrgVo> queryOrgVo() {
        return casicPlanDataManager.queryOrgVo();
    }

    /**
     * alias is a required request parameter, so Spring rejects a request without it before the
     * manager is called.
     */
    @GetMapping("/queryPlanDetail")
    @ApiOperation(value = "获指标信息", httpMethod = "GET", notes = "种植业数据库,查询条件下拉框指标信息")
    public List<CasicPlanDetailVo> queryPlanDetail(
            @ApiParam(name = "alias", value = "数据别名") @RequestParam String alias) {
        return casicPlanDetailManager.queryPlanDetail(alias);
    }

    /**
     * Queries across areas for one indicator: F_nzwzbzmj selects the indicator and plan_code the
     * table, and both are required.
     */
    @GetMapping("/queryYearForm")
    @ApiOperation(value = "（查区域）种植业数据库,依据指标查询各区域信息", httpMethod = "GET", notes = "（查区域）种植业数据库,依据指标查询各区域信息")
    public Map queryYearForm(@ApiParam(name = "startYear", value = "年份,多个用逗号分割") @RequestParam(required = false) Integer startYear,
                             @ApiParam(name = "endYear", value = "年份,多个用逗号分割") @RequestParam(required = false) Integer endYear,
                             @ApiParam(name = "plan_code", value = "表名不带") @RequestParam String plan_code,
                             @ApiParam(name = "F_nzwzbzmj", value = "指标 F_nzwzbzmj") @RequestParam String F_nzwzbzmj) {
        // If either bound is missing, both are overwritten, so a lone startYear or endYear is
        // ignored; with current year Y the window becomes Y-5 to Y.
        if (startYear == null || endYear == null) {
            startYear = LocalDateTime.now().minusYears(5L).getYear();
            endYear = LocalDateTime.now().getYear();
        }
        // The manager receives this year list rather than the two bounds, so how the span is
        // expanded is decided in DateUtil.getYears.
        List<Integer> list = DateUtil.getYears(startYear, endYear);
        return casicPlanDetailManager.queryYearData(list, F_nzwzbzmj, plan_code);
    }

    /**
     * Mirrors queryYearForm with an area id in place of the indicator, returning that area's
     * indicator data.
     */
    @GetMapping("/queryIndicatorForm")
    @ApiOperation(value = "（查指标）种植业数据库,根据区域查询指标相关数据", httpMethod = "GET", notes = "（查指标）种植业数据库,根据区域查询指标相关数据")
    public Map queryIndicatorForm(@ApiParam(name = "startYear", value = "年份,多个用逗号分割") @RequestParam(required = false) Integer startYear,
                                  @ApiParam(name = "endYear", value = "年份,多个用逗号分割") @RequestParam(required = false) Integer endYear,
                                  @ApiParam(name = "plan_code", value = "表名不带") @RequestParam String plan_code,
                                  @ApiParam(name = "area_id", value = "区域ID") @RequestParam String area_id) {
        if (startYear == null || endYear == null) {
            startYear = LocalDateTime.now().minusYears(5L).getYear();
            endYear = LocalDateTime.now().getYear();
        }
        List<Integer> list = DateUtil.getYears(startYear, endYear);
        return casicPlanDetailManager.queryIndicatorForm(list, area_id, plan_code);
    }


    /**
     * Serves both queries behind one URL. Spring requires area_id, F_nzwzbzmj and data_type on
     * every call, though each branch reads only one of the first two.
     */
    @GetMapping("/queryDataForm")
    @ApiOperation(value = "种植业数据库,表单数据", httpMethod = "GET", notes = "种植业数据库,表单数据")
    public Map queryDataForm(@ApiParam(name = "startYear", value = "年份,多个用逗号分割") @RequestParam(required = false) Integer startYear,
                             @ApiParam(name = "endYear", value = "年份,多个用逗号分割") @RequestParam(required = false) Integer endYear,
                             @ApiParam(name = "plan_code", value = "表名不带") @RequestParam String plan_code,
                             @ApiParam(name = "F_nzwzbzmj", value = "指标 F_nzwzbzmj") @RequestParam String F_nzwzbzmj,
                             @ApiParam(name = "area_id", value = "区域ID") @RequestParam String area_id,
                             @ApiParam(name = "data_type", value = "数据类型") @RequestParam Integer data_type) {
        if (startYear == null || endYear == null) {
            startYear = LocalDateTime.now().minusYears(5L).getYear();
            endYear = LocalDateTime.now().getYear();
        }
        List<Integer> list = DateUtil.getYears(startYear, endYear);
        //区域
        if (data_type == 1) {
            return casicPlanDetailManager.queryIndicatorForm(list, area_id, plan_code);
        } else {
            //指标
            return casicPlanDetailManager.queryYearData(list, F_nzwzbzmj, plan_code);
        }
    }
}
