/*
 * REST endpoints for indicator records, backed by CasicIndexManager. Scoped reads and saves first
 * look up the caller's master org through OrgManager and use its region code or grade to filter or
 * stamp records. Most direct queries here match only rows whose INST_ID_ is null, so rows tied to
 * an instance id are neither listed, deleted nor toggled. updateIndexState loads every such row of
 * one report form and uses findSub to walk the parent-id links in memory, so an indicator and all
 * its descendants get the same new state in one update.
 */
package com.branovik.casic.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.enums.ResponseErrorEnums;
import com.branovik.base.exception.BaseException;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.manager.CasicIndexManager;
import com.branovik.casic.model.CasicIndex;
import com.branovik.casic.vo.CasicHottableVo;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.model.Org;
import com.branovik.uc.util.ContextUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Description:指标管理
 */
@RestController
@RequestMapping("/casicIndex/v1/")
@Api(tags ="指标管理")
@ApiGroup(group ="group_casic")
public class CasicIndexController extends BaseController<CasicIndexManager, CasicIndex> {

    /**
     * Resolves the current user's master org, whose region code and grade decide how indicators
     * are filtered and stamped.
     */
    @Autowired
    private OrgManager orgManager;

    /**
     * 根据登陆人组织的区划编码+报表id获取指标列表
     */
    @RequestMapping(value = "findByUserOrgAndFormId", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据登陆人组织id+报表id 获取指标管理列表", httpMethod = "POST", notes = " 获取指标管理列表")
    public PageList<CasicIndex> findByUserOrgAndFormId(@ApiParam(name = "queryFilter", value = "通用查询对象") @RequestBody QueryFilter<CasicIndex> queryFilter,
                                        @ApiParam(name = "formId", value = "报表id") @RequestParam("formId") String formId,
                                        @ApiParam(name = "parentId", value = "父级指标id") @RequestParam(value = "parentId",required = false) String parentId
    ) throws Exception {
        // 获取当前登陆人的主组织信息
        Org org = orgManager.getOrgMaster(ContextUtil.getCurrentUser().getAccount());
        // Fails the request when the user has no master org or that org has an empty id, so the
        // lookup never runs without a region code to scope it.
        if(BeanUtils.isEmpty(org)||StringUtil.isEmpty(org.getId())) {
            throw new RuntimeException("当前用户未分配组织");
        }
        // The org's region code, not its id, is the scope key; parentId is optional and may reach
        // the manager as null.
        return baseService.findByUserOrgAndFormId(queryFilter,org.getRegionCode(),formId,parentId);
    }

    /**
     * 新增/修改指标管理
     */
    @RequestMapping(value = "saveCasicIndex", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "新增/修改指标管理", httpMethod = "POST", notes = " 新增/修改指标管理")
    public CommonResult<String> saveCasicIndex(@ApiParam(name = "casicIndex", value = "新增/修改指标管理") @RequestBody CasicIndex casicIndex) throws Exception {
        // 获取当前用户组织机构信息
        Org org = orgManager.getOrgMaster(ContextUtil.getCurrentUser().getAccount());
        // Only checks that an org exists; unlike findByUserOrgAndFormId it does not also require a
        // non-empty org id.
        if (BeanUtils.isEmpty(org)) {
            throw new RuntimeException("当前用户未分配组织");
        }
        // 组织级别为dept时，orgId保存"0"
        if("dept".equals(org.getGrade())){
            // Any orgId sent by the client is overwritten: a "dept"-grade org stores "0", and
            // every other grade stores its region code. So orgId holds a region code, not an org
            // id.
            casicIndex.setOrgId("0");
        }else {
            // 使用组织的区划编码作为orgId
            casicIndex.setOrgId(org.getRegionCode());
        }
        // Success is reported as a default CommonResult; any failure from the manager surfaces as
        // an exception instead.
        baseService.addCasicIndex(casicIndex);
        return new CommonResult<>();
    }

    /**
     * 删除指标管理
     */
    @RequestMapping(value = "deleteCasicIndex", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "删除指标管理", httpMethod = "POST", notes = " 删除指标管理")
    public CommonResult<String> deleteCasicIndex(@ApiParam(name = "indexId", value = "指标Id") @RequestBody String indexId) throws Exception {
        // 删除指标信息
        return deleteById(indexId);
    }

    /**
     * @Description: 根据 指标虫草害分类 + 已开启查询 获取指标集合
     */
    @RequestMapping(value = "getClassification", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据 指标虫草害分类 + 已开启查询 获取指标集合", httpMethod = "POST", notes = "根据报表id+父级id获取指标集合")
    public List<CasicIndex> getClassification(@ApiParam(name = "classification", value = "指标虫草害分类，pests-虫害，disease-病害") String classification) {
        QueryWrapper<CasicIndex> queryWrapper = new QueryWrapper<>();
        // Classification is matched exactly, e.g. "pests" or "disease" as the parameter
        // description lists.
        queryWrapper.eq("CLASSIFICATION_",classification);
        // 查询开启的指标
        queryWrapper.eq("IS_SELECT_",0);
        // Limits the list to rows with no instance id.
        queryWrapper.isNull("INST_ID_");
        return baseService.list(queryWrapper);
    }

    /**
     * @Description: 根据表单key获取填报指标项及计算公式
     */
    @RequestMapping(value = "getCasicByFormKey", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据表单key获取填报指标项及计算公式", httpMethod = "POST", notes = "根据表单key获取填报指标项及计算公式")
    public CasicHottableVo getCasicByFormKey(@ApiParam(name = "formKey", value = "表单key") String formKey,@ApiParam(name = "formKey", value = "表单key") Optional<String> instId) {
        // The second argument is always null, and an absent instId becomes null.
        return baseService.getCasicByFormKey(formKey,null,instId.orElse(null));
    }

    /**
     * @Description: 根据上级指标id获取其下级指标
     */
    @RequestMapping(value = "getSubIndexByParentId", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据上级指标id获取其下级指标", httpMethod = "GET", notes = "根据上级指标id获取其下所有的下级指标")
    public List<CasicIndex> getAllSubIndexByParentId(@ApiParam(name = "parentId", value = "上级指标id") String parentId, @ApiParam(name = "getAllSub", value = "上级指标id") Optional<Boolean> getAllSub) {
        // When getAllSub is not supplied it defaults to false.
        return baseService.getAllSubIndexByParentId(parentId, getAllSub.orElse(false));
    }

    /**
     * @Description: 根据id指标
     */
    @DeleteMapping("removeById/{id}")
    @ApiOperation(value = "根据id指标")
    public CommonResult<String> deleteById(@ApiParam(name = "id", value = "指标id") @PathVariable String id) {
        QueryWrapper<CasicIndex> queryWrapper = new QueryWrapper<>();
        // The delete only matches a row with this id and a null INST_ID_, so rows bound to an
        // instance are never removed here.
        queryWrapper.lambda().eq(CasicIndex::getId,id);
        queryWrapper.lambda().isNull(CasicIndex::getInstId);
        boolean result = baseService.remove(queryWrapper);
        // remove returns false when nothing matched, for example an unknown id or an
        // instance-bound row. That case is reported as FAIL_OPTION rather than thrown.
        if(!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,"删除指标");
        }
        return new CommonResult<>();
    }

    /**
     * 根据表单key获取所有的查询指标
     */
    @RequestMapping(value = "getAllIQueryIndexByFormKey", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据表单key获取所有的查询指标", httpMethod = "GET", notes = "根据表单key获取所有的查询指标")
    public PageList<CasicIndex> getAllIQueryIndexByFormKey(@RequestParam("formKey") String formKey) throws Exception {
        return baseService.getAllIQueryIndexByFormKey(formKey);
    }

    /**
     * @Description: 根据指标id更新指标的有效或无效
     */
    @RequestMapping(value = "updateIndexState", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据指标id更新指标的有效或无效", httpMethod = "GET", notes = "根据指标id更新指标的有效或无效")
    public CommonResult<String> updateIndexState(@RequestParam("id") String id) throws Exception {

        QueryWrapper<CasicIndex> indexQueryWrapper = new QueryWrapper<>();
        indexQueryWrapper.lambda().eq(CasicIndex::getId,id);
        // selectOne expects at most one row; MyBatis-Plus throws if the condition matches several.
        indexQueryWrapper.lambda().isNull(CasicIndex::getInstId);
        CasicIndex casicIndex = baseService.getBaseMapper().selectOne(indexQueryWrapper);
        if (casicIndex == null) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "指标不存在");
        }
        String parentId = casicIndex.getParentId();
        // A blank parentId or "0" marks a top-level indicator, so the parent check is skipped.
        if(StringUtils.isNotBlank(parentId)&&!parentId.equals("0")){
            // 查上级指标是否是禁用的
            QueryWrapper<CasicIndex> parentQueryWrapper = new QueryWrapper<>();
            // An in-condition with one value behaves like equality on the parent id.
            parentQueryWrapper.lambda().in(CasicIndex::getId,parentId);
            parentQueryWrapper.lambda().isNull(CasicIndex::getInstId);
            CasicIndex parentCasicIndex = baseService.getBaseMapper().selectOne(parentQueryWrapper);
            // A parent whose state is "1" counts as disabled. Changing a child under it is refused
            // with BaseException before anything is written.
            if(BeanUtils.isNotEmpty(parentCasicIndex)&&"1".equals(parentCasicIndex.getIndexState())){
                throw new BaseException("上级指标不可用时,不允许修改当前指标状态!");
            }
        }
        UpdateWrapper<CasicIndex> updateWrapper = new UpdateWrapper<>();
        // The state is toggled: "0" becomes "1". Any other value, including "1" or null, becomes
        // "0".
        String indexState="0";
        if("0".equals(casicIndex.getIndexState())) {
            indexState="1";
        }
        updateWrapper.set("INDEX_STATE_",indexState);
        QueryWrapper<CasicIndex> queryWrapper = new QueryWrapper<>();
        // Loads every instance-free indicator of the same report form, so descendants can be found
        // in memory without a query per level.
        queryWrapper.eq("REPORT_FORM_ID_",casicIndex.getReportFormId());
        queryWrapper.lambda().isNull(CasicIndex::getInstId);

        List<CasicIndex> selectList = baseService.list(queryWrapper);
        Set<String> ids=new HashSet<>();
        // The target id is added first, so it is updated even when it has no children.
        ids.add(id);
        if(BeanUtils.isNotEmpty(selectList)){
            // Collects all descendants. Example: target A with child B and grandchild C gives ids
            // {A, B, C}. All three get the same new state, whatever their own current state.
            findSub(ids,selectList,id);
        }
        updateWrapper.in("ID_",ids);
        // Keeps the update confined to rows with a null INST_ID_, matching the selection above.
        updateWrapper.isNull("INST_ID_");
        // The update's row count is ignored, so success is returned even if no row changed.
        baseService.update(updateWrapper);
        return new CommonResult<>();
    }

    /**
     * @Description: 根据表单key获取所有填报指标项及计算公式
     */
    @RequestMapping(value = "getAllCasicByFormKey", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据表单key获取填报指标项及计算公式", httpMethod = "POST", notes = "根据表单key获取填报指标项及计算公式")
    public CasicHottableVo getAllCasicByFormKey(@ApiParam(name = "formKey", value = "表单key") String formKey) {
        // Unlike getCasicByFormKey, there is no instance-id argument here.
        return baseService.getAllCasicByFormKey(formKey);
    }

    /**
     * 递归查询当前指标的所有孩子
     */
    private void findSub(Set<String> ids,List<CasicIndex> indexList,String pid){
        // Depth-first walk. For each row whose parentId equals pid, it adds that row's id and
        // recurses with it as the new parent. The whole list is scanned again at every level, and
        // the Set drops ids already added.
        indexList.forEach(index->{
            if(index.getParentId()!=null&&pid.equals(index.getParentId())){
                ids.add(index.getId());
                findSub(ids,indexList,index.getId());
            }
        });
    }
}
