/*
 * Serves REST endpoints for county-level instant disaster reports: draft save, submit, paged
 * lists, a ministerial overview and its Excel export, monitoring-point lookup, a detail fetch that
 * records reads, a Word export and a partial update. Most handlers pass their input straight to
 * CasicDisasterReportManager and wrap the outcome in a CommonResult. The Word export loads a
 * report and takes the img URLs from its HTML description. It fetches each image only from the
 * configured hosts and Base64-encodes it, turns the description into plain text, reads attached
 * files from the local attachment directory as Base64, and fills a Word template with the result.
 * getById stores a read record for the current user before returning the report, and updateById
 * copies only selected fields onto the stored record.
 */
package com.branovik.casic.controller;

import cn.hutool.json.JSONArray;

import com.alibaba.druid.util.Base64;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.context.BaseContext;
import com.branovik.base.controller.BaseController;
import com.branovik.base.enums.ResponseErrorEnums;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.base.util.time.DateFormatUtil;
import com.branovik.casic.manager.CasicDisasterReportManager;
import com.branovik.casic.manager.CasicReadStatusManager;
import com.branovik.casic.model.CasicDisasterReport;
import com.branovik.casic.model.CasicReadStatus;
import com.branovik.casic.util.Html2Text;
import com.branovik.casic.util.UserInfoUtil;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import poi.util.ExcelUtil;

/**
 * <pre>
 * 描述：基点县灾情即时报管理
 * </pre>
 */
