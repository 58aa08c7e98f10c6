/*
 * Serves list, export and status endpoints that hand straight to the manager, plus an exportItem
 * endpoint that fills a form's print template with one business record and sends the result as a
 * download. exportItem resolves the form key, loads the record as JSON, and finds a template;
 * initBoMap then seeds a shared map with region and header values. printFile copies every record
 * field into that same map and runs the template's Groovy script against it. It then renders
 * either an Excel template or a Word template, the latter in up to three passes over a temporary
 * file. That file is streamed to the response and deleted, and handleRichtext turns HTML values in
 * the map into embedded Word documents along the way.
 */
package com.branovik.casic.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.deepoove.poi.XWPFTemplate;
import com.deepoove.poi.config.Configure;
import com.deepoove.poi.data.DocxRenderData;
import com.deepoove.poi.template.MetaTemplate;
import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.context.BaseContext;
import com.branovik.base.controller.BaseController;
import com.branovik.base.exception.BaseException;
import com.branovik.base.groovy.GroovyScriptEngine;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.FileUtil;
import com.branovik.base.util.JsonUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.base.util.time.DateFormatUtil;
import com.branovik.bo.instance.BoDataHandler;
import com.branovik.bo.model.BoData;
import com.branovik.bo.model.BoDef;
import com.branovik.bo.persistence.manager.BoDefManager;
import com.branovik.bo.util.BoUtil;
import com.branovik.casic.manager.WNqjd02NqxxyqkbNewManager;
import com.branovik.casic.manager.WNqjd09Jcdjbqkb4Manager;
import com.branovik.casic.model.WNqjd09Jcdjbqkb4;
import com.branovik.file.extend.DetailTablePolicy;
import com.branovik.file.model.DefaultFile;
import com.branovik.file.persistence.manager.FileManager;
import com.branovik.file.util.AppFileUtil;
import com.branovik.file.util.HtmlUtil;
import com.branovik.file.util.SignaturePictureRenderPolicy;
import com.branovik.form.model.Form;
import com.branovik.form.model.FormPrintTemplate;
import com.branovik.form.persistence.manager.FormManager;
import com.branovik.form.persistence.manager.FormPrintTemplateManager;
import com.branovik.sys.util.SysPropertyUtil;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.model.Org;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import poi.util.ExcelUtil;

@RestController
@RequestMapping("/WNqjd09Jcdjbqkb4/v1/")
@Api(tags = "监测点接口信息")
@ApiGroup(group = "group_casic")
public class WNqjd09Jcdjbqkb4Controller extends BaseController<WNqjd09Jcdjbqkb4Manager, WNqjd09Jcdjbqkb4> {

    /**
     * Compared, ignoring case, with the template file's extension: only xlsx takes the Excel route
     * in printFile, and every other extension is compiled as a Word template, while docx alone
     * also gets sub-table flattening and rich-text and picture handling.
     */
    public static String PRINT_DOCX = "docx";
    public static String PRINT_XLSX = "xlsx";

    @Resource
    FormPrintTemplateManager formPrintTemplateManager;
    @Resource
    BaseContext baseContext;
    @Resource
    OrgManager orgManager;
    @Resource
    BoDefManager boDefManager;
    @Resource
    GroovyScriptEngine groovyScriptEngine;
    @Resource
    WNqjd09Jcdjbqkb4Manager wNqjd09Jcdjbqkb4Manager;
    @Resource
    WNqjd02NqxxyqkbNewManager wNqjd02NqxxyqkbNewManager;


    @PostMapping(value = "getGradeByJcdList")
    @ApiOperation(value = "列表展示数据")
    public PageList<WNqjd09Jcdjbqkb4> getGradeByJcdList(@RequestBody QueryFilter<WNqjd09Jcdjbqkb4> queryFilter) throws Exception {
        // Passes the filter through unchanged, so the client's own sorter, if any, is used.
        return baseService.getGradeByJcdList(queryFilter);
    }

