/*
 * REST endpoints for administrative region records (CasicOrg). Deletion is soft: a flag is set,
 * and the paged query filters flagged rows out. The tree query starts from a root code, and paged
 * results are filled with each row's parent name, looked up one row at a time.
 */
package com.branovik.casic.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.manager.CasicOrgManager;
import com.branovik.casic.model.CasicOrg;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Description:行政区划管理
 */
@Api(tags = "行政区划")
@ApiGroup(group = "group_casic")
@RestController
@RequestMapping("/casic/casicOrg/v1")
public class CasicOrgController extends BaseController<CasicOrgManager, CasicOrg> {

    /**
     * 保存/修改机构
     */
    @RequestMapping(value = "save", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "保存", httpMethod = "POST", notes = "保存")
    public CommonResult<String> save(@ApiParam(name = "casicOrg", value = "行政区划") @RequestBody CasicOrg casicOrg) {
        // The message is chosen from the id before saveOrg runs: an empty id reports a save,
        // otherwise an update.
        String message = StringUtil.isEmpty(casicOrg.getId()) ? "保存成功" : "更新成功";
        baseService.saveOrg(casicOrg);
        return new CommonResult<String>(true, message);
    }

    /**
     * 删除机构
     */
    @RequestMapping(value = "delete", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "删除", httpMethod = "POST", notes = "删除")
    public CommonResult<String> delete(@ApiParam(name = "id", value = "id") @RequestParam String id) {
        String message = "删除成功";
        CasicOrg casicOrg = getById(id);
        // Soft delete: the row stays, with IsDele set to "1", which the paged query below
        // excludes.
        casicOrg.setIsDele("1");
        baseService.updateById(casicOrg);
        return new CommonResult<String>(true, message);
    }


    /**
     * 查询区划树
     */
    @GetMapping("queryOrgToTree")
    @ApiOperation("查询区划树形数据")
    public CommonResult<List<CasicOrg>> queryOrgToTree(@ApiParam(name = "code", value = "区划编号") @RequestParam(value = "code",required = false) String code){
        if(StringUtil.isEmpty(code)){
            // An absent or empty code falls back to "000000" as the root region code.
            code = "000000";
        }
        List<CasicOrg> list = baseService.queryOrgAll(code);
        return new CommonResult<List<CasicOrg>>(true,null,list);
    }

    /**
     * 分页查询结果
     */
    @PostMapping(value = "/query", produces = "application/json; charset=utf-8")
    @ApiOperation("分页查询结果")
    public PageList<CasicOrg> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<CasicOrg> queryFilter) {
        // Restricts the page to rows not soft-deleted.
        queryFilter.addFilter("IS_DELE_","0",QueryOP.EQUAL);
        PageList<CasicOrg> pageList = baseService.query(queryFilter);
        // 查询父节点
        pageList.getRows().forEach(c->{
            // A parentId of "-1" marks a root, whose own name is used as its parent name. Every
            // other row costs one extra lookup of its parent by id.
            if(c.getParentId().equals("-1")){
                c.setParentName(c.getName());
            }else{
                CasicOrg parent = baseService.getOne(new QueryWrapper<CasicOrg>().lambda().eq(CasicOrg::getId, c.getParentId()));
                c.setParentName(parent.getName());
            }
        });
        return pageList;
    }
}
