/*
 * Serves the home-page statistics as JSON. Each handler binds request parameters and hands them
 * unchanged to the injected CropsStatisticsManager, whose result becomes the response body. So all
 * computation, defaults and data access happen in the manager, and the handlers keep no state
 * between requests. The POST handlers return five-year per-crop chart data, and the GET handlers
 * return totals, map data and staple-food or disaster breakdowns. One GET endpoint runs a data
 * extraction before answering.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.model.CommonResult;
import com.branovik.casic.manager.CropsStatisticsManager;
import com.branovik.casic.vo.MapDataViewVo;
import com.branovik.casic.vo.StatisticsCropsVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 首页统计的接口
 */
@RestController
@RequestMapping(value = "/statistics/v1/")
@Api(tags = {"首页统计的接口"})
@ApiGroup(group = "group_casic")
public class CropsStatisticsController {

    // This is the only collaborator and is shared by every handler; being a singleton bean, it
    // sees concurrent calls from all endpoints.
    @Resource
    private CropsStatisticsManager cropsStatisticsManager;

    /**
     * 经济作物首页各经作统计-水果5年
     * @param division 省份名称
     * @param cropType 经作类型
     * @return StatisticsCropsVo
     */
    @RequestMapping(value = "queryIndexSgsctjb2",produces = "application/json; charset=utf-8",method ={RequestMethod.POST})
    @ApiOperation(value ="经济物首页各经作统计-水果5年", httpMethod = "POST", notes = "经济物首页各经作统计-水果5年柱状图统计")
    public StatisticsCropsVo queryIndexSgsctjb2(@ApiParam(value = "省份名称", name = "division", required = true) @RequestParam(value = "division") String division,
                                               @ApiParam(value = "经作类型", name = "cropType", required = true) @RequestParam(value = "cropType") String cropType){
        // division and cropType are both required, so Spring rejects a request missing either one
        // before this call runs; the manager therefore never gets them as absent parameters.
        return cropsStatisticsManager.queryIndexSgsctjb2(division,cropType);
    }
    /**
     * 经济物首页各经作统计-茶叶5年
     * @param division 省份名称
     * @param cropType 经作类型
     * @return StatisticsCropsVo
     */
    @RequestMapping(value = "queryIndexCycxqktjb",produces = "application/json; charset=utf-8",method ={RequestMethod.POST})
    @ApiOperation(value ="经济物首页各经作统计-茶叶5年", httpMethod = "POST", notes = "经济物首页各经作统计-茶叶5年柱状图统计")
    public StatisticsCropsVo queryIndexCycxqktjb(@ApiParam(value = "省份名称", name = "division", required = true) @RequestParam(value = "division") String division,
                                               @ApiParam(value = "经作类型", name = "cropType", required = true) @RequestParam(value = "cropType") String cropType){
        // Same contract as the fruit endpoint: both parameters must be present, and the manager
        // receives them in the order division, cropType.
        return cropsStatisticsManager.queryIndexCycxqktjb(division,cropType);
    }

    /**
     * 经济物首页各经作统计-糖料5年
     * @param division 省份名称
     * @param cropType 经作类型
     * @return StatisticsCropsVo
     */
    @RequestMapping(value = "queryIndextCcxqktjb",produces = "application/json; charset=utf-8",method ={RequestMethod.POST})
    @ApiOperation(value ="经济物首页各经作统计-糖料5年", httpMethod = "POST", notes = "经济物首页各经作统计-糖料5年柱状图统计")
    public StatisticsCropsVo queryIndextCcxqktjb(@ApiParam(value = "省份名称", name = "division", required = true) @RequestParam(value = "division") String division,
                                               @ApiParam(value = "经作类型", name = "cropType", required = true) @RequestParam(value = "cropType") String cropType){
        // The mapped path keeps the name queryIndextCcxqktjb exactly, so clients must use that
        // spelling; both parameters are required.
        return cropsStatisticsManager.queryIndextCcxqktjb(division,cropType);
    }

    /**
     * 经济物首页各经作统计-棉花5年
     * @param division 省份名称
     * @return StatisticsCropsVo
     */
    @RequestMapping(value = "queryIndexMscqktjb",produces = "application/json; charset=utf-8",method ={RequestMethod.POST})
    @ApiOperation(value ="经济物首页各经作统计-棉花5年", httpMethod = "POST", notes = "经济物首页各经作统计-棉花5年柱状图统计")
    public StatisticsCropsVo queryIndexMscqktjb(@ApiParam(value = "省份名称", name = "division", required = true) @RequestParam(value = "division") String division){
        // Only division is bound here, so the manager method takes one argument, unlike the other
        // five-year endpoints that also pass cropType.
        return cropsStatisticsManager.queryIndexMscqktjb(division);
    }
    /**
     * 经济物首页各经作统计-中药材5年
     * @param division 省份名称
     * @param cropType 经作类型
     * @return StatisticsCropsVo
     */
    @RequestMapping(value = "queryIndexZyctjb",produces = "application/json; charset=utf-8",method ={RequestMethod.POST})
    @ApiOperation(value ="经济物首页各经作统计-中药材5年", httpMethod = "POST", notes = "经济物首页各经作统计-中药材5年柱状图统计")
    public StatisticsCropsVo queryIndexZyctjb(@ApiParam(value = "省份名称", name = "division") @RequestParam(value = "division",required = false) String division,
                                              @ApiParam(value = "经作类型", name = "cropType") @RequestParam(value = "cropType",required = false) String cropType){
        // Both parameters are optional here (required = false), so either one may reach the
        // manager as null, and the manager must handle that case.
        return cropsStatisticsManager.queryIndexZyctjb(division,cropType);
    }

