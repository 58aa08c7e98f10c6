/*
 * Saves and reads the IndexItemVo that groups index items and data items for one cash crop type.
 * Both endpoints pass straight through to the manager held by the base controller as baseService.
 * No validation or mapping happens in this class.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.casic.manager.CasicIndexItemManager;
import com.branovik.casic.model.CasicIndexItem;
import com.branovik.casic.vo.IndexItemVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/casicIndexItem/v1/")
@Api(tags = {"经作数据项维护"})
@ApiGroup(group = "group_casic")
public class CasicIndexItemController extends BaseController<CasicIndexItemManager, CasicIndexItem> {

    @PostMapping("/saveOrUpdateCashCropIndexItem")
    @ApiOperation(value = "保存或更新指标项和数据项", httpMethod = "POST", notes = "保存或更新指标项和数据项")
    public CommonResult<String> create(
        @ApiParam(name = "indexItemVo", value = "实体信息") @RequestBody IndexItemVo indexItemVo) {
        // The manager decides whether the records are inserted or updated. Nothing is returned to
        // the caller apart from the result wrapper.
        this.baseService.saveOrUpdateCashCropIndexItem(indexItemVo);
        // No payload is set. An exception thrown by the save is not caught, so it leaves the
        // method instead of producing this result.
        return new CommonResult<String>();
    }


    @GetMapping("/getByCashCrop/{cashCropAlias}")
    @ApiOperation(value = "获取数据项和指标项", httpMethod = "GET", notes = "获取数据项和指标项")
    public CommonResult<IndexItemVo> getByCashCrop(
        @ApiParam(name = "cashCropAlias", value = "经作类型") @PathVariable String cashCropAlias) {
        // The alias comes from the URL path segment. Whatever value object the manager returns,
        // including null, becomes the payload unchanged.
        IndexItemVo indexItemVo = this.baseService.getByCashCrop(cashCropAlias);
        return new CommonResult<IndexItemVo>(Boolean.TRUE, "", indexItemVo);
    }
}
