/*
 * Manages farm dispatch templates: save or update, status change, lookup by id, copying, and a
 * manual trigger that issues dispatch rules. Each endpoint calls the inherited baseService, which
 * is the CasicFarmDispatchManager bound through the BaseController type parameters, and wraps the
 * outcome in a CommonResult. Only copyFarm reports failure from a return value. The other
 * endpoints return a default or success result unless the manager throws.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.enums.ResponseErrorEnums;
import com.branovik.base.model.CommonResult;
import com.branovik.casic.manager.CasicFarmDispatchManager;
import com.branovik.casic.model.CasicFarmDispatch;
import com.branovik.casic.vo.CashCropDispatchStatusVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：农情调度模板 管理Controller
 * </pre>
 */
@Api(tags = "农情调度模板")
@ApiGroup(group = "group_casic")
@RestController
@RequestMapping("/farmdispatch/v1/")
public class CasicFarmDispatchController extends BaseController<CasicFarmDispatchManager, CasicFarmDispatch> {

    /**
     * 方法名：save<br>
     * 功能说明：农情调度模板的 保存接口<br>
     * 使用范例：<br>
     * 参数说明：CasicFarmDispatch t <br>
     *
     */
    @PostMapping("/save")
    @ApiOperation("保存农情调度模板的接口")
    public CommonResult<String> save(@ApiParam(name = "model", value = "实体信息") @RequestBody CasicFarmDispatch t) {
        // saveOrUpdateFarm decides whether the template is inserted or updated; the default
        // CommonResult is returned with no data.
        baseService.saveOrUpdateFarm(t);
        return new CommonResult<String>();
    }

    /**
     * 方法名：updStatus<br>
     * 功能说明：修改农情调度模板列表状态<br>
     * 使用范例：<br>
     * 参数说明：CashCropDispatchStatusVo params <br>
     *
     */
    @PostMapping("/updstatus")
    @ApiOperation("修改农情调度模板列表状态")
    public CommonResult<String> updStatus(@ApiParam(name = "params", value = "修改农情调度模板表实体") @RequestBody CashCropDispatchStatusVo params) {
        // The VO carries the status change to apply to the template list; no failure is reported
        // unless the manager throws.
        baseService.updStatus(params);
        return new CommonResult<String>();
    }

    /**
     * 方法名：getInfo<br>
     * 功能说明：根据农情模板ID查询信息的接口<br>
     * 使用范例：<br>
     * 参数说明：String id <br>
     *
     */
    @GetMapping("/getInfo/{id}")
    @ApiOperation("农情模版ID查询信息的接口")
    public CommonResult<List<Map<String, Object>>> getInfo(@ApiParam(name = "id", value = "农情模版ID") @PathVariable("id") String id) {
        // The data returned is the CasicFarmDispatch entity itself, with an empty message.
        CasicFarmDispatch farmDispatch = baseService.getInfo(id);
        return new CommonResult(true, "", farmDispatch);
    }

    /**
     * 方法名：farmRulesIssued<br>
     * 功能说明：手动触发农情调度规则下发 <br>
     * 使用范例：<br>
     * 参数说明：String runTime <br>
     *
     */
    @GetMapping("/farmRulesIssued")
    @ApiOperation("手动触发农情调度规则下发")
    public CommonResult<List<Map<String, Object>>> farmRulesIssued(@ApiParam(name = "runTime", value = "规则时间") @RequestParam(value="runTime", required =false)String runTime){
        // runTime is optional, so the map may hold null under "runTime"; the manager gets the
        // parameter only through this map key.
        Map<String, Object> params = new HashMap<>();
        params.put("runTime",runTime);
        baseService.farmRulesIssued(params);
        return new CommonResult<>(true, "");
    }

    /**
     * 方法名：copyFarm<br>
     * 功能说明：复制农情调度信息接口 <br>
     * 使用范例：<br>
     * 参数说明：String id <br>
     *
     */
    @PostMapping("/copyFarm")
    @ApiOperation("复制农情调度信息接口")
    public CommonResult<String> copyFarm(@ApiParam(name = "id", value = "农情模版ID") @RequestParam("id") String id) {
        // A false return from copyFarm becomes a FAIL_OPTION result with a copy-failed message;
        // true gives the default result.
        boolean result = baseService.copyFarm(id);
        if (!result){
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION,"复制失败");
        }
        return new CommonResult<String>();
    }

}
