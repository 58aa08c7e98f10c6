/*
 * Exercises the other-module HTTP endpoints through the shared ApiTestSupport helpers. Each test
 * seeds UC_ORG, UC_USER and CASIC_TASK_ASSIGNEE rows with jdbcTemplate MERGE statements, calls an
 * endpoint as admin or as a created user, and checks either the returned JSON or the rows left
 * behind. The orgs and task helpers build a province, city and county chain and a task tree whose
 * PATH_ values join ancestor ids with dots, so the region endpoints can walk both. MERGE keyed on
 * ID_ lets the helpers run repeatedly against the same database without duplicate-key failures.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * 其他模块的接口：当前用户信息、区域选项(任务树或组织级别)与监测点任务数据修复
 */
class OtherModuleControllerTest extends ApiTestSupport {
    private static final String BASE = "/otherModule/v1/";

    /** 省(i6m-p) - 市(i6m-ct) - 县(i6m-c)，县的编码长于6位 */
    private void orgs() {
        // The value after each id names the parent org, and the dotted path starts at org 1. The
        // county code 129701001 has nine digits, which the user-info test needs to see it cut to
        // six.
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i6m-p', '1', '129700', 'I6M省', 'province', '.1.i6m-p.', '/农业农村部/I6M省', '129700')");
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i6m-ct', 'i6m-p', '129701', 'I6M市', 'city', '.1.i6m-p.i6m-ct.', '/农业农村部/I6M省/I6M市', '129701')");
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i6m-c', 'i6m-ct', '129701001', 'I6M县', 'county', '.1.i6m-p.i6m-ct.i6m-c.',"
                + " '/农业农村部/I6M省/I6M市/I6M县', '129701001')");
    }

    /**
     * Adds one assignee under the fixed instance i6m-inst with type normal. The path must list the
     * ancestor ids joined by dots and end in the id itself; a non-null pointCode fills
     * MONITORING_POINT_CODE_.
     */
    private void task(String id, String parentId, String path, String status, String orgId, String pointCode) {
        jdbcTemplate.update("MERGE INTO CASIC_TASK_ASSIGNEE (ID_, PARENT_ID_, PATH_, TYPE_, STATUS_, TASK_INST_ID_, CREATE_ORG_ID_, MONITORING_POINT_CODE_)"
                + " KEY(ID_) VALUES (?, ?, ?, 'normal', ?, 'i6m-inst', ?, ?)", id, parentId, path, status, orgId, pointCode);
    }

    /**
     * Collects the id of every element of the response's value array in response order, so
     * containsExactly also checks ordering. A response without value makes forEach fail with a
     * NullPointerException.
     */
    private List<String> ids(JsonNode result) {
        List<String> ids = new ArrayList<>();
        result.get("value").forEach(r -> ids.add(r.get("id").asText()));
        return ids;
    }

    @Test
    void tellWhoTheCurrentUserIs() throws Exception {
        orgs();
        createUser("i6mcnty", "i6m-c");
        jdbcTemplate.update("UPDATE UC_USER SET MOBILE_ = '13900000000' WHERE ID_ = 'i6mcnty'");
        // Grants role id 1 to the user; the endpoint must report it by the code CASH_FARM_ROLE.
        jdbcTemplate.update("MERGE INTO UC_USER_ROLE KEY(ID_) VALUES ('ur-i6mcnty', 'i6mcnty', '1')");
        // Each assert joins two fields so one comparison covers both, e.g. fullName i6mcnty plus
        // mobile 13900000000.
        JsonNode info = call(as("i6mcnty", get(BASE + "user/getCurrentUserInfo")));
        assertThat(info.get("fullName").asText() + info.get("mobile").asText()).isEqualTo("i6mcnty13900000000");
        assertThat(info.get("roleCodes").toString()).isEqualTo("[\"CASH_FARM_ROLE\"]");
        assertThat(info.get("orgId").asText() + info.get("regionId").asText()).isEqualTo("i6m-ci6m-c");
        assertThat(info.get("regionGrade").asText() + info.get("regionCode").asText()).isEqualTo("county129701001");
        // 区划编码最多取6位；路径名去掉部级
        assertThat(info.get("regionPreCode").asText()).isEqualTo("129701");
        // The path /农业农村部/I6M省/I6M市/I6M县 loses its first, ministry-level segment, and the
        // remaining names are joined by single spaces.
        assertThat(info.get("regionPathNameWithoutDept").asText()).isEqualTo("I6M省 I6M市 I6M县");
        // 路径名不含"/"时整段保留
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES ('i6m-s', '1', '129799', 'I6M独', 'province', '.1.i6m-s.', 'I6M独', '129799')");
        // A second user under the slash-less org covers the other path branch without touching the
        // first user's data.
        createUser("i6msolo", "i6m-s");
        assertThat(call(as("i6msolo", get(BASE + "user/getCurrentUserInfo"))).get("regionPathNameWithoutDept").asText()).isEqualTo("I6M独");
    }

    @Test
    void regionPickers() throws Exception {
        orgs();
        createUser("i6mprov", "i6m-p");
        // Root a0 is created by org 1, child a1 by the province and grandchild a2 by the county,
        // giving one region per tree level.
        task("i6m-a0", null, "i6m-a0", "reported", "1", null);
        task("i6m-a1", "i6m-a0", "i6m-a0.i6m-a1", "reported", "i6m-p", null);
        task("i6m-a2", "i6m-a1", "i6m-a0.i6m-a1.i6m-a2", "pending", "i6m-c", null);

        // 过录：直接下级任务的区域(默认含本级)；任务：全部下级任务的区域
        assertThat(ids(call(admin(get(BASE + "org/getRegionList").param("parentTaskId", "i6m-a0"))))).containsExactly("1", "i6m-p");
        // onlyChildRegion=true drops a0's own region, leaving i6m-p.
        assertThat(ids(call(admin(get(BASE + "org/getRegionList").param("parentTaskId", "i6m-a0").param("onlyChildRegion", "true")))))
                .containsExactly("i6m-p");
        // An empty parentTaskId yields an empty value list.
        assertThat(ids(call(admin(get(BASE + "org/getRegionList").param("parentTaskId", ""))))).isEmpty();
        // Unlike getRegionList, this walks all descendants, so the county task a2, two levels
        // down, adds i6m-c.
        assertThat(ids(call(admin(get(BASE + "org/getTaskRegionList").param("parentTaskId", "i6m-a0").param("onlyChildRegion", "true")))))
                .containsExactly("i6m-p", "i6m-c");

        // 按级别：默认省级；给出区域时只取其下(含自身)
        assertThat(ids(call(admin(get(BASE + "org/getRegionListByGrade").param("regionId", "i6m-p"))))).containsExactly("i6m-p");
        // grade takes a comma-separated list of levels; the province drops out because province is
        // not listed.
        assertThat(ids(call(admin(get(BASE + "org/getRegionListByGrade").param("grade", "city,county").param("regionId", "i6m-p")))))
                .containsExactly("i6m-ct", "i6m-c");
        // The tree variant nests its results: the single root is the province, its first child is
        // the city, and that child's first child is the county.
        JsonNode tree = call(admin(get(BASE + "org/getRegionListByGradeChildren").param("grade", "province,city,county").param("regionId", "i6m-p")));
        assertThat(ids(tree)).containsExactly("i6m-p");
        assertThat(tree.at("/value/0/children/0/children/0/id").asText()).isEqualTo("i6m-c");

        // 监测点：当前用户区域下的省、市、县
        assertThat(ids(call(as("i6mprov", get(BASE + "org/getTaskType2RegionList"))))).containsExactly("i6m-p", "i6m-ct", "i6m-c");
    }

    @Test
    void repairMonitoringPointTaskData() throws Exception {
        // County task c1 has two reported point children, while c2 has one pending child, so only
        // c1 is expected to change.
        task("i6m-c1", null, "i6m-c1", "pending", "i6m-c", null);
        task("i6m-c1p1", "i6m-c1", "i6m-c1.i6m-c1p1", "reported", "i6m-c", "JCD1");
        task("i6m-c1p2", "i6m-c1", "i6m-c1.i6m-c1p2", "reported", "i6m-c", "JCD2");
        task("i6m-c2", null, "i6m-c2", "pending", "i6m-c", null);
        task("i6m-c2p1", "i6m-c2", "i6m-c2.i6m-c2p1", "pending", "i6m-c", "JCD3");

        // A GET naming the task instance runs the repair; its effect is read from the table, not
        // from the response.
        call(admin(get(BASE + "updateTaskType2Data").param("instIds", "i6m-inst")));
        // 监测点任务都已上报的县级任务记为已上报
        assertThat(jdbcTemplate.queryForList("SELECT ID_ || ' ' || STATUS_ FROM CASIC_TASK_ASSIGNEE WHERE ID_ IN ('i6m-c1', 'i6m-c2') ORDER BY ID_", String.class))
                .containsExactly("i6m-c1 reported", "i6m-c2 pending");
    }
}