    @PostMapping(value = "exportExcel")
    @ApiOperation(value = "导出Excel")
    public void exportExcel(HttpServletResponse response, HttpServletRequest request,@RequestBody QueryFilter<WNqjd09Jcdjbqkb4> queryFilter) throws Exception {
        baseService.export(response, request, queryFilter);
    }

    @PostMapping(value = "updateWorkStatus")
    @ApiOperation(value = "监测点修改工作状态")
    public CommonResult<String> updateWorkStatus(@ApiParam(name = "wjId", value = "wjId", required = true)@RequestParam String wjId,
                                                 @ApiParam(name = "workStatus", value = "workStatus", required = true)@RequestParam String workStatus) throws Exception {
        // Returns an empty string as data, so callers only get the success flag and message.
        baseService.updateWorkStatus(wjId,workStatus);
        return new CommonResult<>(true,"修改状态成功","");
    }




    @Resource
    BoDataHandler boDataHandler;

    @Resource
    FormManager formManager;

    @Resource
    FileManager fileManager;


    @PostMapping(value = "exportItem")
    @ApiOperation(value = "公共导出详情")
    public void exportItem(HttpServletResponse response, HttpServletRequest request, @ApiParam(name = "id", value = "id", required = true) @RequestParam String id, @ApiParam(name = "formKey", value = "formKey",required = true) @RequestParam String formKey) throws Exception {
        // With an empty formKey nothing is written to the response and the request ends with an
        // empty body.
        if (StringUtil.isNotEmpty(formKey)) {
            String unitName = null;
            // 配置别名则取出类别名对应的formkey
            String formAlias = SysPropertyUtil.getByAlias(formKey);
            if (StringUtil.isNotEmpty( formAlias)) {
                formKey = formAlias;
            }
            // Only these three form keys get a display title; for any other key unitName stays
            // null and is still put into boMap.
            if ("nqjd09_jcdjbqkb_x_".equals(formKey)) {
                unitName = "监测点基本情况表";
            } else if ("nqjd02_nqxxyqkb_jcd_x_".equals(formKey)) {
                unitName = "农情信息员情况表（监测点）";
            } else if ("nqjd02_nqxxyqkb_new".equals(formKey)) {
                unitName = "农情信息员情况表";
            }

            // Only the first business object definition bound to the form is used to load the
            // record.
            Form form = formManager.getMainByFormKey(formKey);
            List<BoDef> boDefs = boDefManager.getByFormDefinitionId(form.getId());
            String boAlias = boDefs.get(0).getAlias();
            JsonNode objectNode = getBoData(id, boAlias);
            FormPrintTemplate mailPrintTemplate = getFormPrintTemplate(formKey);
            String boData = JsonUtil.toJson(objectNode);
            String fileId = mailPrintTemplate.getFileId();
            String scriptStr = mailPrintTemplate.getScriptStr();
            DefaultFile defaultFile = fileManager.get(fileId);
            DefaultFile outputFile = new DefaultFile();
            // This generated id names the temporary output file and is later used by printFile to
            // split the path and find its folder.
            outputFile.setId(UniqueIdUtil.getSuid());
            // Yields a path relative to the attachment root, such as print/<account>/<id>.docx for
            // a docx template; printFile prefixes the root.
            String outputFilePath = AppFileUtil.createFilePath(
                    "print" + File.separator + baseContext.getCurrentUserAccout(),
                    outputFile.getId() + "." + defaultFile.getExtensionName());
            // unit_name_ must be in the map before initBoMap runs, because initBoMap builds the
            // download name from it.
            Map boMap = new HashMap();
            boMap.put("unit_name_", unitName);
            initBoMap(boMap, objectNode);
            printFile(boData, defaultFile, outputFilePath, scriptStr, outputFile.getId(),  response, boMap);
        }
    }

