/*
 * Drives the monitoring-point controller end to end through MockMvc against seeded tables. seed()
 * writes two regional orgs with one user each, two main records with three points under them, and
 * the form and business-object metadata that ties form key nqjd09_jcdjbqkb_x_ to both tables.
 * points() reduces a list response to code-plus-status strings, so one assertion checks
 * membership, order and work status together. The print test uploads Word and then Excel templates
 * through FileManager and registers them as print templates whose script adds an extra field
 * before filling. Each test calls seed() itself before any request.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.branovik.file.model.DefaultFile;
import com.branovik.file.persistence.manager.FileManager;
import com.fasterxml.jackson.databind.JsonNode;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 监测点：每个监测点(子表W_jcdjbqkmx一行)列为一行，按当前用户区划级别限定范围与工作状态；单条记录经套打模板打印
 */
class WNqjd09Jcdjbqkb4ControllerTest extends ApiTestSupport {
    /**
     * Controller root; every route is appended to it directly, so the trailing slash is needed.
     */
    private static final String BASE = "/WNqjd09Jcdjbqkb4/v1/";
    /**
     * Query condition sent with every list and export request: it keeps rows whose main record,
     * under alias wnj, has the unit name that every seeded main record carries.
     */
    private static final String MINE = "{\"property\":\"wnj.f_dept_name_\",\"value\":\"I6监测单位\",\"operation\":\"EQUAL\"}";
    @Autowired
    FileManager fileManager;

    /**
     * 省(i6j-p)、县(i6j-c)两级组织及其用户；县里一张表两个监测点(在岗、离岗)，部级(组织1)一个在岗；
     * 表单nqjd09_jcdjbqkb_x_的业务对象nqjd09_jcdjbqkb4(主表W_nqjd09_jcdjbqkb4，子表W_jcdjbqkmx)
     */
    private void seed() {
        // Province org directly under org 1; the county row below names it as parent and extends
        // its path '.1.i6j-p.', and the county's code 129901 is what the print expects as gov
        // code.
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i6j-p', '1', '129900', 'I6省', 'province', '.1.i6j-p.', '/农业农村部/I6省', '129900')");
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i6j-c', 'i6j-p', '129901', 'I6县', 'county', '.1.i6j-p.i6j-c.', '/农业农村部/I6省/I6县', '129901')");
        createUser("i6jprov", "i6j-p");
        createUser("i6jcnty", "i6j-c");
        // One statement for both main records, differing only in id and region; each has unit head
        // 赵六 and creation time 2024-03-01 10:00, both of which appear in the printed output.
        String main = "MERGE INTO W_nqjd09_jcdjbqkb4 (ID_, F_REGION_ID_, F_DEPT_NAME_, F_DWFZR, F_jcdxh, F_CREATE_TIME_) KEY(ID_)"
                + " VALUES (?, ?, 'I6监测单位', '赵六', '1', TIMESTAMP '2024-03-01 10:00:00')";
        // m1 lies in the county, so province and county users see its points; m2 lies in region 1
        // and in these tests only admin sees its point.
        jdbcTemplate.update(main, "i6j-m1", "i6j-c");
        jdbcTemplate.update(main, "i6j-m2", "1");
        String point = "MERGE INTO W_jcdjbqkmx (ID_, REF_ID_, F_jcddm, F_work_status, F_dkssnh) KEY(ID_) VALUES (?, ?, ?, ?, ?)";
        // JCD001 in duty (1) and JCD002 off duty (0) under m1, JCD003 in duty under m2; lists show
        // the status as the last character, e.g. JCD0020.
        jdbcTemplate.update(point, "i6j-w1", "i6j-m1", "JCD001", "1", "农户甲");
        jdbcTemplate.update(point, "i6j-w2", "i6j-m1", "JCD002", "0", "农户乙");
        jdbcTemplate.update(point, "i6j-w3", "i6j-m2", "JCD003", "1", "农户丙");
        // Metadata chain: form i6j-f with key nqjd09_jcdjbqkb_x_ names definition i6j-d, which
        // FORM_BO_RELATION links to business object i6j-b, whose main and sub entities map to the
        // two tables.
        jdbcTemplate.update("MERGE INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_) KEY(ID_) VALUES ('i6j-f', 'i6j-d', '监测点', 'nqjd09_jcdjbqkb_x_')");
        jdbcTemplate.update("MERGE INTO FORM_BO_DEF KEY(ID_) VALUES ('i6j-b', 'nqjd09_jcdjbqkb4', '监测点')");
        jdbcTemplate.update("MERGE INTO FORM_BO_RELATION KEY(ID_) VALUES ('i6j-r', 'i6j-d', 'i6j-b')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT (ID_, NAME_, TABLE_NAME_) KEY(ID_) VALUES ('i6j-e1', 'i6j_main', 'W_nqjd09_jcdjbqkb4'), ('i6j-e2', 'i6j_sub', 'W_jcdjbqkmx')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT_RELATION KEY(ID_) VALUES ('i6j-er1', 'i6j-b', 'i6j-e1', 'main'), ('i6j-er2', 'i6j-b', 'i6j-e2', 'sub')");
        // Attributes of the main entity (region_id_, dwfzr, create_time_) and of the sub entity
        // (jcddm); dwfzr is the variable the print script reads.
        jdbcTemplate.update("MERGE INTO FORM_BO_ATTR (ID_, ENT_ID_, NAME_, DATA_TYPE_) KEY(ID_) VALUES ('i6j-a1', 'i6j-e1', 'region_id_', 'varchar'),"
                + " ('i6j-a2', 'i6j-e1', 'dwfzr', 'varchar'), ('i6j-a3', 'i6j-e1', 'create_time_', 'date'), ('i6j-a4', 'i6j-e2', 'jcddm', 'varchar')");
    }

