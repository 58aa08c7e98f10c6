/*
 * Checks the scoring and data-centre endpoints over rows merged straight into the tables rather
 * than created by publishing. seed creates eleven province orgs under org 1. Each gets a reported
 * and passed task in the first farm instance, scored 100 minus its number. seed also adds a
 * next-year farm instance, a ten-day and a monthly cash-crop instance, and cash-crop tasks that
 * are on time, late or rejected. MERGE … KEY(ID_) lets seed run before every test and leave the
 * same rows each time.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 农情经作任务的数据中心与绩效评分(2001年度)：省级组织 i9-g01…i9-g11 在部(管理员主组织1)之下，
 * 农情月历实例 i9-ci1(2001-03-10)与次年的 i9-ci1b，经作旬报 i9-ci6(2001-05-05)与月报 i9-ci6m(2001-06-30)。
 */
class CasicTaskAssigneeScoreControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicTaskAssignee/v1/";

    /**
     * The filing year is the first four characters of reportDate, and the report time is midnight
     * of that day spliced into the SQL, so reportDate must be in yyyy-MM-dd form.
     */
    private void inst(String id, String name, String taskType, String reportDate, String cropDataType) {
        jdbcTemplate.update("MERGE INTO CASIC_TASK_INST (ID_, TASK_NAME_, TASK_TYPE_, REPORT_DATETIME_, FILING_YEAR_, CROP_DATA_TYPE_, STATUS_)"
                + " KEY(ID_) VALUES (?, ?, ?, TIMESTAMP '" + reportDate + " 00:00:00', ?, ?, 'running')", id, name, taskType, reportDate.substring(0, 4), cropDataType);
    }

    /**
     * Every task hangs under parent i9-root with path i9-root.<id>, type normal and grade
     * province. A null submitDate writes SQL NULL instead of a timestamp literal.
     */
    private void task(String id, String orgId, String instId, String status, String approve, Integer score, String submitDate) {
        jdbcTemplate.update("MERGE INTO CASIC_TASK_ASSIGNEE (ID_, PARENT_ID_, PATH_, TYPE_, STATUS_, PARENT_APPROVE_STATUS_, TASK_INST_ID_, CREATE_ORG_ID_,"
                + " CREATE_ORG_NAME_, CREATE_ORG_GRADE_, SCORE_, SUBMIT_TIME_) KEY(ID_) VALUES (?, 'i9-root', ?, 'normal', ?, ?, ?, ?, ?, 'province', ?, "
                + (submitDate == null ? "NULL" : "TIMESTAMP '" + submitDate + " 12:00:00'") + ")",
                id, "i9-root." + id, status, approve, instId, orgId, "省" + orgId, score);
    }

    @BeforeEach
    void seed() {
        for (int n = 1; n <= 11; n++) {
            // %02d pads the number to two digits, so the ids i9-g01 to i9-g11 also sort as text in
            // numeric order.
            String org = String.format("i9-g%02d", n);
            jdbcTemplate.update("MERGE INTO UC_ORG (ID_, PARENT_ID_, CODE_, NAME_, GRADE_, PATH_) KEY(ID_) VALUES (?, '1', ?, ?, 'province', ?)",
                    org, "c" + org, "省" + org, ".1." + org + ".");
            // Scores run from 99 for g01 down to 89 for g11, which fixes the expected ranking.
            task("i9-s" + n, org, "i9-ci1", "reported", "pass", 100 - n, "2001-03-09");
        }
        inst("i9-ci1", "i9月历", "taskType1", "2001-03-10", null);
        inst("i9-ci1b", "i9月历次年", "taskType1", "2002-03-10", null);
        inst("i9-ci6", "i9经作旬报", "taskType6", "2001-05-05", "2");
        inst("i9-ci6m", "i9经作月报", "taskType6", "2001-06-30", "3");
        // g11 also has a task scored 1000 in the next year's instance. Counting it would move g11
        // to first place, so the year filter is what keeps it last.
        task("i9-s12", "i9-g11", "i9-ci1b", "reported", "pass", 1000, "2002-03-09");
        // x1 is submitted a day before its report date (on time), x2 two days after it (late), x3
        // is a rejected draft with no submit time, and m1 is submitted a day before the monthly
        // report date.
        task("i9-x1", "i9-g01", "i9-ci6", "reported", null, 9, "2001-05-04");
        task("i9-x2", "i9-g02", "i9-ci6", "reported", null, 7, "2001-05-07");
        task("i9-x3", "i9-g03", "i9-ci6", "saveDraft", "reject", null, null);
        task("i9-m1", "i9-g01", "i9-ci6m", "reported", null, 8, "2001-06-29");
    }

    /** 年度评分按总分排名，只计该年填报的任务；导出时前5名为等级A，6-10名为B，11-20名为C */
    @Test
    void scoreStatisticsRankedIntoGrades() throws Exception {
        // Eleven orgs come back ordered by total score, highest first: g01 with 99 first and g11
        // with 89 last.
        JsonNode scores = call(admin(get(BASE + "getScoreStatistics")).param("year", "2001")).get("value");
        assertThat(scores).hasSize(11);
        assertThat(scores.get(0).get("regionId").asText()).isEqualTo("i9-g01");
        assertThat(scores.get(0).get("totalScore").asDouble()).isEqualTo(99.0);
        assertThat(scores.get(10).get("regionId").asText()).isEqualTo("i9-g11");
        assertThat(scores.get(10).get("taskType1Score").asDouble()).isEqualTo(89.0);
        // Adding regionId narrows the result to that one org.
        assertThat(call(admin(get(BASE + "getScoreStatistics")).param("year", "2001").param("regionId", "i9-g05")).get("value")).hasSize(1);

        byte[] xlsx = perform(admin(get(BASE + "exportScoreStatistics")).param("year", "2001")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = workbook.getSheet("评分统计");
            // Row 0 holds the grouped headers, row 1 the sub-headers, and data starts at row 2.
            // Columns 1, 2 and 3 hold the name, rank and grade.
            assertThat(sheet.getRow(0).getCell(5).getStringCellValue()).isEqualTo("农情报表上报情况");
            assertThat(sheet.getRow(1).getCell(5).getStringCellValue()).isEqualTo("农情月历");
            List<String> ranks = new ArrayList<>();
            for (int r = 2; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                // Concatenating rank, grade and name turns the order and grade checks into one
                // assertion: ranks 1–5 get A, 6–10 B, and 11 C.
                ranks.add((int) row.getCell(2).getNumericCellValue() + row.getCell(3).getStringCellValue() + row.getCell(1).getStringCellValue());
            }
            assertThat(ranks).containsExactly("1等级A省i9-g01", "2等级A省i9-g02", "3等级A省i9-g03", "4等级A省i9-g04", "5等级A省i9-g05",
                    "6等级B省i9-g06", "7等级B省i9-g07", "8等级B省i9-g08", "9等级B省i9-g09", "10等级B省i9-g10", "11等级C省i9-g11");
        }
    }

    /** 经作旬度/月度任务的上报、及时上报(填报日当天及以前)与被驳回情况：部级看各省，省级看本区域下各单位 */
    @Test
    void performanceAssessOfCashCropTasks() throws Exception {
        JsonNode dept = call(admin(get(BASE + "getPerformanceAssess")).param("year", "2001"));
        // g01's ten-day and monthly tasks were both submitted before their report dates, so both
        // count and its on-time rate is 100.00%.
        assertThat(dept.get("i9-g01").get("xunDuSB").asDouble()).isEqualTo(1.0);
        assertThat(dept.get("i9-g01").get("monthlyReportSXX").asDouble()).isEqualTo(1.0);
        assertThat(dept.get("i9-g01").get("timingTBRate").asText()).isEqualTo("100.00%");
        // g02 submitted after the report date, so its on-time count and rate are zero.
        assertThat(dept.get("i9-g02").get("xunDuSXX").asDouble()).isZero();
        assertThat(dept.get("i9-g02").get("timingTBRate").asText()).isEqualTo("0.00%");
        // g03's rejected draft gives xunDuZQX 1 and reportCount 0.
        assertThat(dept.get("i9-g03").get("xunDuZQX").asDouble()).isEqualTo(1.0);
        assertThat(dept.get("i9-g03").get("reportCount").asInt()).isZero();

        JsonNode province = call(admin(get(BASE + "scoreStatisticsInfo")).param("year", "2001"));
        // g01 has two reported cash-crop tasks, one ten-day and one monthly, and only the monthly
        // one is counted as monthlyTimingNum.
        assertThat(province.get("i9-g01").get("reportedNum").asInt()).isEqualTo(2);
        assertThat(province.get("i9-g01").get("monthlyTimingNum").asInt()).isEqualTo(1);
        assertThat(province.get("i9-g03").get("xunDuBackNum").asInt()).isEqualTo(1);
    }

    /** 保存年度得分明细(旬度任务按填报日计入当月上旬，月度任务计入当月)，部级数据按总分排名；任务详情导出为xls */
    @Test
    void detailSaveDeptDataAndExport() throws Exception {
        // detailDateSave stores the yearly details and returns true; findDeptDate reads them back
        // ordered by total.
        assertThat(call(admin(get(BASE + "detailDateSave")).param("year", "2001")).asBoolean()).isTrue();
        JsonNode details = call(admin(get(BASE + "findDeptDate")).param("year", "2001"));
        assertThat(details.get(0).get("areaName").asText()).isEqualTo("省i9-g01");
        // g01's ten-day score 9 goes into maySXScore and its monthly 8 into junSMONTHLYScore,
        // giving sumScore 17.
        assertThat(details.get(0).get("maySXScore").asDouble()).isEqualTo(9.0);
        assertThat(details.get(0).get("junSMONTHLYScore").asDouble()).isEqualTo(8.0);
        assertThat(details.get(0).get("sumScore").asDouble()).isEqualTo(17.0);
        assertThat(details.get(1).get("rank").asInt()).isEqualTo(2);

        // The time window covers only the first farm instance's month, so the next-year instance
        // falls outside it.
        byte[] xls = perform(admin(get(BASE + "export")).param("startTime", "2001-03-01").param("endTime", "2001-03-31"))
                .andReturn().getResponse().getContentAsByteArray();
        try (HSSFWorkbook workbook = new HSSFWorkbook(new ByteArrayInputStream(xls))) {
            Sheet sheet = workbook.getSheetAt(0);
            List<String> names = new ArrayList<>();
            for (int r = 0; r <= sheet.getLastRowNum(); r++) {
                names.add(sheet.getRow(r).getCell(0).getStringCellValue());
            }
            // Column 0 holds the header and one task name per row: eleven rows for the first
            // instance and none for the next year's.
            assertThat(names).contains("任务名称").doesNotContain("i9月历次年").filteredOn("i9月历"::equals).hasSize(11);
        }
    }

    /** 数据中心只列本单位已上报的任务：经作为 taskType6，农情按所选类型 */
    @Test
    void dataCentreListsReportedTasks() throws Exception {
        // Moves x1, x3, s1 and s12 into org 1, the admin's org, so they are the rows the data
        // centre can return for the admin.
        jdbcTemplate.update("UPDATE CASIC_TASK_ASSIGNEE SET CREATE_ORG_ID_ = '1' WHERE ID_ IN ('i9-x1', 'i9-x3', 'i9-s1', 'i9-s12')");
        // Query template filled with an id prefix (i9-x or i9-s) so that only this class's rows
        // are considered.
        String mine = "{\"querys\":[{\"property\":\"taskAssignee.ID_\",\"value\":\"%s\",\"operation\":\"RIGHT_LIKE\"}]}";
        // x3 is left out because it is a draft, not a reported task.
        assertThat(ids(call(admin(post(BASE + "cashCropDataQuery")).content(String.format(mine, "i9-x"))))).containsExactly("i9-x1");
        assertThat(ids(call(admin(post(BASE + "farmDataCenter")).param("taskType", "taskType1").content(String.format(mine, "i9-s")))))
                .containsExactlyInAnyOrder("i9-s1", "i9-s12");
        // Both farm instances are taskType1, so taskType4 matches nothing.
        assertThat(ids(call(admin(post(BASE + "farmDataCenter")).param("taskType", "taskType4").content(String.format(mine, "i9-s"))))).isEmpty();
        // taskType0 为全部农情任务类型
        assertThat(ids(call(admin(post(BASE + "farmDataCenter")).param("taskType", "taskType0").content(String.format(mine, "i9-s")))))
                .containsExactlyInAnyOrder("i9-s1", "i9-s12");
    }

    /**
     * Collects the id of each row of a paged response, keeping the response order.
     */
    private List<String> ids(JsonNode page) {
        List<String> ids = new ArrayList<>();
        page.get("rows").forEach(row -> ids.add(row.get("id").asText()));
        return ids;
    }
}
