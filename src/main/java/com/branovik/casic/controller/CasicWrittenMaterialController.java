/*
 * Serves written-material reports: saving, paged lists scoped by area and read state, single-item
 * details with attachments, the current user's stored draft, and Word export. Most calls go to the
 * inherited manager (baseService). Attachment lists come from CasicFileRelationManager, keyed by
 * the material id, and per-user read marks are counted from CasicWrittenMaterialUser rows. The
 * current user id comes from BaseContext on every request, so list results and read flags differ
 * by caller.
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
import com.branovik.casic.manager.CasicWrittenMaterialUserManager;
import com.branovik.casic.manager.CasicWrittenMaterialmanager;
import com.branovik.casic.model.CasicWrittenMaterial;
import com.branovik.casic.model.CasicWrittenMaterialUser;
import com.branovik.casic.util.WordUtils;
import com.branovik.casic.vo.SysFileVo;
import com.branovik.casic.vo.WrittenMaterialSaveVo;
import com.branovik.file.util.AppFileUtil;
import com.branovik.uc.model.Org;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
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

@Api(tags = "文字材料上报")
@ApiGroup(group = "group_casic")
@RestController
@RequestMapping("/writtenmaterial/v1/")
public class CasicWrittenMaterialController extends BaseController<CasicWrittenMaterialmanager, CasicWrittenMaterial> {

    /**
     * Used by queryCurrentList to count the current user's read records for each material.
     */
    @Resource
    CasicWrittenMaterialUserManager casicWrittenMaterialUserManager;

    @Resource
    private CasicFileRelationManager casicFileRelationManager;

    /**
     * Supplies the current user id for read filters, read counts and the draft lookup.
     */
    @Resource
    BaseContext baseContext;


    /**
     * 保存或修改文字材料上报信息
     */
    @PostMapping("/save")
    @ApiOperation("保存或修改文字材料上报信息接口")
    public CommonResult<String> save(@RequestBody WrittenMaterialSaveVo writtenMaterialSaveVo) {
        try {
            // A false result from the manager maps to FAIL_OPTION with no data, and a true result
            // maps to the default success CommonResult.
            boolean result = baseService.saveOrUpdateWritten(writtenMaterialSaveVo);
            return !result ? new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null) : new CommonResult<>();
        } catch (BaseException e) {
            // Only BaseException is turned into an error result, carrying its message; any other
            // exception propagates out of the handler.
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, e.getMessage());
        }
    }

    @RequestMapping(value = "queryPageList", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "部级文字任务查询", httpMethod = "POST", notes = "文字材料上报")
    public PageList<CasicWrittenMaterial> queryPageList(
            @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter queryFilter,
            @ApiParam(name = "areaId", value = "区域，多个逗号分割", required = false) @RequestParam(required = false) String areaId,
            @ApiParam(name = "haveRead", value = "是否已读(0:未读；1:已读；空为全部)", required = false) @RequestParam(required = false) String haveRead
    ) {
        // Callers whose org grade is not "dept" are forced to their own org id, which overrides
        // any areaId they sent. For example, org "o1" sending "a,b" is queried for ["o1"] only,
        // while dept-grade callers keep the requested value.
        Org org = baseService.queryCurrentOrgInfo();
        if (!org.getGrade().equals("dept")) {
            areaId = org.getId();
        }
        // Example: "a1,a2" becomes areaIds IN [a1, a2]. A blank value, which only dept-grade
        // callers can leave, still adds areaIds but with a null value instead of omitting the
        // filter.
        if (StringUtils.isNotBlank(areaId)) {//多个区域查询
            queryFilter.addFilter("areaIds", Arrays.asList(areaId.split(",")), QueryOP.IN);
        } else {
            queryFilter.addFilter("areaIds", null, QueryOP.IN);
        }
        // haveRead is added even when null, which the parameter description treats as all.
        // readUserId is always the caller, so read state is judged per user.
        queryFilter.addFilter("haveRead", haveRead, QueryOP.EQUAL);
        queryFilter.addFilter("readUserId", baseContext.getCurrentUserId(), QueryOP.EQUAL);
        return baseService.queryPage(queryFilter);

    }

    @RequestMapping(value = "queryCurrentList", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "登录用户文字材料列表", httpMethod = "POST", notes = "文字材料上报")
    public PageList<CasicWrittenMaterial> queryCurrentList(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter queryFilter) {
        // Restricts the list to materials reported by the caller's org. This key is a column name,
        // unlike the property-style keys used in queryPageList.
        queryFilter.addFilter("REPORT_ORG_ID_", baseService.getCurrentOrgId(), QueryOP.EQUAL);


        PageList<CasicWrittenMaterial> list = baseService.query(queryFilter);
        // Runs one count query per row on the page. haveRead is set to 1 when at least one read
        // record exists for that material and the current user; otherwise the row keeps its loaded
        // value.
        list.getRows().forEach(item -> {
            int num = casicWrittenMaterialUserManager.count(new QueryWrapper<CasicWrittenMaterialUser>().lambda().eq(CasicWrittenMaterialUser::getWrittenMaterialId, item.getId()).eq(CasicWrittenMaterialUser::getReadUserId, baseContext.getCurrentUserId()));
            if (num > 0) {
                item.setHaveRead(1);
            }
        });
        return list;
    }

    @GetMapping("queryTurnThePage")
    @ApiOperation("查看详情翻页接口")
    public Map<String, Object> queryTurnThePage(
            @ApiParam(name = "id", value = "当前材料ID") @RequestParam String id,
            @ApiParam(name = "areaId", value = "区域ID") @RequestParam String areaId
    ) {
        // Delegates entirely to the manager; both the id and the areaId are required.
        return baseService.queryTurnThePage(id, areaId);
    }

    @GetMapping("/getInfo/{id}")
    @ApiOperation("文字材料ID查询信息包含附件信息的接口")
    public CommonResult<List<Map<String, Object>>> getInfo(
            @ApiParam(name = "id", value = "文字材料ID") @PathVariable("id") String id
    ) {
        // getById can return null for an unknown id, and the response is still built as a success
        // with null data.
        CasicWrittenMaterial casicWrittenMaterial = baseService.getById(id);
        List<SysFileVo> files = casicFileRelationManager.queryByBussinessId(id);
        // fileList is set only on a found material, when the lookup returns non-null.
        Optional.ofNullable(files).filter(file -> casicWrittenMaterial != null).ifPresent(file -> casicWrittenMaterial.setFileList(file));
        // The response reports success with an empty message whether or not a material was found.
        return new CommonResult(true, "", casicWrittenMaterial);
    }


    @GetMapping("/queryByReportStatus")
    @ApiOperation("登录用户暂存信息的接口")
    public CommonResult<CasicWrittenMaterial> queryByReportStatus(
    ) {
        // Stays null when the user has no stored draft, giving a success response with null data.
        CasicWrittenMaterial casicWrittenMaterial = null;
        String currentUserId = baseContext.getCurrentUserId();
        // 查询登录用户的暂存信息
        List<CasicWrittenMaterial> list = baseService.list(new QueryWrapper<CasicWrittenMaterial>().lambda()
                .eq(AutoFillModel::getCreateBy,currentUserId).eq(CasicWrittenMaterial::getReportStatus, Integer.valueOf(DisasterReportStatusEnum.REPORT_STATUS1.getKey())));
        // Drafts are rows created by the current user whose report status equals REPORT_STATUS1's
        // key parsed to an integer. When several match, only the first one returned is used, and
        // no ordering is set.
        if (null != list && list.size() > 0) {
            casicWrittenMaterial = list.get(0);
            List<SysFileVo> files = casicFileRelationManager.queryByBussinessId(casicWrittenMaterial.getId());
            // A null or empty attachment list leaves fileList unset.
            if (null != files && files.size() > 0) {
                casicWrittenMaterial.setFileList(files);
            }
        }
        return new CommonResult<>(true, "", casicWrittenMaterial);
    }


    @ApiOperation("文字材料上报导出功能")
    @GetMapping("/queryByWord/{id}")
    public void word(@PathVariable String id, HttpServletResponse response, HttpServletRequest request) throws IOException {
        CasicWrittenMaterial material = getById(id);
        // The keys are the field names that WordUtils fills in the "wzcl" template.
        Map<String, Object> map = new HashMap<>();

        map.put("wzrw", material.getSubject()); // 文字任务--任务标题
        map.put("wzbt", material.getTitle()); // 文字材料标题--材料所写内容的标题
        map.put("wznr", material.getContent()); // 文字材料内容
        map.put("dept_name_", material.getReportOrgName()); // 上报单位name
        // createTime is converted to a Date by DateUtil.asDate and rendered with the yyyy-MM-dd
        // pattern.
        map.put("create_time_", new SimpleDateFormat("yyyy-MM-dd").format(DateUtil.asDate(material.getCreateTime())));     // 创建时间yyyy-MM-dd

        SimpleDateFormat bf = new SimpleDateFormat("yyyyMMdd");

        try {
            // The download name is title, org name and creation day joined by hyphens. For
            // example, title "T" and org "O" give "T-O-" followed by eight date digits from the
            // yyyyMMdd pattern.
            WordUtils.exportWord(request, response, map, "wzcl", material.getTitle() + "-" + material.getReportOrgName() + "-" + bf.format(DateUtil.asDate(material.getCreateTime())));
        } catch (IOException e) {
            // An IOException from the export fails the request.
            throw e;
        }
    }

    /**
     * @param fileName 附件的路径 这里指图片
     * @return java.lang.String
     * @Title: getImageStr  将图片转成 base64编码
     */
    private String getImageStr(String fileName) {
        // fileName is resolved under the attachment root. A missing file throws a RuntimeException
        // that includes the full resolved path.
        String imgFile = AppFileUtil.getAttachPath() + File.separator + fileName;
        File file = new File(imgFile);
        // 文件路径不存在
        if (!file.exists()) {
            throw new RuntimeException("路径下没有该文件-》》》" + imgFile);
        }
        InputStream in = null;
        byte[] data = null;
        try {
            in = new FileInputStream(imgFile);
            // The buffer is sized from available() and filled by a single read, so the whole file
            // is held in memory before Base64 encoding.
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //base64 编码
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
