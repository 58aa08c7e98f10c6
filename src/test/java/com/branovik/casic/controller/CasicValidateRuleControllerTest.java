/*
 * Tests the validate-rule endpoints: saveRule, createNewVersion, listJson, getJson,
 * validateFormInRule and getReportAttributes, plus the two lookups used while filling. Rules are
 * grouped by rule key. Versions count up from 0, only the newest is main, and each version keeps
 * its own form bindings. Helpers drive the endpoints, and direct queries on CASIC_VALIDATE_RULE
 * and CASIC_VALIDATE_RELATION check stored versions and bindings. The last test seeds rules with
 * different creation times and two published periods, then checks which version applies and which
 * area's earlier data is returned.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 校验规则：按规则key保存、发布新版本(只保留一个主版本)，并查表单绑定与指标列
 */
class CasicValidateRuleControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicValidateRule/v1/";

    /**
     * formKeys is inserted raw into a JSON array, so callers pass quoted keys joined by commas, or
     * an empty string for []. queryForObject needs exactly one row for the key, so this helper
     * works only while the key has a single version.
     */
    private String saveRule(String ruleKey, String formKeys) throws Exception {
        call(admin(post(BASE + "saveRule")).content(String.format("{\"ruleKey\":\"%s\",\"name\":\"n\",\"content\":\"a>0\",\"formKeys\":[%s]}", ruleKey, formKeys)));
        return jdbcTemplate.queryForObject("SELECT ID_ FROM CASIC_VALIDATE_RULE WHERE RULE_KEY_ = ?", String.class, ruleKey);
    }

    /**
     * The version passed is the current one, and the name is one higher: version 0 gives a new
     * version named v1.
     */
    private void newVersion(String id, String ruleKey, int version) throws Exception {
        call(admin(post(BASE + "createNewVersion")).content(String.format("{\"id\":\"%s\",\"ruleKey\":\"%s\",\"name\":\"v%d\",\"version\":%d}", id, ruleKey, version + 1, version)));
    }

    /**
     * Rows come in ascending VERSION_ order, so get(1) is version 1.
     */
    private List<Map<String, Object>> versions(String ruleKey) {
        return jdbcTemplate.queryForList("SELECT ID_, VERSION_, IS_MAIN_ FROM CASIC_VALIDATE_RULE WHERE RULE_KEY_ = ? ORDER BY VERSION_", ruleKey);
    }

    private List<String> boundForms(Object ruleId) {
        return jdbcTemplate.queryForList("SELECT FORM_KEY_ FROM CASIC_VALIDATE_RELATION WHERE RULE_ID_ = ? ORDER BY FORM_KEY_", String.class, ruleId);
    }

    @Test
    void authorAndVersionRules() throws Exception {
        // This is the minimal chain from form i5-vf1 to its main entity. The entity has two
        // attributes: area of type number and memo of type varchar.
        jdbcTemplate.update("MERGE INTO FORM_DEFINITION (ID_, DEF_ID_, FORM_KEY_) KEY(ID_) VALUES ('i5-vfd', 'i5-vdef', 'i5-vf1')");
        jdbcTemplate.update("MERGE INTO FORM_BO_RELATION KEY(ID_) VALUES ('i5-vbr', 'i5-vdef', 'i5-vbo')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT_RELATION KEY(ID_) VALUES ('i5-ver', 'i5-vbo', 'i5-vent', 'main')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ATTR KEY(ID_) VALUES ('i5-va1', 'i5-vent', 'area', 'area', 'number', 1)");
        jdbcTemplate.update("MERGE INTO FORM_BO_ATTR KEY(ID_) VALUES ('i5-va2', 'i5-vent', 'memo', 'memo', 'varchar', 2)");
        // Before any rule binds i5-vf1 this returns false. After saveRule binds it, the same check
        // returns true.
        assertThat(call(admin(get(BASE + "validateFormInRule").param("formKey", "i5-vf1"))).get("value").asBoolean()).isFalse();

        String id = saveRule("i5-rk", "\"i5-vf1\",\"i5-vf2\"");
        assertThat(boundForms(id)).containsExactly("i5-vf1", "i5-vf2");
        assertThat(call(admin(get(BASE + "validateFormInRule").param("formKey", "i5-vf1"))).get("value").asBoolean()).isTrue();
        // A newly saved rule is version 0 and is main.
        perform(admin(get(BASE + "getJson").param("id", id))).andExpect(jsonPath("$.version").value(0)).andExpect(jsonPath("$.isMain").value(1));

        newVersion(id, "i5-rk", 0);
        // Sorted by version descending, row 0 is the new version named v1, and it has inherited
        // the two form bindings.
        JsonNode page = call(admin(post(BASE + "listJson")).content("{\"querys\":[{\"property\":\"ruleKey\",\"value\":\"i5-rk\",\"operation\":\"EQUAL\"}],"
                + "\"sorter\":[{\"property\":\"version\",\"direction\":\"DESC\"}]}"));
        assertThat(page.get("total").asInt()).isEqualTo(2);
        assertThat(page.at("/rows/0/name").asText()).isEqualTo("v1");
        assertThat(boundForms(page.at("/rows/0/id").asText())).containsExactly("i5-vf1", "i5-vf2");

        // Only the number attribute is listed; the varchar memo is left out.
        perform(admin(get(BASE + "getReportAttributes").param("formKey", "i5-vf1"))).andExpect(jsonPath("$[*].id", contains("i5-va1")));
    }

    @Test
    void ruleKeysAreUniqueAndOneVersionIsMain() throws Exception {
        String v0 = saveRule("i5-rk2", "\"i5-vf3\"");
        // Versions 0, 1 and 2 are created in turn; the second call starts from version 1's id.
        newVersion(v0, "i5-rk2", 0);
        newVersion(versions("i5-rk2").get(1).get("ID_").toString(), "i5-rk2", 1);
        assertThat(versions("i5-rk2")).extracting(v -> ((Number) v.get("IS_MAIN_")).intValue()).containsExactly(0, 0, 1);
        // 旧版本保留自己的绑定
        assertThat(boundForms(v0)).containsExactly("i5-vf3");

        // A key that already exists is refused with the key named in the message, before the id
        // lookup in saveRule can run.
        assertThatThrownBy(() -> saveRule("i5-rk2", "")).hasRootCauseMessage("规则key【i5-rk2】已存在");
        // 无id的"新版本"按新规则保存
        call(admin(post(BASE + "createNewVersion")).content("{\"ruleKey\":\"i5-rk3\",\"name\":\"n\"}"));
        assertThat(versions("i5-rk3")).extracting(v -> ((Number) v.get("VERSION_")).intValue()).containsExactly(0);
    }

    /**
     * 填报时：无任务取主版本规则，有任务取其创建(现在)前各规则key的最新版本；上期为同一报表配置同类型的上一期实例中同一填报地区的数据。
     * 县i5p县的用户a上报了上期, 同县的用户b暂存本期
     */
    @Test
    void rulesAndPreviousPeriodWhileFilling() throws Exception {
        // Both users belong to the same county, i5pX.
        org("i5pX", "1", "i5p县", "county");
        createUser("i5pa", "i5pX");
        createUser("i5pb", "i5pX");
        jdbcTemplate.update("MERGE INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_) KEY(ID_) VALUES ('i5-pfd', 'i5-pdef', '上期表', 'i5-pf')");
        jdbcTemplate.update("MERGE INTO FORM_BO_RELATION KEY(ID_) VALUES ('i5-pbr', 'i5-pdef', 'i5-pbo')");
        jdbcTemplate.update("MERGE INTO FORM_BO_DEF KEY(ID_) VALUES ('i5-pbo', 'i5pbo', '上期')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT (ID_, NAME_, TABLE_NAME_) KEY(ID_) VALUES ('i5-pent', 'pmain', 'W_I5PRE')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT_RELATION KEY(ID_) VALUES ('i5-per', 'i5-pbo', 'i5-pent', 'main')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ATTR KEY(ID_) VALUES ('i5-pa', 'i5-pent', 'area', '面积', 'number', 1)");
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS W_I5PRE (ID_ VARCHAR(64) PRIMARY KEY, F_area DECIMAL(12,2))");
        // Three versions of i5-rk4, all bound to i5-pf, are created two days ago, one day ago and
        // one day ahead. Only v2 is main.
        jdbcTemplate.update("MERGE INTO CASIC_VALIDATE_RULE (ID_, RULE_KEY_, VERSION_, IS_MAIN_, CREATE_TIME_) KEY(ID_) VALUES"
                + " ('i5-r4v0', 'i5-rk4', 0, 0, DATEADD('DAY', -2, LOCALTIMESTAMP)), ('i5-r4v1', 'i5-rk4', 1, 0, DATEADD('DAY', -1, LOCALTIMESTAMP)),"
                + " ('i5-r4v2', 'i5-rk4', 2, 1, DATEADD('DAY', 1, LOCALTIMESTAMP))");
        jdbcTemplate.update("MERGE INTO CASIC_VALIDATE_RELATION KEY(ID_) VALUES ('i5-r4r0', 'i5-r4v0', 'i5-pf'), ('i5-r4r1', 'i5-r4v1', 'i5-pf'),"
                + " ('i5-r4r2', 'i5-r4v2', 'i5-pf')");
        // Both instances use the same form and the same area. The earlier one is published 30 days
        // back, which makes it the previous period of the current one.
        String pre = taskOf(publish("i5p上期", "i5-pf", LocalDate.now().minusDays(30), "2024", "i5pX"), "i5pX");
        String cur = taskOf(publish("i5p本期", "i5-pf", LocalDate.now(), "2024", "i5pX"), "i5pX");
        perform(complete("i5pa", pre, "reported", "{\"area\":12.5}"));
        perform(complete("i5pb", cur, "saveDraft", "{\"area\":3}"));

        // Without a task, the main version v2 is chosen even though its creation time is in the
        // future. With the current task, the newest version created before the task is chosen: v1,
        // because v0 is older and v2 is later.
        perform(as("i5pb", get(BASE + "getByFormKey").param("formKey", "i5-pf"))).andExpect(jsonPath("$[*].id", contains("i5-r4v2")));
        perform(as("i5pb", get(BASE + "getByFormKey").param("formKey", "i5-pf").param("taskId", cur))).andExpect(jsonPath("$[*].id", contains("i5-r4v1")));
        // 上期任务按填报地区(区划编码)找, 与填报人无关
        perform(as("i5pb", get(BASE + "getPrePeriodsData").param("curTaskId", cur))).andExpect(jsonPath("$.data.area").value(12.5));
        // The earliest instance has no period before it, so the response body is empty.
        perform(as("i5pa", get(BASE + "getPrePeriodsData").param("curTaskId", pre))).andExpect(content().string(""));
    }
}