    /**
     * Adds region, code, submit time and download name entries to boMap from the record's main
     * data node.
     */
    private void initBoMap(Map boMap, JsonNode objectNode) {
        // The main node is looked up under three keys, checked in this order, and the first
        // non-empty one wins.
        JsonNode jsonNode = null;
        if (BeanUtils.isNotEmpty(objectNode.get("nqjd02_nqxxyqkb"))) {
            jsonNode = objectNode.get("nqjd02_nqxxyqkb");
        } else if (BeanUtils.isNotEmpty(objectNode.get("nqjd09_jcdjbqkb4"))) {
            jsonNode = objectNode.get("nqjd09_jcdjbqkb4");
        } else if (BeanUtils.isNotEmpty(objectNode.get("nqjd02_nqxxyqkb_jcd_x_"))) {
            jsonNode = objectNode.get("nqjd02_nqxxyqkb_jcd_x_");
        }

        // The record's region_id_ is resolved to an organisation, whose code and path name feed
        // the template header.
        String regionId = jsonNode.get("region_id_").asText();
        Org regionOrg = orgManager.get(regionId);
        String regionPreCode = regionOrg.getCode();
        // Only the first six characters of the code are kept, so "123456789" becomes "123456";
        // shorter codes are left whole.
        if (regionPreCode.length() > 6) {
            regionPreCode = regionPreCode.substring(0, 6);
        }
        // 行政区域全路径
        String[] split = regionOrg.getPathName().split("/");
        StringJoiner pathName = new StringJoiner(" ");
        // Skips the first two pieces of the slash-split path: "/A/B/C" splits to "", "A", "B", "C"
        // and yields "B C".
        for (int i = 2; i<split.length; i++){
            pathName.add(split[i]);
        }
        // When nothing is left, as for "/A" which splits to "" and "A", the single level "A" is
        // used instead.
        if (pathName.length() == 0) {
            pathName.add(split[1]);
        }
        // 单位负责人
        String dwfzr = jsonNode.get("dwfzr").asText();
        // Set only when present; printFile later copies every record field into boMap, so a
        // same-named field from the data replaces this and other entries set here.
        if (StringUtil.isNotEmpty(dwfzr)) {
            boMap.put("dwfzr", dwfzr);
        }
        boMap.put("region_default_", pathName.toString());
        boMap.put("gov_code_", regionPreCode);
        // Kept as raw text; unlike create_time_ in printFile, this value is not reformatted.
        boMap.put("submit_time_", jsonNode.get("create_time_").asText());
        // Becomes the download name, such as "<unit name>-<create time>", when printFile builds
        // the Content-Disposition header.
        String fileName = boMap.get("unit_name_").toString() + "-" + jsonNode.get("create_time_").asText();
        boMap.put("exportFileName", fileName);
    }

    /**
     * Prefers the form's excel mail-print template, then its word one, then the first of all its
     * print templates, and throws when none exists.
     */
    private FormPrintTemplate getFormPrintTemplate(String formKey) {
        // 先获取电子表格打印模板
        FormPrintTemplate mailPrintTemplate = formPrintTemplateManager.getMailPrintTemplates(formKey, "excel");
        if (BeanUtils.isEmpty(mailPrintTemplate)) {
            // 获取word模板
            mailPrintTemplate = formPrintTemplateManager.getMailPrintTemplates(formKey, "word");
        }
        if (BeanUtils.isEmpty(mailPrintTemplate)) {
            List<FormPrintTemplate> printTemplates = formPrintTemplateManager.getPrintTemplates(formKey, null);
            if (BeanUtils.isNotEmpty(printTemplates)) {
                mailPrintTemplate = printTemplates.get(0);
            }
        }
        if (BeanUtils.isEmpty(mailPrintTemplate)) {
            throw new BaseException("未设置套打模板");
        }
        return mailPrintTemplate;
    }

