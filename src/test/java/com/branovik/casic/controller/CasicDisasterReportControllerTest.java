/*
 * Exercises the county disaster flash report across three orgs: a province, a county under it and
 * a second province, each with one user. The county user saves drafts, reports and edits, while
 * province and ministry users list, read and export. Before each test the orgs and users are
 * merged again and earlier reports by the county and province users are deleted, so the assertions
 * that read first rows or single rows see only the current test's reports. The reported helper
 * treats the county user's largest report id as the report just sent.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.branovik.file.util.AppFileUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 基点县灾情即时报：县用户i8dcounty(正定县，属省i8dp)暂存、续填、上报、修改；省用户i8dprov与另一省用户i8dother查看
 */
class CasicDisasterReportControllerTest extends ApiTestSupport {
    private static final String BASE = "/disasterreport/v1/";
    /**
     * Page 1 with 50 rows is enough for every list these tests make as county or province user.
     */
    private static final String PAGE = "{\"pageBean\":{\"page\":1,\"pageSize\":50}}";

    @BeforeEach
    void orgsAndUsers() {
        // The org paths nest the county under this province, while the other province has a
        // separate path, so path-based scoping can tell them apart.
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i8dp', '1', 'i8dp00', '冀省', 'province', '.1.i8dp.', '/农业农村部/冀省', 'i8dp00')");
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i8dc', 'i8dp', 'i8dc01', '正定县', 'county', '.1.i8dp.i8dc.', '/农业农村部/冀省/正定县', 'i8dc01')");
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i8do', '1', 'i8do00', '晋省', 'province', '.1.i8do.', '/农业农村部/晋省', 'i8do00')");
        createUser("i8dcounty", "i8dc");
        createUser("i8dprov", "i8dp");
        createUser("i8dother", "i8do");
        // The second province's user never files, so only the county and province users' reports
        // are cleared.
        jdbcTemplate.update("DELETE FROM CASIC_DISASTER_REPORT WHERE CREATE_BY_ IN ('i8dcounty', 'i8dprov')");
    }

    /**
     * Builds the report JSON; with a null id the id field is left out so the server creates a
     * record, and with an id it targets that record. The description HTML holds <p> and <br/>,
     * which the Word export must turn into Word markup.
     */
    private static String report(String id, String type, int area) {
        return String.format("{%s\"disasterTime\":\"2024-05-01 14\",\"disasterType\":\"%s\",\"disasterArea\":%d,"
                + "\"causeDisasterArea\":1,\"deadHarvestArea\":0.5,\"disasterDesc\":\"<p>受灾<br/>减产</p>\"}", id == null ? "" : "\"id\":\"" + id + "\",", type, area);
    }

    /**
     * Fetches the user's current county draft; the result is null once the user has no draft.
     */
    private JsonNode draft(String user) throws Exception {
        return call(as(user, post(BASE + "getDisaster")).content("{\"orgType\":\"county\"}"));
    }

    /**
     * Reports without an id, requires state true, then reads back the largest id of the county
     * user's reports.
     */
    private String reported(String type, int area) throws Exception {
        perform(as("i8dcounty", post(BASE + "report")).content(report(null, type, area))).andExpect(jsonPath("$.state").value(true));
        return jdbcTemplate.queryForObject("SELECT MAX(ID_) FROM CASIC_DISASTER_REPORT WHERE CREATE_BY_ = 'i8dcounty'", String.class);
    }

