/*
 * Tests the monitoring-point disaster report flow between a county user who drafts, submits and
 * edits a report and the province user above that county who lists, reads and exports it. Orgs and
 * users are recreated before each test and the county user's reports are deleted, so each test
 * starts with none of its own. Results are checked through JSON responses, the stored row and the
 * generated Word XML text.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.branovik.file.util.AppFileUtil;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 监测点灾情即时报：县用户i8mcounty(属省i8mp)填报，省用户i8mprov查看
 */
class CasicMonitorintReportControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicMonitorint/v1/";
    /**
     * The page size is large enough that the seeded report lands on the first page.
     */
    private static final String PAGE = "{\"pageBean\":{\"page\":1,\"pageSize\":50}}";

    @BeforeEach
    void orgsAndUsers() {
        // The county's parent and path place it under the province, the link that the province
        // user's list and the report's area depend on.
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i8mp', '1', 'i8mp00', '豫省', 'province', '.1.i8mp.', '/农业农村部/豫省', 'i8mp00')");
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i8mc', 'i8mp', 'i8mc01', '滑县', 'county', '.1.i8mp.i8mc.', '/农业农村部/豫省/滑县', 'i8mc01')");
        createUser("i8mcounty", "i8mc");
        createUser("i8mprov", "i8mp");
        // Clears reports left by earlier tests so the queries on CREATE_BY_ = 'i8mcounty' see
        // exactly one row.
        jdbcTemplate.update("DELETE FROM CASIC_MONITORING_REPORT WHERE CREATE_BY_ = 'i8mcounty'");
    }

    /**
     * Builds a report body with fixed fields; a null id makes a new report, otherwise the body
     * targets that id. The description holds HTML, which the export must strip.
     */
    private static String report(String id, String point) {
        return String.format("{%s\"monitoringTime\":\"2024-05-03 09\",\"monitoringType\":\"干旱\",\"monitoringPoint\":\"%s\","
                + "\"cropsType\":\"玉米\",\"growthPeriod\":\"拔节期\",\"monitoringDesc\":\"<p>叶片卷曲</p>\"}", id == null ? "" : "\"id\":\"" + id + "\",", point);
    }

    @Test
    void fileMonitoringPointReport() throws Exception {
        // temporary stores a draft, which getMonitoring then returns along with its id.
        perform(as("i8mcounty", post(BASE + "temporary")).content(report(null, "JCD1"))).andExpect(jsonPath("$.state").value(true));
        String id = call(as("i8mcounty", post(BASE + "getMonitoring"))).get("id").asText();
        // Saving the draft again by id changes its point, and report then submits it.
        perform(as("i8mcounty", post(BASE + "temporary")).content(report(id, "JCD2")));
        perform(as("i8mcounty", post(BASE + "report")).content(report(id, "JCD2"))).andExpect(jsonPath("$.state").value(true));
        // Once the report is submitted no draft remains, and getMonitoring answers with an empty
        // body.
        perform(as("i8mcounty", post(BASE + "getMonitoring"))).andExpect(content().string(""));
        // updateById still edits the submitted report; the stored row ends with point JCD3, status
        // 2 and the province as its area.
        perform(as("i8mcounty", put(BASE + "updateById")).content(report(id, "JCD3"))).andExpect(jsonPath("$.state").value(true));
        assertThat(jdbcTemplate.queryForList("SELECT MONITORING_POINT_ || '/' || REPORT_STATUS_ || '/' || AREA_ID FROM CASIC_MONITORING_REPORT"
                + " WHERE CREATE_BY_ = 'i8mcounty'", String.class)).containsExactly("JCD3/2/i8mp");
    }

    @Test
    void browseReadAndExportMonitoringReports() throws Exception {
        perform(as("i8mcounty", post(BASE + "report")).content(report(null, "JCD1")));
        String id = jdbcTemplate.queryForObject("SELECT ID_ FROM CASIC_MONITORING_REPORT WHERE CREATE_BY_ = 'i8mcounty'", String.class);
        // The province user sees the county report, first marked unread, with a district name that
        // joins the province and county names.
        perform(as("i8mprov", post(BASE + "list")).content(PAGE))
                .andExpect(jsonPath("$.rows[*].id", contains(id)))
                .andExpect(jsonPath("$.rows[0].readName").value("未读"))
                .andExpect(jsonPath("$.rows[0].districtName").value("豫省滑县"));
        // Opening the report by id marks it read for this user, as the second list shows.
        perform(as("i8mprov", get(BASE + "getById").param("id", id))).andExpect(jsonPath("$.monitoringPoint").value("JCD1"));
        perform(as("i8mprov", post(BASE + "list")).content(PAGE)).andExpect(jsonPath("$.rows[0].readName").value("已读"));

        // 首个附件图片以Base64嵌入Word 2003 XML(文件id按JSON值读取，故为数字)
        Path png = Paths.get(AppFileUtil.getAttachPath(), "i8m", "a.png");
        // A three-byte file is written under the attach path and linked through SYS_FILE and the
        // report's FILE_MSG JSON.
        Files.createDirectories(png.getParent());
        Files.write(png, new byte[]{4, 5, 6});
        jdbcTemplate.update("MERGE INTO SYS_FILE (ID_, FILE_NAME_, FILE_PATH_) KEY(ID_) VALUES ('880801', 'a.png', '/i8m/a.png')");
        jdbcTemplate.update("UPDATE CASIC_MONITORING_REPORT SET FILE_MSG = '[{\"fileId\":\"880801\"}]' WHERE ID_ = ?", id);
        String word = perform(as("i8mprov", get(BASE + "casicWord/" + id))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // The binData text must match the three bytes written above; the title, district, point
        // and description text must appear, and the HTML paragraph tag must be gone.
        assertThat(word).contains("<w:t>监测点灾情即时报</w:t>", "豫省滑县", "JCD1", "叶片卷曲", ">BAUG</w:binData>").doesNotContain("<p>");
    }
}
