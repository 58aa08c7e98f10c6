/*
 * Runs one candidate row through the inherited generic endpoints: create, a partial update,
 * getById, listPage filtered by taskId, and removeByIds with the deletion confirmed in the table.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 任务候选人：通过继承的增删改查维护一个任务的候选单位
 */
class CasicTaskCandidateControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicTaskCandidate/v1/";

    @Test
    void inspectAndEditTaskCandidates() throws Exception {
        call(admin(post(BASE + "create")).content("{\"id\":\"tc-1\",\"taskId\":\"tc-task\",\"taskInstId\":\"tc-inst\","
                + "\"type\":\"org\",\"assigneeId\":\"110000\",\"assigneeName\":\"北京市\"}"));
        // The update body has only id and assigneeName. getById still returns assigneeId 110000
        // afterwards, so fields missing from the body are kept.
        call(admin(put(BASE + "updateById")).content("{\"id\":\"tc-1\",\"assigneeName\":\"北京\"}"));
        perform(admin(get(BASE + "getById").param("id", "tc-1")))
                .andExpect(jsonPath("$.assigneeId").value("110000")).andExpect(jsonPath("$.assigneeName").value("北京"));
        perform(admin(post(BASE + "listPage")).content("{\"querys\":[{\"property\":\"taskId\",\"value\":\"tc-task\",\"operation\":\"EQUAL\"}]}"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].id").value("tc-1"));

        call(admin(delete(BASE + "removeByIds").param("ids", "tc-1")));
        // Counting by TASK_ID_ rather than ID_ also shows that no other candidate of this task
        // remains.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM CASIC_TASK_CANDIDATE WHERE TASK_ID_ = 'tc-task'", Integer.class)).isZero();
    }
}