    @Test
    void fileCountyFlashReport() throws Exception {
        // Two monitoring-point rows share code JCD1 under the county's zone code and one uses
        // another code under the province's zone code, so the list below must give JCD1 exactly
        // once.
        jdbcTemplate.update("DELETE FROM W_jcdjbqkmx WHERE ID_ LIKE 'i8d%'");
        jdbcTemplate.update("INSERT INTO W_jcdjbqkmx (ID_, F_jcddm, F_zqdm) VALUES ('i8d1', 'JCD1', 'i8dc01'), ('i8d2', 'JCD1', 'i8dc01'), ('i8d3', 'JCD9', 'i8dp00')");
        perform(as("i8dcounty", post(BASE + "temporary")).content(report(null, "1", 2))).andExpect(jsonPath("$.state").value(true));
        JsonNode draft = draft("i8dcounty");
        // Status 1 marks the draft; reporting later sets status 2.
        assertThat(draft.get("reportStatus").asInt()).isEqualTo(1);
        // areaId holds the province's id, while reportOrgIdPath holds the county's full org path.
        assertThat(draft.get("areaId").asText()).isEqualTo("i8dp");
        assertThat(draft.get("reportOrgIdPath").asText()).isEqualTo(".1.i8dp.i8dc.");
        String id = draft.get("id").asText();

        // 续填草稿(带id)仍是同一条，上报后不再有草稿
        perform(as("i8dcounty", post(BASE + "temporary")).content(report(id, "1", 3)));
        // Reporting with the draft's id sends that draft; the single row with status 2 shows it
        // was sent in place rather than copied.
        perform(as("i8dcounty", post(BASE + "report")).content(report(id, "1", 4))).andExpect(jsonPath("$.state").value(true));
        assertThat(draft("i8dcounty")).isNull();
        assertThat(jdbcTemplate.queryForList("SELECT REPORT_STATUS_ FROM CASIC_DISASTER_REPORT WHERE CREATE_BY_ = 'i8dcounty'", Integer.class)).containsExactly(2);

        // updateById changes type and area while the status stays 2, giving "2/2/5".
        perform(as("i8dcounty", put(BASE + "updateById")).content(report(id, "2", 5))).andExpect(jsonPath("$.state").value(true));
        assertThat(jdbcTemplate.queryForObject("SELECT DISASTER_TYPE_ || '/' || REPORT_STATUS_ || '/' || CAST(DISASTER_AREA_ AS INT)"
                + " FROM CASIC_DISASTER_REPORT WHERE ID_ = ?", String.class, id)).isEqualTo("2/2/5");

        // contains with one element means points are limited to the user's zone code and collapsed
        // to distinct codes.
        perform(as("i8dcounty", get(BASE + "listMonitoringPoint"))).andExpect(jsonPath("$[*].F_JCDDM", contains("JCD1")));
    }

