/*
 * Saves two maintenance records for the same type and role group and checks three effects. Each
 * save adds a log row, the single window row ends up with the second record's dates, and one event
 * per save is published with the saved log as its source, in save order.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.branovik.casic.event.MaintenanceInfoLogEvent;
import com.branovik.casic.model.CasicMaintenanceInfoLog;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.event.ApplicationEvents;
import org.springframework.test.context.event.RecordApplicationEvents;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 维护记录：保存维护记录，同类型同角色组的维护窗口只保留一条(新增或调整)，并发布维护记录事件
 */
@RecordApplicationEvents
class CasicMaintenanceInfoLogControllerTest extends ApiTestSupport {
    /**
     * Filled because the class carries RecordApplicationEvents, which records the events published
     * during each test.
     */
    @Autowired
    private ApplicationEvents events;

    private void save(String start, String end) throws Exception {
        perform(admin(post("/casicMaintenanceInfo/v1/saveMaintenanceInfoLog")).content(String.format(
                "{\"type\":\"i7-log\",\"roleGroupId\":\"i7-log-rg\",\"startTime\":\"%s\",\"endTime\":\"%s\"}", start, end)))
                .andExpect(jsonPath("$.state").value(true));
    }

    @Test
    void openThenAdjustWindow() throws Exception {
        save("2024-03-01 00:00:00", "2024-03-05 00:00:00");
        save("2024-04-01 00:00:00", "2024-04-10 00:00:00");

        // Two log rows but one window row: the log keeps every save while the window is
        // overwritten.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM CASIC_MAINTENANCE_INFO_LOG WHERE ROLE_GROUP_ID_ = 'i7-log-rg'", Integer.class))
                .isEqualTo(2);
        // Dates are formatted in SQL so the comparison ignores time of day and driver type
        // mapping.
        Map<String, Object> window = jdbcTemplate.queryForMap(
                "SELECT TO_CHAR(START_TIME_, 'yyyy-MM-dd') S, TO_CHAR(END_TIME_, 'yyyy-MM-dd') E FROM CASIC_MAINTENANCE_INFO"
                        + " WHERE TYPE_ = 'i7-log' AND ROLE_GROUP_ID_ = 'i7-log-rg'");
        assertThat(window).containsEntry("S", "2024-04-01").containsEntry("E", "2024-04-10");
        // Month values 3 then 4 match the two saves in order, and the cast shows that each event's
        // source is the saved log model.
        assertThat(events.stream(MaintenanceInfoLogEvent.class).map(e -> ((CasicMaintenanceInfoLog) e.getSource()).getStartTime().getMonthValue()))
                .containsExactly(3, 4);
    }
}
