/*
 * Checks addRecord, which takes a comma-separated taskIds parameter and stores one read record per
 * task for the calling user. A second call replaces that user's whole earlier set, while a row
 * seeded for another user with an overlapping task id stays as it was.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 文字任务阅读记录：每次标记都替换当前用户以前的全部记录，不动其他用户的
 */
class CasicTextTaskReadControllerTest extends ApiTestSupport {

    /**
     * Sorting and joining the ids lets a whole set be compared as one string, such as tr-a,tr-b. A
     * user with no rows gives an empty string.
     */
    private String readTaskIds(String userId) {
        return String.join(",", jdbcTemplate.queryForList(
                "SELECT task_id_ FROM casic_text_task_read WHERE user_id_ = ? ORDER BY task_id_", String.class, userId));
    }

    @Test
    void markTextTasksRead() throws Exception {
        createUser("tr-user", null);
        // The other user's row shares task tr-a, so the final check proves the replacement is
        // limited to the calling user.
        jdbcTemplate.update("MERGE INTO casic_text_task_read KEY(id_) VALUES ('tr-other', 'tr-a', 'tr-someone', NULL, NULL, NULL, NULL)");

        perform(as("tr-user", post("/casicTextTaskRead/v1/addRecord")).param("taskIds", "tr-a,tr-b"))
                .andExpect(jsonPath("$.message").value("写入记录成功"));
        assertThat(readTaskIds("tr-user")).isEqualTo("tr-a,tr-b");

        perform(as("tr-user", post("/casicTextTaskRead/v1/addRecord")).param("taskIds", "tr-c"));
        assertThat(readTaskIds("tr-user")).isEqualTo("tr-c");
        assertThat(readTaskIds("tr-someone")).isEqualTo("tr-a");
    }
}
