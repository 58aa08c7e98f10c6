/*
 * Serves the temporary-material report endpoints under /temporaryMaterial/v1/, passing most work
 * to the CasicTemporaryMaterialManager held as baseService. Saving goes through
 * saveOrUpdateWritten. The paged query is narrowed to organisations below the caller's own, with
 * read state taken for the current user from BaseContext. Attachments come from
 * CasicFileRelationManager by business id and are attached to a material for both the detail and
 * the draft endpoints. A single material can also be exported as a Word document, and its adoption
 * state can be queried by id.
 */
package com.branovik.casic.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.context.BaseContext;
import com.branovik.base.controller.BaseController;
import com.branovik.base.entity.AutoFillModel;
import com.branovik.base.enums.ResponseErrorEnums;
import com.branovik.base.exception.BaseException;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.time.DateUtil;
import com.branovik.casic.constants.DisasterReportStatusEnum;
import com.branovik.casic.manager.CasicFileRelationManager;
import com.branovik.casic.manager.CasicTemporaryMaterialManager;
import com.branovik.casic.manager.CasicWrittenMaterialmanager;
import com.branovik.casic.model.CasicTemporaryMaterial;
import com.branovik.casic.util.WordUtils;
import com.branovik.casic.vo.SysFileVo;
import com.branovik.casic.vo.WrittenMaterialSaveVo;
import com.branovik.uc.model.Org;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "临时材料上报")
@ApiGroup(group = "group_casic")
@RestController
@RequestMapping("/temporaryMaterial/v1/")
public class CasicTemporaryMaterialController extends BaseController<CasicTemporaryMaterialManager, CasicTemporaryMaterial> {

    /**
     * Looks up attachment files by the owning material's id; used by getInfo and
     * queryByReportStatus.
     */
    @Resource
    private CasicFileRelationManager casicFileRelationManager;
    /**
     * Source of the current user id, used both for read-state filtering and for finding the user's
     * drafts.
     */
    @Resource
    BaseContext baseContext;
    /**
     * Used only to expand an organisation code into the ids of its subordinate organisations.
     */
    @Resource
    private CasicWrittenMaterialmanager casicWrittenMaterialmanager;


