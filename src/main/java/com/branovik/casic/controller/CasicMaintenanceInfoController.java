/*
 * Answers one GET query about maintenance timing for a maintenance type and wraps the manager's
 * Boolean answer in a result. Only the type is passed, so the operation's tie to the logged-in
 * user has to be resolved inside the manager.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.model.CommonResult;
import com.branovik.casic.manager.CasicMaintenanceInfoManager;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 维护信息表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/casicMaintenanceInfo/v1/")
@Api(tags = {"维护信息表"})
@ApiGroup(group = "group_casic")
public class CasicMaintenanceInfoController {
    private final CasicMaintenanceInfoManager casicMaintenanceInfoManager;

    // Spring supplies the manager through this constructor. The final field keeps it fixed for the
    // bean's lifetime.
    public CasicMaintenanceInfoController(CasicMaintenanceInfoManager casicMaintenanceInfoManager) {
        this.casicMaintenanceInfoManager = casicMaintenanceInfoManager;
    }

    @GetMapping("/getStageTime")
    @ApiOperation("根据登陆用户与维护类型获取维护信息表时间对象")
    public CommonResult<Boolean> getStageTime(@RequestParam String type) throws Exception {
        // Any exception from the manager propagates.
        Boolean stageTime = this.casicMaintenanceInfoManager.getStageTime(type);
        // The message is the same success text whether the Boolean is true, false or null.
        return new CommonResult<Boolean>(true, "获取成功", stageTime);
    }
}
