/*
 * Handles the filer's personal info record. Every endpoint here except saveUserInfo keys on the
 * current user id from ContextUtil, so those calls always act on the caller's own record.
 * saveUserInfo passes the posted entity to the manager unchanged. Whether the record may still be
 * edited, and marking it as used, are both decided inside CasicUserInfoManager.
 */
package com.branovik.casic.controller;

import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.casic.manager.CasicUserInfoManager;
import com.branovik.casic.model.CasicUserInfo;
import com.branovik.uc.util.ContextUtil;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户信息 控制器
 *
 */
@RestController
@RequestMapping(value = "/casicUserInfo/v1/")
public class CasicUserInfoController extends BaseController<CasicUserInfoManager, CasicUserInfo> {

    @PostMapping(value = "saveUserInfo", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "保存填报人信息", httpMethod = "POST", notes = "保存填报人信息")
    public CommonResult<String> saveUserInfo(@ApiParam(name = "casicUserInfo", value = "填报人信息") @RequestBody CasicUserInfo casicUserInfo) {
        // Success is reported whenever the manager returns normally; an exception propagates out
        // of this method before any result is built.
        baseService.saveUserInfo(casicUserInfo);
        return new CommonResult<>(true, "操作成功");
    }

    @GetMapping(value = "getMyInfo", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取我的信息", httpMethod = "GET", notes = "获取我的信息")
    public CasicUserInfo getMyInfo() {
        // The lookup uses the user id, not the record's own id.
        return baseService.getByUserId(ContextUtil.getCurrentUserId());
    }

    @GetMapping(value = "myInfoEditable", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取我的信息是否支持编辑", httpMethod = "GET", notes = "myInfoEditable")
    public CommonResult<Boolean> myInfoEditable() {
        // The boxed Boolean is placed into the result's data field without unboxing, so a null
        // from the manager does not throw here.
        Boolean editable = baseService.myInfoEditable(ContextUtil.getCurrentUserId());
        return new CommonResult<>(true, "获取成功", editable);
    }

    @PostMapping(value = "setIsUsed", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "设置个人信息已被使用", httpMethod = "POST", notes = "设置个人信息已被使用")
    public CommonResult<String> setIsUsed() {
        // No body or parameter is read; the target is always the current user's record.
        baseService.setIsUsed(ContextUtil.getCurrentUserId());
        return new CommonResult<>(true, "设置成功");
    }
}
