/*
 * Exercises the temporary material endpoints through the MockMvc helpers inherited from
 * ApiTestSupport. Before each test it upserts a province org i8tp and its child county org i8tc,
 * and creates one user in each. It then deletes every material those two users created, along with
 * the material's user-link and file-relation rows, so each test starts with no such material.
 * Tests create materials through save, then read them back as the creator, the province user or
 * admin. They check draft and report state, listing order, read marking, adoption and the Word
 * export.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 临时材料上报：县用户i8tcounty(区域i8tc)与省用户i8tprov(区域i8tp)上报，上级按下级区域查看、翻页、采用
 */
class CasicTemporaryMaterialControllerTest extends ApiTestSupport {
    private static final String BASE = "/temporaryMaterial/v1/";
    /**
     * A page size of 500 keeps the test rows on one page, so the order-sensitive contains matchers
     * see them all together.
     */
    private static final String PAGE = "{\"pageBean\":{\"page\":1,\"pageSize\":500}}";

    @BeforeEach
    void orgsAndUsers() {
        // MERGE keyed on ID_ lets the setup rerun without duplicate-key errors. The county row
        // names i8tp as its parent, and its path extends the province path;
        // listCoversLowerAreasOnly depends on that link.
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i8tp', '1', 'i8tp00', '苏省', 'province', '.1.i8tp.', '/农业农村部/苏省', 'i8tp00')");
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i8tc', 'i8tp', 'i8tc01', '沛县', 'county', '.1.i8tp.i8tc.', '/农业农村部/苏省/沛县', 'i8tc01')");
        createUser("i8tcounty", "i8tc");
        createUser("i8tprov", "i8tp");
        // The subquery is shared by both child deletes. They run before the material delete
        // because the subquery can only find ids while the material rows still exist.
        String mine = "SELECT ID_ FROM CASIC_TEMPORARY_MATERIAL WHERE CREATE_BY_ IN ('i8tcounty', 'i8tprov')";
        jdbcTemplate.update("DELETE FROM CASIC_TEMPORARY_MATERIAL_USER WHERE WRITTEN_MATERIAL_ID_ IN (" + mine + ")");
        jdbcTemplate.update("DELETE FROM CASIC_FILE_RELATION WHERE BUSSINESS_ID_ IN (" + mine + ")");
        jdbcTemplate.update("DELETE FROM CASIC_TEMPORARY_MATERIAL WHERE CREATE_BY_ IN ('i8tcounty', 'i8tprov')");
    }

    /**
     * With a null id the JSON has no id field, so save creates a row; with an id it updates that
     * row. fileMsg is itself a JSON array carried as a string, hence the doubled escaping. Status
     * 1 leaves the material returned by queryByReportStatus, and status 2 makes that query return
     * null.
     */
    private static String material(String id, String title, int status) {
        return String.format("{%s\"title\":\"%s\",\"subject\":\"春播\",\"content\":\"进度过半\",\"reportStatus\":%d,"
                + "\"fileMsg\":\"[{\\\"fileId\\\":\\\"i8tf\\\",\\\"fileName\\\":\\\"a.png\\\"}]\"}", id == null ? "" : "\"id\":\"" + id + "\",", title, status);
    }

    /**
     * The lookup by title and creator finds exactly one row, because setup cleared these users'
     * materials and each test uses distinct titles. REPORT_DATE_ is then overwritten with a fixed
     * day plus the given time, so listing order depends only on the time: 09:00 sorts before
     * 08:00.
     */
    private String reported(String user, String title, String time) throws Exception {
        perform(as(user, post(BASE + "save")).content(material(null, title, 2))).andExpect(jsonPath("$.state").value(true));
        String id = jdbcTemplate.queryForObject("SELECT ID_ FROM CASIC_TEMPORARY_MATERIAL WHERE TITLE_ = ? AND CREATE_BY_ = ?", String.class, title, user);
        jdbcTemplate.update("UPDATE CASIC_TEMPORARY_MATERIAL SET REPORT_DATE_ = TIMESTAMP '2024-05-01 " + time + "' WHERE ID_ = ?", id);
        return id;
    }

