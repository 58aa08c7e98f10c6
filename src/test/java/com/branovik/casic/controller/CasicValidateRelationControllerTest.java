/*
 * Checks that saveRelation only adds form bindings to a rule. A second call with an overlapping
 * list keeps the earlier forms and does not duplicate i5-f2. getBindForm then returns i5-f1, i5-f2
 * and i5-f3 in that exact order, each once.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 校验规则关联表单：绑定只增不删，已绑定的表单不重复
 */
class CasicValidateRelationControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicValidateRelation/v1/";

    @Test
    void bindRuleToForms() throws Exception {
        // The first call binds f1 and f2, the second adds f3, and the repeated f2 appears only
        // once.
        call(admin(post(BASE + "saveRelation").param("ruleId", "i5-rule")).content("[\"i5-f1\",\"i5-f2\"]"));
        call(admin(post(BASE + "saveRelation").param("ruleId", "i5-rule")).content("[\"i5-f2\",\"i5-f3\"]"));
        perform(admin(get(BASE + "getBindForm").param("ruleId", "i5-rule")))
                .andExpect(jsonPath("$[*].formKey", contains("i5-f1", "i5-f2", "i5-f3")));
    }
}
