/*
 * Boots the application under the test profile and gives tests helpers to send JSON requests
 * through MockMvc with HTTP Basic credentials and to seed or read tables through JdbcTemplate.
 * publish combines direct inserts with two API calls. All tests share one context and database, so
 * seeding uses MERGE to tolerate repeated ids.
 */
package com.branovik.casic;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 接口测试基类：整个应用(内存库)通过MockMvc以HTTP Basic登录调用，所有测试共用一个上下文
 */
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
public abstract class ApiTestSupport {
    protected static final ObjectMapper JSON = new ObjectMapper();
    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbcTemplate;

    /** 以替身管理员admin(主组织区划编码110000)登录发送JSON请求 */
    protected MockHttpServletRequestBuilder admin(MockHttpServletRequestBuilder request) {
        return as("admin", request);
    }

    /** 以指定账号(密码与admin相同)登录发送JSON请求 */
    protected MockHttpServletRequestBuilder as(String account, MockHttpServletRequestBuilder request) {
        // Every account is sent with the password admin. createUser makes this work for new users
        // by copying the stored PASSWORD_ value of user 1.
        return request.with(httpBasic(account, "admin")).contentType(MediaType.APPLICATION_JSON);
    }

    /** 执行请求，要求200并返回响应的JSON */
    protected JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
        String body = perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return body.isEmpty() ? null : JSON.readTree(body);
    }

    protected ResultActions perform(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request);
    }

    /** 新建一个与admin同密码的用户，可选挂到主组织下 */
    protected void createUser(String id, String masterOrgId) {
        // MERGE on ID_ inserts a new row or overwrites an existing one. The id fills three
        // columns, and no user is created if row '1' is missing.
        jdbcTemplate.update("MERGE INTO UC_USER KEY(ID_) SELECT ?, ?, PASSWORD_, ?, NULL FROM UC_USER WHERE ID_ = '1'", id, id, id);
        if (masterOrgId != null) {
            // The link id is "ou-" plus the user id, so user u1 gets ou-u1, and reseeding a user
            // replaces its link.
            jdbcTemplate.update("MERGE INTO UC_ORG_USER KEY(ID_) VALUES (?, ?, ?, 1)", "ou-" + id, masterOrgId, id);
        }
    }

    /** 宿主行: 组织 id(编码与区划编码也是 id)挂在上级组织 parentId 之下 */
    protected void org(String id, String parentId, String name, String grade) {
        // The parent row must exist first, because queryForMap throws when no row matches. A
        // parent PATH_ of '1.' with id '2' gives '1.2.', and a PATH_NAME_ of '/A' with name B
        // gives '/A/B'.
        Map<String, Object> parent = jdbcTemplate.queryForMap("SELECT PATH_, PATH_NAME_ FROM UC_ORG WHERE ID_ = ?", parentId);
        jdbcTemplate.update("MERGE INTO UC_ORG KEY(ID_) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", id, parentId, id, name, grade,
                parent.get("PATH_") + id + ".", parent.get("PATH_NAME_") + "/" + name, id);
    }

    /**
     * 部(管理员)发布农情任务 name(上报日期 reportDate 中午, 提前1天起可填报, 年度 filingYear)：报表配置 formKey(宿主行)
     * 绑定表单 formKey，填报范围 name 为组织 orgIds，沿组织路径逐级(县-市-省-部)生成任务；返回实例id
     */
    protected String publish(String name, String formKey, LocalDate reportDate, String filingYear, String... orgIds) throws Exception {
        // formKey serves as the dispatch row's id, name, bound report name and form key, so each
        // form key has exactly one dispatch row.
        jdbcTemplate.update("MERGE INTO CASIC_CASH_CROP_DISPATCH (ID_, NAME_, BIND_REPORT_NAME_, STATUS_, FORM_KEY_) KEY(ID_) VALUES (?, ?, ?, 1, ?)",
                formKey, formKey, formKey, formKey);
        // The task name doubles as the role-group id, which the next call passes as roleGroupId.
        call(admin(post("/casicRoleGroupOrg/v1/saveOrUpdate")).content(JSON.writeValueAsString(Map.of("roleId", name, "orgIds", orgIds))));
        // %1$s repeats the first argument, the task name. The report time is reportDate in ISO
        // form with a fixed 12:00:00 appended.
        call(admin(post("/casicTaskInst/v1/farmPublish")).content(String.format("{\"taskName\":\"%s\",\"taskType\":\"taskType1\",\"cropDispatchId\":\"%s\","
                + "\"roleGroupId\":\"%1$s\",\"reportDatetime\":\"%s 12:00:00\",\"preDay\":1,\"overdueDay\":5,\"taskDesc\":\"【任务名称】\","
                + "\"approveStrategy\":\"county-city-province-dept\",\"filingYear\":\"%s\"}", name, formKey, reportDate, filingYear)));
        // queryForObject fails unless exactly one instance has this name, so task names must be
        // unique in the shared database.
        return jdbcTemplate.queryForObject("SELECT ID_ FROM CASIC_TASK_INST WHERE TASK_NAME_ = ?", String.class, name);
    }

    /** 实例中组织 orgId 的任务 */
    protected String taskOf(String instId, String orgId) {
        // Only the row of type normal counts, and exactly one must exist for the given instance
        // and org.
        return jdbcTemplate.queryForObject("SELECT ID_ FROM CASIC_TASK_ASSIGNEE WHERE TASK_INST_ID_ = ? AND CREATE_ORG_ID_ = ? AND TYPE_ = 'normal'",
                String.class, instId, orgId);
    }

    /** 以账号 account 办理任务: saveDraft、reported、withdraw、pass、reject，data 为表单数据的JSON */
    protected MockHttpServletRequestBuilder complete(String account, String taskId, String action, String data) {
        // data is inserted without quotes, so it must already be JSON text such as {}. The opinion
        // is always the fixed text 意见.
        return as(account, post("/casicTaskAssignee/v1/completeTask"))
                .content(String.format("{\"taskId\":\"%s\",\"action\":\"%s\",\"opinion\":\"意见\",\"data\":%s}", taskId, action, data));
    }
}
