/*
 * Runs one unit through the inherited create, updateById, listPage, findAll and removeByIds
 * endpoints as admin. The unit is created with code i5mu and then updated to code i5ha. An EQUAL
 * query on the new code finds exactly one row with the new name, findAll lists the id, and after
 * removal findAll no longer lists it.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 计量单位：继承的增改删与findAll
 */
class CasicUnitsControllerTest extends ApiTestSupport {
    private static final String BASE = "/csicUnits/v1/";

    @Test
    void maintainAndPickUnits() throws Exception {
        call(admin(post(BASE + "create")).content("{\"id\":\"i5-mu\",\"code\":\"i5mu\",\"name\":\"亩\",\"sn\":1}"));
        call(admin(put(BASE + "updateById")).content("{\"id\":\"i5-mu\",\"code\":\"i5ha\",\"name\":\"公顷\",\"sn\":1}"));
        // The filter uses the updated code i5ha, and a total of 1 shows the update changed the
        // existing row rather than adding a second one.
        perform(admin(post(BASE + "listPage")).content("{\"querys\":[{\"property\":\"code\",\"value\":\"i5ha\",\"operation\":\"EQUAL\"}]}"))
                .andExpect(jsonPath("$.rows[0].name").value("公顷")).andExpect(jsonPath("$.total").value(1));
        perform(admin(post(BASE + "findAll"))).andExpect(jsonPath("$[*].id", hasItem("i5-mu")));
        call(admin(delete(BASE + "removeByIds").param("ids", "i5-mu")));
        // not(hasItem) on the id confirms that removeByIds deleted the row, regardless of what
        // other units exist.
        perform(admin(post(BASE + "findAll"))).andExpect(jsonPath("$[*].id", not(hasItem("i5-mu"))));
    }
}