    /**
     * Lists points as the given account and returns each row as jcddm followed by workStatus, in
     * response order; e.g. JCD001 with status 1 becomes JCD0011.
     */
    private List<String> points(String account) throws Exception {
        JsonNode page = call(as(account, post(BASE + "getGradeByJcdList")).content("{\"querys\":[" + MINE + "]}"));
        List<String> points = new ArrayList<>();
        page.get("rows").forEach(r -> points.add(r.get("jcddm").asText() + r.get("workStatus").asText()));
        return points;
    }

    /**
     * Admin path: list, export the same filtered rows, then take a point off duty and check that
     * it leaves the in-duty list.
     */
    @Test
    void listExportAndSetWorkStatus() throws Exception {
        seed();
        // Data template for the form alias; its display field F_jcddm with description 监测点代码
        // matches the export's asserted column and header.
        jdbcTemplate.update("MERGE INTO FORM_DATA_TEMPLATE (ID_, NAME_, ALIAS_, FORM_KEY_, DISPLAY_FIELD_) KEY(ID_) VALUES ('i6j-t', '监测点',"
                + " 'nqjd09_jcdjbqkb_x_', 'nqjd09_jcdjbqkb_x_', '[{\"name\":\"F_jcddm\",\"desc\":\"监测点代码\"}]')");
        // 部级：不限区划，只列在岗，按区域、监测点序号、农户排序
        assertThat(points("admin")).containsExactly("JCD0031", "JCD0011");

        // Same filter as the list, so the export yields the in-duty points JCD001 and JCD003 plus
        // a header row.
        byte[] xlsx = perform(admin(post(BASE + "exportExcel")).content("{\"querys\":[" + MINE + "]}")).andReturn().getResponse().getContentAsByteArray();
        List<String> exported = new ArrayList<>();
        // Reads column 0 of every row of the first sheet, header included.
        for (Row row : new XSSFWorkbook(new ByteArrayInputStream(xlsx)).getSheetAt(0)) {
            exported.add(row.getCell(0).getStringCellValue());
        }
        assertThat(exported).containsExactlyInAnyOrder("监测点代码", "JCD001", "JCD003");

        // Sets point w3 (JCD003) to status 0; admin's list shows only status 1, so JCD0011 alone
        // remains.
        call(admin(post(BASE + "updateWorkStatus").param("wjId", "i6j-w3").param("workStatus", "0")));
        assertThat(points("admin")).containsExactly("JCD0011");
    }

