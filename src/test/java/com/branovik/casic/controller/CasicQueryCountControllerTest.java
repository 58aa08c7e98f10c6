package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 查询统计：杂食害虫统计(w_chfsfzjss/w_chfsfzjsszb)与植保高级查询，以替身管理员(区划110000)登录。
 * 区划 i9r1 在 110000 之下，i9r2 不在；实例 i9-inst-end 已结束，i9-inst-run 未结束。
 */
class CasicQueryCountControllerTest extends ApiTestSupport {
    private static final String BASE = "/casic/queryCount/v1/";
    /** 只取本测试的数据行 */
    private static final String MINE = "{\"property\":\"tzb.F_cropsname\",\"value\":\"i9玉米\",\"operation\":\"EQUAL\"}";

    private void region(String id, String path, String grade) {
        jdbcTemplate.update("MERGE INTO CASIC_REGION (ID_, PARENT_ID_, NAME_, GRADE_, PATH_) KEY(ID_) VALUES (?, ?, ?, ?, ?)",
                id, "-1", "区划" + id, grade, path);
    }

    /** 一条任务及其表单主表行、子表行(指标名前带空格) */
    private void task(String n, String instId, String regionId, String status, String parentStatus, String indexName) {
        jdbcTemplate.update("MERGE INTO CASIC_TASK_ASSIGNEE (ID_, PATH_, STATUS_, PARENT_APPROVE_STATUS_, TASK_INST_ID_, ASSIGNEE_ID_,"
                + " ASSIGNEE_NAME_, BUSINESSKEY_STR_, SUBMIT_TIME_) KEY(ID_) VALUES (?, ?, ?, ?, ?, ?, ?, ?, TIMESTAMP '2024-03-05 10:00:00')",
                "i9-a" + n, "i9-a" + n + ".", status, parentStatus, instId, regionId, "单位" + n, "i9-m" + n);
        jdbcTemplate.update("MERGE INTO w_chfsfzjss KEY(ID_) VALUES (?)", "i9-m" + n);
        jdbcTemplate.update("MERGE INTO w_chfsfzjsszb KEY(ID_) VALUES (?, ?, 'i9玉米', 'i9-001', ?, ?, 10, 3, 1.5, '中等')",
                "i9-s" + n, "i9-m" + n, " " + indexName, Integer.parseInt(n) + 0.5);
    }

    @BeforeEach
    void seed() {
        region("110000", "110000.", "province");
        region("i9r1", "110000.i9r1.", "county");
        region("i9r2", "i9r2.", "province");
        jdbcTemplate.update("MERGE INTO CASIC_INDEX (ID_, INDEX_NAME_, CLASSIFICATION_, IS_SELECT_) KEY(ID_) VALUES"
                + " ('i9-idx1', 'i9粘虫', 'pests', 0), ('i9-idx2', 'i9草地螟', 'crop', 0)");
        jdbcTemplate.update("MERGE INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_, SN_) KEY(ID_) VALUES ('i9-form', 'i9-def', '杂食害虫', 'i9chfs', 1)");
        jdbcTemplate.update("MERGE INTO CASIC_TASK_INST (ID_, TASK_NAME_, BIND_FORM_KEY_, STATUS_, PERIODS_) KEY(ID_) VALUES"
                + " ('i9-inst-end', '杂食害虫1期', 'i9chfs', 'end', '第1期(省)'), ('i9-inst-run', '杂食害虫2期', 'i9chfs', 'running', '第2期')");
        task("1", "i9-inst-end", "i9r1", "reported", null, "i9粘虫");
        task("2", "i9-inst-end", "i9r1", "saveDraft", "pass", "i9粘虫");
        task("3", "i9-inst-end", "i9r1", "saveDraft", null, "i9粘虫");
        task("4", "i9-inst-run", "i9r1", "reported", null, "i9粘虫");
        task("5", "i9-inst-end", "i9r2", "reported", null, "i9粘虫");
        task("6", "i9-inst-end", "i9r1", "reported", null, "i9草地螟");
        // 表单的业务对象：主表 w_chfsfzjss，子表 w_chfsfzjsszb
        jdbcTemplate.update("MERGE INTO FORM_BO_RELATION KEY(ID_) VALUES ('i9-br', 'i9-def', 'i9-bo')");
        jdbcTemplate.update("MERGE INTO FORM_BO_DEF KEY(ID_) VALUES ('i9-bo', 'i9chfs', '杂食害虫')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT (ID_, NAME_, TABLE_NAME_) KEY(ID_) VALUES ('i9-em', 'chfs', 'w_chfsfzjss'), ('i9-es', 'chfszb', 'w_chfsfzjsszb')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT_RELATION KEY(ID_) VALUES ('i9-er1', 'i9-bo', 'i9-em', 'main'), ('i9-er2', 'i9-bo', 'i9-es', 'sub')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ATTR KEY(ID_) VALUES ('i9-at1', 'i9-es', 'indexname', '指标名称', 'varchar', 1),"
                + " ('i9-at2', 'i9-es', 'fsmjwmc', '发生面积', 'number', 2), ('i9-at3', 'i9-es', 'fscd', '发生程度', 'varchar', 3)");
    }

