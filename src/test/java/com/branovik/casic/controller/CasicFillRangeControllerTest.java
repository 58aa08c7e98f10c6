/*
 * Exercises the fill-range endpoints and checks their effects straight in the database. A saved
 * range gets org link rows in CASIC_ROLE_GROUP_ORG keyed by the range id, and the list filters by
 * the creating org. An update rewrites the links, and removal deletes both the links and the range
 * row.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 填报范围：保存范围及其组织关联，列表只含当前用户主组织(区划110000)建的范围
 */
class CasicFillRangeControllerTest extends ApiTestSupport {
    private static final String BASE = "/casic/casicFillRange/v1/";

    /**
     * Joins a range's linked org ids in sorted order so assertions can compare one comma-separated
     * string; an id with no links gives an empty string.
     */
    private String links(String id) {
        return String.join(",", jdbcTemplate.queryForList("SELECT ORG_ID_ FROM CASIC_ROLE_GROUP_ORG WHERE ROLE_ID_ = ? ORDER BY ORG_ID_", String.class, id));
    }

    @Test
    void defineFillRanges() throws Exception {
        // A range with the same name is seeded under a different creator org, so the total of 1
        // below shows the list leaves it out.
        jdbcTemplate.update("INSERT INTO CASIC_FILL_RANGE (ID_, NAME_, CREATE_ORG_ID_) VALUES ('i5-fr-tj', 'i5-范围', '120000')");
        call(admin(post(BASE + "saveOrUpdate")).content("{\"name\":\"i5-范围\",\"scopeType\":\"nqdd\",\"orgIds\":\"i5-o1,i5-o2\",\"orgNames\":\"org1,org2\"}"));
        JsonNode list = call(admin(post(BASE + "listPage")).content("{\"querys\":[{\"property\":\"name\",\"value\":\"i5-范围\",\"operation\":\"EQUAL\"}]}"));
        assertThat(list.get("total").asInt()).isEqualTo(1);
        // The new id is read back from the list because the saveOrUpdate response is not used.
        String id = list.at("/rows/0/id").asText();
        assertThat(list.at("/rows/0/createOrgId").asText()).isEqualTo("110000");
        assertThat(links(id)).isEqualTo("i5-o1,i5-o2");

        JsonNode range = call(admin(get(BASE + "getJson").param("id", id)));
        // Compared in any order because the test does not rely on the order getJson joins the ids
        // and names in.
        assertThat(range.get("orgIds").asText().split(",")).containsExactlyInAnyOrder("i5-o1", "i5-o2");
        assertThat(range.get("orgNames").asText().split(",")).containsExactlyInAnyOrder("org1", "org2");

        // 修改时关联整体替换
        call(admin(post(BASE + "saveOrUpdate")).content("{\"id\":\"" + id + "\",\"name\":\"i5-范围\",\"orgIds\":\"i5-o2\",\"orgNames\":\"org2\"}"));
        assertThat(links(id)).isEqualTo("i5-o2");
        // After removal both the link rows and the range row must be gone.
        call(admin(delete(BASE + "remove").param("ids", id)));
        assertThat(links(id)).isEmpty();
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM CASIC_FILL_RANGE WHERE ID_ = ?", Integer.class, id)).isZero();
    }
}
