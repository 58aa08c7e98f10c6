/*
 * Checks the record-list query of a data template whose form has a main table and a child table
 * joined by REF_ID_. The test creates both tables along with the form, business-object and
 * template metadata. It seeds three main rows with one child row each. It then asks for one page,
 * filtered on a child column and sorted by main-table id.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 过录查询：模板 i9-dt 绑定表单 i9gl(主表 W_i9gl，子表 W_i9glzb)，按条件、排序与分页取行。
 */
class DataTemplateControllerTest extends ApiTestSupport {

    @Test
    void recordList() throws Exception {
        // CREATE IF NOT EXISTS plus the keyed MERGE statements let the test run again on the same
        // database.
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS W_i9gl (ID_ VARCHAR2(64) PRIMARY KEY, F_dw VARCHAR2(64))");
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS W_i9glzb (ID_ VARCHAR2(64) PRIMARY KEY, REF_ID_ VARCHAR2(64), F_zb VARCHAR2(64), F_sl NUMBER(20,4))");
        jdbcTemplate.update("MERGE INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_) KEY(ID_) VALUES ('i9-glf', 'i9-gld', '过录表', 'i9gl')");
        jdbcTemplate.update("MERGE INTO FORM_BO_RELATION KEY(ID_) VALUES ('i9-glr', 'i9-gld', 'i9-glbo')");
        jdbcTemplate.update("MERGE INTO FORM_BO_DEF KEY(ID_) VALUES ('i9-glbo', 'i9gl', '过录表')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT (ID_, NAME_, TABLE_NAME_) KEY(ID_) VALUES ('i9-glm', 'gl', 'W_i9gl'), ('i9-gls', 'glzb', 'W_i9glzb')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT_RELATION KEY(ID_) VALUES ('i9-gle1', 'i9-glbo', 'i9-glm', 'main'), ('i9-gle2', 'i9-glbo', 'i9-gls', 'sub')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ATTR KEY(ID_) VALUES ('i9-gla1', 'i9-glm', 'dw', '单位', 'varchar', 1),"
                + " ('i9-gla2', 'i9-gls', 'zb', '指标', 'varchar', 1), ('i9-gla3', 'i9-gls', 'sl', '数量', 'number', 2)");
        jdbcTemplate.update("MERGE INTO FORM_DATA_TEMPLATE (ID_, NAME_, ALIAS_, FORM_KEY_) KEY(ID_) VALUES ('i9-dt', '过录', 'i9glmb', 'i9gl')");
        jdbcTemplate.update("MERGE INTO W_i9gl KEY(ID_) VALUES ('m1', '甲'), ('m2', '乙'), ('m3', '丙')");
        jdbcTemplate.update("MERGE INTO W_i9glzb KEY(ID_) VALUES ('s1', 'm1', '小麦', 1), ('s2', 'm2', '小麦', 2), ('s3', 'm3', '玉米', 3)");

        // Two child rows, under m1 and m2, share the filtered F_zb value, so the total is 2. A
        // page size of 1 with ID_ descending leaves only m2's joined row.
        JsonNode page = call(admin(post("/dataTemplate/v1/recordList")).content("{\"templateId\":\"i9-dt\",\"pageBean\":{\"page\":1,\"pageSize\":1},"
                + "\"querys\":[{\"property\":\"F_zb\",\"value\":\"小麦\",\"operation\":\"EQUAL\"}],"
                + "\"sorter\":[{\"property\":\"t.ID_\",\"direction\":\"DESC\"}]}"));
        assertThat(page.get("total").asInt()).isEqualTo(2);
        assertThat(page.get("rows")).hasSize(1);
        // Column keys come back upper-cased, and the single row carries the main table's F_DW with
        // the child's F_SL.
        assertThat(page.get("rows").get(0).get("F_DW").asText()).isEqualTo("乙");
        assertThat(page.get("rows").get(0).get("F_SL").asDouble()).isEqualTo(2.0);
    }
}
