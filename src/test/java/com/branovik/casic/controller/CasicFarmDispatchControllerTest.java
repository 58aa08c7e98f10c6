/*
 * Saves a dispatch template with an attachment and reads it back, then saves it again under the
 * same id with another task type and attachment. It then disables the template and copies it. A
 * second test links a rule template to a schedule entry and a fill range, triggers manual issuing
 * twice for the same run time, and checks the created task instance and that only one release is
 * logged.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.time.Year;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 农情调度模板：维护模板及附件，按启用的时间管理手动下发规则任务(每年一次)
 */
class CasicFarmDispatchControllerTest extends ApiTestSupport {
    private static final String BASE = "/farmdispatch/v1/";

    /**
     * taskFiles is a JSON array stored as a string value, so callers pass its quotes already
     * escaped; a null id leaves the id field out so save creates a record.
     */
    private String template(String name, String id, String files) {
        return String.format("{%s\"name\":\"%s\",\"alias\":\"%s\",\"taskType\":\"taskType1\",\"status\":1,\"preDay\":0,\"overdueDay\":5,"
                + "\"taskDec\":\"【任务名称】截止【上报截止时间】\",\"approveStrategy\":\"county-dept\",\"cropDispatchId\":\"i4-CDF\",\"cropDispatchName\":\"农情报表\","
                + "\"taskFiles\":\"%s\"}", id == null ? "" : "\"id\":\"" + id + "\",", name, name, files);
    }

    private String idOf(String name) {
        // MIN is used because the copy made later has the same name.
        return jdbcTemplate.queryForObject("SELECT MIN(ID_) FROM CASIC_FARM_DISPATCH WHERE NAME_ = ?", String.class, name);
    }

    @Test
    void maintainTemplates() throws Exception {
        call(admin(post(BASE + "save")).content(template("i4-模板", null, "[{\\\"fileId\\\":\\\"i4f1\\\",\\\"fileName\\\":\\\"a.png\\\"}]")));
        String id = idOf("i4-模板");
        JsonNode info = call(admin(get(BASE + "getInfo/" + id))).get("value");
        // taskName is derived from the task type: taskType1 gives "农情月历" and taskType4 later gives
        // "防灾减灾".
        assertThat(info.get("taskName").asText()).isEqualTo("农情月历");
        assertThat(info.at("/fileList/0/fileName").asText()).isEqualTo("a.png");
        // 修改时附件整体替换
        call(admin(post(BASE + "save")).content(template("i4-模板", id, "[{\\\"fileId\\\":\\\"i4f2\\\",\\\"fileName\\\":\\\"b.png\\\"}]")
                .replace("taskType1", "taskType4")));
        info = call(admin(get(BASE + "getInfo/" + id))).get("value");
        // Only i4f2 remains, so attachments are replaced as a whole rather than merged.
        assertThat(info.findValuesAsText("fileId")).containsExactly("i4f2");
        assertThat(info.get("taskName").asText()).isEqualTo("防灾减灾");

        call(admin(post(BASE + "updstatus")).content("{\"ids\":[\"" + id + "\"],\"status\":0}"));
        call(admin(post(BASE + "copyFarm").param("id", id)));
        // The copy keeps the disabled status and the task type, giving two rows "0taskType4".
        assertThat(jdbcTemplate.queryForList("SELECT STATUS_ || TASK_TYPE_ FROM CASIC_FARM_DISPATCH WHERE NAME_ = 'i4-模板'", String.class))
                .containsExactly("0taskType4", "0taskType4");
        // 复制的模板带着同样的附件
        String copy = jdbcTemplate.queryForObject("SELECT ID_ FROM CASIC_FARM_DISPATCH WHERE NAME_ = 'i4-模板' AND ID_ <> ?", String.class, id);
        assertThat(call(admin(get(BASE + "getInfo/" + copy))).get("value").findValuesAsText("fileId")).containsExactly("i4f2");
    }

    @Test
    void issueRulesOncePerYear() throws Exception {
        // The template's cropDispatchId points at this dispatch, and the issued task instance is
        // looked up by the same id.
        jdbcTemplate.update("MERGE INTO CASIC_CASH_CROP_DISPATCH (ID_, NAME_, BIND_REPORT_NAME_, STATUS_, FORM_KEY_) KEY(ID_) VALUES ('i4-CDF', '农情报表', 'i4表', 1, 'i4fkf')");
        jdbcTemplate.update("MERGE INTO CASIC_FILL_RANGE (ID_, NAME_) KEY(ID_) VALUES ('i4-RGF', 'i4范围')");
        call(admin(post("/casicScheduleTask/v1/save")).content("{\"name\":\"i4-年末\",\"status\":\"1\",\"detailList\":[{\"runTime\":\"12-31\"}]}"));
        String schedule = jdbcTemplate.queryForObject("SELECT ID_ FROM CASIC_SCHEDULE_TASK WHERE NAME_ = 'i4-年末'", String.class);
        call(admin(post(BASE + "save")).content(template("i4-规则", null, "")));
        String rule = idOf("i4-规则");
        // Ties the rule template to the schedule entry and the fill range that the issued task
        // must name.
        call(admin(post("/farmdispatchschedule/v1/saveFarmSchedule")).content(
                "{\"farmId\":\"" + rule + "\",\"list\":[{\"scheduleTaskId\":\"" + schedule + "\",\"roleGroupId\":\"i4-RGF\"}]}"));

        call(admin(get(BASE + "farmRulesIssued").param("runTime", "12-31")));
        // The second trigger in the same year must not issue again; queryForMap below would also
        // fail if more than one instance existed.
        call(admin(get(BASE + "farmRulesIssued").param("runTime", "12-31")));
        Map<String, Object> inst = jdbcTemplate.queryForMap("SELECT TASK_NAME_, TASK_NAME2_, ROLE_GROUP_ID_, ROLE_NAME_, create_org_name_,"
                + " TO_CHAR(REPORT_DATETIME_, 'YYYY-MM-DD') REPORT_DATE FROM CASIC_TASK_INST WHERE CROP_DISPATCH_ID_ = 'i4-CDF'");
        // Both task names come from the rule, role group and name from the fill range, and the
        // report date is the current year joined with the run time.
        assertThat(inst).containsValues("i4-规则", "i4-规则", "i4-RGF", "i4范围", "农业农村部", Year.now() + "-12-31");
        // The release log is keyed by the rule template id and must hold a single entry after two
        // triggers.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM CASIC_AUTO_RELEASE_LOG WHERE TASK_ID_ = ?", Integer.class, rule)).isEqualTo(1);
    }
}
