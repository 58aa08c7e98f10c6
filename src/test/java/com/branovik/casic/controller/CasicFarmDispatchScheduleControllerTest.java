/*
 * Checks through the HTTP endpoints that saving a farm's schedule bindings replaces the whole set
 * rather than merging into it, and that a save without a list clears the farm's bindings.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 农情调度时间关系：模板绑定的时间管理与角色组，保存时整体替换
 */
class CasicFarmDispatchScheduleControllerTest extends ApiTestSupport {
    private static final String BASE = "/farmdispatchschedule/v1/";

    @Test
    void bindTemplateToSchedules() throws Exception {
        call(admin(post(BASE + "saveFarmSchedule")).content("{\"farmId\":\"i4-F6\",\"list\":[{\"scheduleTaskId\":\"i4-s1\",\"roleGroupId\":\"i4-g1\"},"
                + "{\"scheduleTaskId\":\"i4-s2\",\"roleGroupId\":\"i4-g2\"}]}"));
        // The second save lists only s3, so the query below shows that s1 and s2 were removed, not
        // kept alongside it.
        call(admin(post(BASE + "saveFarmSchedule")).content("{\"farmId\":\"i4-F6\",\"list\":[{\"scheduleTaskId\":\"i4-s3\",\"roleGroupId\":\"i4-g3\"}]}"));
        assertThat(call(admin(get(BASE + "queryFarmScheduleByFarmId/i4-F6"))).get("value").findValuesAsText("scheduleTaskId")).containsExactly("i4-s3");
        // A body with no list key at all still counts as a full replacement and leaves the farm
        // with no bindings.
        call(admin(post(BASE + "saveFarmSchedule")).content("{\"farmId\":\"i4-F6\"}"));
        assertThat(call(admin(get(BASE + "queryFarmScheduleByFarmId/i4-F6"))).get("value")).isEmpty();
    }
}
