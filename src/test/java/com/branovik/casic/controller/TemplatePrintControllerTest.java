/*
 * Tests the template-print endpoints end to end. Before each test it creates the form's main and
 * sub tables and registers the form, business object, entities and attributes that link form key
 * i9pr to those tables. It also seeds task instances and assignees and writes real Word and Excel
 * template files under the attachment path. printTemplate then points the form's one print
 * template at one of those files. Each test calls an export endpoint, parses the returned bytes
 * with Apache POI, and checks the file name, filled fields and exported rows against URL-encoded
 * UTF-8 names and seeded values.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.branovik.file.util.AppFileUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 模板导出：表单 i9pr(主表 W_i9pr 标题 title、数量 sl；子表 W_i9przb 指标 zb、数量 sl)的套打与过录导出。
 * 任务 i9-prt(农情月历，部级单位"北京"上报)的数据为 i9-prm1；防灾减灾实例 i9-prdi 下已上报 i9-prm1、i9-prm3，草稿 i9-prm2；
 * 经作实例 i9-prci 下区划2已上报 i9-prm2，草稿 i9-prm3。
 */
class TemplatePrintControllerTest extends ApiTestSupport {
    private static final String BASE = "/templatePrint/v1/";

    /**
     * CREATE TABLE IF NOT EXISTS lets the setup run before every test without failing on tables
     * that already exist.
     */
    private void table(String ddl) {
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS " + ddl);
    }

