/*
 * Serves measurement units under the csicUnits path, adding one endpoint to those inherited from
 * BaseController.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.casic.manager.CasicUnitsManager;
import com.branovik.casic.model.CasicUnits;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 计量单位 控制器
 *
 *
 */
@RestController
@RequestMapping(value = "/csicUnits/v1/")
@Api(tags = {"计量单位管理"})
@ApiGroup(group = {"group_casic"})
public class CasicUnitsController extends BaseController<CasicUnitsManager, CasicUnits> {

    // Takes no input but is mapped to POST only.
    @RequestMapping(value = "findAll", method = {RequestMethod.POST}, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取所有计量单位信息", httpMethod = "POST", notes = " 获取所有计量单位信息")
    public List<CasicUnits> findAll() {
        // Returns every unit in a single unpaged list through the manager's getAll, so the
        // response grows with the table.
        return baseService.getAll();
    }


}
