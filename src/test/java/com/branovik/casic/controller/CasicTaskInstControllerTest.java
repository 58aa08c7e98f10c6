/*
 * Tests publishing of farm and cash-crop task instances. seed merges a province, city and county
 * chain under org 1 with one user each, and puts the county alone in scope i4-RG. It also adds a
 * farm dispatch, and a cash-crop dispatch whose crop is granted to user 1 and to the county user.
 * farmTask builds a publish body whose description holds placeholders, tree renders each normal
 * assignment with its parent org and candidate, and instId finds an instance by name. Tests check
 * who receives tasks, how the report window and description are derived, and when withdraw,
 * publishTask and autoPublishTask are allowed.
 */
package com.branovik.casic.controller;

import com.branovik.base.exception.BaseException;
import com.branovik.casic.ApiTestSupport;
import com.branovik.casic.conf.TaskPublishConfig;
import com.fasterxml.jackson.databind.JsonNode;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.io.ByteArrayInputStream;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

/**
 * 农情/经作任务发布：管理员(农业农村部)向填报范围i4-RG(长安区)发布，任务沿组织路径 部-省-市-县 生成分配任务与候选人
 */
class CasicTaskInstControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicTaskInst/v1/";
    /**
     * Noon today as report time makes an instance due at once, so it is expected to be published
     * on save.
     */
    private static final String TODAY = LocalDate.now() + " 12:00:00";
    /**
     * Shared with other tests, so any change to its skip list has to be undone in the same test.
     */
    @Autowired
    TaskPublishConfig taskPublishConfig;

    @BeforeEach
    void seed() {
        // The third value is the org code: it reappears as the org candidate id (org:i4p) and as
        // the skip-list entry i4c.
        String org = "MERGE INTO UC_ORG KEY(ID_) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        jdbcTemplate.update(org, "i4-P", "1", "i4p", "河北省", "province", ".1.i4-P.", "/农业农村部/河北省", "i4p");
        jdbcTemplate.update(org, "i4-C", "i4-P", "i4c", "石家庄市", "city", ".1.i4-P.i4-C.", "/农业农村部/河北省/石家庄市", "i4c");
        jdbcTemplate.update(org, "i4-X", "i4-C", "i4x", "长安区", "county", ".1.i4-P.i4-C.i4-X.", "/农业农村部/河北省/石家庄市/长安区", "i4x");
        createUser("i4up", "i4-P");
        createUser("i4uc", "i4-C");
        createUser("i4ux", "i4-X");
        // Only county X is in scope i4-RG, so every farm publish here reaches that county and the
        // orgs above it.
        jdbcTemplate.update("MERGE INTO CASIC_ROLE_GROUP_ORG (ID_, ROLE_ID_, ORG_ID_) KEY(ID_) VALUES ('i4-rgo', 'i4-RG', 'i4-X')");
        // i4-CD1 has no cash-crop alias and serves the farm tasks. i4-CD6 carries i4cotton, which
        // links it to the permission rows below.
        jdbcTemplate.update("MERGE INTO CASIC_CASH_CROP_DISPATCH (ID_, NAME_, BIND_REPORT_NAME_, BIND_REPORT_ID_, CASH_CROP_ALIAS_, STATUS_, FORM_KEY_) KEY(ID_)"
                + " VALUES ('i4-CD1', '农情报表', 'i4农情表', 'i4-DT1', NULL, 1, 'i4fk'), ('i4-CD6', '棉花报表', 'i4棉花表', 'i4-DT6', 'i4cotton', 1, 'i4fk6')");
        jdbcTemplate.update("MERGE INTO CASIC_CASH_CROP_PERMISSION (ID_, CASH_CROP_ALIAS_, USER_ID_, ORG_ID_) KEY(ID_)"
                + " VALUES ('i4-cp1', 'i4cotton', '1', '1'), ('i4-cp2', 'i4cotton', 'i4ux', 'i4-X')");
    }

    /**
     * preDay and overdueDay go in as bare numbers. The 【…】 placeholders of the description are
     * replaced on save, as reportWindowAndDescription checks.
     */
    private String farmTask(String name, String reportDatetime, int preDay, int overdueDay, String strategy) {
        return String.format("{\"taskName\":\"%s\",\"taskType\":\"taskType1\",\"cropDispatchId\":\"i4-CD1\",\"reportDatetime\":\"%s\",\"preDay\":%d,"
                + "\"overdueDay\":%d,\"taskDesc\":\"%s\",\"roleGroupId\":\"i4-RG\",\"roleName\":\"县级范围\",\"approveStrategy\":\"%s\","
                + "\"filingYear\":\"2099\",\"cropDataType\":\"2\"}", name, reportDatetime, preDay, overdueDay,
                "【任务名称】:【填报时间】至【上报截止时间】填报【报表名称】(【填报范围单位】)", strategy);
    }

    private String instId(String taskName) {
        return jdbcTemplate.queryForObject("SELECT ID_ FROM CASIC_TASK_INST WHERE TASK_NAME_ = ?", String.class, taskName);
    }

    /** 分配任务的"组织<-上级组织"，及各组织的候选人(类型:编号) */
    private List<String> tree(String instId) {
        // The inner join on candidates drops assignments that have none. COALESCE gives the root
        // task, which has no parent, an empty parent part, as in '1<- org:110000'.
        return jdbcTemplate.queryForList("SELECT a.CREATE_ORG_ID_ || '<-' || COALESCE(p.CREATE_ORG_ID_, '') || ' ' || c.TYPE_ || ':' || c.ASSIGNEE_ID_"
                + " FROM CASIC_TASK_ASSIGNEE a LEFT JOIN CASIC_TASK_ASSIGNEE p ON p.ID_ = a.PARENT_ID_ JOIN CASIC_TASK_CANDIDATE c ON c.TASK_ID_ = a.ID_"
                + " WHERE a.TASK_INST_ID_ = ? AND a.TYPE_ = 'normal'", String.class, instId);
    }

    @Test
    void publishFarmTaskToOrgTree() throws Exception {
        call(admin(post(BASE + "farmPublish")).content(farmTask("i4-今日农情", TODAY, 1, 2, "county-city-province-dept")));
        String id = instId("i4-今日农情");
        assertThat(jdbcTemplate.queryForObject("SELECT publish_status_ FROM CASIC_TASK_INST WHERE ID_ = ?", String.class, id)).isEqualTo("published");
        // One task per org on the path from org 1 down to the county, each with its org code as an
        // org candidate.
        assertThat(tree(id)).containsExactlyInAnyOrder("1<- org:110000", "i4-P<-1 org:i4p", "i4-C<-i4-P org:i4c", "i4-X<-i4-C org:i4x");
        // 发布后各级填报人收到发布通知
        assertThat(jdbcTemplate.queryForList("SELECT USER_ID_ || ' ' || CONTENT_ FROM CASIC_NOTICE WHERE USER_ID_ LIKE 'i4u%'", String.class))
                .contains("i4ux 请及时填报农业农村部下发的i4农情表(" + LocalDate.now() + ")", "i4up 请及时填报农业农村部下发的i4农情表(" + LocalDate.now() + ")");

        // 未到发布时间的任务保存后不发布，到时间后手动执行发布
        call(admin(post(BASE + "farmPublish")).content(farmTask("i4-待发布", "2099-06-10 12:00:00", 0, 0, "county-dept")));
        String later = instId("i4-待发布");
        // The future-dated instance has no assignments yet.
        assertThat(tree(later)).isEmpty();
        // Moving the publish time to yesterday makes the instance due, so autoPublishTask picks it
        // up.
        jdbcTemplate.update("UPDATE CASIC_TASK_INST SET TASK_PUBLISH_TIME_ = DATEADD('DAY', -1, LOCALTIMESTAMP) WHERE ID_ = ?", later);
        call(admin(get(BASE + "autoPublishTask")));
        // Strategy county-dept keeps only the top and county levels, so the county hangs directly
        // under org 1.
        assertThat(tree(later)).containsExactlyInAnyOrder("1<- org:110000", "i4-X<-1 org:i4x");

        JsonNode tasks = call(admin(get(BASE + "getByCropDispatchIdAndTaskType").param("cropDispatchId", "i4-CD1").param("taskType", "taskType1")));
        // The lookup by dispatch and type returns both the published and the later-published
        // instance.
        assertThat(tasks.findValuesAsText("id")).contains(id, later);
    }

    @Test
    void whoReceivesATask() throws Exception {
        // 经作任务发给有该经济作物权限的用户，无权限用户的省、市不生成任务
        call(admin(post(BASE + "cashCropPublish")).content("{\"taskName\":\"i4-棉花\",\"cropDispatchId\":\"i4-CD6\",\"reportStartTime\":\"" + TODAY
                + "\",\"taskPublishTime\":\"" + LocalDate.now() + "\",\"taskDesc\":\"【发布时间】【任务类别】\",\"roleGroupId\":\"i4-RG\",\"approveStrategy\":\"county-city-province-dept\"}"));
        String cash = instId("i4-棉花");
        // Here the candidates are users, not orgs: user 1 at org 1 and i4ux at the county.
        assertThat(tree(cash)).containsExactlyInAnyOrder("1<- user:1", "i4-X<-1 user:i4ux");
        // The type becomes taskType6 and the alias comes from the dispatch. The two placeholders
        // become today's date and the fixed text 经作调度.
        assertThat(jdbcTemplate.queryForObject("SELECT TASK_TYPE_ || CASH_CROP_ALIAS_ || TASK_DESC_ FROM CASIC_TASK_INST WHERE ID_ = ?", String.class, cash))
                .isEqualTo("taskType6i4cotton" + LocalDate.now() + "经作调度");

        // 审批策略不含的级别(市)跳过，县直接挂在省下；监测点任务的县按监测点拆成子任务
        jdbcTemplate.update("MERGE INTO W_JCDJBQKMX (ID_, F_JCDDM, F_ZQDM) KEY(ID_) VALUES ('i4-m1', 'i4J1', 'i4x'), ('i4-m2', 'i4J2', 'i4x')");
        // Reuses the farm body as taskType2 with a strategy that lacks the city level.
        String task = farmTask("i4-监测", TODAY, 1, 0, "county-province-dept").replace("taskType1", "taskType2");
        // 同时到期的另一监测点任务(未设范围)不沿用所保存任务的范围
        call(admin(post(BASE + "farmPublish")).content(task.replace("i4-监测", "i4-监测待发").replace(TODAY, "2099-06-10 12:00:00")));
        String pending = instId("i4-监测待发");
        // Back-dating makes the pending instance due, so the following save is expected to publish
        // it as well.
        jdbcTemplate.update("UPDATE CASIC_TASK_INST SET TASK_PUBLISH_TIME_ = DATEADD('DAY', -1, LOCALTIMESTAMP) WHERE ID_ = ?", pending);
        // scopeName is inserted at the start of this body only, so only the instance being saved
        // carries it.
        call(admin(post(BASE + "farmPublish")).content(task.replace("{", "{\"scopeName\":\"所有监测点\",")));
        // Filtering on i4 drops the root task. The county hangs under the province because the
        // strategy has no city.
        assertThat(tree(pending)).filteredOn(s -> s.contains("i4")).containsExactlyInAnyOrder("i4-P<-1 org:i4p", "i4-X<-i4-P org:i4x");
        // The pending instance got no monitoring-point subtasks, so the saved instance's scope did
        // not carry over to it.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM CASIC_TASK_ASSIGNEE WHERE TASK_INST_ID_ = ? AND MONITORING_POINT_CODE_ IS NOT NULL",
                Integer.class, pending)).isZero();
        String points = instId("i4-监测");
        assertThat(tree(points)).filteredOn(s -> s.contains("i4")).containsExactlyInAnyOrder("i4-P<-1 org:i4p", "i4-X<-i4-P org:i4x");
        // Both monitoring points recorded for code i4x become subtasks under county X's task: two
        // points, two rows.
        assertThat(jdbcTemplate.queryForList("SELECT a.MONITORING_POINT_CODE_ || '<-' || p.CREATE_ORG_ID_ FROM CASIC_TASK_ASSIGNEE a"
                + " JOIN CASIC_TASK_ASSIGNEE p ON p.ID_ = a.PARENT_ID_ WHERE a.TASK_INST_ID_ = ? AND a.MONITORING_POINT_CODE_ IS NOT NULL", String.class, points))
                .containsExactlyInAnyOrder("i4J1<-i4-X", "i4J2<-i4-X");
    }

    @Test
    void skippedOrgPassesItsParentTaskDown() throws Exception {
        // Adds the city code to the shared skip list; finally removes it even when the publish
        // fails, so other tests see the list unchanged.
        taskPublishConfig.getSkiporgcode().add("i4c");
        try {
            call(admin(post(BASE + "farmPublish")).content(farmTask("i4-跳过市", TODAY, 1, 0, "county-city-province-dept")));
        } finally {
            taskPublishConfig.getSkiporgcode().remove("i4c");
        }
        // With the city skipped, county X attaches to the province task even though the strategy
        // includes the city.
        assertThat(tree(instId("i4-跳过市"))).containsExactlyInAnyOrder("1<- org:110000", "i4-P<-1 org:i4p", "i4-X<-i4-P org:i4x");
    }

    @Test
    void reportWindowAndDescription() throws Exception {
        // With preDay 3 and overdueDay 2, the start is the report day minus 3 and the end is the
        // report day plus 2. The publish time equals the start, which is in the future, so the
        // instance stays unpublished.
        call(admin(post(BASE + "farmPublish")).content(farmTask("i4-窗口", "2099-03-10 12:00:00", 3, 2, "county-dept")));
        // The CAST returns the description as a plain string, so containsEntry can compare it with
        // a String.
        Map<String, Object> inst = jdbcTemplate.queryForMap("SELECT REPORT_START_TIME_, REPORT_END_TIME_, TASK_PUBLISH_TIME_, publish_status_,"
                + " CAST(TASK_DESC_ AS VARCHAR(500)) TASK_DESC_ FROM CASIC_TASK_INST WHERE TASK_NAME_ = 'i4-窗口'");
        assertThat(((Timestamp) inst.get("REPORT_START_TIME_")).toLocalDateTime().toLocalDate()).isEqualTo("2099-03-07");
        assertThat(((Timestamp) inst.get("REPORT_END_TIME_")).toLocalDateTime().toLocalDate()).isEqualTo("2099-03-12");
        assertThat(inst.get("TASK_PUBLISH_TIME_")).isEqualTo(inst.get("REPORT_START_TIME_"));
        // The placeholders become the task name, start date, end date, report name and the scope's
        // role name.
        assertThat(inst).containsEntry("TASK_DESC_", "i4-窗口:2099-03-07至2099-03-12填报i4农情表(县级范围)").containsEntry("PUBLISH_STATUS_", "unpublished");
        // 不逾期(0天)时没有截止时间，占位符保留
        call(admin(post(BASE + "farmPublish")).content(farmTask("i4-无截止", "2099-03-10 12:00:00", 0, 0, "county-dept")));
        assertThat(jdbcTemplate.queryForMap("SELECT REPORT_END_TIME_, CAST(TASK_DESC_ AS VARCHAR(500)) TASK_DESC_ FROM CASIC_TASK_INST WHERE TASK_NAME_ = 'i4-无截止'"))
                .containsEntry("REPORT_END_TIME_", null).containsEntry("TASK_DESC_", "i4-无截止:2099-03-10至【上报截止时间】填报i4农情表(县级范围)");

        // 任务名称原样写入描述；报表配置没有报表名称时该占位符为空
        jdbcTemplate.update("MERGE INTO CASIC_CASH_CROP_DISPATCH (ID_, NAME_, STATUS_, FORM_KEY_) KEY(ID_) VALUES ('i4-CD0', '无报表', 1, 'i4fk')");
        // The name contains $1, and the expected description keeps it literally instead of
        // treating it as a group reference.
        call(admin(post(BASE + "farmPublish")).content(farmTask("i4-$1元", "2099-03-10 12:00:00", 0, 0, "county-dept").replace("i4-CD1", "i4-CD0")));
        assertThat(jdbcTemplate.queryForObject("SELECT CAST(TASK_DESC_ AS VARCHAR(500)) FROM CASIC_TASK_INST WHERE TASK_NAME_ = 'i4-$1元'", String.class))
                .isEqualTo("i4-$1元:2099-03-10至【上报截止时间】填报(县级范围)");

        // 按政区代码下发被拒绝；到期任务缺审批策略时整个保存回滚
        assertThatThrownBy(() -> perform(admin(post(BASE + "farmPublish")).content(farmTask("i4-政区", TODAY, 0, 0, "dept").replace("{", "{\"regionCodes\":\"130000\","))))
                .hasRootCauseMessage("不支持直接通过政区代码下发，请到范围管理中设置");
        // Drops approveStrategy from the body entirely; the instance is due today, so the save
        // fails.
        assertThatThrownBy(() -> perform(admin(post(BASE + "farmPublish")).content(farmTask("i4-无策略", TODAY, 0, 0, "").replace(",\"approveStrategy\":\"\"", ""))))
                .hasRootCauseMessage("没有设置审批策略");
        // Neither failed request leaves an instance row.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(1) FROM CASIC_TASK_INST WHERE TASK_NAME_ IN ('i4-政区', 'i4-无策略')", Integer.class)).isZero();
    }

    @Test
    void managePublishList() throws Exception {
        call(admin(post(BASE + "farmPublish")).content(farmTask("i4-列表", "2099-05-10 12:00:00", 0, 0, "county-dept")));
        String id = instId("i4-列表");
        String filter = "{\"pageBean\":{\"page\":1,\"pageSize\":10},\"querys\":[{\"property\":\"taskName\",\"value\":\"i4-列表\",\"operation\":\"EQUAL\"}]}";
        // taskType0 lists the farm instance. Without a taskType parameter the same filter finds
        // nothing.
        assertThat(call(admin(post(BASE + "getPublishList").param("taskType", "taskType0")).content(filter)).at("/rows/0/id").asText()).isEqualTo(id);
        assertThat(call(admin(post(BASE + "getPublishList")).content(filter)).get("total").asInt()).isZero();

        byte[] xlsx = perform(admin(post(BASE + "exportPublishList").param("taskType", "taskType0")).content(filter)).andReturn().getResponse().getContentAsByteArray();
        StringBuilder cells = new StringBuilder();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            // Appends every cell of every row followed by a comma, so a single contains check
            // proves that type, name, scope, both dates and state 未执行 sit in adjacent columns.
            book.getSheetAt(0).forEach(row -> row.forEach(cell -> cells.append(cell).append(',')));
        }
        assertThat(cells).contains("农情月历,i4-列表,县级范围,2099-05-10,2099-05-10,未执行");

        // withdraw sets publishStatus to withdraw, and publishTask then sets it back to
        // unpublished rather than published.
        call(admin(put(BASE + "withdraw").param("instId", id)));
        assertThat(call(admin(post(BASE + "getPublishList").param("taskType", "taskType0")).content(filter)).at("/rows/0/publishStatus").asText()).isEqualTo("withdraw");
        call(admin(get(BASE + "publishTask").param("instId", id)));
        assertThat(jdbcTemplate.queryForObject("SELECT publish_status_ FROM CASIC_TASK_INST WHERE ID_ = ?", String.class, id)).isEqualTo("unpublished");
    }

    @Test
    void withdrawOnlyWhileUnpublishedAndNotYetDue() throws Exception {
        call(admin(post(BASE + "farmPublish")).content(farmTask("i4-撤回", "2099-04-10 12:00:00", 0, 0, "county-dept")));
        String id = instId("i4-撤回");
        call(admin(put(BASE + "withdraw").param("instId", id)));
        // A second withdraw is refused because the instance is no longer unpublished.
        assertThatThrownBy(() -> perform(admin(put(BASE + "withdraw").param("instId", id))))
                .hasRootCauseInstanceOf(BaseException.class).hasRootCauseMessage("任务不是执行中的状态,不能取消执行");
        call(admin(get(BASE + "publishTask").param("instId", id)));
        // publishTask only acts on a withdrawn instance, so repeating it fails.
        assertThatThrownBy(() -> perform(admin(get(BASE + "publishTask").param("instId", id))))
                .hasRootCauseMessage("当前状态不是取消执行的，不运行执行操作");
        // 撤回期间到了发布时间也不发布
        call(admin(put(BASE + "withdraw").param("instId", id)));
        jdbcTemplate.update("UPDATE CASIC_TASK_INST SET TASK_PUBLISH_TIME_ = DATEADD('DAY', -1, LOCALTIMESTAMP) WHERE ID_ = ?", id);
        call(admin(get(BASE + "autoPublishTask")));
        // Although it is due, the withdrawn instance gets no assignments.
        assertThat(tree(id)).isEmpty();
        // 重新启用的过期任务立即可发布，不能再撤回；已发布的也不能撤回
        jdbcTemplate.update("UPDATE CASIC_TASK_INST SET publish_status_ = 'unpublished' WHERE ID_ = ?", id);
        // Unpublished but past its publish time: withdraw is refused.
        assertThatThrownBy(() -> perform(admin(put(BASE + "withdraw").param("instId", id)))).hasRootCauseMessage("已经过了发送时间,不能取消执行");
        // The due instance is published now, after which withdraw fails because it is no longer
        // unpublished.
        call(admin(get(BASE + "autoPublishTask")));
        assertThatThrownBy(() -> perform(admin(put(BASE + "withdraw").param("instId", id)))).hasRootCauseMessage("任务不是执行中的状态,不能取消执行");
    }

    @Test
    void fillFilterPickers() throws Exception {
        // Three published instances; two share one year, and one has a different crop alias.
        jdbcTemplate.update("INSERT INTO CASIC_TASK_INST (ID_, TASK_NAME_, FILING_YEAR_, CASH_CROP_ALIAS_, TASK_PUBLISH_TIME_, publish_status_) VALUES"
                + " ('i4-y1', 'i4-棉花1', '1998', 'i4cotton', DATE '1998-02-01', 'published'), ('i4-y2', 'i4-棉花2', '1999', 'i4cotton', DATE '1999-01-01', 'published'),"
                + " ('i4-y3', 'i4-麻', '1999', 'i4hemp', DATE '1999-01-01', 'published')");
        List<String> years = JSON.convertValue(call(admin(get(BASE + "getFillYears"))).get("value"), List.class);
        // The two rows that share a year still yield that year only once.
        assertThat(years).contains("1998", "1999").doesNotHaveDuplicates();
        JsonNode names = call(admin(get(BASE + "getTaskName").param("filingYears", "1998", "1999").param("cashCropAlias", "i4cotton")));
        // The hemp instance is excluded by the alias, and the two cotton names are expected in
        // this exact order.
        assertThat(names.get("value").findValuesAsText("taskName")).containsExactly("i4-棉花1", "i4-棉花2");
    }
}