    /**
     * Loads one record by id under the given business object alias and converts it with BoUtil
     * into the JSON tree that exportItem reads.
     */
    private JsonNode getBoData(String id, String boAlias) throws Exception {
        List<BoData> boDatas = new ArrayList<>();

        BoData boData = boDataHandler.getById(id, boAlias);
        // Fills a missing definition alias from the record's own definition before conversion.
        if (StringUtil.isEmpty(boData.getBoDefAlias())) {
            boData.setBoDefAlias(boData.getBoDef().getAlias());
        }
        boDatas = Arrays.asList(boData);
        Set<String> set = new HashSet<>();
        boDatas.forEach(item -> {
            for (String subKey : item.getSubMap().keySet()) {
                set.add(subKey);
                Map<String, Object> subInitData = (Map<String, Object>) item.getInitDataMap().get(subKey);
                Object initData = subInitData.get("initData");
                if (BeanUtils.isNotEmpty(initData) && initData instanceof HashMap) {
                    for (String initKey : ((HashMap<String, Object>) initData).keySet()) {
                        set.add(initKey);
                    }
                }
            }
        });
        return BoUtil.hanlerData(boDatas);
    }

    private void printFile(String boData, DefaultFile defaultFile, String outputFilePath, String scriptStr, String fileId, HttpServletResponse response, Map boMap) throws Exception {
        // Collects picture values found by HtmlUtil.printPicture; a non-empty map triggers the
        // signature-picture render pass.
        Map<String, Object> twiceMap = new HashMap<>();
        String templateType = defaultFile.getExtensionName();
        // An AtomicBoolean because it is set inside the lambdas below, which cannot assign a local
        // variable.
        AtomicBoolean isSubHtml = new AtomicBoolean(false);

        // POI-TL standard expression mode, with ClearHandler so that tags lacking data are cleared
        // rather than treated as errors.
        Configure config = Configure.newBuilder()
                .setElMode(Configure.ELMode.POI_TL_STANDARD_MODE)
                .setValidErrorHandler(new Configure.ClearHandler())
                .build();



        // Each top-level value is one data node's field map; all nodes are flattened into boMap,
        // so a field name repeated across nodes keeps whichever value is iterated last.
        JsonUtil.toMap(boData).values().forEach(item -> {
            ((Map<Object, Object>) item).forEach(( key, val) -> {
                Object printObj = val;

                // 子表打印
                if (key.toString().startsWith("sub_")) {
                    if (HtmlUtil.isHtml(printObj.toString())) {
                        isSubHtml.set(true);
                    }
                    // word模板下只有一行的子表按单条数据打印
                    if ( PRINT_DOCX.equalsIgnoreCase(templateType) && val instanceof  List && ((List) val).size() == 1) {
                        Map subRow = (Map) ((List) val).get(0);
                        printObj = subRow;
                    }
                    config.customPolicy(key.toString(), new DetailTablePolicy());
                }

                // Doubles and BigDecimals are turned into strings by ExcelUtil before printing.
                if ((printObj instanceof Double) && BeanUtils.isNotEmpty(printObj)) {
                    printObj = ExcelUtil.bigDecimalConver2Str(new BigDecimal((Double) printObj));
                }
                if ((printObj instanceof BigDecimal) && BeanUtils.isNotEmpty(printObj)) {
                    printObj = ExcelUtil.bigDecimalConver2Str(((BigDecimal) printObj));
                }
                // 创建时间格式化
                if ("create_time_".equals(key) && BeanUtils.isNotEmpty(printObj) && printObj instanceof String
                        && !"0.00".equals(printObj.toString())) {
                    LocalDateTime createTime = null;
                    try {
                        createTime = DateFormatUtil.parse(printObj.toString());
                        printObj = DateFormatUtil.format(createTime, "yyyy-MM-dd");
                    } catch (ParseException e) {
                    }
                }
                boMap.put(key, printObj);



                // Only docx templates get rich-text conversion; other non-empty values are handed
                // to HtmlUtil.printPicture, which may add to boMap and twiceMap.
                if ( PRINT_DOCX.equalsIgnoreCase(templateType)) {
                    // 富文本单独转换
                    if (BeanUtils.isNotEmpty(printObj) && HtmlUtil.isHtml(printObj.toString())) {
                        handleRichtext(key.toString(), val.toString(), boMap);
                    } else if (BeanUtils.isNotEmpty(val)) {
                        HtmlUtil.printPicture(key.toString(), printObj.toString(), boMap, twiceMap);
                    }
                }
            });
        });



        String filePath = defaultFile.getFilePath();
        // The stored template path and the output path are both joined to the attachment root with
        // its trailing separator removed and slashes turned into the platform separator.
        String fullPath = StringUtil.trimSufffix(AppFileUtil.getAttachPath(), File.separator) + filePath.replace("/", File.separator);
        outputFilePath = StringUtil.trimSufffix(AppFileUtil.getAttachPath(), File.separator) + outputFilePath.replace("/", File.separator);

        // Splitting on the file id leaves the folder part first, so ".../print/u1/123.docx" split
        // on "123" gives ".../print/u1/", created if absent.
        String[] paths = outputFilePath.split(fileId);
        if (paths.length > 1) {
            // 判断文件存储夹是否存在
            if (!FileUtil.isExistFile(paths[0])) {
                FileUtil.createFolder(paths[0], false);
            }
        }

        // 执行套打模板脚本
        if (StringUtil.isNotEmpty(scriptStr)) {
            Map<String, Object> params = new HashMap();
            params.put("boMap", boMap);
            // 挂载所有打印变量
            params.putAll(boMap);
            groovyScriptEngine.executeString(scriptStr, params);
        }
        // A template record whose file is gone from disk stops the export here.
        if (!new File(fullPath).exists()) {
            throw new BaseException("未上传套打模板,无法打印");
        }
        String filedisplay = defaultFile.getFileName() + "." + defaultFile.getExtensionName();

        // The name set by initBoMap replaces the template's own file name for the download.
        if (boMap.containsKey("exportFileName")) {
            filedisplay = String.valueOf(boMap.get("exportFileName")) + "." + defaultFile.getExtensionName();
        }


        // URL-encoded as UTF-8 so non-ASCII names fit in the header; URLEncoder writes spaces as
        // "+".
        filedisplay = URLEncoder.encode(filedisplay, "utf-8");
        response.setContentType("application/force-download");
        // Lets browser scripts on other origins read Content-Disposition to get the file name.
        response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");
        response.addHeader("Content-Disposition", "attachment;filename=" + filedisplay);
        response.addHeader("filename", filedisplay);//设置response的响应头
        response.setHeader("Access-Control-Allow-Origin", "*");
        // Set after setContentType, so the content type finally sent is application/octet-stream.
        response.setHeader("content-type", "application/octet-stream");


        // Excel templates are filled by easypoi in one step; every other extension is compiled as
        // a Word template with config.
        if (PRINT_XLSX.equalsIgnoreCase(templateType)) {
            printXlsx(boMap, fullPath, outputFilePath);
        }else{
            XWPFTemplate template = null;
            try (FileInputStream fileInputStream = new FileInputStream(new File(fullPath))) {
                template = XWPFTemplate.compile(fileInputStream, config);
            } catch (Exception e) {
                throw new BaseException("模板编译失败,请检查套打模板", e);
            }

            // For "{{+name}}" include tags, removing braces and plus gives the key ("{{+remark}}"
            // becomes "remark"); an empty value is replaced with an empty rendered document.
            List<MetaTemplate> templates = template.getElementTemplates();
            for (MetaTemplate metaTemplate : templates) {
                String code = metaTemplate.variable();
                if (code.startsWith("{{+")) {
                    code = code.replaceAll("\\{", "");
                    code = code.replaceAll("\\+", "");
                    code = code.replaceAll("\\}", "");
                    if (BeanUtils.isEmpty(boMap.get(code))) {
                        handleRichtext(code, "", boMap);
                    }
                }
            }
            // This first pass writes the output file that any later pass compiles again from disk,
            // so these steps must stay in this order.
            template.render(boMap);
            FileOutputStream out = new FileOutputStream(outputFilePath);
            template.write(out);
            out.flush();
            out.close();
            template.close();


            // When any sub-table value held HTML, the written file is compiled again and rendered
            // with boMap a second time.
            if (isSubHtml.get()) {
                // 子表数据包含富文本 需要再次替换
                Configure subConfig = Configure.newBuilder()
                        .setElMode(Configure.ELMode.POI_TL_STANDARD_MODE).build();
                XWPFTemplate template2 = XWPFTemplate.compile(outputFilePath, subConfig).render(boMap);
                FileOutputStream out2 = new FileOutputStream(outputFilePath);
                template2.write(out2);
                out2.flush();
                out2.close();
                template2.close();
            }


            // Picture entries in twiceMap are rendered last through '#' tags handled by
            // SignaturePictureRenderPolicy.
            if (!twiceMap.isEmpty()) {
                // 签名图片再次渲染
                Configure twiceConfig = Configure.newBuilder().setElMode(Configure.ELMode.POI_TL_STANDARD_MODE).addPlugin('#', new SignaturePictureRenderPolicy()).build();
                XWPFTemplate template2 = XWPFTemplate.compile(outputFilePath, twiceConfig).render(twiceMap);
                FileOutputStream out2 = new FileOutputStream(outputFilePath);
                template2.write(out2);
                out2.flush();
                out2.close();
                template2.close();
            }
        }


        // The whole file is read into memory and written to the response, then the temporary file
        // is deleted.
        OutputStream outStream = response.getOutputStream();
        try (FileInputStream fileInputStream1 = new FileInputStream(outputFilePath)) {
            outStream.write(FileUtil.readByte(fileInputStream1));
        }
        outStream.flush();
        outStream.close();
        FileUtil.deleteFile(outputFilePath);
    }

