/*
 * Manages which forms a validation rule is bound to, keyed by rule id and form keys. getBindForm
 * reads the relation rows for one rule. saveRelation hands the manager a rule id from the query
 * string and a JSON array of form keys from the body, and the manager stores the binding.
 */
package com.branovik.casic.controller;

import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.casic.manager.CasicValidateRelationManager;
import com.branovik.casic.model.CasicValidateRelation;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 校验规则相关表 控制器
 *
 */
@RestController
@RequestMapping(value = "/casicValidateRelation/v1/")
public class CasicValidateRelationController extends BaseController<CasicValidateRelationManager, CasicValidateRelation> {

    @GetMapping(value = "getBindForm", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取绑定的表单", notes = "获取绑定的表单", httpMethod = "get")
    public List<CasicValidateRelation> getBindForm(@ApiParam(name = "ruleId", value = "规则ID", required = true) @RequestParam  String ruleId) {
        // Returns full relation entities rather than bare form keys.
        return baseService.getBindForm(ruleId);
    }

    @PostMapping(value = "saveRelation", produces = {"application/json;charset=utf-8"})
    @ApiOperation(value = "保存绑定关系", notes = "保存绑定关系", httpMethod = "post")
    public CommonResult<String> saveRelation(@ApiParam(value = "规则ID", required = true, name = "ruleId") @RequestParam String ruleId,
                                             @ApiParam(value = "表单key集合", required = true, name = "formKeys") @RequestBody List<String> formKeys) {
        // ruleId comes from the query string and formKeys from the JSON body, e.g. POST
        // saveRelation?ruleId=r1 with body ["f1","f2"] passes ("r1", [f1, f2]).
        baseService.saveRelation(ruleId, formKeys);
        return new CommonResult<>(true, "保存成功");
    }
}
