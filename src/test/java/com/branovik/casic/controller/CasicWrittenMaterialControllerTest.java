/*
 * Drives the written-material endpoints as three callers: a county user who fills in and submits
 * materials, a province user above that county, and the admin. Setup recreates both organisations
 * and users and removes what the county user created. The helpers save through the API and then
 * pin a material's report time in the database. The tests cover draft versus submitted state,
 * newest-first listing, previous/next paging with per-user read marks, the Word export and the
 * area each caller gets listed.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 文字材料上报：县用户i8wcounty(区域为本县i8wc，属省i8wp)填报，部级admin与省用户i8wprov查看
 */
class CasicWrittenMaterialControllerTest extends ApiTestSupport {
    private static final String BASE = "/writtenmaterial/v1/";
    private static final String PAGE = "{\"pageBean\":{\"page\":1,\"pageSize\":50}}";

    @BeforeEach
    void orgsAndUsers() {
        // The keyed MERGE makes seeding repeatable, and the county row's parent id and path both
        // point to the province row.
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i8wp', '1', 'i8wp00', '鲁省', 'province', '.1.i8wp.', '/农业农村部/鲁省', 'i8wp00')");
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i8wc', 'i8wp', 'i8wc01', '寿光市', 'county', '.1.i8wp.i8wc.', '/农业农村部/鲁省/寿光市', 'i8wc01')");
        createUser("i8wcounty", "i8wc");
        createUser("i8wprov", "i8wp");
        String mine = "SELECT ID_ FROM CASIC_WRITTEN_MATERIAL WHERE CREATE_BY_ = 'i8wcounty'";
        // Child rows go first because they are selected through the material ids, and deleting the
        // materials first would empty this subquery and leave the child rows behind.
        jdbcTemplate.update("DELETE FROM CASIC_WRITTEN_MATERIAL_USER WHERE WRITTEN_MATERIAL_ID_ IN (" + mine + ")");
        jdbcTemplate.update("DELETE FROM CASIC_FILE_RELATION WHERE BUSSINESS_ID_ IN (" + mine + ")");
        jdbcTemplate.update("DELETE FROM CASIC_WRITTEN_MATERIAL WHERE CREATE_BY_ = 'i8wcounty'");
    }

    /**
     * A null id omits the id field so that save creates a row, and fileMsg is itself a JSON array
     * string, hence the escaped quotes. Status 1 keeps a draft that queryByReportStatus returns,
     * while 2 submits it.
     */
    private static String material(String id, String title, int status) {
        return String.format("{%s\"title\":\"%s\",\"subject\":\"夏粮\",\"content\":\"长势良好\",\"reportStatus\":%d,"
                + "\"fileMsg\":\"[{\\\"fileId\\\":\\\"i8wf\\\",\\\"fileName\\\":\\\"a.png\\\"}]\"}", id == null ? "" : "\"id\":\"" + id + "\",", title, status);
    }

    /** 县用户上报一份材料，上报时间为当天的给定时刻 */
    private String reported(String title, String time) throws Exception {
        perform(as("i8wcounty", post(BASE + "save")).content(material(null, title, 2))).andExpect(jsonPath("$.state").value(true));
        // The lookup is by title, so titles must be unique within a test, since queryForObject
        // throws when zero or several rows match.
        String id = jdbcTemplate.queryForObject("SELECT ID_ FROM CASIC_WRITTEN_MATERIAL WHERE TITLE_ = ? AND CREATE_BY_ = 'i8wcounty'", String.class, title);
        // Pinning the time makes ordering fixed: 08:00 and 09:00 on the same day put the 09:00
        // material first in descending lists.
        jdbcTemplate.update("UPDATE CASIC_WRITTEN_MATERIAL SET REPORT_DATE_ = TIMESTAMP '2024-05-01 " + time + "' WHERE ID_ = ?", id);
        return id;
    }

