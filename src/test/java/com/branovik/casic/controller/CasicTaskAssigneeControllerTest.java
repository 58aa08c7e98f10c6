package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.sql.Timestamp;
import java.time.LocalDateTime;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 任务填报审批：每个测试建自己的任务树(前缀p)，部(管理员) p0 > 省 p1 > 市 p2 > 县X p3、县Y p4(已上报并审核通过，面积5、稻产量4)，
 * 实例 pI 为农情月历，表单 pF 的业务对象 pbo 有主表(面积 area)与子表 rows(作物 crop、产量 yield)；账号 pp、pc、px 分属省、市、县X
 */
class CasicTaskAssigneeControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicTaskAssignee/v1/";

    private void tree(String p) {
        org(p + "P", "1", "province");
        org(p + "C", p + "P", "city");
        org(p + "X", p + "C", "county");
        org(p + "Y", p + "C", "county");
        createUser(p + "p", p + "P");
        createUser(p + "c", p + "C");
        createUser(p + "x", p + "X");
        String table = "W_G_" + p;
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS " + table + " (ID_ VARCHAR(64) PRIMARY KEY, F_area DECIMAL(12,2), F_task_id_ VARCHAR(64))");
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS " + table + "_S (ID_ VARCHAR(64) PRIMARY KEY, REF_ID_ VARCHAR(64), F_crop VARCHAR(64), F_yield DECIMAL(12,2))");
        jdbcTemplate.update("INSERT INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_) VALUES (?, ?, '面积表', ?)", p + "F", p + "FD", p + "fk");
        jdbcTemplate.update("INSERT INTO FORM_BO_DEF (ID_, ALIAS_) VALUES (?, ?)", p + "B", p + "bo");
        jdbcTemplate.update("INSERT INTO FORM_BO_RELATION VALUES (?, ?, ?)", p + "R", p + "FD", p + "B");
        jdbcTemplate.update("INSERT INTO FORM_BO_ENT (ID_, NAME_, TABLE_NAME_) VALUES (?, 'main', ?), (?, 'rows', ?)", p + "E", table, p + "S", table + "_S");
        jdbcTemplate.update("INSERT INTO FORM_BO_ENT_RELATION VALUES (?, ?, ?, 'main'), (?, ?, ?, 'sub')", p + "R1", p + "B", p + "E", p + "R2", p + "B", p + "S");
        jdbcTemplate.update("INSERT INTO FORM_BO_ATTR VALUES (?, ?, 'area', '面积', 'number', 1), (?, ?, 'task_id_', '任务', 'varchar', 2),"
                + " (?, ?, 'crop', '作物', 'varchar', 1), (?, ?, 'yield', '产量', 'number', 2)", p + "a1", p + "E", p + "a2", p + "E", p + "a3", p + "S", p + "a4", p + "S");
        inst(p + "I", "taskType1");
        task(p + "0", null, "1", "dept", "normal", "reported", "pass", p + "I");
        task(p + "1", p + "0", p + "P", "province", "normal", "pending", null, p + "I");
        task(p + "2", p + "1", p + "C", "city", "normal", "pending", null, p + "I");
        task(p + "3", p + "2", p + "X", "county", "normal", "pending", null, p + "I");
        task(p + "4", p + "2", p + "Y", "county", "normal", "reported", "pass", p + "I");
        jdbcTemplate.update("UPDATE CASIC_TASK_ASSIGNEE SET BUSINESSKEY_STR_ = ? WHERE ID_ = ?", p + "d4", p + "4");
        jdbcTemplate.update("INSERT INTO " + table + " VALUES (?, 5, ?)", p + "d4", p + "4");
        jdbcTemplate.update("INSERT INTO " + table + "_S VALUES (?, ?, '稻', 4)", p + "d4s", p + "d4");
    }

    private void org(String id, String parentId, String grade) {
        String parentPath = "1".equals(parentId) ? ".1." : jdbcTemplate.queryForObject("SELECT PATH_ FROM UC_ORG WHERE ID_ = ?", String.class, parentId);
        jdbcTemplate.update("INSERT INTO UC_ORG VALUES (?, ?, ?, ?, ?, ?, ?, ?)", id, parentId, id, id, grade, parentPath + id + ".", "/农业农村部/" + id, id);
    }

    /** 今天起可填报、5天后截止的实例 */
    private void inst(String id, String taskType) {
        LocalDateTime now = LocalDateTime.now();
        String p = id.substring(0, 2);
        jdbcTemplate.update("INSERT INTO CASIC_TASK_INST (ID_, TASK_NAME_, TASK_TYPE_, BIND_FORM_ID_, BIND_FORM_KEY_, FILING_YEAR_, REPORT_START_TIME_,"
                        + " REPORT_DATETIME_, AGAIN_REPORT_DATETIME_, OVERDUE_DAY_, PUBLISH_STATUS_) VALUES (?, ?, ?, ?, ?, '2024', ?, ?, ?, 0, 'published')",
                id, "任务" + id, taskType, p + "F", p + "fk", Timestamp.valueOf(now.minusDays(1)), Timestamp.valueOf(now.plusDays(5)), Timestamp.valueOf(now));
    }

    /** 任务及其候选单位(单位编码即单位id) */
    private void task(String id, String parentId, String orgId, String grade, String type, String status, String approve, String instId) {
        String path = parentId == null ? id : jdbcTemplate.queryForObject("SELECT PATH_ FROM CASIC_TASK_ASSIGNEE WHERE ID_ = ?", String.class, parentId) + "." + id;
        jdbcTemplate.update("INSERT INTO CASIC_TASK_ASSIGNEE (ID_, PARENT_ID_, PATH_, TYPE_, STATUS_, PARENT_APPROVE_STATUS_, TASK_INST_ID_, CREATE_ORG_ID_,"
                + " CREATE_ORG_NAME_, CREATE_ORG_GRADE_, CREATE_TIME_) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)", id, parentId, path, type, status, approve, instId, orgId, orgId, grade);
        jdbcTemplate.update("INSERT INTO CASIC_TASK_CANDIDATE VALUES (?, ?, ?, 'org', ?, ?, NULL)", "k" + id, id, instId, "1".equals(orgId) ? "110000" : orgId, orgId);
    }

    private MockHttpServletRequestBuilder complete(String account, String taskId, String action, String data) {
        return as(account, post(BASE + "completeTask")).content(String.format("{\"taskId\":\"%s\",\"action\":\"%s\",\"opinion\":\"意见\",\"data\":%s}", taskId, action, data));
    }

    private String status(String taskId) {
        return jdbcTemplate.queryForObject("SELECT STATUS_ || '/' || NVL(PARENT_APPROVE_STATUS_, '-') FROM CASIC_TASK_ASSIGNEE WHERE ID_ = ?", String.class, taskId);
    }

    @Test
    void workMyTaskInbox() throws Exception {
        tree("gA");
        inst("gAJ", "taskType6");
        task("gA5", null, "gAX", "county", "normal", "pending", null, "gAJ");
        task("gA6", null, "gAX", "county", "textTask", "reported", null, "gAJ");
        perform(as("gAx", post(BASE + "getFarmTaskList").param("taskType", "taskType1")).content("{}"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].id").value("gA3"))
                .andExpect(jsonPath("$.rows[0].taskName").value("任务gAI"));
        perform(as("gAx", post(BASE + "getCashCropTaskList")).content("{}")).andExpect(jsonPath("$.rows[*].id", contains("gA5")));
        perform(as("gAx", post(BASE + "getCashCropTaskList").param("type", "textTask")).content("{}")).andExpect(jsonPath("$.rows[*].id", contains("gA6")));
        perform(as("gAx", post(BASE + "getReportedTextTaskList")).content("{}")).andExpect(jsonPath("$.rows[*].id", contains("gA6")));
        perform(as("gAx", get(BASE + "getMyfarmTaskOverview"))).andExpect(jsonPath("$.value.total").value(1))
                .andExpect(jsonPath("$.value.incompleteTotal").value(1)).andExpect(jsonPath("$.value.taskTypeOveriew.taskType1.total").value(1));
        // 市: 本级任务带下级统计, 下钻看到两个县
        perform(as("gAc", post(BASE + "getFarmTaskList").param("taskType", "taskType1")).content("{}"))
                .andExpect(jsonPath("$.rows[0].id").value("gA2")).andExpect(jsonPath("$.rows[0].childCount").value(2))
                .andExpect(jsonPath("$.rows[0].childReportedCount").value(1)).andExpect(jsonPath("$.rows[0].childParentApprovePassCount").value(1));
        perform(as("gAc", post(BASE + "getFarmTaskList").param("parentTaskId", "gA2")).content("{}"))
                .andExpect(jsonPath("$.rows[*].id", containsInAnyOrder("gA3", "gA4")));
        perform(as("gAc", get(BASE + "getChildApprovalStatus/gA2"))).andExpect(jsonPath("$.value.childCount").value(2))
                .andExpect(jsonPath("$.value.reportedCount").value(1)).andExpect(jsonPath("$.value.passCount").value(1))
                .andExpect(jsonPath("$.value.unPassNames", contains("gAX")));
    }

    @Test
    void onlyOwnTasksAndTasksBelowThemAreListed() throws Exception {
        tree("gV");
        perform(as("gVp", post(BASE + "getFarmTaskList").param("taskType", "taskType1")).content("{}")).andExpect(jsonPath("$.rows[*].id", contains("gV1")));
        // 省可下钻到市的下级, 县看不到市的下级(自己的任务不在其下)
        perform(as("gVp", post(BASE + "getFarmTaskList").param("parentTaskId", "gV2")).content("{}")).andExpect(jsonPath("$.total").value(2));
        perform(as("gVx", post(BASE + "getFarmTaskList").param("parentTaskId", "gV2")).content("{}")).andExpect(jsonPath("$.total").value(0));
        // 已上报的任务不在待办中
        perform(as("gVx", post(BASE + "completeTask")).content("{\"taskId\":\"gV3\",\"action\":\"reported\"}"));
        perform(as("gVx", post(BASE + "getFarmTaskList").param("taskType", "taskType1")).content("{}")).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void fillReportApproveSummarizeAndRemind() throws Exception {
        tree("gB");
        perform(as("gBx", get(BASE + "getTaskFormDetail/gB3/add"))).andExpect(jsonPath("$.value.readonly").value(false))
                .andExpect(jsonPath("$.value.form.formKey").value("gBfk")).andExpect(jsonPath("$.value.data.gBbo.area").doesNotExist());
        perform(complete("gBx", "gB3", "saveDraft", "{\"gBbo\":{\"area\":10,\"task_id_\":\"\",\"sub_rows\":[{\"crop\":\"稻\",\"yield\":3},{\"crop\":\"麦\",\"yield\":2}]}}"))
                .andExpect(jsonPath("$.value").isNotEmpty());
        // 系统字段由任务补全
        perform(as("gBx", get(BASE + "getTaskFormDetail/gB3/edit"))).andExpect(jsonPath("$.value.data.gBbo.area").value(10))
                .andExpect(jsonPath("$.value.data.gBbo.task_id_").value("gB3")).andExpect(jsonPath("$.value.data.gBbo.sub_rows.length()").value(2));
        perform(complete("gBx", "gB3", "reported", "null"));
        perform(as("gBx", get(BASE + "getTaskFormDetail/gB3/get"))).andExpect(jsonPath("$.value.readonly").value(true));
        perform(complete("gBc", "gB3", "pass", "null"));
        assertThat(status("gB3")).isEqualTo("reported/pass");
        // 市汇总两个县: 面积 10+5, 子表同作物合并
        JsonNode summary = call(as("gBc", get(BASE + "getTaskFormDetail/gB2/summary"))).at("/value/data/gBbo");
        assertThat(summary.get("area").decimalValue()).isEqualByComparingTo("15");
        assertThat(summary.get("sub_rows").findValuesAsText("crop")).containsExactly("稻", "麦");
        assertThat(summary.get("sub_rows").get(0).get("yield").decimalValue()).isEqualByComparingTo("7");
        // 下级数据变了, 重新计算
        jdbcTemplate.update("UPDATE W_G_gB SET F_area = 6 WHERE ID_ = 'gBd4'");
        perform(as("gBc", get(BASE + "recalculateSummary/gB2/summary"))).andExpect(jsonPath("$.value.data.gBbo.area").value(16));
        // 省催办市(待填报), 再催办指定任务; 已上报的县不催办
        perform(as("gBp", put(BASE + "remindersChildTask").param("parentId", "gB1"))).andExpect(jsonPath("$.state").value(true));
        perform(as("gBp", put(BASE + "remindersTask").param("ids", "gB2,gB3")));
        assertThat(jdbcTemplate.queryForObject("SELECT REMINDERS_ FROM CASIC_TASK_ASSIGNEE WHERE ID_ = 'gB2'", Integer.class)).isEqualTo(2);
        assertThat(jdbcTemplate.queryForObject("SELECT REMINDERS_ FROM CASIC_TASK_ASSIGNEE WHERE ID_ = 'gB3'", Integer.class)).isNull();
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM CASIC_NOTICE WHERE USER_ID_ = 'gBc'", Integer.class)).isEqualTo(2);
    }

    @Test
    void reportWithdrawApproveAndRejectFollowTheStatus() throws Exception {
        tree("gC");
        assertThatThrownBy(() -> perform(complete("gCc", "gC3", "pass", "null"))).hasRootCauseMessage("任务不是待审核状态");
        // 市的下级未全部审核通过时市不能上报
        assertThatThrownBy(() -> perform(complete("gCc", "gC2", "reported", "null"))).hasRootCauseMessage("下级任务尚未全部审核通过，不能上报");
        perform(complete("gCx", "gC3", "reported", "{\"area\":1}"));
        assertThatThrownBy(() -> perform(complete("gCx", "gC3", "pass", "null"))).hasRootCauseMessage("无权办理该任务");
        assertThatThrownBy(() -> perform(complete("gCx", "gC3", "saveDraft", "null"))).hasRootCauseMessage("任务已上报，不能再填报");
        perform(complete("gCx", "gC3", "withdraw", "null"));
        assertThat(status("gC3")).isEqualTo("saveDraft/-");
        perform(complete("gCx", "gC3", "reported", "null"));
        perform(complete("gCc", "gC3", "reject", "null"));
        assertThat(status("gC3")).isEqualTo("rejected/reject");
        perform(complete("gCx", "gC3", "reported", "null"));
        assertThat(status("gC3")).isEqualTo("reported/-");
        perform(complete("gCc", "gC3", "pass", "null"));
        assertThatThrownBy(() -> perform(complete("gCx", "gC3", "withdraw", "null"))).hasRootCauseMessage("只有已上报且上级未审核的任务才能撤回");
        perform(complete("gCc", "gC2", "reported", "null"));
        assertThat(status("gC2")).isEqualTo("reported/-");
        assertThat(jdbcTemplate.queryForList("SELECT ACTION_ FROM CASIC_HI_COMMENT WHERE TASK_ID_ = 'gC3'", String.class))
                .containsExactlyInAnyOrder("reported", "withdraw", "reported", "reject", "reported", "pass");
    }

    @Test
    void summaryCountsPassedChildrenByTheFormsRules() throws Exception {
        jdbcTemplate.update("INSERT INTO CASIC_ENT_SUMMARY_SETTING (ID_, FORM_KEY_, ENT_ID_, ATTR_ID_, CALCULATION_RULES_) VALUES ('gEs', 'gEfk', 'gEE', 'gEa4', 'max')");
        tree("gE");
        perform(complete("gEx", "gE3", "reported", "{\"area\":10,\"sub_rows\":[{\"crop\":\"稻\",\"yield\":9}]}"));
        // 县X已上报但未审核通过, 只汇总县Y
        perform(as("gEc", get(BASE + "getTaskFormDetail/gE2/summaryget"))).andExpect(jsonPath("$.value.data.gEbo.area").value(5))
                .andExpect(jsonPath("$.value.readonly").value(true));
        // 最底层已上报的数据不看审核
        perform(as("gEp", get(BASE + "getTaskFormDetail/gE1/summarylastget"))).andExpect(jsonPath("$.value.data.gEbo.area").value(15));
        perform(complete("gEc", "gE3", "pass", "null"));
        // 产量按设置取最大值
        perform(as("gEc", get(BASE + "recalculateSummary/gE2/summaryget"))).andExpect(jsonPath("$.value.data.gEbo.area").value(15))
                .andExpect(jsonPath("$.value.data.gEbo.sub_rows[0].yield").value(9));
        perform(as("gEc", get(BASE + "getTaskFormDetail/gE2/summaryget"))).andExpect(jsonPath("$.value.data.gEbo.area").value(15));
    }
}
