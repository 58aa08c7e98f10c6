/*
 * Serves validation rules attached to report forms: saving and versioning rules, detail and paged
 * list reads, lookups by form key, the previous period's data for a task, and a form's indicator
 * attributes. Every endpoint except getReportAttributes delegates to the inherited
 * CasicValidateRuleManager; getReportAttributes instead fetches BoAttributeManager from the
 * application context on each call. An empty task id is passed whenever taskId is absent, and
 * validateFormInRule reuses the same form-key lookup with an empty task id to decide whether a
 * form has any rule.
 */
package com.branovik.casic.controller;

import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.bo.model.BoAttribute;
import com.branovik.bo.model.BoData;
import com.branovik.bo.persistence.manager.BoAttributeManager;
import com.branovik.casic.manager.CasicValidateRuleManager;
import com.branovik.casic.model.CasicValidateRule;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Optional;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 校验规则 控制器
 *
 */
@RestController
@RequestMapping(value = "/casicValidateRule/v1/")
public class CasicValidateRuleController extends BaseController<CasicValidateRuleManager, CasicValidateRule> {

    @GetMapping(value = "validateFormInRule", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "判断表单是否已绑定校验规则", httpMethod = "GET", notes = "判断表单是否绑定校验规则")
    public CommonResult<Boolean> validateFormInRule(@ApiParam(name = "formKey", value = "表单key") @RequestParam String formKey){
        // Uses the same lookup as getByFormKey with an empty task id, matching what that endpoint
        // does when taskId is omitted.
        List<CasicValidateRule> rules = baseService.getByFormKey(formKey, "");
        // A null or empty list gives false; one or more rules gives true.
        boolean bind = BeanUtils.isNotEmpty(rules);

        return new CommonResult<>(true, "获取成功", bind);
    }

    @PostMapping(value = "saveRule", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "保存校验规则", httpMethod = "POST", notes = "保存校验规则")
    public CommonResult<String> saveRule(@ApiParam(name = "casicValidateRule", value = "校验规则") @RequestBody CasicValidateRule casicValidateRule) {
        baseService.saveRule(casicValidateRule);
        return new CommonResult<>(true, "保存成功");
    }

    @PostMapping(value = "createNewVersion", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "发布新版本", httpMethod = "POST", notes = "发布新版本")
    public CommonResult<String> createNewVersion(@ApiParam(name = "casicValidateRule", value = "校验规则") @RequestBody CasicValidateRule casicValidateRule) {
        // With no id the body is saved as a brand-new rule; with an id the manager creates a new
        // version from it, e.g. an empty id takes the saveRule branch and id "r1" the
        // createNewVersion branch.
        if(StringUtil.isEmpty(casicValidateRule.getId())){
            baseService.saveRule(casicValidateRule);
        }else {
            baseService.createNewVersion(casicValidateRule);
        }
        return new CommonResult<>(true, "操作成功");
    }

    @GetMapping(value = "getJson", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取明细", httpMethod = "GET", notes = "获取明细")
    public CasicValidateRule getJson(@ApiParam(name = "id", value = "id") @RequestParam String id) {
        // The detail is built by the manager's getJson rather than the inherited plain read.
        return baseService.getJson(id);
    }

    @PostMapping(value = "listJson", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取列表数据", httpMethod = "POST", notes = "获取列表数据")
    public PageList<CasicValidateRule> listJson(@ApiParam(name = "queryFilter", value = "通用查询条件") @RequestBody QueryFilter<CasicValidateRule> queryFilter) {
        return baseService.listJson(queryFilter);
    }

    @GetMapping(value = "getByFormKey", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "通过表单key获取校验规则", httpMethod = "get", notes = "通过表单key获取校验规则")
    public List<CasicValidateRule> getByFormKey(@ApiParam(name = "formKey", value = "表单key", required = true) @RequestParam  String formKey,
                                                @ApiParam(name = "taskId", value = "任务ID", required = false) @RequestParam Optional<String> taskId) {
        // A missing taskId becomes an empty string, e.g. GET getByFormKey?formKey=f1 calls
        // getByFormKey("f1", "").
        return baseService.getByFormKey(formKey, taskId.orElse(""));
    }

    @GetMapping(value = "getPrePeriodsData", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取上期数据", httpMethod = "get", notes = "获取上期数据")
    public BoData getPrePeriodsData(@ApiParam(name = "curTaskId", value = "本期任务ID", required = true) @RequestParam  String curTaskId) throws Exception{
        // Because the method declares throws Exception, checked exceptions from the manager pass
        // on to Spring's error handling.
        return baseService.getPrePeriodsData(curTaskId);
    }

    @GetMapping(value = "getReportAttributes", produces = {"application/json;charset=utf-8"})
    @ApiOperation(value = "获取指标列", httpMethod = "get", notes = "获取指标列")
    public List<BoAttribute> getReportAttributes(@ApiParam(name = "formKey", value = "表单key") @RequestParam  String formKey) throws Exception {
        // BoAttributeManager is fetched from the Spring context on every request instead of being
        // injected as a field.
        BoAttributeManager boAttributeManager = AppUtil.getBean(BoAttributeManager.class);
        // Returns the attribute list the manager resolves for the given form key.
        return boAttributeManager.getReportAttrByFormKey(formKey);
    }
}
