/*
 * Fills uploaded print templates with business data and streams the result to the caller as a
 * download. The export and disasterStatisticsExport endpoints both pick a template through
 * getFormPrintTemplate and hand the data to printFile; dataTemplateExport instead passes a report
 * template and query to FormDataTemplateManager.exportData. printFile flattens the data into one
 * boMap, converts numbers, dates, rich text and pictures, runs the template's optional Groovy
 * script, then renders an xlsx through EasyPOI or a Word file through poi-tl in up to three
 * passes. boMap is the state those steps share: initBoMap seeds it, later steps overwrite or
 * extend it, and the last renderer reads it.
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
import com.branovik.base.exception.BaseException;
import com.branovik.base.groovy.GroovyScriptEngine;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.FileUtil;
import com.branovik.base.util.JsonUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.base.util.time.DateFormatUtil;
import com.branovik.base.util.time.DateUtil;
import com.branovik.bo.instance.BoDataHandler;
import com.branovik.bo.model.BoData;
import com.branovik.bo.model.BoDef;
import com.branovik.bo.persistence.manager.BoDefManager;
import com.branovik.bo.util.BoUtil;
import com.branovik.casic.manager.CasicTaskAssigneeManager;
import com.branovik.casic.model.CasicTaskAssignee;
import com.branovik.casic.util.ExportFileNameUtil;
import com.branovik.casic.vo.DisasterStatisticsVo;
import com.branovik.file.extend.DetailTablePolicy;
import com.branovik.file.model.DefaultFile;
import com.branovik.file.persistence.manager.FileManager;
import com.branovik.file.util.AppFileUtil;
import com.branovik.file.util.HtmlUtil;
import com.branovik.file.util.SignaturePictureRenderPolicy;
import com.branovik.form.model.Form;
import com.branovik.form.model.FormDataTemplate;
import com.branovik.form.model.FormPrintTemplate;
import com.branovik.form.persistence.manager.FormDataTemplateManager;
import com.branovik.form.persistence.manager.FormManager;
import com.branovik.form.persistence.manager.FormPrintTemplateManager;
import com.branovik.form.util.ExportDisplayFieldUtil;
import com.branovik.form.vo.DataTemplateVo;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.model.Org;
import com.branovik.uc.util.ContextUtil;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import poi.util.ExcelUtil;

@RestController
@RequestMapping("/templatePrint/v1/")
@Api(tags = "模板导出")
@ApiGroup(group = "group_casic")
public class TemplatePrintController {

    private Logger logger = LoggerFactory.getLogger(TemplatePrintController.class);
    /**
     * Compared case-insensitively with the template file's extension; only an xlsx extension
     * selects the EasyPOI path, and every other extension goes through poi-tl Word rendering.
     */
    public static String PRINT_DOCX = "docx";
    public static String PRINT_XLSX = "xlsx";


    @Resource
    GroovyScriptEngine groovyScriptEngine;

    @Resource
    FileManager fileManager;

    @Resource
    BaseContext baseContext;

    @Resource
    CasicTaskAssigneeManager casicTaskAssigneeManager;

    @Resource
    BoDataHandler boDataHandler;

    @Resource
    BoDefManager boDefManager;

    @Resource
    FormPrintTemplateManager formPrintTemplateManager;

    @Resource
    FormManager formManager;

    @Resource
    FormDataTemplateManager formDataTemplateManager;

    @Resource
    OrgManager orgManager;

    @RequestMapping(value = "export", method = {RequestMethod.GET}, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "任务表单导出", httpMethod = "GET", notes = "任务表单导出")
    public void export(@ApiParam(name = "taskId", value = "任务id", required = true)
                       @RequestParam String taskId,
                       @ApiParam(name = "exportType", value = "导出类型 summary为汇总导出", required = false)
                       @RequestParam(required = false) Optional<String> exportType,
                       HttpServletResponse response)
            throws Exception {

        CasicTaskAssignee casicTaskAssignee = casicTaskAssigneeManager.get(taskId);
        List<BoDef> boDefList = boDefManager.getByFormDefinitionId(casicTaskAssignee.getBindFormId());
        // Only the first business object definition bound to the form is used; an empty list ends
        // the request with IndexOutOfBoundsException.
        String boAlias = boDefList.get(0).getAlias();

        // 默认pk为businesskeyStr
        String pk = casicTaskAssignee.getBusinesskeyStr();
        // 汇总导出为summary类型且businesskeyStr为空时，pk为businesskeyStr2
        if ("summary".equals(exportType.orElse("")) && StringUtil.isEmpty(pk)) {
            pk = casicTaskAssignee.getBusinesskeyStr2();
        }
        // Checked after the summary fallback, so the request fails here before any file or path is
        // created.
        if (StringUtil.isEmpty(pk)) {
            throw new BaseException("该任务还没有数据，暂不支持导出");
        }
        JsonNode objectNode = this.getBoData(pk, boAlias);
        Form form = formManager.get(casicTaskAssignee.getBindFormId());

        FormPrintTemplate mailPrintTemplate = this.getFormPrintTemplate(form);

        String boData = JsonUtil.toJson(objectNode);
        String fileId = mailPrintTemplate.getFileId();
        String scriptStr = mailPrintTemplate.getScriptStr();

        DefaultFile defaultFile = fileManager.get(fileId);

        // 生成输出文件路径
        DefaultFile outputFile = new DefaultFile();
        outputFile.setId(UniqueIdUtil.getSuid());
        // The relative output path sits under print/<current account> and is named by a fresh suid
        // plus the template's extension, so the output format always matches the template;
        // printFile later prefixes it with the attachment root.
        String outputFilePath = AppFileUtil.createFilePath("print" + File.separator + baseContext.getCurrentUserAccout(), outputFile.getId() + "." + defaultFile.getExtensionName());

        Map boMap = new HashMap();
        // Seeding happens before printFile copies data fields into the same map, so a data field
        // with the same key (for example unit_name_) replaces the seeded value.
        initBoMap(boMap,casicTaskAssignee);
        printFile(boData, defaultFile, outputFilePath, scriptStr, outputFile.getId(), response, boMap);

    }


    @RequestMapping(value = "disasterStatisticsExport", method = {RequestMethod.POST}, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "灾情汇总导出", httpMethod = "POST", notes = "灾情汇总导出")
    public void disasterStatisticsExport(@ApiParam(value = "灾情统计查询条件", name = "disasterStatisticsVo")
                       @RequestBody DisasterStatisticsVo disasterStatisticsVo,
                       HttpServletResponse response)
            throws Exception {

        // The manager result is expected to carry the form under "form" and the data JSON under
        // "data"; other types fail on these casts.
        Map<String,Object> data = casicTaskAssigneeManager.getDSTaskFormDetail(disasterStatisticsVo);
        Form form = (Form)data.get("form");
        FormPrintTemplate mailPrintTemplate = this.getFormPrintTemplate(form);

        JsonNode objectNode = (JsonNode)data.get("data");

        String boData = JsonUtil.toJson(objectNode);
        String fileId = mailPrintTemplate.getFileId();
        String scriptStr = mailPrintTemplate.getScriptStr();

        DefaultFile defaultFile = fileManager.get(fileId);

        // 生成输出文件路径
        DefaultFile outputFile = new DefaultFile();
        outputFile.setId(UniqueIdUtil.getSuid());
        String outputFilePath = AppFileUtil.createFilePath("print" + File.separator + baseContext.getCurrentUserAccout(), outputFile.getId() + "." + defaultFile.getExtensionName());

        // No task is involved, so initBoMap is not called: no exportFileName is set and the
        // download keeps the template file's own name unless the script adds one.
        Map boMap = new HashMap();
        printFile(boData, defaultFile, outputFilePath, scriptStr, outputFile.getId(), response, boMap);
    }

    /**
     * 获得套打
     */
    private FormPrintTemplate getFormPrintTemplate(Form form){
        // Lookup order is the excel mail template, then the word one, then the first template
        // configured for the form alone; when none is found the request fails with a
        // BaseException.
        FormPrintTemplate mailPrintTemplate = formPrintTemplateManager.getMailPrintTemplates(form.getFormKey(),"excel");
        if (BeanUtils.isEmpty(mailPrintTemplate)) {
            mailPrintTemplate = formPrintTemplateManager.getMailPrintTemplates(form.getFormKey(),"word");
        }
        if (BeanUtils.isEmpty(mailPrintTemplate)) {
            // 单独表单配置的套打模板
            List<FormPrintTemplate> printTemplates = formPrintTemplateManager.getPrintTemplates(form.getFormKey(), null);
            if(BeanUtils.isNotEmpty(printTemplates)){
                mailPrintTemplate = printTemplates.get(0);
            }
        }

        if(BeanUtils.isEmpty(mailPrintTemplate)){
            throw new BaseException("未设置套打模板");
        }

        return mailPrintTemplate;
    }

    @RequestMapping(value = "dataTemplateExport", method = {RequestMethod.POST}, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "过录导出", httpMethod = "POST", notes = "过录导出")
    public void dataTemplateExport(@ApiParam(name = "taskId", value = "任务id", required = false)
                                @RequestParam(required = false) String taskId,
                                @ApiParam(name = "templateId", value = "表单列表Id", required = false)
                                @RequestParam(required = false) Optional<String> templateId,
                                @ApiParam(name = "exportType", value = "导出类型 disasterStatistics(灾情统计) cashCropComprehensiveQuery(综合查询导出)", required = false)
                                @RequestParam(required = false) String exportType,
                                @ApiParam(name = "indexItems", value = "项目", required = false)
                                @RequestParam(required = false) Optional<List<String>> indexItems,
                                @ApiParam(name = "dataItems", value = "指标", required = false)
                                @RequestParam(required = false) Optional<List<String>> dataItems,
                                @RequestBody QueryFilter queryFilter,
                                HttpServletResponse response)
            throws Exception {

        String formDataTemplateId = templateId.orElse("");
        // A task id takes precedence: its bound report decides the template, and templateId and
        // exportType play no part in choosing it.
        if(StringUtil.isNotEmpty(taskId)){
            CasicTaskAssignee casicTaskAssignee = casicTaskAssigneeManager.get(taskId);
            List<BoDef> boDefList = boDefManager.getByFormDefinitionId(casicTaskAssignee.getBindFormId());

            // 任务关联的报表ID
            formDataTemplateId = casicTaskAssignee.getBindReportId();
            if(StringUtil.isNotEmpty(formDataTemplateId)){
                // 获取第一个ID
                formDataTemplateId = formDataTemplateId.split(",")[0];
            }
            Map boMap = queryFilter.getParams();
            // initBoMap writes region, unit, date and file-name fields into the map returned by
            // queryFilter.getParams(), so the export receives them with the query.
            initBoMap(boMap,casicTaskAssignee);
        }else if("disasterStatistics".equals(exportType)){
            // 灾情统计导出 取灾情统计报表ID
            DataTemplateVo dsDataTemplateVo = casicTaskAssigneeManager.getDSDataTemplateVo();
            formDataTemplateId = dsDataTemplateVo.getId();
        }

        if(BeanUtils.isEmpty(queryFilter)){
            queryFilter = QueryFilter.build();
        }

        // 解除分页，导出全部
        PageBean pageBean = new PageBean(1, PageBean.WITHOUT_PAGE);
        queryFilter.setPageBean(pageBean);
        FormDataTemplate formDataTemplate = formDataTemplateManager.get(formDataTemplateId);

        // 获取导出字段
        String displayField = formDataTemplate.getDisplayField();
        // Export columns come from the template's display field, narrowed by the chosen project
        // and indicator items; an absent list is treated as empty.
        String expField = ExportDisplayFieldUtil.getExoprtField(displayField,indexItems.orElse(new ArrayList<>()),dataItems.orElse(new ArrayList<>()));

        Map<String,Object> params = new HashMap<>();
        // 项目
        params.put("indexItems",indexItems.orElse(new ArrayList<>()));
        // 指标项
        params.put("dataItems",dataItems.orElse(new ArrayList<>()));
        // The same item lists are passed twice, once folded into expField and once in params under
        // indexItems and dataItems, along with taskId and exportType.
        formDataTemplateManager.exportData(response,formDataTemplate.getAlias(),"all",null,expField,queryFilter,taskId,exportType,params);
    }


    /**
     * boData must be JSON whose top-level values are each maps of field to value; every inner
     * entry is copied into boMap, so a key seen later overwrites one seen earlier.
     */
    private void printFile(String boData, DefaultFile defaultFile, String outputFilePath, String scriptStr, String id, HttpServletResponse response, Map boMap) throws Exception {

        // Collects picture fields that HtmlUtil.printPicture sets aside; a non-empty map triggers
        // a third Word pass with the signature picture plugin.
        Map<String, Object> twiceMap = new HashMap<>();
        String templateType = defaultFile.getExtensionName();
        // Set when any sub_ field's text is HTML, which triggers a second Word pass over the
        // rendered output.
        AtomicBoolean isSubHtml = new AtomicBoolean(false);

        // ClearHandler makes poi-tl clear tags that have no data instead of failing; the sub-table
        // policies registered in the loop below are added to this same config before compilation.
        Configure config = Configure.newBuilder().setElMode(Configure.ELMode.POI_TL_STANDARD_MODE).setValidErrorHandler(new Configure.ClearHandler()).build();
        JsonUtil.toMap(boData).values().forEach((item) -> {
            ((Map) item).forEach((key, val) -> {
                Object printObj = val;
                // Keys starting with sub_ are sub-tables and get DetailTablePolicy for their tag
                // name.
                if (key.toString().startsWith("sub_")) {
                    if (HtmlUtil.isHtml(printObj.toString())) {
                        isSubHtml.set(true);
                    }
                    // For Word, a sub-table holding exactly one row is replaced by that row's map
                    // so the template can address its fields directly, e.g. sub_a = [{x:1}]
                    // becomes {x:1}; lists of zero or two or more rows stay lists.
                    if (PRINT_DOCX.equalsIgnoreCase(templateType) && val instanceof List && ((List)val).size() == 1) {
                        Map subRow = (Map)((List)val).get(0);
                        printObj = subRow;
                    }
                    config.customPolicy(key.toString(), new DetailTablePolicy());
                }

                // A Double is wrapped in BigDecimal and turned into a string here, so the
                // BigDecimal check that follows only applies to values that were BigDecimal from
                // the start.
                if (printObj instanceof Double && BeanUtils.isNotEmpty(printObj)) {
                    printObj = ExcelUtil.bigDecimalConver2Str(new BigDecimal((Double) printObj));
                }
                if (printObj instanceof BigDecimal && BeanUtils.isNotEmpty(printObj)) {
                    printObj = ExcelUtil.bigDecimalConver2Str((BigDecimal) printObj);
                }
                // 基础数据 创建时间转格式处理
                if ("create_time_".equals(key) && BeanUtils.isNotEmpty(printObj) && printObj instanceof String
                        && !"0.00".equals(printObj.toString())) {
                    LocalDateTime createTime = null;
                    try {
                        createTime = DateFormatUtil.parse(printObj.toString());
                        printObj = DateFormatUtil.format(createTime, "yyyy-MM-dd");
                    } catch (ParseException e) {
                    }
                }
                // Stored before the Word handling so handleRichtext can find a List or Map already
                // under this key.
                boMap.put(key, printObj);

                if (PRINT_DOCX.equalsIgnoreCase(templateType)) {
                    if (BeanUtils.isNotEmpty(printObj) && HtmlUtil.isHtml(printObj.toString())) {
                        // The original val is passed, not the converted printObj; for List or Map
                        // values handleRichtext converts each HTML cell, otherwise the whole text
                        // becomes an embedded document.
                        this.handleRichtext(key.toString(), val.toString(), boMap);
                    } else if (BeanUtils.isNotEmpty(val)) {
                        // Any non-empty value that is not HTML goes to HtmlUtil.printPicture,
                        // which receives both boMap and twiceMap.
                        HtmlUtil.printPicture(key.toString(), printObj.toString(), boMap, twiceMap);
                    }
                }
            });
        });

        String filePath = defaultFile.getFilePath();
        // Both paths are built as attachment root without a trailing separator plus the stored
        // path with '/' replaced by the platform separator.
        String fullPath = StringUtil.trimSufffix(AppFileUtil.getAttachPath(), File.separator) + filePath.replace("/", File.separator);
        outputFilePath = StringUtil.trimSufffix(AppFileUtil.getAttachPath(), File.separator) + outputFilePath.replace("/", File.separator);
        // Splitting on the generated id separates the directory, e.g. ".../print/alice/123.docx"
        // split on "123" gives ".../print/alice/", which is created when it does not exist.
        String[] paths = outputFilePath.split(id);
        if (paths.length > 1 && !FileUtil.isExistFile(paths[0])) {
            FileUtil.createFolder(paths[0], false);
        }

        // The script sees the whole map as boMap and each entry as its own variable, and runs
        // after all conversions and before rendering, so edits it makes through boMap reach the
        // output.
        if (StringUtil.isNotEmpty(scriptStr)) {
            Map<String, Object> params = new HashMap();
            params.put("boMap", boMap);
            params.putAll(boMap);
            this.groovyScriptEngine.executeString(scriptStr, params);
        }

        File file = new File(fullPath);
        // The template's existence is checked before any header is set or byte is written to the
        // response.
        if (!file.exists()) {
            throw new BaseException("未上传套打模板,无法打印");
        } else {
            String filedisplay = defaultFile.getFileName() + "." + defaultFile.getExtensionName();
            // exportFileName, set by initBoMap or the script, replaces the template's file name;
            // the name is then URL-encoded as UTF-8 for the header.
            if(boMap.containsKey("exportFileName")){
                filedisplay = boMap.get("exportFileName") + "." + defaultFile.getExtensionName();
            }
            filedisplay = URLEncoder.encode(filedisplay, "utf-8");
            response.setContentType("application/force-download");
            // Exposing Content-Disposition lets browser scripts on another origin read the file
            // name; the separate filename header carries the same encoded name.
            response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");
            response.addHeader("Content-Disposition", "attachment;filename=" + filedisplay);
            response.addHeader("filename", filedisplay);
            response.setHeader("Access-Control-Allow-Origin", "*");
            response.setHeader("content-type", "application/octet-stream");
            if (PRINT_XLSX.equalsIgnoreCase(templateType)) {
                this.printXlsx(boMap, fullPath, outputFilePath);
            } else {
                XWPFTemplate template = null;

                // Compiled with the config carrying the sub-table policies; any compile error is
                // reported as a BaseException.
                try (FileInputStream in1 = new FileInputStream(new File(fullPath))) {
                    template = XWPFTemplate.compile(in1, config);
                } catch (Exception e) {
                    // 模板编译失败
                    throw new BaseException("模板编译失败,请检查套打模板", e);
                }

                List<MetaTemplate> templates = template.getElementTemplates();
                for (MetaTemplate metaTemplate : templates) {
                    String code = metaTemplate.variable();

                    // Tags written {{+name}} take an embedded document; braces and plus signs are
                    // stripped to get the key, e.g. "{{+remark}}" gives "remark", and a key
                    // without a value gets an empty document through handleRichtext with "".
                    if (code.startsWith("{{+")) {
                        code = code.replaceAll("\\{", "");
                        code = code.replaceAll("\\+", "");
                        code = code.replaceAll("\\}", "");

                        if (BeanUtils.isEmpty(boMap.get(code))) {
                            handleRichtext(code, "", boMap);
                        }
                    }
                }

                template.render(boMap);
                FileOutputStream out1 = new FileOutputStream(outputFilePath);
                template.write(out1);
                out1.flush();
                out1.close();
                template.close();

                // Recompiles the file just written using only the standard mode, without
                // ClearHandler or the sub-table policies, and renders boMap again so tags present
                // in the first pass's output are filled.
                if (isSubHtml.get()) {
                    Configure subConfig = Configure.newBuilder().setElMode(Configure.ELMode.POI_TL_STANDARD_MODE).build();
                    XWPFTemplate template2 = XWPFTemplate.compile(outputFilePath, subConfig).render(boMap);
                    FileOutputStream out2 = new FileOutputStream(outputFilePath);
                    template2.write(out2);
                    out2.flush();
                    out2.close();
                    template2.close();
                }

                if (!twiceMap.isEmpty()) {
                    // The third pass renders only twiceMap, with '#' tags handled by
                    // SignaturePictureRenderPolicy, over the output of the earlier passes.
                    Configure twiceConfig = Configure.newBuilder().setElMode(Configure.ELMode.POI_TL_STANDARD_MODE).addPlugin('#',new SignaturePictureRenderPolicy()).build();

                    XWPFTemplate template2 = XWPFTemplate.compile(outputFilePath, twiceConfig).render(twiceMap);
                    FileOutputStream out2 = new FileOutputStream(outputFilePath);
                    template2.write(out2);
                    out2.flush();
                    out2.close();
                    template2.close();
                }

            }

            OutputStream outStream = response.getOutputStream();
            try (FileInputStream in = new FileInputStream(outputFilePath)) {
                // The whole output file is read into memory and written to the response, then the
                // temporary file is deleted.
                outStream.write(FileUtil.readByte(in));
            }
            outStream.flush();
            outStream.close();
            FileUtil.deleteFile(outputFilePath);

        }

    }

    private static void printXlsx(Map boMap, String fullPath, String outputFilePath) throws Exception {
        // EasyPOI fills the template at fullPath with boMap and the workbook is written to the
        // temporary output path; an IOException during the write becomes a RuntimeException and
        // the stream is still flushed and closed.
        TemplateExportParams params = new TemplateExportParams(fullPath, new Integer[0]);
        Workbook workbook = ExcelExportUtil.exportExcel(params, boMap);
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
     * 初始化数据
     */
    private void initBoMap(Map boMap, CasicTaskAssignee casicTaskAssignee){
        // The task's report org name is used, falling back to the current user's group name when
        // it is empty.
        String unitName = casicTaskAssignee.getReportOrgName();
        if (StringUtil.isEmpty(unitName)) {
            unitName = ContextUtil.getCurrentGroup().getName();
        }
        Org regionOrg = orgManager.get(casicTaskAssignee.getCreateOrgId());
        String regionPreCode = regionOrg.getCode();
        // Only the first six characters of the region code are kept, e.g. "110101001" becomes
        // "110101"; shorter codes stay as they are.
        if (regionPreCode.length() > 6) {
            regionPreCode = regionPreCode.substring(0, 6);
        }
        // The org path is split on "/" and joined with spaces from the third element on, e.g.
        // "/P/C/D" gives "C D"; when that leaves nothing, as with "/P", the second element "P" is
        // used.
        String[] split = regionOrg.getPathName().split("/");
        StringJoiner pathName = new StringJoiner(" ");
        for (int i = 2; i < split.length; i++) {
            pathName.add(split[i]);
        }
        if (pathName.length() == 0) {
            pathName.add(split[1]);
        }
        boMap.put("region_default_", pathName.toString());
        boMap.put("gov_code_", regionPreCode);
        boMap.put("unit_name_", unitName);
        // Report time is always formatted, while the task submit time is added only when present,
        // so templates must allow task_submit_time_ to be missing.
        boMap.put("submit_time_", DateFormatUtil.format(DateUtil.asLocalDateTime(casicTaskAssignee.getReportDatetime()), "yyyy-MM-dd"));
        // 任务提交时间
        if(BeanUtils.isNotEmpty(casicTaskAssignee.getSubmitTime())){
            boMap.put("task_submit_time_", DateFormatUtil.format(DateUtil.asLocalDateTime(casicTaskAssignee.getSubmitTime()), "yyyy-MM-dd"));
        }
        String fileName = ExportFileNameUtil.getFileName(casicTaskAssignee);
        // printFile uses this value as the download file name.
        boMap.put("exportFileName",fileName);
    }


    /**
     * Turns HTML text into embedded Word documents: for a List, each row's HTML cells are
     * converted; for a Map, its HTML values; for anything else, including no value, the given text
     * replaces the whole entry. Each temporary docx is deleted once wrapped in DocxRenderData.
     */
    private void handleRichtext(String key,String text,Map boMap){
        if ( boMap.get(key) instanceof List ) {
            List<Map> subList = (List) boMap.get(key);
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
        } else if(boMap.get(key) instanceof Map){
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
        }else {
            File docxFile = HtmlUtil.getRichtextToDocx(text);
            boMap.put(key, new DocxRenderData(docxFile));
            if (docxFile != null && docxFile.exists()) {
                docxFile.delete();
            }
        }
    }

    private JsonNode getBoData(String id, String boAlias) throws Exception {
        List<BoData> boDatas = new ArrayList<>();
        BoData boData = this.boDataHandler.getById(id, boAlias);
        // Fills in the definition alias from the loaded BoDef when the record lacks it, before the
        // data is handed to BoUtil.
        if (StringUtil.isEmpty(boData.getBoDefAlias())) {
            boData.setBoDefAlias(boData.getBoDef().getAlias());
        }
        boDatas = Arrays.asList(boData);
        Set<String> set = new HashSet();

        boDatas.forEach((item) -> {
            Iterator subKeyIterator = item.getSubMap().keySet().iterator();

            while(subKeyIterator.hasNext()) {
                String subKey = (String)subKeyIterator.next();
                set.add(subKey);
                Map<String, Object> subInitData = (Map)item.getInitDataMap().get(subKey);
                Object initData = subInitData.get("initData");
                if (BeanUtils.isNotEmpty(initData) && initData instanceof HashMap) {
                    Iterator initKeyIterator = ((HashMap)initData).keySet().iterator();

                    while(initKeyIterator.hasNext()) {
                        Object initKey = initKeyIterator.next();
                        set.add((String)initKey);
                    }
                }
            }

        });
        // BoUtil.hanlerData turns the one-element list into the JSON that printFile flattens,
        // whose top-level values must each be maps.
        return BoUtil.hanlerData(boDatas);
    }
}
