/*
 * Handles disaster instant reports from monitoring points: temporary save, final report, paged
 * listing, per-user read marks on detail retrieval, and export of one report as a Word document.
 * Save and report calls turn a BaseException into a failure result. The overridden updateById
 * loads through the overridden getById, so an update also marks the report read. The export
 * flattens the HTML description, trims the org id, formats dates and can embed the first attached
 * image as Base64.
 */
package com.branovik.casic.controller;

import cn.hutool.json.JSONArray;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.context.BaseContext;
import com.branovik.base.controller.BaseController;
import com.branovik.base.enums.ResponseErrorEnums;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.JsonUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.casic.manager.CasicMonitoringReportManager;
import com.branovik.casic.manager.CasicReadStatusManager;
import com.branovik.casic.model.CasicMonitoringReport;
import com.branovik.casic.model.CasicReadStatus;
import com.branovik.casic.util.Html2Text;
import com.branovik.casic.util.WordUtils;
import com.branovik.file.model.DefaultFile;
import com.branovik.file.persistence.manager.FileManager;
import com.branovik.file.util.AppFileUtil;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.exception.BaseException;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.manager.UserManager;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = {"监测点灾情即时报"})
@ApiGroup(group = "group_casic")
@RestController
@RequestMapping("/casicMonitorint/v1/")
public class CasicMonitorintReportController extends BaseController<CasicMonitoringReportManager, CasicMonitoringReport> {
    @Autowired
    private CasicMonitoringReportManager casicMonitoringReportManager;
    @Autowired
    private CasicReadStatusManager casicReadStatusManager;

    @Value("${file.file.dir}")
    private String filePath;

    @Resource
    OrgManager orgService;

    @Resource
    UserManager userService;

    @Resource
    BaseContext baseContext;

    @Autowired
    private FileManager fileManager;


