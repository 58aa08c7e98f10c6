/*
 * Exposes REST endpoints under /collectplan/v1/ to save, remove and page collect plans. Each
 * handler delegates straight to the inherited baseService, a CasicCollectPlanManager. The
 * controller only picks the reply message; persistence and any related configuration live in the
 * manager.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.manager.CasicCollectPlanManager;
import com.branovik.casic.model.CasicCollectPlan;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/collectplan/v1/")
@Api(tags = "采集计划")
@ApiGroup(group = "group_casic")
public class CasicCollectPlanController extends BaseController<CasicCollectPlanManager, CasicCollectPlan> {


    @RequestMapping(value = "save", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "保存、更新采集计划", httpMethod = "POST", notes = "保存、更新采集计划")
    public CommonResult<String> save(@ApiParam(name = "casicCollectPlan", value = "采集计划", required = true)
                                     @RequestBody CasicCollectPlan casicCollectPlan) {
        // The id is checked before the save call so the message reflects what the client sent: an
        // empty id reports a create ("保存成功") and a present id reports an update ("更新成功").
        String msg = StringUtil.isEmpty(casicCollectPlan.getId()) ? "保存成功" : "更新成功";
        // Any exception from the manager propagates instead of being turned into a failed
        // CommonResult, so the success message is sent only after the save returns normally.
        baseService.saveWithFlowConfig(casicCollectPlan);
        return new CommonResult<String>(true, msg);
    }

    /**
     * 删除采集计划
     *
     * @param planId 计划ID
     * @return CommonResult<String>
     */
    @RequestMapping(value = "remove", method = RequestMethod.DELETE, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "删除采集计划及流程配置", httpMethod = "DELETE", notes = "删除采集计划及流程配置")
    public CommonResult<String> removeGatherPlan(@ApiParam(name = "planId", value = "计划ID") @RequestParam String planId) {
        // Success is reported as soon as removeWithSub returns; the plan id is not checked for
        // emptiness here.
        baseService.removeWithSub(planId);
        return new CommonResult<String>(true, "删除成功");
    }


    @RequestMapping(value = "listJson", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取列表数据", httpMethod = "POST", notes = "获取列表数据")
    public PageList<CasicCollectPlan> listJson(@ApiParam(name = "queryFilter", value = "通用查询器") @RequestBody QueryFilter<CasicCollectPlan> queryFilter) {
        // The paged result built from the filter is returned as is, not wrapped in a CommonResult
        // like the other endpoints.
        return baseService.listJson(queryFilter);
    }

}