    /**
     * 保存或修改临时材料上报信息接口
     */
    @PostMapping("/save")
    @ApiOperation(value = "保存或修改临时材料上报信息接口")
    public CommonResult<String> save(@RequestBody WrittenMaterialSaveVo writtenMaterialSaveVo) {
        try {
            // A false result and a BaseException both map to FAIL_OPTION; only the exception
            // carries a message. Any other exception propagates out of the method, and success
            // returns an empty CommonResult.
            boolean result = baseService.saveOrUpdateWritten(writtenMaterialSaveVo);
            if (!result) {
                return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
            }
        } catch (BaseException e) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, e.getMessage());
        }
        return new CommonResult<>();
    }

    /**
     * 部级临时任务查询
     */
    @RequestMapping(value = "queryPageList", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "部级临时任务查询", httpMethod = "POST", notes = "临时材料上报")
    public PageList<CasicTemporaryMaterial> queryPageList(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter queryFilter,
                                                          @ApiParam(name = "areaId", value = "区域，多个逗号分割", required = false) @RequestParam(required = false) String areaId,
                                                          @ApiParam(name = "grades", value = "区域登记，多个逗号分割", required = false) @RequestParam(required = false) String grades,
                                                          @ApiParam(name = "haveRead", value = "是否已读(0:未读；1:已读；空为全部)", required = false) @RequestParam(required = false) String haveRead) {
        Org org = baseService.queryCurrentOrgInfo();
        // The subordinate org list is always built from the caller's own org code. A dept user's
        // areaId therefore only decides whether this list is applied; its value never selects a
        // different organisation.
        List<String> nextOrgIds = casicWrittenMaterialmanager.getNextOrgIds(org.getCode());
        // For any grade other than "dept", areaId is replaced by the caller's org id. It is then
        // no longer blank, so these users always get the subordinate-org filter, whatever they
        // sent.
        if (!org.getGrade().equals("dept")) {
            // 非部级用户的范围根据当前登录用户所在组织向下获取
            areaId = org.getId();
        }
        if (StringUtils.isNotBlank(areaId)) {
            queryFilter.addFilter("areaIds", nextOrgIds, QueryOP.IN);
        } else {
            // Reached only by dept users with a blank areaId; the areaIds filter then carries null
            // instead of the subordinate-org list.
            queryFilter.addFilter("areaIds", null, QueryOP.IN);
        }
        // A null haveRead, documented as meaning all, is still added to the filter. Read state is
        // paired with the current user id, so each user sees their own read flags.
        queryFilter.addFilter("haveRead", haveRead, QueryOP.EQUAL);
        queryFilter.addFilter("readUserId", baseContext.getCurrentUserId(), QueryOP.EQUAL);
        return baseService.queryPage(queryFilter);
    }

    /**
     * 查看临时材料详情翻页接口
     */
    @GetMapping("queryTurnThePage")
    @ApiOperation(value = "查看临时材料详情翻页接口")
    public Map<String, Object> queryTurnThePage(@ApiParam(name = "id", value = "当前材料ID") @RequestParam String id,
                                                @ApiParam(name = "areaId", value = "区域ID") @RequestParam String areaId) {
        return baseService.queryTurnThePage(id, areaId);
    }

    /**
     * 文字材料ID查询信息包含附件信息的接口
     */
    @GetMapping("/getInfo/{id}")
    @ApiOperation(value = "文字材料ID查询信息包含附件信息的接口")
    public CommonResult<List<Map<String, Object>>> getInfo(@ApiParam(name = "id", value = "文字材料ID") @PathVariable("id") String id) {
        // A missing id yields null here. The response is still marked successful, just with null
        // data.
        CasicTemporaryMaterial casicTemporaryMaterial = baseService.getById(id);
        List<SysFileVo> files = casicFileRelationManager.queryByBussinessId(id);
        // The file list is attached only to a found material, when the lookup returns a non-null list.
        Optional.ofNullable(files).filter(file -> casicTemporaryMaterial != null).ifPresent(file -> casicTemporaryMaterial.setFileList(file));
        return new CommonResult(true, "", casicTemporaryMaterial);
    }

    /**
     * 登录用户暂存信息的接口
     */
    @GetMapping("/queryByReportStatus")
    @ApiOperation(value = "登录用户暂存信息的接口")
    public CommonResult<CasicTemporaryMaterial> queryByReportStatus() {
        CasicTemporaryMaterial casicTemporaryMaterial = null;
        String currentUserId = baseContext.getCurrentUserId();
        // Drafts are the current user's materials whose report status equals REPORT_STATUS1's key
        // parsed as an Integer.
        List<CasicTemporaryMaterial> list = baseService.list(new QueryWrapper<CasicTemporaryMaterial>().lambda().eq(AutoFillModel::getCreateBy, currentUserId).
                eq(CasicTemporaryMaterial::getReportStatus, Integer.valueOf(DisasterReportStatusEnum.REPORT_STATUS1.getKey())));
        if (null != list && list.size() > 0) {
            // If several drafts match, only the first in list order is returned and the rest are
            // ignored.
            casicTemporaryMaterial = list.get(0);
            List<SysFileVo> files = casicFileRelationManager.queryByBussinessId(casicTemporaryMaterial.getId());
            // The file list is set only when at least one attachment exists; otherwise fileList is
            // left as the entity holds it.
            if (null != files && files.size() > 0) {
                casicTemporaryMaterial.setFileList(files);
            }
        }
        // Having no draft is not an error: the reply is successful with null data.
        return new CommonResult<>(true, "", casicTemporaryMaterial);
    }


    /**
     * 文字材料上报导出功能
     *
     * @param id       主键
     */
    @GetMapping("/queryByWord/{id}")
    @ApiOperation(value = "文字材料上报导出功能")
    public void word(@PathVariable String id, HttpServletResponse response, HttpServletRequest request) throws IOException {
        CasicTemporaryMaterial material = getById(id);
        // Builds the values handed to WordUtils.exportWord for the "wzcl" export. The keys are
        // read on that side, so renaming any of them here changes what reaches it.
        Map<String, Object> map = new HashMap<>();
        map.put("wzrw", material.getSubject());
        map.put("wzbt", material.getTitle());
        map.put("wznr", material.getContent());
        map.put("dept_name_", material.getReportOrgName());
        map.put("create_time_", new SimpleDateFormat("yyyy-MM-dd").format(DateUtil.asDate(material.getCreateTime())));
        // A local SimpleDateFormat per request avoids sharing the class, which is not thread-safe.
        // The compact yyyyMMdd form feeds only the file name.
        SimpleDateFormat bf = new SimpleDateFormat("yyyyMMdd");
        try {
            // The download name is title, reporting organisation and creation day joined by
            // hyphens. For example, title A from org B gives A-B- followed by the eight-digit
            // creation date.
            WordUtils.exportWord(request, response, map, "wzcl",
                    material.getTitle() + "-" + material.getReportOrgName() + "-" + bf.format(DateUtil.asDate(material.getCreateTime())));
        } catch (IOException e) {
            // An IOException from the export fails the request.
            throw e;
        }
    }

    /**
     * 修改采用状态
     */
    @GetMapping("updateAdopt")
    @ApiOperation(value = "修改采用状态")
    public Boolean updateAdopt(
            @ApiParam(name = "id", value = "当前材料ID") @RequestParam String id) {
        // The manager's Boolean is returned directly as the response body, with no CommonResult
        // wrapper.
        return baseService.isAdopt(id);
    }
}
