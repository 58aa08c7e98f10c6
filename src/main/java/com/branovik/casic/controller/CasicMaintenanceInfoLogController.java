/*
 * Accepts a JSON maintenance log record and stores it through the manager. A BaseException is
 * turned into a failure result instead of an error response. The base path is the same as the
 * maintenance info controller's, so the two controllers share one URL prefix and need distinct
 * method paths.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.enums.ResponseErrorEnums;
import com.branovik.base.model.CommonResult;
import com.branovik.casic.manager.CasicMaintenanceInfoLogManager;
import com.branovik.casic.model.CasicMaintenanceInfoLog;
import com.branovik.uc.exception.BaseException;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 维护信息维护记录表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/casicMaintenanceInfo/v1/")
@Api(tags = {"维护信息维护记录表"})
@ApiGroup(group = "group_casic")
public class CasicMaintenanceInfoLogController {
    private final CasicMaintenanceInfoLogManager casicMaintenanceInfoLogManager;

    public CasicMaintenanceInfoLogController(CasicMaintenanceInfoLogManager casicMaintenanceInfoLogManager) {
        this.casicMaintenanceInfoLogManager = casicMaintenanceInfoLogManager;
    }

    @PostMapping("/saveMaintenanceInfoLog")
    @ApiOperation("新增维护信息维护记录表")
    public CommonResult<String> saveMaintenanceInfoLog(@RequestBody CasicMaintenanceInfoLog casicMaintenanceInfoLog) {
        // Only BaseException is caught. Any other exception from the save propagates to the
        // framework.
        try {
            this.casicMaintenanceInfoLogManager.saveMaintenanceInfoLog(casicMaintenanceInfoLog);
        } catch (BaseException e) {
            // The exception detail is dropped. The client sees only FAIL_OPTION and a generic
            // save-failed message.
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "保存失败");
        }
        // Reached only when the save finished without throwing.
        return new CommonResult<String>(true, "保存成功");
    }
}
