/*
 * Returns the form detail for a disaster-statistics task so the client can render the form
 * dynamically. It uses the CasicTaskAssigneeManager inherited through BaseController as
 * baseService, passing on the posted conditions. The result is wrapped in a successful
 * CommonResult.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.casic.manager.CasicTaskAssigneeManager;
import com.branovik.casic.model.CasicTaskAssignee;
import com.branovik.casic.vo.DisasterStatisticsVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 灾情统计
 */
@RestController
@RequestMapping(value = "/disasterStatistics/v1/")
@Api(tags = {"灾情统计"})
@ApiGroup(group = "group_casic")
public class DisasterStatisticsController  extends BaseController<CasicTaskAssigneeManager, CasicTaskAssignee> {

    /**
     * 获取灾情统计任务表单详情信息,用于动态渲染表单
     *
     * @param disasterStatisticsVo 灾情统计查询条件
     * @return map
     */
    @RequestMapping(value = "getTaskFormDetail", produces = "application/json; charset=utf-8", method = {RequestMethod.POST})
    @ApiOperation(value = "获取灾情统计任务表单详情信息,用于动态渲染表单", httpMethod = "POST", notes = "获取灾情统计任务表单详情信息,用于动态渲染表单")
    public CommonResult<Map<String, Object>> getTaskFormDetail(@ApiParam(value = "灾情统计查询条件", name = "disasterStatisticsVo") @RequestBody DisasterStatisticsVo disasterStatisticsVo) throws Exception {
        // The manager builds the form detail map from the posted conditions; any exception it
        // throws propagates out of the handler through the declared throws Exception.
        Map<String, Object> formData = baseService.getDSTaskFormDetail(disasterStatisticsVo);
        // The three-argument CommonResult carries the success flag, the message and the form map
        // as payload.
        return new CommonResult<>(true, "操作成功", formData);
    }
}
