/*
 * Seeds tasks with dot-separated ancestry paths and timestamped comments, then checks that a
 * task's approval history holds the comments of that task and its ancestors in time order, leaving
 * out a sibling branch.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 审批记录：任务本身及其路径上各上级任务的记录，按时间先后
 */
class CasicHiCommentControllerTest extends ApiTestSupport {

    private void task(String id, String path) {
        // MERGE keyed on ID_ lets the same rows be seeded again without duplicate-key failures.
        jdbcTemplate.update("MERGE INTO CASIC_TASK_ASSIGNEE (ID_, PATH_, STATUS_) KEY(ID_) VALUES (?, ?, 'pending')", id, path);
    }

    private void comment(String id, String taskId, String opinion, String time) {
        jdbcTemplate.update("MERGE INTO CASIC_HI_COMMENT (ID_, TASK_ID_, OPINION_, CREATE_TIME_) KEY(ID_) VALUES (?, ?, ?, ?)",
                id, taskId, opinion, java.sql.Timestamp.valueOf(time));
    }

    @Test
    void approvalHistoryOfTaskAndAncestors() throws Exception {
        task("hc-root", "hc-root");
        task("hc-city", "hc-root.hc-city");
        task("hc-county", "hc-root.hc-city.hc-county");
        // hc-sibling shares the root but is not on hc-county's path, so its comment must be
        // excluded even though its time falls between the others.
        task("hc-sibling", "hc-root.hc-sibling");
        comment("hc-1", "hc-county", "县级上报", "2024-03-02 08:00:00");
        comment("hc-2", "hc-city", "市级退回", "2024-03-01 08:00:00");
        comment("hc-3", "hc-root", "部级通过", "2024-03-03 08:00:00");
        comment("hc-4", "hc-sibling", "其他下级", "2024-03-01 09:00:00");

        // Ordering is by time, not by path: the city comment is earliest, then county, then root.
        perform(admin(get("/casicHiComment/v1/getTaskHiComment").param("taskId", "hc-county")))
                .andExpect(jsonPath("$.state").value(true))
                .andExpect(jsonPath("$.value[*].opinion", contains("市级退回", "县级上报", "部级通过")));
        // Starting from hc-city, the county comment below it is left out, so only the task and its
        // ancestors count, not its descendants.
        perform(admin(get("/casicHiComment/v1/getTaskHiComment").param("taskId", "hc-city")))
                .andExpect(jsonPath("$.value[*].opinion", contains("市级退回", "部级通过")));
    }
}
