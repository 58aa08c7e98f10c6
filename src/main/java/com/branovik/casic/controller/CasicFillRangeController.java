/*
 * Manages fill ranges and their links to organizations. Reading a range also loads its
 * CasicRoleGroupOrg rows, matched by putting the range id into ROLE_ID_. Their org ids and names
 * are flattened into joined strings on the returned object. Saving passes the whole model, with
 * those joined fields, to the manager, which maintains the links. Removal deletes by an array of
 * ids.
 */
package com.branovik.casic.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.enums.ResponseErrorEnums;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.manager.CasicFillRangeManager;
import com.branovik.casic.manager.CasicRoleGroupOrgManager;
import com.branovik.casic.model.CasicFillRange;
import com.branovik.casic.model.CasicRoleGroupOrg;
import com.branovik.uc.exception.BaseException;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *  CasicFillRangeController控制类
 * 
 */
@RestController
@RequestMapping("/casic/casicFillRange/v1")
@Api(tags = "casicFillRangeController")
@ApiGroup(group = "group_casic")
public class CasicFillRangeController extends BaseController<CasicFillRangeManager,CasicFillRange> {

    /**
     * This field has the same type as the inherited baseService; this class calls it rather than
     * baseService.
     */
    @Resource
    CasicFillRangeManager casicFillRangeManager;

    @Autowired
    CasicRoleGroupOrgManager casicRoleGroupOrgManager;

    @GetMapping("/getJson")
    @ApiOperation(value = "填报范围数据详情", httpMethod = "GET", notes = "填报范围数据详情")
    public CasicFillRange get(@ApiParam(name = "id", value = "业务对象主键", required = true)
                              @RequestParam String id) throws Exception {
        CasicFillRange casicFillRange = casicFillRangeManager.get(id);
        QueryWrapper<CasicRoleGroupOrg> wrapper = new QueryWrapper<>();
        // A range id is stored in the link table's ROLE_ID_ column, so the range acts as the role
        // key of its org links.
        wrapper.eq("ROLE_ID_",id);
        List<CasicRoleGroupOrg> list  =  casicRoleGroupOrgManager.list(wrapper);
        // With no links, the orgIds and orgNames fields keep whatever the loaded entity already
        // held.
        if(BeanUtils.isNotEmpty(list)){
            // Both lists are filled in one pass, so the nth id and nth name come from the same
            // link. For example, links (o1,A),(o2,B) join o1 with o2 and A with B in matching
            // order.
            List<String> orgIds = new ArrayList<>();
            List<String> orgNames = new ArrayList<>();
             list.stream().forEach(link->{
                orgIds.add(link.getOrgId());
                orgNames.add(link.getOrgName());
            });
            casicFillRange.setOrgIds(StringUtil.join(orgIds));
             casicFillRange.setOrgNames(StringUtil.join(orgNames));
        }
        return casicFillRange;
    }

    /**
     * 批量删除业务对象记录
     * @param ids
     * @return
     * @throws Exception
     */
    @DeleteMapping("/remove")
    @ApiOperation(value = "批量删除填报范围记录", httpMethod = "DELETE", notes = "批量删除填报范围记录")
    public CommonResult<String> removes(@ApiParam(name = "ids", value = "业务主键数组,多个业务主键之间用逗号分隔", required = true)
                                        @RequestParam String... ids) throws Exception{
        // Spring binds a comma-separated parameter such as "a,b" into the varargs array, so one
        // request removes several rows.
        casicFillRangeManager.removeByIds(ids);
        return new CommonResult(true, "批量删除成功");
    }

    /**
     * 保存业务对象记录
     * @param model
     * @return
     */
    @Override
    @PostMapping(value = "/saveOrUpdate")
    @ApiOperation(value = "保存或修范围和组织关系", httpMethod = "POST", notes = "保存或修改范围和组织关系")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody CasicFillRange model){
        // Overrides the inherited create endpoint and maps it to /saveOrUpdate.
        try {
            casicFillRangeManager.saveOrUpdateRoleGroupOrg(model);
            return new CommonResult();
        } catch (BaseException e) {
            // Only BaseException is turned into a failed result carrying its short message; other
            // exceptions propagate to the caller.
            return new CommonResult(ResponseErrorEnums.FAIL_OPTION, e.getShortMessage());
        }
    }

}