    @Test
    void browseReadAndExportReports() throws Exception {
        String id = reported("2", 3);
        // The province user sees the county report unread, with type code 2 shown as its name, the
        // grade as "县级" and the district as province name plus county name.
        perform(as("i8dprov", post(BASE + "list")).content(PAGE))
                .andExpect(jsonPath("$.rows[0].id").value(id))
                .andExpect(jsonPath("$.rows[0].readName").value("未读"))
                .andExpect(jsonPath("$.rows[0].disasterTypeName").value("洪涝"))
                .andExpect(jsonPath("$.rows[0].typeName").value("县级"))
                .andExpect(jsonPath("$.rows[0].districtName").value("冀省正定县"));
        perform(as("i8dprov", get(BASE + "getById").param("id", id))).andExpect(jsonPath("$.reportOrgName").value("正定县"));

        // 附件图片以Base64嵌入Word 2003 XML
        Path png = Paths.get(AppFileUtil.getAttachPath(), "i8d", "a.png");
        Files.createDirectories(png.getParent());
        Files.write(png, new byte[]{1, 2, 3});
        jdbcTemplate.update("MERGE INTO SYS_FILE (ID_, FILE_NAME_, FILE_PATH_) KEY(ID_) VALUES ('i8d-png', 'a.png', '/i8d/a.png')");
        jdbcTemplate.update("UPDATE CASIC_DISASTER_REPORT SET FILE_MSG = '[{\"fileId\":\"i8d-png\"}]' WHERE ID_ = ?", id);
        // 描述中的图片只从设置的主机(localhost:18089)获取
        perform(as("i8dcounty", put(BASE + "updateById")).content(report(id, "2", 3).replace("减产</p>",
                "减产</p><img src='http://localhost:18089/a.png'><img src='http://127.0.0.1:18089/b.png'>")));
        // The handler runs on the server's own thread, so the recorded paths go into a thread-safe
        // list.
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer images = HttpServer.create(new InetSocketAddress("localhost", 18089), 0);
        images.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write(new byte[]{4, 5, 6});
            exchange.close();
        });
        // The server starts only after the update and is stopped in finally, so the port is freed
        // even if the export fails.
        images.start();
        String word;
        try {
            word = perform(as("i8dprov", get(BASE + "disasterword/" + id)))
                    .andExpect(content().contentType("application/msword;charset=UTF-8"))
                    .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        } finally {
            images.stop(0);
        }
        // "<w:br/>" shows the <br/> became a Word line break, and no HTML <p> tag remains in the
        // output.
        assertThat(word).contains("<w:t>基点县灾情即时报</w:t>", "冀省正定县", "洪涝", "受灾</w:t></w:r><w:r><w:br/>", ">AQID</w:binData>", ">BAUG</w:binData>")
                .doesNotContain("<p>");
        assertThat(asked).containsExactly("/a.png");
    }

    @Test
    void readIsRecordedOncePerUser() throws Exception {
        String id = reported("1", 1);
        // Reading the same report twice must leave one read record for this user.
        perform(as("i8dprov", get(BASE + "getById").param("id", id)));
        perform(as("i8dprov", get(BASE + "getById").param("id", id)));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM CASIC_READ_STATUS WHERE P_ID = ?", Integer.class, id)).isEqualTo(1);
        perform(as("i8dprov", post(BASE + "list")).content(PAGE)).andExpect(jsonPath("$.rows[0].readName").value("已读"));
        // The county user has not read it, so the status is tracked per user, not per report.
        perform(as("i8dcounty", post(BASE + "list")).content(PAGE)).andExpect(jsonPath("$.rows[0].readName").value("未读"));
    }

    @Test
    void listIsScopedByOrgPathAndGradeAndDraftsStayPrivate() throws Exception {
        String sent = reported("1", 1);
        // A draft of another type sits next to the sent report, to show who can see drafts.
        perform(as("i8dcounty", post(BASE + "temporary")).content(report(null, "3", 1)));
        String draft = draft("i8dcounty").get("id").asText();

        // The county user sees both its own draft and its sent report.
        perform(as("i8dcounty", post(BASE + "list")).content(PAGE)).andExpect(jsonPath("$.rows[*].id", containsInAnyOrder(sent, draft)));
        perform(as("i8dprov", post(BASE + "list")).content(PAGE)).andExpect(jsonPath("$.rows[*].id", contains(sent)));
        // 与服务端参数同名的查询字段(userId)不改变范围
        perform(as("i8dprov", post(BASE + "list")).content("{\"pageBean\":{\"page\":1,\"pageSize\":50},"
                + "\"querys\":[{\"property\":\"userId\",\"value\":\"i8dcounty\",\"operation\":\"EQUAL\"}]}"))
                .andExpect(jsonPath("$.rows[*].id", contains(sent)));
        // The other province's path does not cover the county, so the report is hidden from its
        // user.
        perform(as("i8dother", post(BASE + "list")).content(PAGE)).andExpect(jsonPath("$.rows[*].id", not(hasItem(sent))));
        // 部级不按路径限定
        perform(admin(post(BASE + "list")).content("{\"pageBean\":{\"page\":1,\"pageSize\":500}}"))
                .andExpect(jsonPath("$.rows[*].id", hasItem(sent)))
                .andExpect(jsonPath("$.rows[*].id", not(hasItem(draft))));
    }

    @Test
    void ministryOverviewSumsReportedAreasAndExports() throws Exception {
        // Two reports of type 2 with areas 3 and 4 plus a type 2 draft with area 100: the province
        // sum must be 3 + 4 = 7, so the draft is excluded.
        reported("2", 3);
        reported("2", 4);
        perform(as("i8dcounty", post(BASE + "temporary")).content(report(null, "2", 100)));
        String filter = "{\"pageBean\":{\"page\":1,\"pageSize\":500},\"querys\":[{\"property\":\"disasterType\",\"value\":\"2\",\"operation\":\"EQUAL\"}]}";
        perform(admin(post(BASE + "listMinisterialLevel")).content(filter))
                .andExpect(jsonPath("$.rows[?(@.areaId == 'i8dp')].disasterArea", contains(7)))
                .andExpect(jsonPath("$.rows[?(@.areaId == 'i8dp')].typeName", contains("县级")));

        byte[] xlsx = perform(admin(post(BASE + "exportMinisterialLevel")).content(filter)).andReturn().getResponse().getContentAsByteArray();
        XSSFSheet sheet = new XSSFWorkbook(new ByteArrayInputStream(xlsx)).getSheetAt(0);
        // Column 3 of the header row is the area column checked below.
        assertThat(sheet.getRow(0).getCell(3).getStringCellValue()).isEqualTo("受灾面积");
        boolean found = false;
        for (int r = 1; r <= sheet.getLastRowNum(); r++) {
            // The area cell is read as text and parsed as a decimal, so a value written with
            // decimals still compares as 7.
            found |= "冀省".equals(sheet.getRow(r).getCell(0).getStringCellValue()) && new BigDecimal(sheet.getRow(r).getCell(3).getStringCellValue()).intValue() == 7;
        }
        assertThat(found).isTrue();
    }
}
