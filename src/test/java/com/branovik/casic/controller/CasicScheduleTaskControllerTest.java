/*
 * Exercises the schedule-task endpoints under one base path. create saves a schedule with two run
 * times and then finds its id by name. One test checks that getInfo reflects save and update, and
 * that delItem removes a single detail row. The other toggles the status, checks the status filter
 * of queryScheduleTaskByStatus, and checks the failure flag returned when no schedule matches the
 * ids.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 时间管理：时间设置及其运行时间明细，启用/停用
 */
class CasicScheduleTaskControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicScheduleTask/v1/";

    private String create(String name) throws Exception {
        call(admin(post(BASE + "save")).content("{\"name\":\"" + name + "\",\"status\":\"1\",\"detailList\":[{\"runTime\":\"03-15\"},{\"runTime\":\"06-15\"}]}"));
        // The save response is not read for the id. queryForObject throws unless exactly one
        // schedule carries this name, so each test must pass a name no other row uses.
        return jdbcTemplate.queryForObject("SELECT ID_ FROM CASIC_SCHEDULE_TASK WHERE NAME_ = ?", String.class, name);
    }

    @Test
    void defineSchedulesWithRunTimes() throws Exception {
        String id = create("i4-时间");
        JsonNode info = call(admin(get(BASE + "getInfo/" + id))).get("value");
        assertThat(info.get("name").asText()).isEqualTo("i4-时间");
        assertThat(info.get("detailList").findValuesAsText("runTime")).containsExactlyInAnyOrder("03-15", "06-15");

        // Update sends a whole new detail list. The assertion below expects only the two new run
        // times, so the old rows are replaced rather than merged.
        call(admin(post(BASE + "update")).content("{\"id\":\"" + id + "\",\"name\":\"i4-时间2\",\"status\":\"1\",\"detailList\":[{\"runTime\":\"04-01\"},{\"runTime\":\"05-01\"}]}"));
        info = call(admin(get(BASE + "getInfo/" + id))).get("value");
        assertThat(info.get("name").asText()).isEqualTo("i4-时间2");
        assertThat(info.get("detailList").findValuesAsText("runTime")).containsExactlyInAnyOrder("04-01", "05-01");

        // Deletes the first detail row by the id taken from the latest getInfo: two rows minus one
        // leaves one.
        call(admin(delete(BASE + "delItem").param("ids", info.at("/detailList/0/id").asText())));
        assertThat(call(admin(get(BASE + "getInfo/" + id))).at("/value/detailList").size()).isEqualTo(1);
    }

    @Test
    void activateSchedules() throws Exception {
        String id = create("i4-启停");
        call(admin(post(BASE + "updStatus")).content("{\"ids\":[\"" + id + "\"],\"status\":\"0\"}"));
        // With status 0 the schedule is listed. Without the parameter it is absent, so the default
        // filter leaves out status 0.
        assertThat(call(admin(get(BASE + "queryScheduleTaskByStatus").param("status", "0"))).get("value").findValuesAsText("id")).contains(id);
        assertThat(call(admin(get(BASE + "queryScheduleTaskByStatus"))).get("value").findValuesAsText("id")).doesNotContain(id);
        // 没有更新到任何时间设置时返回失败
        assertThat(call(admin(post(BASE + "updStatus")).content("{\"ids\":[\"i4-none\"],\"status\":\"1\"}")).get("state").asBoolean()).isFalse();
    }
}
