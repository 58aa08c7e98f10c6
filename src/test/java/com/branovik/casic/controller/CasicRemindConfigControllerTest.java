/*
 * Tests the reminder-template endpoints. Save reports "保存成功" on insert and "更新成功" when an id is
 * given. The listing is filtered by title, and contentParam gives the variable list. Rerunning the
 * startup schema script must leave a user-edited built-in template unchanged, and the test
 * restores that template's content afterwards.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 催办配置：模板的列表、新增与修改，及内容可用变量
 */
class CasicRemindConfigControllerTest extends ApiTestSupport {
    private static final String BASE = "/remindConfig/v1/";
    /**
     * Filters by exact title on page 1, so the list holds only this test's template.
     */
    private static final String BY_TITLE = "{\"pageBean\":{\"page\":1,\"pageSize\":10},\"querys\":[{\"property\":\"title\",\"value\":\"i4-催报\",\"operation\":\"EQUAL\"}]}";

    @Test
    void configureReminderTemplates() throws Exception {
        assertThat(call(admin(post(BASE + "saveReminder")).content("{\"title\":\"i4-催报\",\"content\":\"请填报【任务名称】\",\"type\":\"remind\",\"status\":\"1\"}"))
                .get("message").asText()).isEqualTo("保存成功");
        // The save response does not return the new id, so it is read back from the list.
        String id = call(admin(post(BASE + "listJson")).content(BY_TITLE)).at("/rows/0/id").asText();
        // The update omits type, changes content and sets status to "0". A single row afterwards
        // shows it was updated in place.
        assertThat(call(admin(post(BASE + "saveReminder")).content("{\"id\":\"" + id + "\",\"title\":\"i4-催报\",\"content\":\"【期别】\",\"status\":\"0\"}"))
                .get("message").asText()).isEqualTo("更新成功");
        JsonNode rows = call(admin(post(BASE + "listJson")).content(BY_TITLE)).get("rows");
        assertThat(rows.size()).isEqualTo(1);
        assertThat(rows.at("/0/content").asText() + rows.at("/0/status").asText()).isEqualTo("【期别】0");

        // The variables come back in this fixed order.
        assertThat(call(admin(get(BASE + "contentParam"))).findValuesAsText("param")).containsExactly("【报表名称】", "【任务名称】", "【期别】", "【地区】");

        // 启动时的建表脚本只补缺少的内置模板, 不覆盖用户改过的
        String rejected = jdbcTemplate.queryForObject("SELECT CONTENT_ FROM CASIC_REMIND_CONFIG WHERE ID_ = '3'", String.class);
        // Edits built-in template '3' so there is a changed value for the script to leave alone.
        call(admin(post(BASE + "saveReminder")).content("{\"id\":\"3\",\"content\":\"i4-已驳回\"}"));
        ResourceDatabasePopulator startScript = new ResourceDatabasePopulator(new ClassPathResource("schema.sql"));
        // Reads the script as UTF-8 so its Chinese text is not decoded with the platform default
        // charset.
        startScript.setSqlScriptEncoding("UTF-8");
        startScript.execute(jdbcTemplate.getDataSource());
        assertThat(jdbcTemplate.queryForObject("SELECT CONTENT_ FROM CASIC_REMIND_CONFIG WHERE ID_ = '3'", String.class)).isEqualTo("i4-已驳回");
        // Restores the original content. Serialising through Jackson escapes whatever characters
        // the saved text contains.
        call(admin(post(BASE + "saveReminder")).content(JSON.writeValueAsString(Map.of("id", "3", "content", rejected))));
    }
}