    @PostMapping("/temporary")
    @ApiOperation("监测点灾情即时报暂存接口")
    public CommonResult<String> temporarySave(@RequestBody CasicMonitoringReport vos) {
        // Only BaseException becomes a failure result. Other exceptions propagate.
        try {
            this.casicMonitoringReportManager.batchSave(vos);
        } catch (BaseException e) {
            // The exception detail is not returned. The client sees FAIL_OPTION and a generic
            // message.
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "暂存失败");
        }
        return new CommonResult<String>(true, "保存成功");
    }

    @PostMapping("/report")
    @ApiOperation("监测点灾情即时报上报接口")
    public CommonResult<String> reportSave(@RequestBody CasicMonitoringReport vos) {
        try {
            // Follows the same pattern as the temporary save but calls reportSave.
            this.casicMonitoringReportManager.reportSave(vos);
        } catch (BaseException e) {
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "上报失败");
        }
        return new CommonResult<String>(true, "保存成功");
    }

    /**
     * 灾情即时报表单信息接口 查询列表
     */
    @PostMapping("/list")
    @ApiOperation("监测点灾情即时报查询列表")
    public PageList<CasicMonitoringReport> getListMonitorint(@RequestBody QueryFilter<CasicMonitoringReport> queryFilter) {
        return casicMonitoringReportManager.queryPageList(queryFilter);
    }


    @Override
    public CasicMonitoringReport getById(String id) {

        //当前用户首次查看时记录已读状态
        Integer readCount = casicReadStatusManager.getBypIdAndUserId(id, ContextUtil.getCurrentUserId());

        // A read-status row is created only when the count for this report and user is zero. A
        // second view by the same user finds one and inserts nothing.
        if (readCount == 0) {
            CasicReadStatus casicReadStatus = new CasicReadStatus();
            // Each new row gets a freshly generated SUID as its id, with pId pointing at the
            // report.
            casicReadStatus.setId(UniqueIdUtil.getSuid());
            casicReadStatus.setpId(id);
            casicReadStatus.setUserId(ContextUtil.getCurrentUser().getUserId());
            casicReadStatusManager.saveOrUpdate(casicReadStatus);
        }
        return super.getById(id);
    }

    @PostMapping("/getMonitoring")
    @ApiOperation("监测点灾情即时查询列表回显")
    public CasicMonitoringReport getMonitoring() {
        // Takes no request body. The lookup key is the current user id from BaseContext.
        return casicMonitoringReportManager.getMonitoring(baseContext.getCurrentUserId());
    }

    @RequestMapping(value = "/casicWord/{id}", method = RequestMethod.GET, produces = {"application/json; charset=utf-8"})
    @ResponseBody
    public void casicMonitoringReportWord(@PathVariable("id") String id, HttpServletResponse response, HttpServletRequest request) throws IOException {
        //根据表id绑定word填写数据
        CasicMonitoringReport vo = casicMonitoringReportManager.findByid(id);
        // The stored description is HTML. Html2Text reduces it to plain text before it reaches the
        // template.
        vo.setMonitoringDesc(Html2Text.getContent(vo.getMonitoringDesc()));
        // Assumes a non-null org id. Ids longer than six characters keep their first six
        // (123456789 becomes 123456); shorter ids pass unchanged.
        if (vo.getCreateOrgId().length() > 6) {
            vo.setCreateOrgId((vo.getCreateOrgId()).substring(0, 6));
        }
        vo.setMonitoringTime(vo.getMonitoringTime());
        //wordData填充
        Map<String, Object> map = new HashMap<>();
        map.put("casic", vo);
        // toLocalDate drops the time of day, so the template shows only the creation date.
        map.put("createTime", vo.getCreateTime().toLocalDate());
        // Formatted with year, month, day and hour units. Minutes and seconds are dropped.
        map.put("monitoringTime", new SimpleDateFormat("yyyy年MM月dd日 HH时").format(vo.getMonitoringTime()));
        if (StringUtil.isNotEmpty(vo.getFileMsg())) {
            JSONArray jsonArray = null;
            jsonArray = new JSONArray(vo.getFileMsg());
            // Assumes fileMsg is a JSON array with at least one object. Only the first
            // attachment's fileId is used.
            Object fileId = jsonArray.getJSONObject(0).get("fileId");
            // The fileId value is parsed as JSON and read back with asText to get the plain id
            // passed to fileManager.
            JsonNode jsonNode = JsonUtil.toJsonNode(fileId.toString());
            DefaultFile defaultFile = this.fileManager.getById(jsonNode.asText());
            // The image is handed to the template as a Base64 string read from the attachment's
            // stored path.
            map.put("image", getImageStr(defaultFile.getFilePath()));
        }
        DateFormat bf = new SimpleDateFormat("yyyyMMdd");
        // The download name joins the fixed report title, the district name and the monitoring
        // date as yyyyMMdd, separated by hyphens.
        WordUtils.exportWord(request, response, map, "jcdzqjsb", "监测点灾情即时报" + "-" + vo.getDistrictName() + "-" + bf.format(vo.getMonitoringTime()));
    }


    private String getImageStr(String fileName) {
        String imgFile = AppFileUtil.getAttachPath() + File.separator + fileName;//待处理的图片
        File file = new File(imgFile);
        // A missing file aborts the whole export with a RuntimeException naming the full path.
        if (!file.exists()) {
            throw new RuntimeException("路径下没有该文件-》》》" + imgFile);
        }
        byte[] data = null;
        // Try-with-resources closes the stream on both success and failure. An IOException is
        // rethrown unchecked with the path.
        try (InputStream in = new FileInputStream(imgFile)) {
            data = new byte[in.available()];
            in.read(data);
        } catch (IOException e) {
            throw new RuntimeException("读取文件失败-》》》" + imgFile, e);
        }
        return java.util.Base64.getEncoder().encodeToString(data);//返回Base64编码过的字节数组字符串
    }

    @Override
    public CommonResult<String> updateById(@RequestBody CasicMonitoringReport casicMonitoringReport) {
        // Loading goes through the overridden getById, so updating also records a read mark for
        // the current user.
        CasicMonitoringReport findByReport = getById(casicMonitoringReport.getId());
        // Only the update time and the fields copied below change. Every other stored field keeps
        // its saved value.
        findByReport.setUpdateTime(LocalDateTime.now());
        findByReport.setMonitoringDesc(casicMonitoringReport.getMonitoringDesc());
        findByReport.setMonitoringTime(casicMonitoringReport.getMonitoringTime());
        findByReport.setMonitoringPoint(casicMonitoringReport.getMonitoringPoint());
        findByReport.setMonitoringType(casicMonitoringReport.getMonitoringType());
        findByReport.setCropsType(casicMonitoringReport.getCropsType());
        findByReport.setGrowthPeriod(casicMonitoringReport.getGrowthPeriod());
        findByReport.setFileMsg(casicMonitoringReport.getFileMsg());
        // The merged stored record, not the request body, is what the base update receives.
        return super.updateById(findByReport);

    }
}
