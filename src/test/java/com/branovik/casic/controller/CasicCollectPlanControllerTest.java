/*
 * Saves a collect plan with two flow nodes and finds its id through the paged list filtered by
 * alias. It then saves again with that id to replace the nodes, and removes the plan. Each step
 * checks the flow-config and plan tables directly with SQL instead of trusting the responses.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 采集计划：计划及其流程配置一起保存、替换和删除
 */
class CasicCollectPlanControllerTest extends ApiTestSupport {
    private static final String BASE = "/collectplan/v1/";

    /**
     * Returns the plan's node names joined by commas, sorted by node name in the database's own
     * ordering, so the result does not depend on insertion order; it returns an empty string once
     * no config rows remain.
     */
    private String nodes(String id) {
        return String.join(",", jdbcTemplate.queryForList("SELECT node_name_ FROM casic_collect_flow_config WHERE plan_id_ = ? ORDER BY node_name_", String.class, id));
    }

    @Test
    void manageCollectPlans() throws Exception {
        JsonNode saved = call(admin(post(BASE + "save")).content("{\"name\":\"i4-计划\",\"alias\":\"i4plan\",\"flowConfigs\":[{\"nodeName\":\"填报\"},{\"nodeName\":\"审核\"}]}"));
        assertThat(saved.get("message").asText()).isEqualTo("保存成功");
        JsonNode list = call(admin(post(BASE + "listJson")).content("{\"pageBean\":{\"page\":1,\"pageSize\":10},\"querys\":[{\"property\":\"alias\",\"value\":\"i4plan\",\"operation\":\"EQUAL\"}]}"));
        // The id is taken from the first row of a list filtered by exact alias, which only this
        // plan uses.
        String id = list.at("/rows/0/id").asText();
        assertThat(nodes(id)).isEqualTo("填报,审核");

        // Including the id makes save an update, answered with a different message, and the single
        // new node replaces both old ones instead of being added to them.
        saved = call(admin(post(BASE + "save")).content("{\"id\":\"" + id + "\",\"name\":\"i4-计划2\",\"alias\":\"i4plan\",\"flowConfigs\":[{\"nodeName\":\"汇总\"}]}"));
        assertThat(saved.get("message").asText()).isEqualTo("更新成功");
        assertThat(nodes(id)).isEqualTo("汇总");

        // Removing by planId must delete the flow configs as well as the plan row, and both are
        // checked afterwards.
        call(admin(delete(BASE + "remove").param("planId", id)));
        assertThat(nodes(id)).isEmpty();
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM casic_collect_plan WHERE id_ = ?", Integer.class, id)).isZero();
    }
}
