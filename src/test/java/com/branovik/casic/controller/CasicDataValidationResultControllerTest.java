package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 数据校验结果：每次保存替换该任务以前的结果，并记下任务与保存人
 */
class CasicDataValidationResultControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicDataValidationResult/v1/";

    @Test
    void saveAndReadValidationResults() throws Exception {
        perform(admin(post(BASE + "saveResults")).param("taskId", "vr-task")
                .content("[{\"ruleKey\":\"r1\",\"message\":\"旧结果\"}]")).andExpect(jsonPath("$.state").value(true));
        perform(admin(post(BASE + "saveResults")).param("taskId", "vr-task")
                .content("[{\"ruleKey\":\"r1\",\"message\":\"面积偏大\"},{\"ruleKey\":\"r2\",\"message\":\"产量为0\",\"explanation\":\"绝收\"}]"));

        perform(admin(get(BASE + "getByTaskId").param("taskId", "vr-task")))
                .andExpect(jsonPath("$.value[*].message", containsInAnyOrder("面积偏大", "产量为0")))
                .andExpect(jsonPath("$.value[*].creator", contains("1", "1")));
        perform(admin(post(BASE + "saveResults")).param("taskId", "").content("[]"))
                .andExpect(jsonPath("$.state").value(false)).andExpect(jsonPath("$.message").value("任务ID不能为空"));
    }
}
