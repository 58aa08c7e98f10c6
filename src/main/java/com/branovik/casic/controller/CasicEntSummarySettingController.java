/*
 * Reads and saves summary settings for one form, passing each call straight to
 * CasicEntSummarySettingManager. The GET endpoint returns a form's settings as a Jackson ArrayNode
 * wrapped in a CommonResult. The POST endpoint hands the manager a list of CasicEntSummarySetting
 * together with the form key from the path. The request body may be left out, and in that case the
 * list is null.
 */
package com.branovik.casic.controller;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.casic.manager.CasicEntSummarySettingManager;
import com.branovik.casic.model.CasicEntSummarySetting;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/casicEntSummarySetting/v1/")
@Api(tags="汇总设置")
@ApiGroup(group = "group_casic")
public class CasicEntSummarySettingController extends BaseController<CasicEntSummarySettingManager, CasicEntSummarySetting> {
    @Resource
    CasicEntSummarySettingManager casicEntSummarySettingManager;
    @GetMapping(value = "getSummarySetting/{formId}", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取表单汇总设置", httpMethod = "GET", notes = "获取表单汇总设置")
    public CommonResult<ArrayNode> getSummarySetting(@ApiParam(value = "表单id", name = "formId", required = true)
                                                @PathVariable("formId") String formId){
        // The manager builds the JSON array for the given form id, and it is returned unchanged as
        // the result data.
        ArrayNode result = casicEntSummarySettingManager.getSummarySetting(formId);
        return new CommonResult<>(true,"获取成功",result);
    }
    @PostMapping(value = "saveSummarySetting/{formKey}", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "保存表单汇总设置", httpMethod = "POST", notes = "保存表单汇总设置")
    public CommonResult<String> saveSummarySetting(@ApiParam(name ="CasicEntSummarySetting", value="保存设置" +
            "如果是不需要设置则这个参数不传",required = false) @RequestBody(required = false) List<CasicEntSummarySetting> casicEntSummarySetting,
@ApiParam(value = "表单id", name = "formKey", required = true)
@PathVariable("formKey") String formKey){
        // A null list, sent when the body is omitted, goes to the manager together with the form
        // key; the response is always a success with no data unless the manager throws.
        casicEntSummarySettingManager.saveSummarySetting(casicEntSummarySetting,formKey);
        return new CommonResult<>(true,"保存成功",null);
    }

}
