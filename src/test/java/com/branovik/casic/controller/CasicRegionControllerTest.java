/*
 * Tests the region endpoints as the admin user and as a user without a master org. The admin test
 * rebuilds a small region tree through create, reads it through several queries, and toggles the
 * agricultural flag on a subtree twice. The second test expects an empty current region and a
 * BaseException for region listing.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.branovik.uc.exception.BaseException;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 行政区划管理：以替身管理员(主组织区划编码110000)登录，通过继承的create新建区划后查询与切换农业区标志
 */
class CasicRegionControllerTest extends ApiTestSupport {
    private static final String BASE = "/casic/casicRegion/v1/";

    /**
     * The path is the chain of ancestor ids, each followed by a dot. The test expects state true
     * from every create.
     */
    private void createRegion(String id, String parentId, String path) throws Exception {
        perform(admin(post(BASE + "create")).content(String.format(
                "{\"id\":\"%s\",\"parentId\":\"%s\",\"name\":\"区划%s\",\"path\":\"%s\",\"isAgricultural\":0}", id, parentId, id, path)))
                .andExpect(jsonPath("$.state").value(true));
    }

    @Test
    void manageRegionsOfCurrentUser() throws Exception {
        // Removes these ids first so create does not clash with rows left by other tests or
        // earlier runs.
        jdbcTemplate.update("DELETE FROM CASIC_REGION WHERE ID_ IN ('110000', '110100', '110101', '110102', '120000')");
        createRegion("110000", "-1", "110000.");
        createRegion("110100", "110000", "110000.110100.");
        createRegion("110101", "110100", "110000.110100.110101.");
        createRegion("110102", "110100", "110000.110100.110102.");
        createRegion("120000", "-1", "120000.");

        perform(admin(get(BASE + "getCurrent"))).andExpect(jsonPath("$.id").value("110000"));
        // Only direct children of 110100 are returned, not its parent.
        perform(admin(get(BASE + "getByParentId").param("parentId", "110100")))
                .andExpect(jsonPath("$[*].id", hasItems("110101", "110102"))).andExpect(jsonPath("$[*].id", not(hasItem("110000"))));
        // Returns the user's own region and its descendants, own region first. Sibling root 120000
        // is left out.
        perform(admin(get(BASE + "currentRegions")))
                .andExpect(jsonPath("$[*].id", hasItems("110000", "110100", "110101", "110102")))
                .andExpect(jsonPath("$[*].id", not(hasItem("120000")))).andExpect(jsonPath("$[0].id").value("110000"));
        // 直辖市只取本级与下级时，也带上"市辖区"(110100)的下级
        perform(admin(get(BASE + "currentRegions").param("subOnly", "true")))
                .andExpect(jsonPath("$[*].id", hasItems("110000", "110100", "110101", "110102")));

        // The body is the bare region id. The flag becomes 1 on 110100 and its descendants, while
        // the parent 110000 stays 0.
        perform(admin(post(BASE + "toggleAgricultural")).content("110100")).andExpect(jsonPath("$.state").value(true));
        assertThat(jdbcTemplate.queryForList("SELECT ID_ FROM CASIC_REGION WHERE IS_AGRICULTURAL_ = 1", String.class))
                .contains("110100", "110101", "110102").doesNotContain("110000");
        // With agr=true, 110000 (flag 0) stays in the result and 110101 (flag 1) is left out.
        perform(admin(get(BASE + "currentRegions").param("agr", "true")))
                .andExpect(jsonPath("$[*].id", hasItem("110000"))).andExpect(jsonPath("$[*].id", not(hasItem("110101"))));
        // 再次切换时整棵子树恢复为0
        perform(admin(post(BASE + "toggleAgricultural")).content("110100"));
        assertThat(jdbcTemplate.queryForList("SELECT ID_ FROM CASIC_REGION WHERE IS_AGRICULTURAL_ = 1", String.class))
                .doesNotContain("110100", "110101", "110102");
    }

    @Test
    void userWithoutMasterOrgHasNoRegion() throws Exception {
        createUser("noorg", null);
        // getCurrent answers with an empty body. currentRegions throws, and MockMvc rethrows that
        // wrapped, which is why the root cause is checked.
        perform(as("noorg", get(BASE + "getCurrent"))).andExpect(content().string(""));
        assertThatThrownBy(() -> perform(as("noorg", get(BASE + "currentRegions"))))
                .hasRootCauseInstanceOf(BaseException.class).hasRootCauseMessage("当前用户未设置主组织");
    }
}
