/*
 * Tests the pest-statistics query, the advanced query and both Excel exports against one shared
 * data set. PER_CLASS lifecycle lets the @BeforeAll seed be an instance method that uses the
 * inherited helpers, so seeding runs once and all three tests read the same rows. The seed creates
 * units, form metadata with a main and a sub table, and two indicators. It then publishes two
 * instances, completes tasks with report, pass and draft actions, and marks instance 1 ended
 * directly in SQL. Queries run as different users, and exports are parsed back with Apache POI.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.mock.web.MockHttpServletResponse;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 查询统计：杂食害虫统计(w_chfsfzjss/w_chfsfzjsszb)与植保高级查询。单位 省P > 市C > 县X(q9甲县)、县Y(q9乙县)、县Z(q9丙县)，
 * 区划与单位同编码同名；账号 q9p、q9c、q9x、q9y、q9z。部向三县发布实例1(已结束, 期别"第1期(省)")、向县X发布实例2(未结束)：
 * 实例1中县X上报粘虫(害虫类, 面积1.5)与草地螟(非害虫类, 2.5)并由市审核通过，县Z上报粘虫(3.5)未审核，县Y只暂存粘虫(4.5)；
 * 实例2中县X上报粘虫(5.5)。
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class CasicQueryCountControllerTest extends ApiTestSupport {
    private static final String BASE = "/casic/queryCount/v1/";
    /** 只取本测试的数据行 */
    private static final String MINE = "{\"property\":\"tzb.F_cropsname\",\"value\":\"q9玉米\",\"operation\":\"EQUAL\"}";

    /** 单位(宿主行)、其账号(编码小写)及同编码同名的区划(经接口新建, 路径 path) */
    private void unit(String id, String parentId, String name, String grade, String path) throws Exception {
        // Each unit gets three things: an org row, a user whose account is the lowercased id, and
        // a region with the same id created through the region API. A unit under org "1" gets
        // region parent "-1", making it a region root.
        org(id, parentId, name, grade);
        createUser(id.toLowerCase(), id);
        perform(admin(post("/casic/casicRegion/v1/create")).content(String.format("{\"id\":\"%s\",\"parentId\":\"%s\",\"name\":\"%s\","
                + "\"grade\":\"%s\",\"path\":\"%s\",\"isAgricultural\":0}", id, "1".equals(parentId) ? "-1" : parentId, name, grade, path)))
                .andExpect(jsonPath("$.state").value(true));
    }

    /** 子表一行(指标名前带空格) */
    private static String row(String code, String index, double area) {
        // The area is formatted with %s, so 1.5 is written as 1.5. The index name carries a
        // leading space: choreBugQuery returns it unchanged, while the exports show it trimmed.
        return String.format("{\"cropsname\":\"q9玉米\",\"indexcode\":\"%s\",\"indexname\":\" %s\",\"fsmjwmc\":%s,\"fscd\":\"中等\"}", code, index, area);
    }

    private static String sub(String... rows) {
        // The key is "sub_" followed by the sub-entity name chfszb registered below.
        return "{\"sub_chfszb\":[" + String.join(",", rows) + "]}";
    }

    @BeforeAll
    void seed() throws Exception {
        unit("q9P", "1", "q9山省", "province", "q9P.");
        unit("q9C", "q9P", "q9河市", "city", "q9P.q9C.");
        unit("q9X", "q9C", "q9甲县", "county", "q9P.q9C.q9X.");
        unit("q9Y", "q9C", "q9乙县", "county", "q9P.q9C.q9Y.");
        unit("q9Z", "q9C", "q9丙县", "county", "q9P.q9C.q9Z.");
        // 表单 q9chfs 的业务对象：主表 w_chfsfzjss，子表 w_chfsfzjsszb
        jdbcTemplate.update("INSERT INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_, SN_) VALUES ('q9F', 'q9FD', '杂食害虫', 'q9chfs', 1)");
        jdbcTemplate.update("INSERT INTO FORM_BO_DEF (ID_, ALIAS_) VALUES ('q9B', 'q9bo')");
        jdbcTemplate.update("INSERT INTO FORM_BO_RELATION VALUES ('q9R', 'q9FD', 'q9B')");
        jdbcTemplate.update("INSERT INTO FORM_BO_ENT (ID_, NAME_, TABLE_NAME_) VALUES ('q9E', 'chfs', 'w_chfsfzjss'), ('q9S', 'chfszb', 'w_chfsfzjsszb')");
        jdbcTemplate.update("INSERT INTO FORM_BO_ENT_RELATION VALUES ('q9R1', 'q9B', 'q9E', 'main'), ('q9R2', 'q9B', 'q9S', 'sub')");
        jdbcTemplate.update("INSERT INTO FORM_BO_ATTR VALUES ('q9a1', 'q9S', 'cropsname', '作物', 'varchar', 1), ('q9a2', 'q9S', 'indexcode', '指标编码', 'varchar', 2),"
                + " ('q9a3', 'q9S', 'indexname', '指标名称', 'varchar', 3), ('q9a4', 'q9S', 'fsmjwmc', '发生面积', 'number', 4), ('q9a5', 'q9S', 'fscd', '发生程度', 'varchar', 5)");
        // Each entry is code/name/classification split on "/". Classification "pests" marks the
        // pest-class indicator and "crop" marks the non-pest one.
        for (String index : new String[]{"q9-001/q9粘虫/pests", "q9-002/q9草地螟/crop"}) {
            String[] v = index.split("/");
            call(admin(post("/casicIndex/v1/saveCasicIndex")).content(String.format("{\"reportFormId\":\"q9F\",\"parentId\":\"0\",\"indexCode\":\"%s\","
                    + "\"indexName\":\"%s\",\"classification\":\"%s\",\"indexState\":\"0\",\"isSelect\":0}", v[0], v[1], v[2])));
        }
        String end = publish("q9杂食害虫1期", "q9chfs", LocalDate.now(), "2024", "q9X", "q9Y", "q9Z");
        // This second instance goes only to county X and is never ended, so its 5.5 row must stay
        // out of every result below.
        String run = publish("q9杂食害虫2期", "q9chfs", LocalDate.now(), "2024", "q9X");
        call(complete("q9x", taskOf(end, "q9X"), "reported", sub(row("q9-001", "q9粘虫", 1.5), row("q9-002", "q9草地螟", 2.5))));
        // The city approves X's report and sends the literal JSON null as form data.
        call(complete("q9c", taskOf(end, "q9X"), "pass", "null"));
        call(complete("q9z", taskOf(end, "q9Z"), "reported", sub(row("q9-001", "q9粘虫", 3.5))));
        // County Y only saves a draft, so its 4.5 never counts.
        call(complete("q9y", taskOf(end, "q9Y"), "saveDraft", sub(row("q9-001", "q9粘虫", 4.5))));
        call(complete("q9x", taskOf(run, "q9X"), "reported", sub(row("q9-001", "q9粘虫", 5.5))));
        // 流程结束与期别没有接口写入
        jdbcTemplate.update("UPDATE CASIC_TASK_INST SET STATUS_ = 'end', PERIODS_ = '第1期(省)' WHERE ID_ = ?", end);
    }

    /** 各行的 地区:发生面积，地区取列 region */
    private List<String> rows(JsonNode page, String region) {
        // Formats each row as "<region>:<area>" with the area read as a double, for example
        // "q9甲县:1.5".
        List<String> rows = new ArrayList<>();
        page.get("rows").forEach(row -> rows.add(row.get(region).asText() + ":" + row.get("f_fsmjwmc").asDouble()));
        return rows;
    }

    private XSSFWorkbook workbook(MockHttpServletResponse response) throws Exception {
        return new XSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray()));
    }

    /** 导出表中第 col 列(地区)为 region 的数据行 */
    private Row rowOf(XSSFWorkbook workbook, int col, String region) {
        for (Row row : workbook.getSheetAt(0)) {
            // Row 0 is the header and is skipped.
            if (row.getRowNum() > 0 && region.equals(row.getCell(col).getStringCellValue())) {
                return row;
            }
        }
        // Failing with the region name shows directly which expected row the export lacks.
        throw new AssertionError("导出中没有地区" + region);
    }

    /** 市默认查本区划下的县：地区为填报单位的区划名称 */
    @Test
    void choreBugQueryAndExport() throws Exception {
        // As the city user, only X's 1.5 and Z's 3.5 remain. Y's draft is excluded, X's 2.5 is a
        // non-pest indicator, and 5.5 belongs to the unfinished instance. Z's report counts even
        // though it was never reviewed.
        JsonNode page = call(as("q9c", post(BASE + "choreBugQuery")).content("{\"querys\":[" + MINE + "]}"));
        assertThat(rows(page, "assignee_name_")).containsExactlyInAnyOrder("q9甲县:1.5", "q9丙县:3.5");
        // 键名一律小写
        JsonNode row = page.get("rows").get(0);
        assertThat(row.get("periods_").asText()).isEqualTo("第1期(省)");
        assertThat(row.get("f_indexname").asText()).isEqualTo(" q9粘虫");
        row.fieldNames().forEachRemaining(key -> assertThat(key).isLowerCase());

        MockHttpServletResponse response = perform(as("q9c", post(BASE + "choreBugExport")).content("{\"querys\":[" + MINE + "]}"))
                .andReturn().getResponse();
        // The file name appears URL-encoded as UTF-8 in the header, so the assertion encodes it
        // the same way.
        assertThat(response.getHeader("content-disposition")).contains(URLEncoder.encode("杂食害虫查询结果.xlsx", "utf-8"));
        try (XSSFWorkbook workbook = workbook(response)) {
            assertThat(workbook.getSheetAt(0).getRow(0).getCell(4).getStringCellValue()).isEqualTo("发生面积（万亩次）");
            // A last row number of 2 means a header plus exactly the two data rows from the query.
            assertThat(workbook.getSheetAt(0).getLastRowNum()).isEqualTo(2);
            Row x = rowOf(workbook, 2, "q9甲县");
            // The export shows the period without the bracketed part stored in PERIODS_.
            assertThat(x.getCell(1).getStringCellValue()).isEqualTo("第1期");
            // The exported index name has lost the leading space the query returns.
            assertThat(x.getCell(3).getStringCellValue()).isEqualTo("q9粘虫");
            assertThat(x.getCell(4).getNumericCellValue()).isEqualTo(1.5);
            assertThat(rowOf(workbook, 2, "q9丙县").getCell(4).getNumericCellValue()).isEqualTo(3.5);
        }
    }

    /** 只计流程已结束、且已上报或审核通过的任务；默认限本区划、害虫类指标，给出地区或指标名时按其查询 */
    @Test
    void choreBugCountsOnlyFinishedOrPassedTasks() throws Exception {
        // 县Y本区划下只有暂存
        assertThat(rows(call(as("q9y", post(BASE + "choreBugQuery")).content("{\"querys\":[" + MINE + "]}")), "assignee_name_")).isEmpty();
        // An explicit assignee filter lets county Y see X's row, so a given region replaces the
        // default own-region limit.
        String byRegion = "{\"property\":\"cta.ASSIGNEE_ID_\",\"value\":\"q9X\",\"operation\":\"EQUAL\"}";
        assertThat(rows(call(as("q9y", post(BASE + "choreBugQuery")).content("{\"querys\":[" + MINE + "," + byRegion + "]}")), "assignee_name_"))
                .containsExactly("q9甲县:1.5");
        // ltrim strips the stored leading space before comparing. Naming an index also lifts the
        // pest-only default, so the non-pest 2.5 appears.
        String byIndex = "{\"property\":\"ltrim(tzb.f_indexname)\",\"value\":\"q9草地螟\",\"operation\":\"EQUAL\"}";
        assertThat(rows(call(as("q9c", post(BASE + "choreBugQuery")).content("{\"querys\":[" + MINE + "," + byIndex + "]}")), "assignee_name_"))
                .containsExactly("q9甲县:2.5");
    }

    /** 高级查询：已审核通过(或部级已上报)且流程已结束的数据，按期别、指标编码与上报日期筛选 */
    @Test
    void seniorQueryAndExport() throws Exception {
        // 截止日期当天上报的数据也在范围内
        String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
        // rowIndex picks the sub-table fields shown as columns 3 and 4 of the export. The date
        // range runs from yesterday to today.
        String search = "{\"formKey\":\"q9chfs\",\"periodId\":[\"第1期(省)\"],\"colIndex\":[\"q9-001\"],"
                + "\"startDate\":\"" + yesterday + "\",\"endDate\":\"" + today + "\",\"rowIndex\":[\"fsmjwmc\",\"fscd\"]";
        JsonNode page = call(as("q9c", post(BASE + "seniorQuery")).content(search + ",\"pageBean\":{\"page\":1,\"pageSize\":10}}"));
        // Only X's row qualifies. Z's report was never approved, and the other instance has not
        // ended.
        assertThat(rows(page, "region_")).containsExactly("q9甲县:1.5");
        // Replacing today with yesterday turns the range into yesterday..yesterday, which drops
        // data reported today. Only endDate contains today's string.
        assertThat(rows(call(as("q9c", post(BASE + "seniorQuery")).content(search.replace(today, yesterday) + "}")), "region_")).isEmpty();

        MockHttpServletResponse response = perform(as("q9c", post(BASE + "seniorQueryExport")).content(search + "}")).andReturn().getResponse();
        assertThat(response.getHeader("content-disposition")).contains(URLEncoder.encode("高级查询结果.xlsx", "utf-8"));
        try (XSSFWorkbook workbook = workbook(response)) {
            Row header = workbook.getSheetAt(0).getRow(0);
            assertThat(header.getCell(3).getStringCellValue()).isEqualTo("发生面积");
            assertThat(header.getCell(4).getStringCellValue()).isEqualTo("发生程度");
            // A header plus one data row.
            assertThat(workbook.getSheetAt(0).getLastRowNum()).isEqualTo(1);
            Row row = workbook.getSheetAt(0).getRow(1);
            assertThat(row.getCell(0).getStringCellValue()).isEqualTo("q9甲县");
            assertThat(row.getCell(2).getStringCellValue()).isEqualTo("q9粘虫");
            assertThat(row.getCell(3).getNumericCellValue()).isEqualTo(1.5);
            assertThat(row.getCell(4).getStringCellValue()).isEqualTo("中等");
        }
    }
}
