package com.branovik.casic.controller;

import com.branovik.uc.exception.BaseException;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.contains;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 行政区划管理：以替身管理员(主组织区划编码110000)登录，通过继承的create新建区划后查询与切换农业区标志
 */
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
class CasicRegionControllerTest {
    private static final String BASE = "/casic/casicRegion/v1/";
    @Autowired
    MockMvc mvc;
    @Autowired
    JdbcTemplate jdbcTemplate;

    private MockHttpServletRequestBuilder admin(MockHttpServletRequestBuilder request) {
        return request.with(httpBasic("admin", "admin")).contentType(MediaType.APPLICATION_JSON);
    }

    private void createRegion(String id, String parentId, String path) throws Exception {
        mvc.perform(admin(post(BASE + "create")).content(String.format(
                "{\"id\":\"%s\",\"parentId\":\"%s\",\"name\":\"区划%s\",\"path\":\"%s\",\"isAgricultural\":0}", id, parentId, id, path)))
                .andExpect(status().isOk()).andExpect(jsonPath("$.state").value(true));
    }

    @Test
    void manageRegionsOfCurrentUser() throws Exception {
        jdbcTemplate.update("DELETE FROM CASIC_REGION");
        createRegion("110000", "-1", "110000.");
        createRegion("110100", "110000", "110000.110100.");
        createRegion("110101", "110100", "110000.110100.110101.");
        createRegion("110102", "110100", "110000.110100.110102.");
        createRegion("120000", "-1", "120000.");

        mvc.perform(admin(get(BASE + "getCurrent"))).andExpect(jsonPath("$.id").value("110000"));
        mvc.perform(admin(get(BASE + "getByParentId").param("parentId", "110100")))
                .andExpect(jsonPath("$[*].id", contains("110101", "110102")));
        mvc.perform(admin(get(BASE + "currentRegions")))
                .andExpect(jsonPath("$[*].id", contains("110000", "110100", "110101", "110102")));
        // 直辖市只取本级与下级时，也带上"市辖区"(110100)的下级
        mvc.perform(admin(get(BASE + "currentRegions").param("subOnly", "true")))
                .andExpect(jsonPath("$[*].id", contains("110000", "110100", "110101", "110102")));

        mvc.perform(admin(post(BASE + "toggleAgricultural")).content("110100")).andExpect(jsonPath("$.state").value(true));
        assertThat(jdbcTemplate.queryForList("SELECT ID_ FROM CASIC_REGION WHERE IS_AGRICULTURAL_ = 1", String.class))
                .containsExactlyInAnyOrder("110100", "110101", "110102");
        mvc.perform(admin(get(BASE + "currentRegions").param("agr", "true")))
                .andExpect(jsonPath("$[*].id", contains("110000")));
        // 再次切换时整棵子树恢复为0
        mvc.perform(admin(post(BASE + "toggleAgricultural")).content("110100"));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM CASIC_REGION WHERE IS_AGRICULTURAL_ = 1", Integer.class)).isZero();
    }

    @Test
    void userWithoutMasterOrgHasNoRegion() throws Exception {
        jdbcTemplate.update("MERGE INTO UC_USER KEY(ID_) SELECT 'noorg', 'noorg', PASSWORD_, '无组织', NULL FROM UC_USER WHERE ID_ = '1'");
        mvc.perform(get(BASE + "getCurrent").with(httpBasic("noorg", "admin")))
                .andExpect(status().isOk()).andExpect(content().string(""));
        assertThatThrownBy(() -> mvc.perform(get(BASE + "currentRegions").with(httpBasic("noorg", "admin"))))
                .hasRootCauseInstanceOf(BaseException.class).hasRootCauseMessage("当前用户未设置主组织");
    }
}
