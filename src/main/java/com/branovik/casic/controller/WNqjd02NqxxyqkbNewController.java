/*
 * Exposes REST endpoints whose bodies all forward to the manager inherited from BaseController as
 * baseService, so every query, export and update runs there. The list endpoint is the only one
 * that changes its input: it replaces the client's sort order with a fixed one before querying.
 * The export endpoint writes straight to the servlet response and returns nothing, and the status
 * endpoint returns a fixed success message.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.FieldSort;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.manager.WNqjd02NqxxyqkbNewManager;
import com.branovik.casic.model.WNqjd02NqxxyqkbNew;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/WNqjd02NqxxyqkbNew/v1/")
@Api(tags = "农情信息员接口信息")
@ApiGroup(group = "group_casic")
public class WNqjd02NqxxyqkbNewController extends BaseController<WNqjd02NqxxyqkbNewManager, WNqjd02NqxxyqkbNew> {

    @PostMapping(value = "getGradeByJcdList")
    @ApiOperation(value = "列表展示数据")
    public PageList<WNqjd02NqxxyqkbNew> getGradeByJcdList(@RequestBody QueryFilter<WNqjd02NqxxyqkbNew> queryFilter) throws Exception {
        // Both sort keys carry table aliases (wnnn, wn), so they only work while the manager's
        // list query keeps those aliases; rows are ordered by F_zqdm first and then by f_xm.
        FieldSort fieldSort = new FieldSort("wnnn.F_zqdm");
        FieldSort fieldSortName = new FieldSort("wn.f_xm");
        List<FieldSort> fieldSortList = new ArrayList<>();
        fieldSortList.add(fieldSort);
        fieldSortList.add(fieldSortName);
        // Overwrites any sorter the client put in the request body, so callers cannot change the
        // order of this list.
        queryFilter.setSorter(fieldSortList);
        return baseService.getGradeByJcdList(queryFilter);
    }

    @PostMapping(value = "exportExcel")
    @ApiOperation(value = "导出Excel")
    public void exportExcel(HttpServletResponse response, HttpServletRequest request,@RequestBody QueryFilter<WNqjd02NqxxyqkbNew> queryFilter) throws Exception {
        baseService.export(response, request, queryFilter);
    }

    @PostMapping(value = "updateRyzt")
    @ApiOperation(value = "修改人员状态，1-在岗，0-离岗")
    public CommonResult<String> updateRyzt(@ApiParam(name = "ryzt", value = "ryzt", required = true)@RequestParam String ryzt,
                                                  @ApiParam(name = "id", value = "id", required = true)@RequestParam String id) throws Exception {
        // The manager takes the id first and the status second, the reverse of the request
        // parameter order; the status text is passed on as given, with no check here.
        baseService.updateRyzt(id,ryzt);
        return new CommonResult<>(true,"修改成功",null);
    }

}
