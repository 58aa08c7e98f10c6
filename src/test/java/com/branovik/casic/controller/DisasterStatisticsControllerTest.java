/*
 * Checks that the disaster-statistics detail endpoint sums reported form data for a task, filtered
 * by filing year, region and creation date. Setup writes one form with a numeric and a text field,
 * plus its data table with three rows and one task instance. It also writes three assignee rows,
 * two reported and one pending, each pointing at a data row through BUSINESSKEY_STR_.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.branovik.base.exception.BaseException;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 灾情统计：表单i8szq(业务对象i8szq，主表W_i8szq)上的防灾减灾任务(taskType4)，两条已上报一条待填报
 */
class DisasterStatisticsControllerTest extends ApiTestSupport {
    private static final String URL = "/disasterStatistics/v1/getTaskFormDetail";

    @BeforeEach
    void formAndTasks() {
        jdbcTemplate.update("MERGE INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_) KEY(ID_) VALUES ('i8sfd', 'i8sdef', '灾情统计表', 'i8szq')");
        jdbcTemplate.update("MERGE INTO FORM_BO_DEF KEY(ID_) VALUES ('i8sbo', 'i8szq', '灾情统计')");
        jdbcTemplate.update("MERGE INTO FORM_BO_RELATION KEY(ID_) VALUES ('i8sbr', 'i8sdef', 'i8sbo')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT (ID_, NAME_, TABLE_NAME_) KEY(ID_) VALUES ('i8sent', 'szq', 'W_i8szq')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT_RELATION KEY(ID_) VALUES ('i8ser', 'i8sbo', 'i8sent', 'main')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ATTR KEY(ID_) VALUES ('i8sa1', 'i8sent', 'szmj', '受灾面积', 'number', 1), ('i8sa2', 'i8sent', 'bz', '备注', 'varchar', 2)");
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS W_i8szq (ID_ VARCHAR(64) PRIMARY KEY, F_szmj NUMBER(20,4), F_bz VARCHAR(200))");
        jdbcTemplate.update("MERGE INTO W_i8szq KEY(ID_) VALUES ('i8sd1', 2.5, '旱'), ('i8sd2', 1.5, '旱'), ('i8sd3', 9, '涝')");
        // Filing year 1999 is the year the requests below select.
        jdbcTemplate.update("MERGE INTO CASIC_TASK_INST (ID_, TASK_NAME_, TASK_TYPE_, BIND_FORM_ID_, BIND_FORM_KEY_, FILING_YEAR_) KEY(ID_)"
                + " VALUES ('i8sinst', '灾情统计', 'taskType4', 'i8sfd', 'i8szq', '1999')");
        // CREATE_ORG_ID_ is the region the requests filter on and CREATE_TIME_ gives the date. The
        // pending row shares a region and date with a reported one, so only its status can exclude
        // it.
        jdbcTemplate.update("MERGE INTO CASIC_TASK_ASSIGNEE (ID_, TASK_INST_ID_, TYPE_, STATUS_, BUSINESSKEY_STR_, CREATE_ORG_ID_, CREATE_TIME_) KEY(ID_) VALUES"
                + " ('i8st1', 'i8sinst', 'normal', 'reported', 'i8sd1', 'i8sa', TIMESTAMP '1999-05-01 10:00:00'),"
                + " ('i8st2', 'i8sinst', 'normal', 'reported', 'i8sd2', 'i8sb', TIMESTAMP '1999-05-02 10:00:00'),"
                + " ('i8st3', 'i8sinst', 'normal', 'pending', 'i8sd3', 'i8sb', TIMESTAMP '1999-05-02 11:00:00')");
    }

    @Test
    void renderSummedDisasterStatistics() throws Exception {
        // Both regions and both dates match the two reported rows, so szmj is 2.5 + 1.5 = 4 and
        // the pending 9 is left out. The data is keyed by the business-object alias.
        perform(admin(post(URL)).content("{\"filingYear\":\"1999\",\"regionIds\":[\"i8sa\",\"i8sb\"],\"createTimes\":[\"1999-05-01\",\"1999-05-02\"]}"))
                .andExpect(jsonPath("$.value.form.formKey").value("i8szq"))
                .andExpect(jsonPath("$.value.boDef.alias").value("i8szq"))
                .andExpect(jsonPath("$.value.data.i8szq.szmj").value(4))
                .andExpect(jsonPath("$.value.data.i8szq.bz").value("旱"));
        // Without dates, region i8sb alone gives its reported 1.5.
        perform(admin(post(URL)).content("{\"filingYear\":\"1999\",\"regionIds\":[\"i8sb\"]}"))
                .andExpect(jsonPath("$.value.data.i8szq.szmj").value(1.5));
        // No reported row was created on that date, so the request fails and the exception
        // surfaces from perform with a BaseException as its root cause.
        assertThatThrownBy(() -> perform(admin(post(URL)).content("{\"filingYear\":\"1999\",\"createTimes\":[\"1999-06-01\"]}")))
                .hasRootCauseInstanceOf(BaseException.class).hasRootCauseMessage("没有符合条件的灾情数据");
    }
}
