/*
 * REST endpoints for user-to-region assignments. A save forces the record id and userId to be
 * equal and clears the delete flag. A delete only sets that flag. Paged listing is delegated to
 * the manager, which takes a User filter and returns CasicOrgUserVo rows.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.manager.CasicOrgUserManager;
import com.branovik.casic.model.CasicOrgUser;
import com.branovik.casic.vo.CasicOrgUserVo;
import com.branovik.uc.model.User;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Description:用户区划
 */
@Api(tags = "用户区划")
@ApiGroup(group = "group_casic")
@RestController
@RequestMapping("/casic/casicOrgUser/v1")
public class CasicOrgUserController extends BaseController<CasicOrgUserManager, CasicOrgUser> {

    /**
     * 保存/修改用户区划
     */
    @RequestMapping(value = "save", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "保存", httpMethod = "POST", notes = "保存")
    public CommonResult<String> save(@ApiParam(name = "casicOrgUser", value = "用户区划") @RequestBody CasicOrgUser casicOrgUser) {
        String message = "保存成功";
        // id与userId保持一致
        if(StringUtil.isEmpty(casicOrgUser.getId())){
            // A new record takes userId as its id, while an existing one copies its id into
            // userId. Example: a new record with userId "u1" is stored with id "u1", giving one
            // record per user.
            casicOrgUser.setId(casicOrgUser.getUserId());
        }else{
            casicOrgUser.setUserId(casicOrgUser.getId());
        }
        // Saving always clears the delete flag, so saving a soft-deleted assignment brings it
        // back.
        casicOrgUser.setIsDele("0");
        baseService.saveOrUpdate(casicOrgUser);
        return new CommonResult<String>(true, message);
    }

    /**
     * 删除用户区划
     */
    @RequestMapping(value = "delete", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "删除", httpMethod = "POST", notes = "删除")
    public CommonResult<String> delete(@ApiParam(name = "id", value = "id") @RequestParam String id) {
        String message = "删除成功";
        // Only id and the flag are set on a bare entity. Under MyBatis-Plus's default
        // null-skipping update strategy, only IS_DELE_ is written.
        CasicOrgUser casicOrgUser = new CasicOrgUser();
        casicOrgUser.setId(id);
        casicOrgUser.setIsDele("1");
        baseService.updateById(casicOrgUser);
        return new CommonResult<String>(true, message);
    }

    /**
     * 查询分页信息
     */
    @RequestMapping(value = "pageList", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取分页列表数据", httpMethod = "POST", notes = "获取分页列表数据")
    public PageList<CasicOrgUserVo> pageList(@ApiParam(name = "queryFilter", value = "通用查询器", required = true) @RequestBody QueryFilter<User> queryFilter) {
        // The filter is typed to User rather than CasicOrgUser; the manager maps the results to
        // CasicOrgUserVo.
        return baseService.pageList(queryFilter);
    }


}
