/*
 * Tests linking a role group (fill range) to organisations by id and by org code, deleting links
 * in batch, and listing groups and their orgs. seed upserts two city orgs and a role group with
 * scope type jzdd. It also deletes that group's existing links, so every test starts with none.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 角色组(即填报范围)与组织的关联：按组织id或区划编码关联、删除与浏览
 */
class CasicRoleGroupOrgControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicRoleGroupOrg/v1/";

    @BeforeEach
    void seed() {
        // The org codes i5c1 and i5c2 are what saveOrUpdateByOrgCodes resolves.
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i5-o1', '1', 'i5c1', '甲市', 'city', '.1.i5-o1.', '/农业农村部/甲市', 'i5c1')");
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i5-o2', '1', 'i5c2', 'i5 city B', 'city', '.1.i5-o2.', '/农业农村部/i5 city B', 'i5c2')");
        jdbcTemplate.update("MERGE INTO CASIC_FILL_RANGE (ID_, NAME_, SCOPE_TYPE_) KEY(ID_) VALUES ('i5-rg', 'i5角色组', 'jzdd')");
        jdbcTemplate.update("DELETE FROM CASIC_ROLE_GROUP_ORG WHERE ROLE_ID_ = 'i5-rg'");
    }

    /**
     * Collects the ids from the "value" array of a group-list response.
     */
    private List<String> groupIds(JsonNode result) {
        List<String> ids = new ArrayList<>();
        result.get("value").forEach(g -> ids.add(g.get("id").asText()));
        return ids;
    }

    private JsonNode orgs(String body) throws Exception {
        // roleId travels as a request parameter, while the body carries paging, sorting and
        // filters.
        return call(admin(post(BASE + "getOrgByRole").param("roleId", "i5-rg")).content(body));
    }

    @Test
    void assignOrgsToRoleGroup() throws Exception {
        call(admin(post(BASE + "saveOrUpdate")).content("{\"roleId\":\"i5-rg\",\"orgIds\":[\"i5-o1\"]}"));
        // 按编码关联：已关联的组织替换而不重复，找不到的编码忽略
        call(admin(post(BASE + "saveOrUpdateByOrgCodes")).content("{\"roleId\":\"i5-rg\",\"orgCodes\":[\"i5c1\",\"i5c2\",\"i5none\"]}"));
        // i5-o1, linked first by id and then by code, appears once. The unknown code i5none adds
        // nothing.
        assertThat(jdbcTemplate.queryForList("SELECT ORG_ID_ FROM CASIC_ROLE_GROUP_ORG WHERE ROLE_ID_ = 'i5-rg'", String.class))
                .containsExactlyInAnyOrder("i5-o1", "i5-o2");
        // A missing roleId gives state false and a message rather than an error status.
        JsonNode refused = call(admin(post(BASE + "saveOrUpdate")).content("{\"orgIds\":[\"i5-o1\"]}"));
        assertThat(refused.get("state").asBoolean()).isFalse();
        assertThat(refused.get("message").asText()).isEqualTo("角色Id不能为空！");

        // deleteBatchIds takes link-row ids (ID_), not org ids.
        List<String> ids = jdbcTemplate.queryForList("SELECT ID_ FROM CASIC_ROLE_GROUP_ORG WHERE ROLE_ID_ = 'i5-rg'", String.class);
        call(admin(post(BASE + "deleteBatchIds")).content(JSON.writeValueAsString(ids)));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM CASIC_ROLE_GROUP_ORG WHERE ROLE_ID_ = 'i5-rg'", Integer.class)).isZero();
    }

    @Test
    void browseRoleGroupsAndTheirOrgs() throws Exception {
        // Before any org is linked, i5-rg is absent from the full group list, and it appears once
        // links exist.
        assertThat(groupIds(call(admin(get(BASE + "getRoleByGroupAll"))))).doesNotContain("i5-rg");
        call(admin(post(BASE + "saveOrUpdate")).content("{\"roleId\":\"i5-rg\",\"orgIds\":[\"i5-o1\",\"i5-o2\"]}"));

        assertThat(groupIds(call(admin(get(BASE + "getRoleByGroup").param("scopeType", "jzdd"))))).contains("i5-rg");
        assertThat(groupIds(call(admin(get(BASE + "getRoleByGroupAll"))))).contains("i5-rg");
        // Sorting by code puts i5c1 first and i5c2 second. Page 2 with size 1 therefore holds only
        // i5c2, while total still counts both links.
        JsonNode page = orgs("{\"pageBean\":{\"page\":2,\"pageSize\":1},\"sorter\":[{\"property\":\"o.CODE_\",\"direction\":\"ASC\"}]}");
        assertThat(page.get("total").asInt()).isEqualTo(2);
        assertThat(page.at("/rows/0/orgCode").asText()).isEqualTo("i5c2");
        assertThat(page.at("/rows/0/orgName").asText()).isEqualTo("i5 city B");
        // An exact-name filter on o.NAME_ returns the single matching org.
        assertThat(orgs("{\"querys\":[{\"property\":\"o.NAME_\",\"value\":\"甲市\",\"operation\":\"EQUAL\"}]}").at("/rows/0/orgId").asText()).isEqualTo("i5-o1");
    }
}
