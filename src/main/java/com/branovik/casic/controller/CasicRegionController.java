/*
 * Exposes HTTP endpoints for administrative regions, each handing its work to the inherited
 * baseService of type CasicRegionManager. getCurrent finds the signed-in user's master org through
 * OrgManager and then looks up the region whose code equals that org's code, so regions and orgs
 * are matched by code. The other endpoints pass request values straight to the manager: a region
 * id from the raw body to toggle its agricultural flag, a parent id to list child regions, and two
 * optional flags to shape the current user's region list.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.BeanUtils;
import com.branovik.casic.manager.CasicRegionManager;
import com.branovik.casic.model.CasicRegion;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.model.Org;
import com.branovik.uc.util.ContextUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 行政区划 控制器
 *
 */
@RestController
@RequestMapping(value = "/casic/casicRegion/v1/")
@Api(tags = {"行政区划管理"})
@ApiGroup(group = {"group_casic"})
public class CasicRegionController extends BaseController<CasicRegionManager, CasicRegion> {
    // Injected by Spring through @Resource; getCurrent is the only endpoint here that reads it.
    @Resource
    OrgManager orgManager;

    @GetMapping(value = "getCurrent", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取当前用户的行政区划", notes = "获取当前用户的行政区划", httpMethod = "GET")
    public CasicRegion getCurrent() {
        // The master org is looked up by the current user's account, not by the user id.
        Org orgMaster = orgManager.getOrgMaster(ContextUtil.getCurrentUser().getAccount());
        // When the user has no master org the endpoint returns null, which Spring writes as an
        // empty response body rather than an error.
        if (BeanUtils.isEmpty(orgMaster)) {
            return null;
        }
        return baseService.getByCode(orgMaster.getCode());
    }

    @PostMapping(value = "toggleAgricultural", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "切换行政区划的农业区标志", httpMethod = "POST", notes = "切换行政区划的农业区标志")
    public CommonResult<String> toggleAgricultural(@RequestBody String regionId) {
        // The whole request body is bound verbatim as the region id, since a String parameter with
        // @RequestBody is not parsed as JSON.
        baseService.toggleAgricultural(regionId);
        return new CommonResult<>(true, "设置成功");
    }

    @GetMapping(value = "getByParentId", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "通过父级获取", httpMethod = "POST", notes = "通过父级获取")
    public List<CasicRegion> getByParentId(@RequestParam(value = "parentId") final String parentId) {
        return baseService.getByParentId(parentId);
    }

    @GetMapping(value = "currentRegions", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取当前用户所在的行政区划及其下级", httpMethod = "GET", notes = "获取当前用户所在的行政区划及其下级")
    public List<CasicRegion> currentRegions(@ApiParam(name = "agr", value = "只获取农业区") @RequestParam Optional<Boolean> agr,
                                            @ApiParam(name = "subOnly", value = "只获取当前和下属") @RequestParam Optional<Boolean> subOnly) {
        // Omitted query parameters default to false for both flags, e.g. a call with only agr=true
        // becomes currentRegions(true, false).
        return baseService.currentRegions(agr.orElse(false), subOnly.orElse(false));
    }
}
