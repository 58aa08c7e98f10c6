/*
 * Seeds a county org, role-group links and maintenance windows, then asks getStageTime, for user
 * i7win, whether the i7-win window is open now. It checks the whole-day comparison, that a role
 * group in the user's region is required, and that the most recently created window decides.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.Test;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 维保时间：当前用户所在区划的角色组中最新的同类型维护窗口，按整天(起始日零点至结束日最后一秒)判断当前时间
 */
class CasicMaintenanceInfoControllerTest extends ApiTestSupport {

    /**
     * Every window has type i7-win; MERGE by id lets the test rewrite a window in place.
     */
    private void window(String id, String roleGroup, LocalDateTime start, LocalDateTime end, LocalDateTime created) {
        jdbcTemplate.update("MERGE INTO CASIC_MAINTENANCE_INFO (ID_, TYPE_, ROLE_GROUP_ID_, START_TIME_, END_TIME_, CREATE_TIME_) KEY(ID_)"
                + " VALUES (?, 'i7-win', ?, ?, ?, ?)", id, roleGroup, Timestamp.valueOf(start), Timestamp.valueOf(end), Timestamp.valueOf(created));
    }

    /**
     * Expects the boolean in value for user i7win asking about type i7-win.
     */
    private void expectOpen(boolean open) throws Exception {
        perform(as("i7win", get("/casicMaintenanceInfo/v1/getStageTime").param("type", "i7-win")))
                .andExpect(jsonPath("$.value").value(open));
    }

    @Test
    void windowOfMyRegion() throws Exception {
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i7-win-org', '0', 'I7WIN', 'I7县', 'county', '.i7-win-org.', '/I7县', 'I7WIN')");
        createUser("i7win", "i7-win-org");
        LocalDate today = LocalDate.now();
        LocalDateTime now = LocalDateTime.now();
        // 今天开始、今天结束，时刻都不含当前时间，但按整天算仍在窗口内
        window("i7-w1", "i7-rg1", today.atTime(23, 59, 59), today.atStartOfDay(), now.minusDays(2));
        expectOpen(false); // 区划还没有角色组
        jdbcTemplate.update("MERGE INTO CASIC_ROLE_GROUP_ORG (ID_, ROLE_ID_, ORG_ID_) KEY(ID_) VALUES ('i7-rgo1', 'i7-rg1', 'i7-win-org')");
        expectOpen(true);

        // 另一角色组更新的窗口昨天已结束：以最新的为准
        jdbcTemplate.update("MERGE INTO CASIC_ROLE_GROUP_ORG (ID_, ROLE_ID_, ORG_ID_) KEY(ID_) VALUES ('i7-rgo2', 'i7-rg2', 'i7-win-org')");
        // w2 was created one day ago, later than w1, so it takes precedence, and its end yesterday
        // closes the window.
        window("i7-w2", "i7-rg2", today.minusDays(3).atStartOfDay(), today.minusDays(1).atTime(23, 0), now.minusDays(1));
        expectOpen(false);
        // Rewritten to start tomorrow, w2 is still the newest, so the result stays closed even
        // though w1 covers today.
        window("i7-w2", "i7-rg2", today.plusDays(1).atStartOfDay(), today.plusDays(2).atStartOfDay(), now.minusDays(1));
        expectOpen(false);
    }
}