@Api(tags = "基点县灾情即时报")
@ApiGroup(group = "group_casic")
@RestController
@RequestMapping("/disasterreport/v1/")
public class CasicDisasterReportController extends BaseController<CasicDisasterReportManager, CasicDisasterReport> {
    @Autowired
    private CasicDisasterReportManager casicDisasterReportManager;
    @Autowired
    private CasicReadStatusManager casicReadStatusManager;
    @Value("${file.file.dir}")
    private String filePath;
    /**描述中的图片只从这些主机(主机名或主机名:端口)获取*/
    @Value("${file.image-hosts:}")
    private List<String> imageHosts;
    @Resource
    OrgManager orgService;
    @Resource
    UserManager userService;
    @Resource
    BaseContext baseContext;
    /**文件*/
    @Autowired
    private FileManager fileManager;
    /**
     * 方法名：temporarySave<br>
     * 功能说明：基点县灾情即时报暂存接口<br>
     * 使用范例：<br>
     * 参数说明：CasicDisasterReport vos<br>
     *
     */
    @PostMapping("/temporary")
    @ApiOperation(value = "基点县灾情即时报暂存接口")
    public CommonResult<String> temporarySave (@RequestBody CasicDisasterReport vos) {
        // Only BaseException is turned into a FAIL_OPTION result with a draft-failed message; any
        // other exception propagates to the framework.
        try {
            casicDisasterReportManager.batchSave(vos);
        } catch (BaseException e){
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,"暂存失败");
        }
        return new CommonResult<>(true,"保存成功");
    }

    /**
     * 方法名：reportSave<br>
     * 功能说明：基点县灾情即时报上报接口<br>
     * 使用范例：<br>
     * 参数说明：CasicDisasterReport vos<br>
     *
     */
    @PostMapping("/report")
    @ApiOperation(value = "基点县灾情即时报上报接口")
    public CommonResult<String> reportSave (@RequestBody CasicDisasterReport vos) {
        // As with the draft endpoint, only a BaseException from the manager becomes a failure
        // result; the success message is the same as for a draft.
        try {
            casicDisasterReportManager.reportSave(vos);
        } catch (BaseException e){
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,"上报失败");
        }
        return new CommonResult<>(true,"保存成功");
    }
    /**
     * 方法名：getListDisaster<br>
     * 功能说明：基点县灾情即时报查询列表<br>
     * 使用范例：<br>
     * 参数说明：QueryFilter<CasicDisasterReport> queryFilter<br>
     *
     */
    @PostMapping("/list")
    @ApiOperation("基点县灾情即时报查询列表")
    public PageList<CasicDisasterReport> getListDisaster(@RequestBody QueryFilter<CasicDisasterReport> queryFilter) {
        // Filtering, sorting and paging all come from the QueryFilter and are applied by the
        // manager.
        return casicDisasterReportManager.queryPageList(queryFilter);
    }
    /**
     * 方法名：listMinisterialLevel<br>
     * 功能说明：部级灾情概览查询接口<br>
     * 使用范例：<br>
     * 参数说明：QueryFilter<CasicDisasterReport> queryFilter<br>
     *
     */
    @PostMapping("/listMinisterialLevel")
    @ApiOperation("部级灾情概览查询接口")
    public PageList<CasicDisasterReport> listMinisterialLevel(@RequestBody QueryFilter<CasicDisasterReport> queryFilter) {
        return casicDisasterReportManager.listMinisterialLevel(queryFilter);
    }

    /**
     * 方法名：exportMinisterialLevel<br>
     * 功能说明：部级灾情概览导出Excel接口<br>
     * 使用范例：<br>
     * 参数说明：QueryFilter<CasicDisasterReport> queryFilter<br>
     *
     */
    @PostMapping("/exportMinisterialLevel")
    @ApiOperation("部级灾情概览查询接口")
    public void exportMinisterialLevel(@RequestBody QueryFilter<CasicDisasterReport> queryFilter, HttpServletResponse response) throws Exception {
        // Runs the same query as listMinisterialLevel, so the file holds what the overview shows
        // for the same filter; only the rows of the returned page are written.
        PageList<CasicDisasterReport> list = casicDisasterReportManager.listMinisterialLevel(queryFilter);
        // LinkedHashMap keeps insertion order, which sets the column order and headers in the
        // sheet; each key must match a key used in the row maps below.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("areaName", "区域");
        map.put("typeName", "区域级别");
        map.put("disasterType", "灾害类型");
        map.put("disasterArea", "受灾面积");
        map.put("causeDisasterArea", "成灾面积");
        map.put("deadHarvestArea", "绝收面积");
        List<Map<String, Object>> data = new ArrayList<>();
        List<CasicDisasterReport> rows = list.getRows();
        rows.forEach(casicDisasterReport -> {
            Map<String, Object> row = new HashMap<>();
            row.put("areaName",casicDisasterReport.getAreaName());
            row.put("typeName",casicDisasterReport.getTypeName());
            row.put("disasterType",casicDisasterReport.getDisasterType());
            // Each row must carry all three area values, and toPlainString writes them without
            // exponent notation, so 1E+3 becomes "1000".
            row.put("disasterArea",casicDisasterReport.getDisasterArea().toPlainString());
            row.put("causeDisasterArea",casicDisasterReport.getCauseDisasterArea().toPlainString());
            row.put("deadHarvestArea",casicDisasterReport.getDeadHarvestArea().toPlainString());
            data.add(row);
        });
        XSSFWorkbook workbook = ExcelUtil.exportMultipleHeaderXlsx(
                "灾情概览表", null, 24, map, data, 1, null);
        // The download name is the sheet title followed by the current date in yyyy-MM-dd form.
        ExcelUtil.downloadXlsx(workbook, "灾情概览表" + DateFormatUtil.format(LocalDateTime.now(), "yyyy-MM-dd"), response);
    }


    /**
     * 方法名：listMonitoringPoint<br>
     * 功能说明：监测点信息查询接口<br>
     * 使用范例：<br>
     * 参数说明：<br>
     *
     */
    @GetMapping("/listMonitoringPoint")
    @ApiOperation("监测点信息")
    public List<Map<Object, Object>> listMonitoringPoint() {
        String code = null;
        // Keeps only the first six characters of the user's region code, so "123456789" becomes
        // "123456"; a shorter code is passed on unchanged.
        if (UserInfoUtil.getCurrentUserRegionCode().length() >= 6) {
            code = UserInfoUtil.getCurrentUserRegionCode().substring(0, 6);
        } else {
            code = UserInfoUtil.getCurrentUserRegionCode();
        }
        return casicDisasterReportManager.getJcdjbxx(code);
    }


    /**
     * 方法名：getById<br>
     * 功能说明：获取灾情即时历史记录(传阅接口)<br>
     * 使用范例：<br>
     * 参数说明：<br>
     *
     */
    @Override
    public CasicDisasterReport getById(String id) {
        // Counts the read records that already exist for this report and the current user.
        Integer readCount = casicReadStatusManager.getBypIdAndUserId(id, ContextUtil.getCurrentUserId());
        // A read record is written only when none exists, so viewing the same report again adds no
        // duplicate rows.
        if (readCount == 0) {
            CasicReadStatus casicReadStatus = new CasicReadStatus();
            casicReadStatus.setId(UniqueIdUtil.getSuid());
            casicReadStatus.setpId(id);
            casicReadStatus.setUserId(ContextUtil.getCurrentUser().getUserId());
            casicReadStatusManager.saveOrUpdate(casicReadStatus);
        }
        // The read record is saved before the report is loaded by the inherited getById.
        return super.getById(id);
    }
    /**
     * 方法名：getDisaster<br>
     * 功能说明：基点县灾情即时报查询列表回显接口<br>
     * 使用范例：<br>
     * 参数说明：CasicDisasterReport casicDisasterReport<br>
     *
     */
    @PostMapping("/getDisaster")
    @ApiOperation("基点县灾情即时报查询列表回显")
    public CasicDisasterReport getDisaster(@RequestBody CasicDisasterReport casicDisasterReport ) {
        return casicDisasterReportManager.getDisaster(casicDisasterReport);
    }
    /**
     * @Description: 基点县灾情即时报详情模板转换成word下载
     * @param request
     * @param response
     * @throws IOException
     */
    @GetMapping("/disasterword/{id}")
    @ApiOperation("word")
    public void word(@PathVariable String id, HttpServletResponse response,HttpServletRequest request) throws IOException {
        // Collects the template variables: disaster, createTime, disasterTime and title, plus
        // disasterimg and image when the report has images or attachments.
        Map<String, Object> map = new HashMap<>();
        CasicDisasterReport vo = casicDisasterReportManager.findByid(id);
        List<Object> listImg = new ArrayList<>();
        // The disasterimg key is set only when the HTML description contains at least one image,
        // so in other cases the template does not see it.
        if (Html2Text.getImgStr(vo.getDisasterDesc()).size()>0){
            for (String imgUrl : Html2Text.getImgStr(vo.getDisasterDesc())) {
                // Removing "amp;" turns HTML-escaped "&amp;" in a URL back into "&", e.g.
                // "a?x=1&amp;y=2" becomes "a?x=1&y=2"; an image from a host that is not allowed,
                // or one that fails to download, is added as null.
                listImg.add(getImgUrlStr(imgUrl.replace("amp;",""), imageHosts));
            }
            map.put("disasterimg",listImg);
        }
        // The description becomes plain text only after the image URLs have been taken from it,
        // because extracting them needs the original HTML.
        vo.setDisasterDesc(Html2Text.getContent(vo.getDisasterDesc()));
        map.put("disaster",vo);
        // Only the date part of the creation time goes to the template.
        map.put("createTime",vo.getCreateTime().toLocalDate());
        // The report object is already in the map by reference, so the template sees createOrgId
        // cut to its first six characters.
        if (vo.getCreateOrgId().length() >= 6) {
            vo.setCreateOrgId(vo.getCreateOrgId().substring(0, 6));
        }
        // The disaster time is formatted to the hour, using Chinese year, month, day and hour
        // characters.
        map.put("disasterTime",new SimpleDateFormat("yyyy年MM月dd日 HH时").format(vo.getDisasterTime()));
        if (StringUtil.isNotEmpty(vo.getFileMsg())) {
            JSONArray jsonArray = null;
            // fileMsg is a JSON array of objects, each with a fileId; each id is looked up through
            // fileManager, and that file's stored path is read from disk and Base64-encoded into
            // the "image" list.
            jsonArray = new JSONArray(vo.getFileMsg());
            DefaultFile defaultFile = null;
            List fileImg = new ArrayList<>();
            for (Object obj : jsonArray) {
                JSONObject jsonNode = JSONObject.fromObject(obj);
                String fileId = jsonNode.getString("fileId");
                defaultFile = fileManager.getById(fileId);
                fileImg.add(getImageStr(defaultFile.getFilePath()));
            }
            map.put("image",fileImg);
        }
        DateFormat bf = new SimpleDateFormat("yyyyMMdd");
        try {
            // An orgType of "province" selects the shorter title; both branches use the "jdxzqjsb"
            // template and name the file title-districtName-yyyyMMdd, taking the date from the
            // disaster time.
            if (vo.getOrgType().equals("province")){
                map.put("title","灾情即时报");
                WordUtils.exportWord(request, response, map, "jdxzqjsb", "灾情即时报-"+vo.getDistrictName()+"-"+bf.format(vo.getDisasterTime()));
            } else {
                map.put("title","基点县灾情即时报");
                WordUtils.exportWord(request, response, map, "jdxzqjsb", "基点县灾情即时报-"+vo.getDistrictName()+"-"+bf.format(vo.getDisasterTime()));
            }
        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * 获取网络图片，并返回Base64的编码信息
     * @param imgFile 图片的网络路径
     * @param hosts 允许获取图片的主机(主机名或主机名:端口)，其他地址不获取
     * @return Base64的编码信息，不允许或获取失败时为null
     */
    public static String getImgUrlStr(String imgFile, List<String> hosts) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try {
            URL url = new URL(imgFile);
            if (!url.getProtocol().matches("https?") || !hosts.contains(url.getAuthority())) {
                return null;
            }
            // 创建的网络资源链接做为输入流
            byte[] by = new byte[1024];
            // The cast holds because the protocol check above leaves only http or https URLs.
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // 不跟随重定向，只取允许的主机上的图片
            conn.setInstanceFollowRedirects(false);
            // 设置超时间为5秒
            conn.setConnectTimeout(5 * 1000);
            // 得到输入流
            try (InputStream is = conn.getInputStream()) {
                // 读取字节写入缓冲
                int len = -1;
                // Copies the response body in 1024-byte chunks into the in-memory buffer until the
                // end of the stream.
                while ((len = is.read(by)) != -1) {
                    data.write(by, 0, len);
                }
            }
        } catch (IOException e) {
            // Any I/O failure, including an error status that makes HttpURLConnection throw on
            // getInputStream, gives null instead of failing the whole export.
            e.printStackTrace();
            return null;
        }
        // The collected bytes are encoded with Druid's Base64 helper.
        return Base64.byteArrayToBase64(data.toByteArray());
    }

    /**
     * @return String
     * @Description: base64格式文件流
     * @param fileName
     */
    private String getImageStr(String fileName) {
        // The stored file path is resolved relative to the application's attachment directory.
        String imgFile = AppFileUtil.getAttachPath() + File.separator + fileName;
        File file = new File(imgFile);
        // A missing attachment aborts the whole Word export with a RuntimeException that names the
        // full path.
        if (!file.exists()) {
            throw new RuntimeException("路径下没有该文件-》》》" + imgFile);
        }
        byte[] data = null;
        try (InputStream in = new FileInputStream(imgFile)) {
            data = new byte[in.available()];
            in.read(data);
        } catch (IOException e) {
            throw new RuntimeException("读取文件失败-》》》" + imgFile, e);
        }
        // Attachments are encoded with the JDK Base64 encoder, while remote images use Druid's
        // helper.
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    /**
     * 方法名：updateById<br>
     * 功能说明：根据主键ID对数据进行修改。<br>
     * 使用范例：<br>
     * 参数说明：CasicDisasterReport casicDisasterReport<br>
     *
     */
    @Override
    public CommonResult<String> updateById(@RequestBody CasicDisasterReport casicDisasterReport) {
        // Starts from the stored record, so only the fields copied below change and every other
        // stored field keeps its value.
        CasicDisasterReport findByReport = super.getById(casicDisasterReport.getId());
        // The update time is set on the server and is not taken from the request.
        findByReport.setUpdateTime(LocalDateTime.now());
        findByReport.setCauseDisasterArea(casicDisasterReport.getCauseDisasterArea());
        findByReport.setDeadHarvestArea(casicDisasterReport.getDeadHarvestArea());
        findByReport.setDisasterArea(casicDisasterReport.getDisasterArea());
        findByReport.setDisasterDesc(casicDisasterReport.getDisasterDesc());
        findByReport.setDisasterTime(casicDisasterReport.getDisasterTime());
        findByReport.setDisasterType(casicDisasterReport.getDisasterType());
        findByReport.setFileMsg(casicDisasterReport.getFileMsg());
        // Saves the merged record through the inherited update.
        return super.updateById(findByReport);
    }
}