    @Test
    void submitTemporaryMaterial() throws Exception {
        perform(as("i8tcounty", post(BASE + "save")).content(material(null, "草稿", 1))).andExpect(jsonPath("$.state").value(true));
        // The pending material's id is read here and reused below, so the second save updates this
        // row instead of creating another.
        String id = call(as("i8tcounty", get(BASE + "queryByReportStatus"))).get("value").get("id").asText();
        perform(as("i8tcounty", get(BASE + "queryByReportStatus")))
                .andExpect(jsonPath("$.value.grade").value("county"))
                .andExpect(jsonPath("$.value.fileList[*].fileId", contains("i8tf")));

        perform(as("i8tcounty", post(BASE + "save")).content(material(id, "终稿", 2))).andExpect(jsonPath("$.state").value(true));
        perform(as("i8tcounty", get(BASE + "queryByReportStatus"))).andExpect(jsonPath("$.value").value(nullValue()));
        // areaId i8tc is the creator's org, and isAdopt starts at 0.
        perform(as("i8tcounty", get(BASE + "getInfo/" + id)))
                .andExpect(jsonPath("$.value.title").value("终稿"))
                .andExpect(jsonPath("$.value.reportStatus").value(2))
                .andExpect(jsonPath("$.value.isAdopt").value(0))
                .andExpect(jsonPath("$.value.areaId").value("i8tc"));
        // 只改部分字段时上报状态与采用状态不变
        perform(admin(get(BASE + "updateAdopt").param("id", id))).andExpect(content().string("true"));
        perform(as("i8tcounty", put(BASE + "updateById")).content("{\"id\":\"" + id + "\",\"title\":\"改标题\"}"));
        perform(as("i8tcounty", get(BASE + "getInfo/" + id))).andExpect(jsonPath("$.value.reportStatus").value(2)).andExpect(jsonPath("$.value.isAdopt").value(1));
    }

    @Test
    void reviewPageThroughAdoptAndExport() throws Exception {
        // older is reported at 08:00 and newer at 09:00.
        String older = reported("i8tcounty", "第一份", "08:00:00");
        String newer = reported("i8tcounty", "第二份", "09:00:00");
        // The province user sees the county's reports newest first, and neither has been read yet.
        perform(as("i8tprov", post(BASE + "queryPageList")).content(PAGE))
                .andExpect(jsonPath("$.rows[*].id", contains(newer, older)))
                .andExpect(jsonPath("$.rows[0].haveRead").value(0));
        // Paging from newer inside area i8tc finds nothing before it, so perMateria comes back as
        // the placeholder titled 无数据, and the next item is older. After this call the haveRead=1
        // filter returns newer alone, so this view is what records newer as read.
        perform(as("i8tprov", get(BASE + "queryTurnThePage").param("id", newer).param("areaId", "i8tc")))
                .andExpect(jsonPath("$.perMateria.title").value("无数据"))
                .andExpect(jsonPath("$.nextMateria.id").value(older));
        perform(as("i8tprov", post(BASE + "queryPageList").param("haveRead", "1")).content(PAGE))
                .andExpect(jsonPath("$.rows[*].id", contains(newer)));

        // updateAdopt answers with the bare string true. The column read afterwards confirms that
        // IS_ADOPT changed from 0 to 1.
        perform(admin(get(BASE + "updateAdopt").param("id", older))).andExpect(content().string("true"));
        assertThat(jdbcTemplate.queryForObject("SELECT IS_ADOPT FROM CASIC_TEMPORARY_MATERIAL WHERE ID_ = ?", Integer.class, older)).isEqualTo(1);

        // The body is decoded as UTF-8 because the document contains Chinese text. The title must
        // appear inside a w:t text run, together with the subject, the content and the county
        // name.
        String word = perform(admin(get(BASE + "queryByWord/" + older))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertThat(word).contains("<w:t>第一份</w:t>", "春播", "进度过半", "沛县");
    }

    @Test
    void listCoversLowerAreasOnly() throws Exception {
        String county = reported("i8tcounty", "县报", "08:00:00");
        String province = reported("i8tprov", "省报", "09:00:00");
        // The province user sees the county report but not its own. The county user has no lower
        // area and sees nothing. Admin with areaId any sees both, and hasItems tolerates other
        // rows.
        perform(as("i8tprov", post(BASE + "queryPageList")).content(PAGE)).andExpect(jsonPath("$.rows[*].id", contains(county)));
        perform(as("i8tcounty", post(BASE + "queryPageList")).content(PAGE)).andExpect(jsonPath("$.rows").value(empty()));
        perform(admin(post(BASE + "queryPageList").param("areaId", "any")).content(PAGE))
                .andExpect(jsonPath("$.rows[*].id", hasItems(county, province)));
    }
}
