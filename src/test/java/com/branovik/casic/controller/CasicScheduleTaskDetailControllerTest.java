/*
 * Runs one detail row through the inherited generic endpoints in a single pass: create with a
 * fixed id, updateById, getById, listPage filtered by scheduleTaskId, then removeByIds, with the
 * removal confirmed directly in the table.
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
 * 时间管理明细：继承的增改查删
 */
class CasicScheduleTaskDetailControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicScheduleTaskDetail/v1/";

    @Test
    void editDetailRows() throws Exception {
        // The parent id i4-st is never created here, and create is still expected to succeed with
        // it.
        call(admin(post(BASE + "create")).content("{\"id\":\"i4-d1\",\"scheduleTaskId\":\"i4-st\",\"runTime\":\"09-01\"}"));
        call(admin(put(BASE + "updateById")).content("{\"id\":\"i4-d1\",\"scheduleTaskId\":\"i4-st\",\"runTime\":\"09-02\"}"));
        assertThat(call(admin(get(BASE + "getById").param("id", "i4-d1"))).get("runTime").asText()).isEqualTo("09-02");
        // listPage takes its conditions as a JSON body; EQUAL on scheduleTaskId matches the single
        // row, so total is 1.
        assertThat(call(admin(post(BASE + "listPage")).content("{\"querys\":[{\"property\":\"scheduleTaskId\",\"value\":\"i4-st\",\"operation\":\"EQUAL\"}]}"))
                .get("total").asInt()).isEqualTo(1);
        call(admin(delete(BASE + "removeByIds").param("ids", "i4-d1")));
        // Removal is checked with SQL rather than through getById.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM CASIC_SCHEDULE_TASK_DETAIL WHERE ID_ = 'i4-d1'", Integer.class)).isZero();
    }
}