    @Test
    void monitoringPointListIsScopedByRegionGrade() throws Exception {
        seed();
        // 省级：本省及下级区划，只列在岗；县级：本县，各种状态
        assertThat(points("i6jprov")).containsExactly("JCD0011");
        // Both points of m1, the off-duty JCD002 included; JCD003 lies outside the county.
        assertThat(points("i6jcnty")).containsExactly("JCD0020", "JCD0011");
    }

    /**
     * Uploads content as file i6j-file-<type> and registers it as the main print template of the
     * form key, type word for docx and excel otherwise; its script puts extra = 负责人 + dwfzr into
     * boMap, read later as {{extra}}.
     */
    private void template(String id, String type, byte[] content) throws Exception {
        DefaultFile file = new DefaultFile();
        file.setId("i6j-file-" + type);
        file.setFileName("监测点模板");
        file.setFilePath("/i6/print." + type);
        file.setExtensionName(type);
        fileManager.uploadFile(file, new ByteArrayInputStream(content));
        jdbcTemplate.update("MERGE INTO FORM_PRINT_TEMPLATE (ID_, FORM_KEY_, TYPE_, IS_MAIN_, FILE_ID_, SCRIPT_STR_) KEY(ID_)"
                + " VALUES (?, 'nqjd09_jcdjbqkb_x_', ?, 'Y', ?, 'boMap.put(\"extra\", \"负责人\" + dwfzr)')", id, "docx".equals(type) ? "word" : "excel", file.getId());
    }

    /**
     * Prints m1 with only a Word template, then adds an Excel one and prints again; the Word
     * template stays registered, so the second print shows Excel chosen when both exist.
     */
    @Test
    void printMonitoringPointThroughItsTemplate() throws Exception {
        seed();
        // Maps the alias i6jcdPrint to the form key; the first print request passes only the
        // alias.
        jdbcTemplate.update("MERGE INTO SYS_PROPERTIES KEY(ID_) VALUES ('i6j-prop', 'i6jcdPrint', 'nqjd09_jcdjbqkb_x_')");
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        try (XWPFDocument doc = new XWPFDocument()) {
            // All placeholders in one paragraph separated by |, so one string comparison checks
            // every filled field.
            doc.createParagraph().createRun().setText("{{unit_name_}}|{{dwfzr}}|{{gov_code_}}|{{region_default_}}|{{create_time_}}|{{extra}}");
            doc.write(docx);
        }
        template("i6j-pw", "docx", docx.toByteArray());
        // 表单别名经系统属性换成表单key；只有Word模板时按Word打印，模板脚本先执行
        byte[] printed = perform(admin(post(BASE + "exportItem").param("id", "i6j-m1").param("formKey", "i6jcdPrint")))
                .andReturn().getResponse().getContentAsByteArray();
        // Trace for m1: unit_name_ gives 监测点基本情况表, dwfzr 赵六, gov_code_ the county code 129901,
        // region_default_ province and county names joined by a space, create_time_ only the date
        // of 2024-03-01 10:00:00, extra the script's 负责人赵六.
        assertThat(new XWPFDocument(new ByteArrayInputStream(printed)).getParagraphs().get(0).getText())
                .isEqualTo("监测点基本情况表|赵六|129901|I6省 I6县|2024-03-01|负责人赵六");

        // Excel template with the unit-name and script placeholders in cells A1 and B1.
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            XSSFRow row = workbook.createSheet().createRow(0);
            row.createCell(0).setCellValue("{{unit_name_}}");
            row.createCell(1).setCellValue("{{extra}}");
            workbook.write(xlsx);
        }
        template("i6j-px", "xlsx", xlsx.toByteArray());
        // 有Excel模板时优先
        printed = perform(admin(post(BASE + "exportItem").param("id", "i6j-m1").param("formKey", "nqjd09_jcdjbqkb_x_")))
                .andReturn().getResponse().getContentAsByteArray();
        // Row 0 of the printed workbook's first sheet; concatenating its two cells checks both
        // fills at once.
        Row row = new XSSFWorkbook(new ByteArrayInputStream(printed)).getSheetAt(0).getRow(0);
        assertThat(row.getCell(0).getStringCellValue() + row.getCell(1).getStringCellValue()).isEqualTo("监测点基本情况表负责人赵六");
    }
}