    /**
     * 经济物首页各经作统计-蔬菜5年
     * @param division 省份名称
     * @param cropType 经作类型
     * @return StatisticsCropsVo
     */
    @RequestMapping(value = "queryIndexScscqktjb1",produces = "application/json; charset=utf-8",method ={RequestMethod.POST})
    @ApiOperation(value ="经济物首页各经作统计-蔬菜5年", httpMethod = "POST", notes = "经济物首页各经作统计-蔬菜5年柱状图统计")
    public StatisticsCropsVo queryIndexScscqktjb1(@ApiParam(value = "省份名称", name = "division") @RequestParam(value = "division",required = false) String division,
                                                            @ApiParam(value = "经作类型", name = "cropType") @RequestParam(value = "cropType",required = false) String cropType){
        // As with the medicinal-material endpoint, division and cropType are optional and may
        // arrive as null.
        return cropsStatisticsManager.queryIndexScscqktjb1(division,cropType);
    }

    /**
     * 经济物首页总量统计
     * @param qy 省份名称
     * @param year 年份
     * @return StatisticsCropsVo
     */
    @ApiOperation(value = "经济物首页总量统计", httpMethod = "GET", notes = "经济作首页全国经济作物种植面积、产量、产值统计")
    @GetMapping("/queryCount")
    public StatisticsCropsVo queryCount(@ApiParam(value = "年份",name = "year",required = true) @RequestParam(value = "year",required = true)String year,
                                        @ApiParam(value = "省份名称",name = "qy") @RequestParam(value = "qy") String qy){
        // The arguments are passed as year, qy, which is the reverse of the parameter order in the
        // method signature. qy has no required flag, so it defaults to required and a request
        // without qy is rejected, even though its ApiParam does not say required.
        return cropsStatisticsManager.queryCount(year,qy);
    }


    /**
     * 经济作物首页地图数据
     * @param year 年份
     * @param cropsType 经济作物类型
     * @return List<MapDataViewVo>
     */
    @ApiOperation(value = "经济作物首页地图数据", httpMethod = "GET", notes = "经济作首页地图数据")
    @GetMapping("/queryMapData")
    public List<MapDataViewVo> queryMapData(@ApiParam(value = "年份",name = "year",required = true) @RequestParam(value = "year",required = true)String year,
                                            @ApiParam(value = "经济作物类型",name = "cropsType") @RequestParam(value = "cropsType") String cropsType){
        // cropsType is also required by @RequestParam's default, so both year and cropsType must
        // be sent; the list comes back in whatever order the manager builds it.
        return cropsStatisticsManager.queryMapData(year,cropsType);
    }


    /**
     * 农情首页地图统计
     * @param year 年份
     * @return List<MapDataViewVo>
     */
    @ApiOperation(value = "农情首页地图统计", httpMethod = "GET", notes = "农情首页地图统计")
    @GetMapping("/queryFarmCout")
    public List<MapDataViewVo> queryFarmCout(@ApiParam(value = "年份",name = "year") @RequestParam(value = "year") String year){
        // This endpoint delegates to queryFarmMapData rather than a method with the endpoint's own
        // name. year is required by default.
        return cropsStatisticsManager.queryFarmMapData(year);
    }
    /**
     * 农情首页全国四大主粮、受灾统计
     * @param year 年份
     * @param dq 地区 默认为全国
     * @return Map<String,List<MapDataViewVo>>
     */
    @ApiOperation(value = "农情首页全国四大主粮、受灾统计", httpMethod = "GET", notes = "农情首页全国四大主粮、受灾统计")
    @GetMapping("/queryStapleFood")
    public Map<String,List<MapDataViewVo>> queryStapleFood(@ApiParam(value = "年份",name = "year") @RequestParam(value = "year") String year,
                                                           @ApiParam(value = "地区 默认为全国",name = "dq") @RequestParam(value = "dq", required = false) String dq){
        // Without dq the manager falls back to the configured national region.
        return cropsStatisticsManager.queryStapleFood(year,dq);
    }

    /**
     * 经作数据抽取
     * @return CommonResult<String>
     */
    @ApiOperation(value = "经作数据抽取", httpMethod = "GET", notes = "经作数据抽取")
    @GetMapping("/settingDatas")
    public CommonResult<String> settingDatas(){
        // The extraction runs synchronously inside the request thread, so the response waits until
        // it finishes; if it throws, the exception propagates and the success result below is not
        // returned.
        cropsStatisticsManager.saveDataByCropsAll();
        // The two-argument CommonResult carries only the flag and message, with no payload.
        return new CommonResult<>(true,"操作成功");
    }
}