    @BeforeEach
    void seed() throws Exception {
        // Column names are the attribute names with an F_ prefix, e.g. attribute title is column
        // F_title; F_TASK_ID_ ties a main row to its task.
        table("W_i9pr (ID_ VARCHAR2(64) PRIMARY KEY, F_title VARCHAR2(255), F_sl NUMBER(20,4), F_TASK_ID_ VARCHAR2(64))");
        // Sub rows point at their main row through REF_ID_.
        table("W_i9przb (ID_ VARCHAR2(64) PRIMARY KEY, REF_ID_ VARCHAR2(64), F_zb VARCHAR2(255), F_sl NUMBER(20,4))");
        jdbcTemplate.update("MERGE INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_) KEY(ID_) VALUES ('i9-prf', 'i9-prd', '打印表', 'i9pr')");
        // Form definition i9-prf leads through DEF_ID_ i9-prd to business object i9-prbo and its
        // main and sub entities, letting the exports reach both tables from the form key.
        jdbcTemplate.update("MERGE INTO FORM_BO_RELATION KEY(ID_) VALUES ('i9-prr', 'i9-prd', 'i9-prbo')");
        jdbcTemplate.update("MERGE INTO FORM_BO_DEF KEY(ID_) VALUES ('i9-prbo', 'i9pr', '打印表')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT (ID_, NAME_, TABLE_NAME_) KEY(ID_) VALUES ('i9-prem', 'main', 'W_i9pr'), ('i9-pres', 'zb', 'W_i9przb')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT_RELATION KEY(ID_) VALUES ('i9-prer1', 'i9-prbo', 'i9-prem', 'main'), ('i9-prer2', 'i9-prbo', 'i9-pres', 'sub')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ATTR KEY(ID_) VALUES ('i9-pra1', 'i9-prem', 'title', '标题', 'varchar', 1), ('i9-pra2', 'i9-prem', 'sl', '数量', 'number', 2),"
                + " ('i9-pra3', 'i9-pres', 'zb', '指标', 'varchar', 1), ('i9-pra4', 'i9-pres', 'sl', '数量', 'number', 2)");
        // m1 belongs to task i9-prt with sl 12.5, m2 to another task with sl 1, and m3 to no task
        // with sl 7.5.
        jdbcTemplate.update("MERGE INTO W_i9pr KEY(ID_) VALUES ('i9-prm1', '春播', 12.5, 'i9-prt'), ('i9-prm2', '别的任务', 1, 'i9-other'), ('i9-prm3', '春播', 7.5, NULL)");
        // m1 has sub rows 小麦 1.5 and 玉米 2, m3 has 小麦 10, and m2 has none.
        jdbcTemplate.update("MERGE INTO W_i9przb KEY(ID_) VALUES ('i9-prs1', 'i9-prm1', '小麦', 1.5), ('i9-prs2', 'i9-prm1', '玉米', 2), ('i9-prs3', 'i9-prm3', '小麦', 10)");
        // BIND_REPORT_ID_ lists i9-prdt, whose display fields become the columns when exporting by
        // task. The 2026-05-10 report date feeds the export file name.
        jdbcTemplate.update("MERGE INTO CASIC_TASK_INST (ID_, TASK_NAME_, TASK_TYPE_, BIND_FORM_ID_, BIND_FORM_KEY_, BIND_REPORT_ID_, REPORT_DATETIME_, FILING_YEAR_, STATUS_)"
                + " KEY(ID_) VALUES ('i9-pri', '打印任务', 'taskType1', 'i9-prf', 'i9pr', 'i9-prdt,i9-x', TIMESTAMP '2026-05-10 00:00:00', '2026', 'running'),"
                + " ('i9-prdi', '灾情', 'taskType4', 'i9-prf', 'i9pr', NULL, TIMESTAMP '2003-06-10 00:00:00', '2003', 'running'),"
                + " ('i9-prci', '经作', 'taskType6', 'i9-prf', 'i9pr', NULL, TIMESTAMP '2003-06-10 00:00:00', '2003', 'running')");
        // BUSINESSKEY_STR_ links each assignee to its data row. The CREATE_TIME_ days 06-01, 06-02
        // and 06-03 are what the createTimes filters in exportDataTemplate select.
        jdbcTemplate.update("MERGE INTO CASIC_TASK_ASSIGNEE (ID_, PATH_, TYPE_, STATUS_, TASK_INST_ID_, BUSINESSKEY_STR_, CREATE_ORG_ID_, REPORT_ORG_NAME_, CREATE_TIME_)"
                + " KEY(ID_) VALUES ('i9-prt', 'i9-prt', 'normal', 'reported', 'i9-pri', 'i9-prm1', '1', '北京', NULL),"
                + " ('i9-prd1', 'i9-prd1', 'normal', 'reported', 'i9-prdi', 'i9-prm1', '1', NULL, TIMESTAMP '2003-06-01 08:00:00'),"
                + " ('i9-prd2', 'i9-prd2', 'normal', 'reported', 'i9-prdi', 'i9-prm3', '1', NULL, TIMESTAMP '2003-06-02 08:00:00'),"
                + " ('i9-prd3', 'i9-prd3', 'normal', 'saveDraft', 'i9-prdi', 'i9-prm2', '1', NULL, TIMESTAMP '2003-06-02 08:00:00'),"
                + " ('i9-prc1', 'i9-prc1', 'normal', 'reported', 'i9-prci', 'i9-prm2', '2', NULL, TIMESTAMP '2003-06-03 08:00:00'),"
                + " ('i9-prc2', 'i9-prc2', 'normal', 'saveDraft', 'i9-prci', 'i9-prm3', '2', NULL, TIMESTAMP '2003-06-03 08:00:00')");
        // DISPLAY_FIELD_ is a JSON array of columns. When dataItems is given, entries whose
        // dataItem is not listed are dropped, while F_title, which has no dataItem, is always
        // kept; with no dataItems, all three columns are exported.
        jdbcTemplate.update("MERGE INTO FORM_DATA_TEMPLATE (ID_, NAME_, ALIAS_, FORM_KEY_, TASK_TYPE_, DISPLAY_FIELD_) KEY(ID_) VALUES ('i9-prdt', '打印过录', 'i9prgl', 'i9pr',"
                + " 'taskType4', '[{\"name\":\"F_title\",\"desc\":\"标题\"},{\"name\":\"F_zb\",\"desc\":\"指标\",\"dataItem\":\"zb\"},{\"name\":\"F_sl\",\"desc\":\"数量\",\"dataItem\":\"sl\"}]')");

        // 套打模板文件：Word 的表格首行为子表标签、次行为行模板；Excel 单元格为字段标签
        File folder = new File(AppFileUtil.getAttachPath(), "i9");
        // Creates the i9 folder under the attachment path when missing; the result of mkdirs is
        // not checked.
        folder.mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); OutputStream out = new FileOutputStream(new File(folder, "print.docx"))) {
            // Double-brace placeholders are filled from the main row, from values the Groovy
            // script puts in boMap, and from unit_name_, which must become the reporting org 北京.
            doc.createParagraph().createRun().setText("标题{{title}} 附加{{extra}} 单位{{unit_name_}}");
            XWPFTable table = doc.createTable(2, 2);
            // {{sub_zb}} names sub table zb. The row below it is copied once per sub row, so m1's
            // two sub rows end up in rows 1 and 2.
            table.getRow(0).getCell(0).setText("{{sub_zb}}");
            table.getRow(1).getCell(0).setText("[zb]");
            table.getRow(1).getCell(1).setText("[sl]");
            doc.write(out);
        }
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(new File(folder, "print.xlsx"))) {
            Row row = workbook.createSheet("s").createRow(0);
            // These cells take main-row values; in the disaster summary, {{sl}} becomes the summed
            // total.
            row.createCell(0).setCellValue("{{title}}");
            row.createCell(1).setCellValue("{{sl}}");
            workbook.write(out);
        }
        // FILE_PATH_ is relative to the attachment path, and FILE_NAME_ 灾情模板 plus the extension
        // becomes the summary export's file name.
        jdbcTemplate.update("MERGE INTO SYS_FILE (ID_, FILE_NAME_, FILE_PATH_, EXTENSION_NAME_) KEY(ID_) VALUES"
                + " ('i9-fdocx', '打印模板', '/i9/print.docx', 'docx'), ('i9-fxlsx', '灾情模板', '/i9/print.xlsx', 'xlsx')");
    }

    private void printTemplate(String id, String type, String fileId, String script) {
        // Deleting first leaves exactly one template, with IS_MAIN_ Y, for the form, so each test
        // decides which file and type are used.
        jdbcTemplate.update("DELETE FROM FORM_PRINT_TEMPLATE WHERE FORM_KEY_ = 'i9pr'");
        jdbcTemplate.update("INSERT INTO FORM_PRINT_TEMPLATE (ID_, FORM_KEY_, NAME_, TYPE_, IS_MAIN_, FILE_ID_, SCRIPT_STR_) VALUES (?, 'i9pr', '套打', ?, 'Y', ?, ?)",
                id, type, fileId, script);
    }

    /** 任务数据经Word套打模板导出，模板脚本(Groovy)可补充数据，文件名为任务名称-上报单位-填报日期 */
    @Test
    void printTaskFormThroughWordTemplate() throws Exception {
        // The script reads title from the main row and stores extra in boMap, so {{extra}} becomes
        // 春播-脚本.
        printTemplate("i9-ptw", "word", "i9-fdocx", "boMap.put('extra', title + '-脚本')");
        MockHttpServletResponse response = perform(admin(get(BASE + "export")).param("taskId", "i9-prt")).andReturn().getResponse();
        // The name joins TASK_NAME_ 打印任务, REPORT_ORG_NAME_ 北京 and the date part of
        // REPORT_DATETIME_.
        assertThat(response.getHeader("Content-Disposition")).endsWith(URLEncoder.encode("打印任务-北京-2026-05-10.docx", "utf-8"));
        try (XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(response.getContentAsByteArray()))) {
            assertThat(new XWPFWordExtractor(doc).getText()).contains("标题春播 附加春播-脚本 单位北京");
            XWPFTable table = doc.getTables().get(0);
            // Row 1 is the template row filled from the first sub row: 小麦 and 1.5.
            assertThat(table.getRow(1).getCell(0).getText() + table.getRow(1).getCell(1).getText()).isEqualTo("小麦1.5");
            assertThat(table.getRow(2).getCell(0).getText()).isEqualTo("玉米");
        }
    }

    /** 灾情汇总：所选年度与单位下已上报的防灾减灾任务数据相加后，经Excel套打模板导出 */
    @Test
    void printDisasterSummaryThroughExcelTemplate() throws Exception {
        printTemplate("i9-ptx", "excel", "i9-fxlsx", null);
        // Year 2003 and region 1 select the reported disaster assignees d1 and d2, whose data rows
        // are m1 and m3; the draft d3 on m2 is left out.
        MockHttpServletResponse response = perform(admin(post(BASE + "disasterStatisticsExport"))
                .content("{\"filingYear\":\"2003\",\"regionIds\":[\"1\"]}")).andReturn().getResponse();
        assertThat(response.getHeader("Content-Disposition")).endsWith(URLEncoder.encode("灾情模板.xlsx", "utf-8"));
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray()))) {
            Row row = workbook.getSheetAt(0).getRow(0);
            assertThat(row.getCell(0).getStringCellValue()).isEqualTo("春播");
            // sl sums to 12.5 + 7.5 = 20 and is written as text with two decimals.
            assertThat(row.getCell(1).getStringCellValue()).isEqualTo("20.00");
        }
    }

    /** 导出表格的各行(单元格以|相连) */
    private List<String> rows(MockHttpServletResponse response) throws Exception {
        // Reads the first sheet and turns each cell into text with toString, so numbers show as
        // 12.5 or 1.0.
        List<String> rows = new ArrayList<>();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray()))) {
            for (Row row : workbook.getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                row.forEach(cell -> cells.add(cell.toString()));
                rows.add(String.join("|", cells));
            }
        }
        return rows;
    }

    /** 过录导出：给出任务时用其实例绑定的报表、只导出该任务(及下级)的数据；给出报表时按所选指标取列；
     *  灾情统计(灾情报表)与经作综合查询只导出所选区划、日期内已上报任务且符合查询条件的数据，草稿不导出 */
    @Test
    void exportDataTemplate() throws Exception {
        // Exporting by task uses the data template bound to the task's instance and only m1, the
        // data of i9-prt; the empty JSON body adds no filter.
        MockHttpServletResponse byTask = perform(admin(post(BASE + "dataTemplateExport")).param("taskId", "i9-prt").content("{}")).andReturn().getResponse();
        assertThat(byTask.getHeader("Content-Disposition")).endsWith(URLEncoder.encode("打印任务-北京-2026-05-10.xlsx", "utf-8"));
        List<String> rows = rows(byTask);
        assertThat(rows.get(0)).isEqualTo("标题|指标|数量");
        // m1's value 12.5 repeats on each of its two sub rows, one line per sub row.
        assertThat(rows.subList(1, rows.size())).containsExactlyInAnyOrder("春播|小麦|12.5", "春播|玉米|12.5");

        // With a template id and no task, the query matches every main row titled 春播, m1 and m3,
        // whatever their task.
        MockHttpServletResponse byTemplate = perform(admin(post(BASE + "dataTemplateExport")).param("templateId", "i9-prdt")
                .param("dataItems", "zb").content("{\"querys\":[{\"property\":\"t.F_title\",\"value\":\"春播\",\"operation\":\"EQUAL\"}]}"))
                .andReturn().getResponse();
        assertThat(byTemplate.getHeader("Content-Disposition")).endsWith(URLEncoder.encode("打印过录.xlsx", "utf-8"));
        rows = rows(byTemplate);
        assertThat(rows.get(0)).isEqualTo("标题|指标");
        // m1 gives 小麦 and 玉米 and m3 gives 小麦, hence the duplicate line.
        assertThat(rows.subList(1, rows.size())).containsExactlyInAnyOrder("春播|小麦", "春播|玉米", "春播|小麦");

        // Region 1, creation days 06-01 to 06-02 and the query sl = 7.5 leave only m3: m1 fails
        // the query, and the draft on m2 is not exported.
        MockHttpServletResponse disaster = perform(admin(post(BASE + "dataTemplateExport")).param("exportType", "disasterStatistics").param("dataItems", "sl")
                .content("{\"params\":{\"regionIds\":[\"1\"],\"createTimes\":[\"2003-06-01\",\"2003-06-02\"]},"
                        + "\"querys\":[{\"property\":\"t.F_sl\",\"value\":\"7.5\",\"operation\":\"EQUAL\"}]}")).andReturn().getResponse();
        // With the zb column dropped, m3 yields a single line.
        assertThat(rows(disaster)).containsExactly("标题|数量", "春播|7.5");
        // Region 2 on 06-03 keeps m2 from the reported c1 and drops m3 from the draft c2; sl 1
        // prints as 1.0 through cell toString.
        MockHttpServletResponse cashCrop = perform(admin(post(BASE + "dataTemplateExport")).param("templateId", "i9-prdt").param("exportType", "cashCropComprehensiveQuery")
                .param("dataItems", "sl").content("{\"params\":{\"regionIds\":[\"2\"],\"createTimes\":[\"2003-06-03\"]}}")).andReturn().getResponse();
        assertThat(rows(cashCrop)).containsExactly("标题|数量", "别的任务|1.0");
    }
}
