/*
 * Runs the inherited create, update, read, list and delete routes of the basic-info controller on
 * one record i6b-1, asserting after each write through the API and finally on the table itself.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

/**
 * 监测点基本情况(W_NQJD09_JCDJBQKB)：继承的增删改查
 */
class WNqjd09JcdjbqkbControllerTest extends ApiTestSupport {
    private static final String BASE = "/WNqjd09Jcdjbqkb/v1/";

    @Test
    void editMonitoringPointBasics() throws Exception {
        call(admin(post(BASE + "create")).content("{\"id\":\"i6b-1\",\"fZqdm\":\"129901\",\"fJcddm\":\"JCD001\",\"fCnjyl\":600,\"fTbrq\":\"2024-03-01\"}"));
        // Partial update sends only fDkssnh and fCnjyl; the read-back shows fJcddm and fTbrq from
        // the create still present.
        call(admin(put(BASE + "updateById")).content("{\"id\":\"i6b-1\",\"fDkssnh\":\"农户甲\",\"fCnjyl\":650}"));
        assertThat(call(admin(get(BASE + "getById").param("id", "i6b-1"))).toString())
                .contains("\"fJcddm\":\"JCD001\"", "\"fDkssnh\":\"农户甲\"", "\"fCnjyl\":650", "\"fTbrq\":\"2024-03-01\"");
        // listPage filters on fZqdm 129901; the first row must be the new record.
        assertThat(call(admin(post(BASE + "listPage")).content("{\"querys\":[{\"property\":\"fZqdm\",\"value\":\"129901\",\"operation\":\"EQUAL\"}]}"))
                .at("/rows/0/id").asText()).isEqualTo("i6b-1");
        call(admin(delete(BASE + "removeByIds").param("ids", "i6b-1")));
        // Removal is checked directly in W_NQJD09_JCDJBQKB rather than through getById.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM W_NQJD09_JCDJBQKB WHERE ID_ = 'i6b-1'", Integer.class)).isZero();
    }
}
