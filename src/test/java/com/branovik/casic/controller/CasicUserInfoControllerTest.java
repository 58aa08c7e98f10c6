/*
 * Checks that each user has a single filler-info row that can be overwritten until it is marked
 * used. setIsUsed fails while no row exists. Two saves leave one row holding the later values.
 * After setIsUsed, myInfoEditable turns false, a further save is rejected, and the stored name is
 * unchanged.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.branovik.uc.exception.BaseException;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 填报人信息：每个用户一条，使用后不可再改
 */
class CasicUserInfoControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicUserInfo/v1/";

    @Test
    void fillerProfileLocksOnceUsed() throws Exception {
        createUser("ui-user", null);
        // The error is thrown, not returned as a JSON state, so it is asserted through the root
        // cause of the exception MockMvc rethrows.
        assertThatThrownBy(() -> perform(as("ui-user", post(BASE + "setIsUsed"))))
                .hasRootCauseInstanceOf(BaseException.class).hasRootCauseMessage("填报员信息不存在");

        perform(as("ui-user", post(BASE + "saveUserInfo")).content("{\"name\":\"张三\",\"phone\":\"123\"}"));
        // The second save overwrites the first: the count below stays 1 and the name becomes 李四.
        perform(as("ui-user", post(BASE + "saveUserInfo")).content("{\"name\":\"李四\",\"phone\":\"456\"}"))
                .andExpect(jsonPath("$.state").value(true));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM CASIC_USER_INFO WHERE USER_ID_ = 'ui-user'", Integer.class)).isEqualTo(1);
        perform(as("ui-user", get(BASE + "getMyInfo"))).andExpect(jsonPath("$.name").value("李四")).andExpect(jsonPath("$.isUsed").value(0));
        perform(as("ui-user", get(BASE + "myInfoEditable"))).andExpect(jsonPath("$.value").value(true));

        perform(as("ui-user", post(BASE + "setIsUsed"))).andExpect(jsonPath("$.state").value(true));
        perform(as("ui-user", get(BASE + "myInfoEditable"))).andExpect(jsonPath("$.value").value(false));
        // Once isUsed is set, saving raises an exception instead of updating, and the next read
        // proves the row kept 李四.
        assertThatThrownBy(() -> perform(as("ui-user", post(BASE + "saveUserInfo")).content("{\"name\":\"王五\"}")))
                .hasRootCauseInstanceOf(BaseException.class).hasRootCauseMessage("填报信息已被使用，无法修改");
        perform(as("ui-user", get(BASE + "getMyInfo"))).andExpect(jsonPath("$.name").value("李四"));
    }
}
