/*
 * Endpoints that maintain the links between role groups and organizations and read them back.
 * Writes go through CasicRoleGroupOrgManager: saving by entity, saving by region codes, and
 * deleting by a list of ids. Reads return the roles that have links for one scope, all such roles,
 * and a paged list of organizations for one role. Generic CRUD is inherited from BaseController,
 * parameterized with the same manager and the CasicRoleGroupOrg entity. Only the two save
 * endpoints turn a BaseException into a FAIL_OPTION result instead of letting it escape.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.enums.ResponseErrorEnums;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.manager.CasicRoleGroupOrgManager;
import com.branovik.casic.model.CasicRoleGroupOrg;
import com.branovik.casic.vo.CasicOrgRoleVo;
import com.branovik.casic.vo.CasicRoleGroupOrgCodesSaveVo;
import com.branovik.casic.vo.CasicRoleGroupOrgSaveVo;
import com.branovik.casic.vo.RoleVo;
import com.branovik.uc.exception.BaseException;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 角色组和组织关系表
 *
 */
@RestController
@RequestMapping("/casicRoleGroupOrg/v1/")
@Api(tags = "角色组和组织关系表")
@ApiGroup(group = "group_casic")
public class CasicRoleGroupOrgController extends BaseController<CasicRoleGroupOrgManager, CasicRoleGroupOrg> {

    /**
     * Injected as its own field even though BaseController is parameterized with the same manager
     * type; every endpoint in this class calls this reference.
     */
    @Autowired
    private CasicRoleGroupOrgManager casicRoleGroupOrgManager;

    /**
     * 保存或修改角色组和组织关系 -
     */
    @PostMapping(value = "/saveOrUpdate")
    @ApiOperation(value = "保存或修改角色组和组织关系", httpMethod = "POST", notes = "保存或修改角色组和组织关系")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody CasicRoleGroupOrgSaveVo model) {
        // Only BaseException becomes a FAIL_OPTION result carrying its short message; any other
        // exception is not caught by this method.
        try {
            casicRoleGroupOrgManager.saveOrUpdateRoleGroupOrg(model);
            return new CommonResult<>();
        } catch (BaseException e) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,e.getShortMessage());
        }
    }

    /**
     * 保存或修改角色组和组织关系通过政区代码 -
     */
    @PostMapping(value = "/saveOrUpdateByOrgCodes")
    @ApiOperation(value = "保存或修改角色组和组织关系通过政区代码", httpMethod = "POST", notes = "保存或修改角色组和组织关系通过政区代码")
    public CommonResult<String> saveOrUpdateByOrgCodes(@ApiParam(name = "model", value = "实体信息") @RequestBody CasicRoleGroupOrgCodesSaveVo model) {
        // Uses the same error mapping as the entity save, for a body that identifies organizations
        // by region code.
        try {
            casicRoleGroupOrgManager.saveOrUpdateByOrgCodes(model);
            return new CommonResult<>();
        } catch (BaseException e) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,e.getShortMessage());
        }
    }

    /**
     * 批量删除
     */
    @PostMapping(value = "/deleteBatchIds")
    @ApiOperation(value = "批量删除", httpMethod = "POST", notes = "批量删除")
    public CommonResult<String> deleteBatchIds(@ApiParam(name = "ids", value = "主键") @RequestBody List<String> ids) {
        // Has no exception mapping, so a failure in the manager is not wrapped in a CommonResult.
        casicRoleGroupOrgManager.deleteBatchIds(ids);
        return new CommonResult<>();
    }




    /**
     * scopeType chooses the usage scope; the parameter description lists nqdd and jzdd.
     */
    @ApiOperation(value = "查询角色组", httpMethod = "GET", notes = "查询角色组和组织关系表存在的角色信息")
    @GetMapping(value = "/getRoleByGroup")
    public CommonResult<List<RoleVo>> getRoleByGroup(@ApiParam(name = "scopeType", value = "使用范围(nqdd 农情调度 jzdd 经作调度)") @RequestParam String scopeType) {
        List<RoleVo> result=casicRoleGroupOrgManager.getRoleByGroup(scopeType);
        // A null list and an empty list are treated alike: both give success=false with the
        // message 未设置角色组关系 and no data, so callers must check the flag and not only the payload.
        if(null!=result&&result.size()>0){
            return new CommonResult<>(true, "查询成功", result);
        }
        return new CommonResult<>(false, "未设置角色组关系", null);
    }

    /**
     * Uses POST because the QueryFilter paging and filter settings travel in the body, while
     * roleId stays a query parameter; the page is returned straight from the manager.
     */
    @ApiOperation(value = "角色组对应组织机构信息", httpMethod = "POST", notes = "角色组对应组织机构信息")
    @PostMapping(value = "/getOrgByRole")
    public  PageList<CasicOrgRoleVo> getOrgByRole(@ApiParam(name = "roleId", value = "角色ID") @RequestParam String roleId,@ApiParam(name = "queryFilter", value = "通用查询") @RequestBody QueryFilter queryFilter) {
        return casicRoleGroupOrgManager.getOrgByRoleByPage(roleId,queryFilter);
    }

    @ApiOperation(value = "所有范围角色", httpMethod = "GET", notes = "所有范围角色")
    @GetMapping(value = "/getRoleByGroupAll")
    public CommonResult<List<RoleVo>> getRoleByGroupAll() {
        // Unlike getRoleByGroup, this reports success even when the list is empty or null.
        List<RoleVo> result=casicRoleGroupOrgManager.getRoleByGroupAll();
        return new CommonResult<>(true, "查询成功", result);
    }


}
