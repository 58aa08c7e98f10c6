/*
 * Covers the reporting, approval and summary flow of assigned tasks. For a given prefix, tree
 * builds a province, city and two counties under org 1, with one user each, and a form backed by a
 * main table and a sub table. It then publishes one instance to both counties, has county Y
 * report, and has the city pass that report. Each test therefore starts with one county approved
 * and one still pending. The tests act as the users of each level to check inbox lists,
 * drill-down, form filling, summaries, reminders and which status transitions are allowed. Each
 * test uses its own prefix, so orgs, tables and tasks never collide.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 任务填报审批：每个测试由部(管理员)向县X、县Y发布自己的农情任务(前缀p)，逐级生成任务 部 > 省P > 市C > 县X、县Y，
 * 县Y已上报(面积5、稻产量4)并由市审核通过；表单 pfk 的业务对象 pbo 有主表(面积 area)与子表 rows(作物 crop、产量 yield)；
 * 账号 pp、pc、px、py 分属省、市、县X、县Y
 */
class CasicTaskAssigneeControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicTaskAssignee/v1/";

    /** 各级单位的任务: 0 部、1 省、2 市、3 县X、4 县Y */
    private Map<String, String> tree(String p) throws Exception {
        // The second argument is the parent: the province hangs under org 1, the city under the
        // province, and both counties under the city. The third argument reappears later as
        // assigneeName, for example gBX县.
        org(p + "P", "1", p + "P", "province");
        org(p + "C", p + "P", p + "C", "city");
        org(p + "X", p + "C", p + "X县", "county");
        org(p + "Y", p + "C", p + "Y县", "county");
        createUser(p + "p", p + "P");
        createUser(p + "c", p + "C");
        createUser(p + "x", p + "X");
        createUser(p + "y", p + "Y");
        // The form's business object stores its data in W_G_<prefix> and its _S sub table. Column
        // names are F_ plus the attribute names inserted below, for example F_area for area.
        String table = "W_G_" + p;
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS " + table + " (ID_ VARCHAR(64) PRIMARY KEY, F_area DECIMAL(12,2), F_task_id_ VARCHAR(64))");
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS " + table + "_S (ID_ VARCHAR(64) PRIMARY KEY, REF_ID_ VARCHAR(64), F_crop VARCHAR(64), F_yield DECIMAL(12,2))");
        // These inserts link form key <prefix>fk to its definition, the definition to business
        // object <prefix>bo, and the object to its main entity and its rows entity with their
        // attributes. The JSON keys used by the tests (gBbo, area, sub_rows) follow these aliases
        // and names.
        jdbcTemplate.update("INSERT INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_) VALUES (?, ?, '面积表', ?)", p + "F", p + "FD", p + "fk");
        jdbcTemplate.update("INSERT INTO FORM_BO_DEF (ID_, ALIAS_) VALUES (?, ?)", p + "B", p + "bo");
        jdbcTemplate.update("INSERT INTO FORM_BO_RELATION VALUES (?, ?, ?)", p + "R", p + "FD", p + "B");
        jdbcTemplate.update("INSERT INTO FORM_BO_ENT (ID_, NAME_, TABLE_NAME_) VALUES (?, 'main', ?), (?, 'rows', ?)", p + "E", table, p + "S", table + "_S");
        jdbcTemplate.update("INSERT INTO FORM_BO_ENT_RELATION VALUES (?, ?, ?, 'main'), (?, ?, ?, 'sub')", p + "R1", p + "B", p + "E", p + "R2", p + "B", p + "S");
        jdbcTemplate.update("INSERT INTO FORM_BO_ATTR VALUES (?, ?, 'area', '面积', 'number', 1), (?, ?, 'task_id_', '任务', 'varchar', 2),"
                + " (?, ?, 'crop', '作物', 'varchar', 1), (?, ?, 'yield', '产量', 'number', 2)", p + "a1", p + "E", p + "a2", p + "E", p + "a3", p + "S", p + "a4", p + "S");
        // The instance goes to the two counties only, yet the loop below expects one task for
        // every org on their path, from org 1 down.
        String inst = publish("任务" + p + "I", p + "fk", LocalDate.now(), "2024", p + "X", p + "Y");
        Map<String, String> tasks = new HashMap<>();
        // The array order fixes the map keys: "0" is org 1, "1" the province, "2" the city, "3"
        // county X and "4" county Y.
        String[] orgs = {"1", p + "P", p + "C", p + "X", p + "Y"};
        for (int i = 0; i < orgs.length; i++) {
            tasks.put(String.valueOf(i), taskOf(inst, orgs[i]));
        }
        // County Y's area 5 and rice yield 4 are the figures that the later summaries add to
        // county X's.
        perform(complete(p + "y", tasks.get("4"), "reported", "{\"area\":5,\"task_id_\":\"\",\"sub_rows\":[{\"crop\":\"稻\",\"yield\":4}]}"));
        perform(complete(p + "c", tasks.get("4"), "pass", "null"));
        return tasks;
    }

    private String status(String taskId) {
        // Joins STATUS_ and PARENT_APPROVE_STATUS_ with a slash, and NVL prints '-' for a null
        // approval, so one string compares both columns, for example reported/pass or saveDraft/-.
        return jdbcTemplate.queryForObject("SELECT STATUS_ || '/' || NVL(PARENT_APPROVE_STATUS_, '-') FROM CASIC_TASK_ASSIGNEE WHERE ID_ = ?", String.class, taskId);
    }

    @Test
    void workMyTaskInbox() throws Exception {
        Map<String, String> t = tree("gA");
        // 经作任务(带文字材料)发给有该作物权限的部与县X, 县X上报文字材料
        jdbcTemplate.update("INSERT INTO CASIC_CASH_CROP_DISPATCH (ID_, NAME_, BIND_REPORT_NAME_, BIND_REPORT_ID_, CASH_CROP_ALIAS_, STATUS_, FORM_KEY_)"
                + " VALUES ('gAD', '经作', '经作表', 'gADT', 'gAcrop', 1, 'gAfk')");
        // The crop is granted only to user 1 at org 1 and to gAx at gAX, so the cash-crop publish
        // reaches only those two orgs.
        jdbcTemplate.update("INSERT INTO CASIC_CASH_CROP_PERMISSION (ID_, CASH_CROP_ALIAS_, USER_ID_, ORG_ID_) VALUES ('gAp1', 'gAcrop', '1', '1'), ('gAp2', 'gAcrop', 'gAx', 'gAX')");
        String now = LocalDate.now() + " 12:00:00";
        // textTaskPublish 1 makes the publish also create textTask assignments; the query below
        // selects county X's by that type.
        call(admin(post("/casicTaskInst/v1/cashCropPublish")).content("{\"taskName\":\"gA经作\",\"cropDispatchId\":\"gAD\",\"reportStartTime\":\"" + now
                + "\",\"taskPublishTime\":\"" + LocalDate.now() + "\",\"againReportDatetime\":\"" + now + "\",\"textTaskPublish\":\"1\",\"taskDesc\":\"经作\","
                + "\"roleGroupId\":\"任务gAI\",\"approveStrategy\":\"county-city-province-dept\"}"));
        String cash = jdbcTemplate.queryForObject("SELECT ID_ FROM CASIC_TASK_INST WHERE TASK_NAME_ = 'gA经作'", String.class);
        String text = jdbcTemplate.queryForObject("SELECT ID_ FROM CASIC_TASK_ASSIGNEE WHERE TASK_INST_ID_ = ? AND CREATE_ORG_ID_ = 'gAX' AND TYPE_ = 'textTask'", String.class, cash);
        // Reporting the text task is what puts it into getReportedTextTaskList below.
        perform(complete("gAx", text, "reported", "null"));

        perform(as("gAx", post(BASE + "getFarmTaskList").param("taskType", "taskType1")).content("{}"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].id").value(t.get("3")))
                .andExpect(jsonPath("$.rows[0].taskName").value("任务gAI"));
        // Without a type, the cash-crop list holds only county X's normal task. With type textTask
        // it holds the text task instead.
        perform(as("gAx", post(BASE + "getCashCropTaskList")).content("{}")).andExpect(jsonPath("$.rows[*].id", contains(taskOf(cash, "gAX"))));
        perform(as("gAx", post(BASE + "getCashCropTaskList").param("type", "textTask")).content("{}")).andExpect(jsonPath("$.rows[*].id", contains(text)));
        perform(as("gAx", post(BASE + "getReportedTextTaskList")).content("{}")).andExpect(jsonPath("$.rows[*].id", contains(text)));
        // The overview counts the single pending farm task as both total and incomplete, and files
        // it under taskType1.
        perform(as("gAx", get(BASE + "getMyfarmTaskOverview"))).andExpect(jsonPath("$.value.total").value(1))
                .andExpect(jsonPath("$.value.incompleteTotal").value(1)).andExpect(jsonPath("$.value.taskTypeOveriew.taskType1.total").value(1));
        // 市: 一条本级任务, 带两个县的下级统计, 下钻看到两个县
        perform(as("gAc", post(BASE + "getFarmTaskList").param("taskType", "taskType1")).content("{}")).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].id").value(t.get("2"))).andExpect(jsonPath("$.rows[0].childCount").value(2))
                .andExpect(jsonPath("$.rows[0].childReportedCount").value(1)).andExpect(jsonPath("$.rows[0].childParentApprovePassCount").value(1));
        // Drilling down from the city task with parentTaskId lists both county tasks, whatever
        // their status.
        perform(as("gAc", post(BASE + "getFarmTaskList").param("parentTaskId", t.get("2"))).content("{}"))
                .andExpect(jsonPath("$.rows[*].id", containsInAnyOrder(t.get("3"), t.get("4"))));
        // Of two children one is reported and passed, so unPassNames holds only county X.
        perform(as("gAc", get(BASE + "getChildApprovalStatus/" + t.get("2")))).andExpect(jsonPath("$.value.childCount").value(2))
                .andExpect(jsonPath("$.value.reportedCount").value(1)).andExpect(jsonPath("$.value.passCount").value(1))
                .andExpect(jsonPath("$.value.unPassNames", contains("gAX县")));
        // 每个单位一条任务, 每人一条发布通知
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM CASIC_TASK_ASSIGNEE WHERE TASK_INST_ID_ = (SELECT TASK_INST_ID_ FROM CASIC_TASK_ASSIGNEE WHERE ID_ = ?)",
                Integer.class, t.get("2"))).isEqualTo(5);
        // The gA% filter drops notices of users outside this test. containsExactlyInAnyOrder fails
        // if any of the four users has a second notice for this form.
        assertThat(jdbcTemplate.queryForList("SELECT USER_ID_ FROM CASIC_NOTICE WHERE USER_ID_ LIKE 'gA%' AND CONTENT_ LIKE '%gAfk(%'", String.class))
                .containsExactlyInAnyOrder("gAp", "gAc", "gAx", "gAy");
    }

    @Test
    void onlyOwnTasksAndTasksBelowThemAreListed() throws Exception {
        Map<String, String> t = tree("gV");
        // The province inbox holds only its own task, not the city's or the counties'.
        perform(as("gVp", post(BASE + "getFarmTaskList").param("taskType", "taskType1")).content("{}")).andExpect(jsonPath("$.rows[*].id", contains(t.get("1"))));
        // 省可下钻到市的下级, 县看不到市的下级(自己的任务不在其下)
        perform(as("gVp", post(BASE + "getFarmTaskList").param("parentTaskId", t.get("2"))).content("{}")).andExpect(jsonPath("$.total").value(2));
        perform(as("gVx", post(BASE + "getFarmTaskList").param("parentTaskId", t.get("2"))).content("{}")).andExpect(jsonPath("$.total").value(0));
        // 已上报的任务不在待办中
        perform(complete("gVx", t.get("3"), "reported", "null"));
        // Once reported, county X's task leaves its inbox and the count drops from 1 to 0.
        perform(as("gVx", post(BASE + "getFarmTaskList").param("taskType", "taskType1")).content("{}")).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void fillReportApproveSummarizeAndRemind() throws Exception {
        Map<String, String> t = tree("gB");
        String x = t.get("3");
        // Mode add on an unfilled task returns an editable form with the form key and no stored
        // area yet.
        perform(as("gBx", get(BASE + "getTaskFormDetail/" + x + "/add"))).andExpect(jsonPath("$.value.readonly").value(false))
                .andExpect(jsonPath("$.value.form.formKey").value("gBfk")).andExpect(jsonPath("$.value.data.gBbo.area").doesNotExist());
        // Draft data is wrapped in the business object alias and carries two sub rows: rice 3 and
        // wheat 2.
        perform(complete("gBx", x, "saveDraft", "{\"gBbo\":{\"area\":10,\"task_id_\":\"\",\"sub_rows\":[{\"crop\":\"稻\",\"yield\":3},{\"crop\":\"麦\",\"yield\":2}]}}"))
                .andExpect(jsonPath("$.value").isNotEmpty());
        // 系统字段由任务补全, 填报地区为任务所属单位的区划编码与名称
        perform(as("gBx", get(BASE + "getTaskFormDetail/" + x + "/edit"))).andExpect(jsonPath("$.value.data.gBbo.area").value(10))
                .andExpect(jsonPath("$.value.data.gBbo.task_id_").value(x)).andExpect(jsonPath("$.value.data.gBbo.sub_rows.length()").value(2))
                .andExpect(jsonPath("$.value.task.assigneeId").value("gBX")).andExpect(jsonPath("$.value.task.assigneeName").value("gBX县"));
        // Reporting makes the form read-only, as the get mode below shows.
        perform(complete("gBx", x, "reported", "null"));
        perform(as("gBx", get(BASE + "getTaskFormDetail/" + x + "/get"))).andExpect(jsonPath("$.value.readonly").value(true));
        // 市先汇总: 只有县Y审核通过
        perform(as("gBc", get(BASE + "getTaskFormDetail/" + t.get("2") + "/summary"))).andExpect(jsonPath("$.value.data.gBbo.area").value(5));
        // The city passes county X, which gives reported/pass.
        perform(complete("gBc", x, "pass", "null"));
        assertThat(status(x)).isEqualTo("reported/pass");
        // 县X通过后重新汇总两个县: 面积 10+5, 子表同作物合并
        JsonNode summary = call(as("gBc", get(BASE + "recalculateSummary/" + t.get("2") + "/summary"))).at("/value/data/gBbo");
        assertThat(summary.get("area").decimalValue()).isEqualByComparingTo("15");
        // Rice merges county X's 3 with county Y's 4 into 7. Wheat comes only from county X, and
        // containsExactly fixes rice first.
        assertThat(summary.get("sub_rows").findValuesAsText("crop")).containsExactly("稻", "麦");
        assertThat(summary.get("sub_rows").get(0).get("yield").decimalValue()).isEqualByComparingTo("7");
        // 省催办市(待填报), 再催办指定任务; 已上报的县不催办
        perform(as("gBp", put(BASE + "remindersChildTask").param("parentId", t.get("1")))).andExpect(jsonPath("$.state").value(true));
        perform(as("gBp", put(BASE + "remindersTask").param("ids", t.get("2") + "," + x)));
        assertThat(jdbcTemplate.queryForObject("SELECT REMINDERS_ FROM CASIC_TASK_ASSIGNEE WHERE ID_ = ?", Integer.class, t.get("2"))).isEqualTo(2);
        assertThat(jdbcTemplate.queryForObject("SELECT REMINDERS_ FROM CASIC_TASK_ASSIGNEE WHERE ID_ = ?", Integer.class, x)).isNull();
        // 市: 发布通知1条, 催办2条
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM CASIC_NOTICE WHERE USER_ID_ = 'gBc'", Integer.class)).isEqualTo(3);
    }

    @Test
    void reportWithdrawApproveAndRejectFollowTheStatus() throws Exception {
        Map<String, String> t = tree("gC");
        String x = t.get("3");
        // A pass on a task that has not been reported is refused. The service message arrives as
        // the root cause of the failed request.
        assertThatThrownBy(() -> perform(complete("gCc", x, "pass", "null"))).hasRootCauseMessage("任务不是待审核状态");
        // 市的下级未全部审核通过时市不能上报
        assertThatThrownBy(() -> perform(complete("gCc", t.get("2"), "reported", "null"))).hasRootCauseMessage("下级任务尚未全部审核通过，不能上报");
        perform(complete("gCx", x, "reported", "{\"area\":1}"));
        // The county cannot approve its own report; only the parent level's user may pass it.
        assertThatThrownBy(() -> perform(complete("gCx", x, "pass", "null"))).hasRootCauseMessage("无权办理该任务");
        assertThatThrownBy(() -> perform(complete("gCx", x, "saveDraft", "null"))).hasRootCauseMessage("任务已上报，不能再填报");
        // Withdraw resets the task to saveDraft and clears the parent approval.
        perform(complete("gCx", x, "withdraw", "null"));
        assertThat(status(x)).isEqualTo("saveDraft/-");
        perform(complete("gCx", x, "reported", "null"));
        // Reject sets rejected/reject. Reporting again clears the approval back to reported/-.
        perform(complete("gCc", x, "reject", "null"));
        assertThat(status(x)).isEqualTo("rejected/reject");
        perform(complete("gCx", x, "reported", "null"));
        assertThat(status(x)).isEqualTo("reported/-");
        perform(complete("gCc", x, "pass", "null"));
        // Once the parent has passed the task, withdraw is refused.
        assertThatThrownBy(() -> perform(complete("gCx", x, "withdraw", "null"))).hasRootCauseMessage("只有已上报且上级未审核的任务才能撤回");
        // Now that both counties are passed, the city report that failed at the start of the test
        // goes through.
        perform(complete("gCc", t.get("2"), "reported", "null"));
        assertThat(status(t.get("2"))).isEqualTo("reported/-");
        // Each successful action writes one history comment, six in total with reported three
        // times. The refused attempts leave no entry.
        assertThat(jdbcTemplate.queryForList("SELECT ACTION_ FROM CASIC_HI_COMMENT WHERE TASK_ID_ = ?", String.class, x))
                .containsExactlyInAnyOrder("reported", "withdraw", "reported", "reject", "reported", "pass");
    }

    @Test
    void summaryCountsPassedChildrenByTheFormsRules() throws Exception {
        // This setting names the yield attribute gEa4 with rule max, which is why the recalculated
        // yield below is 9 rather than a sum.
        jdbcTemplate.update("INSERT INTO CASIC_ENT_SUMMARY_SETTING (ID_, FORM_KEY_, ENT_ID_, ATTR_ID_, CALCULATION_RULES_) VALUES ('gEs', 'gEfk', 'gEE', 'gEa4', 'max')");
        Map<String, String> t = tree("gE");
        String city = t.get("2");
        // County X reports area 10 and rice yield 9 but has not been passed yet.
        perform(complete("gEx", t.get("3"), "reported", "{\"area\":10,\"task_id_\":\"\",\"sub_rows\":[{\"crop\":\"稻\",\"yield\":9}]}"));
        // 县X已上报但未审核通过, 只汇总县Y; 汇总行是市的任务的数据
        perform(as("gEc", get(BASE + "getTaskFormDetail/" + city + "/summaryget"))).andExpect(jsonPath("$.value.data.gEbo.area").value(5))
                .andExpect(jsonPath("$.value.data.gEbo.task_id_").value(city)).andExpect(jsonPath("$.value.readonly").value(true));
        // 最底层已上报的数据不看审核
        perform(as("gEp", get(BASE + "getTaskFormDetail/" + t.get("1") + "/summarylastget"))).andExpect(jsonPath("$.value.data.gEbo.area").value(15));
        // Passing county X lets the city summary include it.
        perform(complete("gEc", t.get("3"), "pass", "null"));
        // 产量按设置取最大值
        perform(as("gEc", get(BASE + "recalculateSummary/" + city + "/summaryget"))).andExpect(jsonPath("$.value.data.gEbo.area").value(15))
                .andExpect(jsonPath("$.value.data.gEbo.sub_rows[0].yield").value(9));
        // A plain summaryget now also returns 15, so later reads see the recalculated result.
        perform(as("gEc", get(BASE + "getTaskFormDetail/" + city + "/summaryget"))).andExpect(jsonPath("$.value.data.gEbo.area").value(15));
    }
}
