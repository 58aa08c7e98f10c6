/*
 * Merges three audit log rows and checks filtering, sorting and paging in one request to the query
 * endpoint.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 审核修改日志：按请求中的条件、排序与分页查询
 */
class CasicTaskAuditLogsControllerTest extends ApiTestSupport {

    @Test
    void reviewAuditLogsOfATask() throws Exception {
        jdbcTemplate.update("MERGE INTO CASIC_TASK_AUDIT_LOGS (ID_, TASK_ID_, AUDIT_TEXT_, TIME_CONSUMING_) KEY(ID_) VALUES"
                + " ('al-1', 'al-t1', '修改面积', 30), ('al-2', 'al-t1', '修改产量', 10), ('al-3', 'al-t2', '其他任务', 20)");

        // Two rows belong to al-t1. Sorted by time consumed ascending (10 before 30) with page
        // size 1, the first page holds only 修改产量, while total still reports 2.
        perform(admin(post("/casicTaskAuditLogs/v1/query")).content("{\"pageBean\":{\"page\":1,\"pageSize\":1},"
                + "\"querys\":[{\"property\":\"taskId\",\"value\":\"al-t1\",\"operation\":\"EQUAL\"}],"
                + "\"sorter\":[{\"property\":\"timeConsuming\",\"direction\":\"ASC\"}]}"))
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[*].auditText", contains("修改产量")));
    }
}