    @Test
    void writeAndSubmitMaterial() throws Exception {
        perform(as("i8wcounty", post(BASE + "save")).content(material(null, "草稿", 1))).andExpect(jsonPath("$.state").value(true));
        // The draft is found without knowing its id, and the same call shows the area taken from
        // the user's county and fileList built from fileMsg.
        String id = call(as("i8wcounty", get(BASE + "queryByReportStatus"))).get("value").get("id").asText();
        perform(as("i8wcounty", get(BASE + "queryByReportStatus")))
                .andExpect(jsonPath("$.value.areaId").value("i8wc"))
                .andExpect(jsonPath("$.value.fileList[*].fileId", contains("i8wf")));

        // Saving with the draft's id and status 2 submits that same row, so no draft remains and
        // the next query's value is null.
        perform(as("i8wcounty", post(BASE + "save")).content(material(id, "终稿", 2))).andExpect(jsonPath("$.state").value(true));
        perform(as("i8wcounty", get(BASE + "queryByReportStatus"))).andExpect(jsonPath("$.value").value(nullValue()));
        perform(as("i8wcounty", get(BASE + "getInfo/" + id)))
                .andExpect(jsonPath("$.value.title").value("终稿"))
                .andExpect(jsonPath("$.value.reportStatusName").value("已上报"))
                .andExpect(jsonPath("$.value.reportDate").isNotEmpty())
                .andExpect(jsonPath("$.value.fileList").isArray());
        // 只改部分字段时上报状态不变
        perform(as("i8wcounty", put(BASE + "updateById")).content("{\"id\":\"" + id + "\",\"title\":\"改标题\"}"));
        perform(as("i8wcounty", get(BASE + "getInfo/" + id)))
                .andExpect(jsonPath("$.value.title").value("改标题"))
                .andExpect(jsonPath("$.value.reportStatusName").value("已上报"));
    }

    @Test
    void readPageThroughAndExportMaterials() throws Exception {
        String older = reported("旧材料", "08:00:00");
        String newer = reported("新材料", "09:00:00");
        perform(admin(post(BASE + "queryPageList").param("areaId", "i8wc")).content(PAGE))
                .andExpect(jsonPath("$.rows[*].id", contains(newer, older)))
                .andExpect(jsonPath("$.rows[0].haveReadName").value("否"));

        // From the older material, the previous slot holds the newer one and the next slot holds a
        // placeholder title. Viewing marks the material read for the caller, so haveRead is 0 here
        // and 1 on the repeat call below.
        perform(admin(get(BASE + "queryTurnThePage").param("id", older).param("areaId", "i8wc")))
                .andExpect(jsonPath("$.perMateria.id").value(newer))
                .andExpect(jsonPath("$.nextMateria.title").value("无数据"))
                .andExpect(jsonPath("$.currentMateria.haveRead").value(0));
        perform(admin(get(BASE + "queryTurnThePage").param("id", newer).param("areaId", "i8wc")))
                .andExpect(jsonPath("$.perMateria.title").value("无数据"))
                .andExpect(jsonPath("$.nextMateria.title").value("旧材料"));
        perform(admin(get(BASE + "queryTurnThePage").param("id", older).param("areaId", "i8wc")))
                .andExpect(jsonPath("$.currentMateria.haveRead").value(1));
        // The repeat view adds no second read row.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM CASIC_WRITTEN_MATERIAL_USER WHERE WRITTEN_MATERIAL_ID_ = ?", Integer.class, older)).isEqualTo(1);

        // 已读状态按当前用户
        perform(as("i8wcounty", get(BASE + "queryTurnThePage").param("id", newer).param("areaId", "i8wc")));
        // The admin viewed both materials above, so filtering the admin's list on unread returns
        // nothing.
        perform(admin(post(BASE + "queryPageList").param("areaId", "i8wc").param("haveRead", "0")).content(PAGE))
                .andExpect(jsonPath("$.rows").value(empty()));
        // The county user has viewed only the newer material, so only that row carries haveRead 1
        // while both are listed.
        perform(as("i8wcounty", post(BASE + "queryCurrentList")).content(PAGE))
                .andExpect(jsonPath("$.rows[?(@.haveRead == 1)].id", contains(newer)))
                .andExpect(jsonPath("$.rows[*].id", containsInAnyOrder(newer, older)));

        // The export is read as UTF-8 text and must hold the title inside a Word text run, plus
        // the subject, the content and the county's name.
        String word = perform(admin(get(BASE + "queryByWord/" + older))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertThat(word).contains("<w:t>旧材料</w:t>", "夏粮", "长势良好", "寿光市");
    }

    @Test
    void listAreaIsOwnAreaBelowMinistryAndDraftsAreNotListed() throws Exception {
        String sent = reported("已报", "08:00:00");
        perform(as("i8wcounty", post(BASE + "save")).content(material(null, "未报", 1)));
        // The county user asks for another area but gets its own county's reported material, and
        // the draft saved just before is left out.
        perform(as("i8wcounty", post(BASE + "queryPageList").param("areaId", "other")).content(PAGE))
                .andExpect(jsonPath("$.rows[*].id", contains(sent)));
        // The province user passes the county as areaId yet gets no rows tagged with that county.
        perform(as("i8wprov", post(BASE + "queryPageList").param("areaId", "i8wc")).content(PAGE))
                .andExpect(jsonPath("$.rows[?(@.areaId == 'i8wc')]").value(empty()));
    }
}