    /**
     * easypoi fills the Excel template with boMap; a write failure is rethrown as a
     * RuntimeException, and the stream is closed in finally.
     */
    private static void printXlsx(Map boMap, String fullPath, String outputFilePath) throws Exception {
        TemplateExportParams params = new TemplateExportParams(fullPath, new Integer[]{});
        Workbook workbook = ExcelExportUtil.exportExcel(params, boMap);
        // 将workBook写到输出流中
        FileOutputStream out = new FileOutputStream(outputFilePath);
        try {
            workbook.write(out);
        } catch (IOException e) {
            throw new RuntimeException("临时文件写入失败");
        } finally {
            out.flush();
            out.close();
        }
    }

    /**
     * The current boMap entry for key picks the case: a list of rows or a single row has each HTML
     * cell replaced, and any other value is replaced by text converted to a document.
     */
    private void handleRichtext(String key, String text, Map boMap) {

        if (boMap.get(key) instanceof List) {
            List<Map> subList = (List<Map>) boMap.get(key);
            subList.forEach(subRow -> {
                subRow.forEach((subKey, subValue) -> {
                    if (subValue != null && HtmlUtil.isHtml(subValue.toString())) {
                        File docxFile1 = HtmlUtil.getRichtextToDocx(subValue.toString());
                        subRow.put(subKey, new DocxRenderData(docxFile1));
                        if (docxFile1 != null && docxFile1.exists()) {
                            docxFile1.delete();
                        }
                    }
                });
            });

        } else if (boMap.get(key) instanceof Map) {
            Map subMap = (Map) boMap.get(key);
            subMap.forEach((subKey, subValue) -> {
                if (subValue != null && HtmlUtil.isHtml(subValue.toString())) {
                    File docxFile1 = HtmlUtil.getRichtextToDocx(subValue.toString());
                    subMap.put(subKey, new DocxRenderData(docxFile1));
                    if (docxFile1 != null && docxFile1.exists()) {
                        docxFile1.delete();
                    }
                }
            });
        } else {
            // Also reached from the include-tag loop with empty text, which stores an empty
            // rendered document under that key.
            File docxFile = HtmlUtil.getRichtextToDocx(text);
            boMap.put(key, new DocxRenderData(docxFile));
            if (docxFile != null && docxFile.exists()) {
                docxFile.delete();
            }
        }
    }
}
