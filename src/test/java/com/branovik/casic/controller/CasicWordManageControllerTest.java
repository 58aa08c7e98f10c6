/*
 * Exercises the word-management create, read, update and delete endpoints as the admin. The test
 * creates an entry and finds its generated id through a filtered page query. It then updates the
 * entry, reads it back, deletes it and checks that the same query returns no rows.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.Test;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 文字管理：继承的增删改查
 */
class CasicWordManageControllerTest extends ApiTestSupport {
    private static final String BASE = "/wordmanage/v1/";

    @Test
    void maintainWordEntries() throws Exception {
        // Clears rows left by earlier runs with this alias, so the alias filter below matches only
        // the entry made here and the final total can reach 0.
        jdbcTemplate.update("DELETE FROM CASIC_WORD_MANAGE WHERE CASH_CROP_ALIAS_ = 'i8mh'");
        perform(admin(post(BASE + "create")).content("{\"cashCropAlias\":\"i8mh\",\"fileName\":\"说明.docx\",\"fileId\":\"f1\"}"))
                .andExpect(jsonPath("$.state").value(true));
        String query = "{\"pageBean\":{\"page\":1,\"pageSize\":10},\"querys\":[{\"property\":\"cashCropAlias\",\"value\":\"i8mh\",\"operation\":\"EQUAL\"}]}";
        // The id is generated on create, so it is taken from the first row of the page filtered on
        // the alias.
        String id = call(admin(post(BASE + "listPage")).content(query)).get("rows").get(0).get("id").asText();

        perform(admin(put(BASE + "updateById")).content("{\"id\":\"" + id + "\",\"fileName\":\"说明v2.docx\"}"));
        perform(admin(get(BASE + "getById").param("id", id))).andExpect(jsonPath("$.fileName").value("说明v2.docx"));
        perform(admin(delete(BASE + "removeByIds").param("ids", id)));
        perform(admin(post(BASE + "listPage")).content(query)).andExpect(jsonPath("$.total").value(0));
    }
}