    private List<String> ids(JsonNode page) {
        List<String> ids = new ArrayList<>();
        page.get("rows").forEach(row -> ids.add(row.get("id_").asText()));
        return ids;
    }

    private XSSFWorkbook workbook(MockHttpServletResponse response) throws Exception {
        return new XSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray()));
    }

    @Test
    void choreBugQueryAndExport() throws Exception {
        JsonNode page = call(admin(post(BASE + "choreBugQuery")).content("{\"querys\":[" + MINE + "]}"));
        assertThat(ids(page)).containsExactly("i9-s1", "i9-s2");
        // 键名一律小写
        JsonNode row = page.get("rows").get(0);
        assertThat(row.get("periods_").asText()).isEqualTo("第1期(省)");
        assertThat(row.get("assignee_name_").asText()).isEqualTo("单位1");
        assertThat(row.get("f_indexname").asText()).isEqualTo(" i9粘虫");
        row.fieldNames().forEachRemaining(key -> assertThat(key).isLowerCase());

        MockHttpServletResponse response = perform(admin(post(BASE + "choreBugExport")).content("{\"querys\":[" + MINE + "]}"))
                .andReturn().getResponse();
        assertThat(response.getHeader("content-disposition")).contains(URLEncoder.encode("杂食害虫查询结果.xlsx", "utf-8"));
        try (XSSFWorkbook workbook = workbook(response)) {
            Row first = workbook.getSheetAt(0).getRow(1);
            assertThat(workbook.getSheetAt(0).getRow(0).getCell(4).getStringCellValue()).isEqualTo("发生面积（万亩次）");
            assertThat(first.getCell(1).getStringCellValue()).isEqualTo("第1期");
            assertThat(first.getCell(3).getStringCellValue()).isEqualTo("i9粘虫");
            assertThat(first.getCell(4).getNumericCellValue()).isEqualTo(1.5);
            assertThat(workbook.getSheetAt(0).getLastRowNum()).isEqualTo(2);
        }
    }

    /** 只计流程已结束、且已上报或审核通过的任务；默认限本区划、害虫类指标，给出单位或指标名时按其查询 */
    @Test
    void choreBugCountsOnlyFinishedOrPassedTasks() throws Exception {
        String byRegion = "{\"property\":\"cta.ASSIGNEE_ID_\",\"value\":\"i9r2\",\"operation\":\"EQUAL\"}";
        assertThat(ids(call(admin(post(BASE + "choreBugQuery")).content("{\"querys\":[" + MINE + "," + byRegion + "]}"))))
                .containsExactly("i9-s5");
        String byIndex = "{\"property\":\"ltrim(tzb.f_indexname)\",\"value\":\"i9草地螟\",\"operation\":\"EQUAL\"}";
        assertThat(ids(call(admin(post(BASE + "choreBugQuery")).content("{\"querys\":[" + MINE + "," + byIndex + "]}"))))
                .containsExactly("i9-s6");
    }

    /** 高级查询：已审核通过(或部级已上报)且流程已结束的数据，按期别、指标编码与上报日期筛选 */
    @Test
    void seniorQueryAndExport() throws Exception {
        String search = "{\"formKey\":\"i9chfs\",\"periodId\":[\"第1期(省)\"],\"colIndex\":[\"i9-001\"],"
                + "\"startDate\":\"2024-03-01\",\"endDate\":\"2024-03-31\",\"rowIndex\":[\"fsmjwmc\",\"fscd\"]";
        JsonNode page = call(admin(post(BASE + "seniorQuery")).content(search + ",\"pageBean\":{\"page\":1,\"pageSize\":10}}"));
        assertThat(ids(page)).containsExactly("i9-s2");
        assertThat(page.get("rows").get(0).get("region_").asText()).isEqualTo("单位2");
        assertThat(ids(call(admin(post(BASE + "seniorQuery")).content(search.replace("2024-03-31", "2024-03-04") + "}")))).isEmpty();

        MockHttpServletResponse response = perform(admin(post(BASE + "seniorQueryExport")).content(search + "}")).andReturn().getResponse();
        assertThat(response.getHeader("content-disposition")).contains(URLEncoder.encode("高级查询结果.xlsx", "utf-8"));
        try (XSSFWorkbook workbook = workbook(response)) {
            Row header = workbook.getSheetAt(0).getRow(0);
            assertThat(header.getCell(3).getStringCellValue()).isEqualTo("发生面积");
            assertThat(header.getCell(4).getStringCellValue()).isEqualTo("发生程度");
            Row row = workbook.getSheetAt(0).getRow(1);
            assertThat(row.getCell(0).getStringCellValue()).isEqualTo("单位2");
            assertThat(row.getCell(2).getStringCellValue()).isEqualTo("i9粘虫");
            assertThat(row.getCell(3).getNumericCellValue()).isEqualTo(2.5);
            assertThat(row.getCell(4).getStringCellValue()).isEqualTo("中等");
        }
    }
}
