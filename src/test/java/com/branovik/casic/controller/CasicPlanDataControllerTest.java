/*
 * Tests the planting-database queries over a plan's data table. Before each test, seed upserts two
 * provinces and a city, gives each province a user whose account is the org id, and adds a plan
 * with two ordered indicators. It also creates the physical table W_i9zzy and the form-metadata
 * chain that leads from form key i9zzy to that table. report publishes a task to an org and
 * completes it, which writes a data row. The test then reads the region-by-year and
 * indicator-by-year pivots, where only reported rows count and both ends of the year range are
 * included.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * 种植业数据库：计划 i9zzy 的数据表 W_i9zzy(每行一个组织某年的指标)，由组织的用户(账号即组织id)在任务中填报，
 * 按区域×年份或指标×年份查询已上报的数据。
 */
class CasicPlanDataControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicPlanData/v1/";

    @BeforeEach
    void seed() {
        org("i9-pa", "1", "i9陕西省", "province");
        org("i9-pb", "1", "i9甘肃省", "province");
        org("i9-pc", "i9-pa", "i9西安市", "city");
        createUser("i9-pa", "i9-pa");
        createUser("i9-pb", "i9-pb");
        jdbcTemplate.update("MERGE INTO CASIC_PLAN_DATA (ID_, PLAN_CODE_, PLAN_NAME_) KEY(ID_) VALUES ('i9-p1', 'i9zzy', '种植业基本情况')");
        // The two details are inserted in reverse of their SN_ values. The ordering checked later
        // therefore shows sorting by SN_, not by insertion order.
        jdbcTemplate.update("MERGE INTO CASIC_PLAN_DETAIL (ID_, PLAN_ID_, PLAN_DETAIL_CODE_, PLAN_DETAIL_NAME_, SN_) KEY(ID_) VALUES"
                + " ('i9-pd2', 'i9-p1', 'F_lszwmj', '粮食作物面积', 2), ('i9-pd1', 'i9-p1', 'F_nzwzbzmj', '农作物总播种面积', 1)");
        // CREATE TABLE IF NOT EXISTS is needed because seed runs before every test and the table
        // persists between them.
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS W_i9zzy (ID_ VARCHAR2(64) PRIMARY KEY, F_REGION_ID_ VARCHAR2(64),"
                + " F_REGION_NAME_ VARCHAR2(255), F_TASK_FILING_YEAR_ VARCHAR2(16), F_nzwzbzmj NUMBER(20,4), F_lszwmj NUMBER(20,4))");
        // 表单 i9zzy 的主表为 W_i9zzy
        jdbcTemplate.update("MERGE INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_) KEY(ID_) VALUES ('i9-zf', 'i9-zf', '种植业', 'i9zzy')");
        jdbcTemplate.update("MERGE INTO FORM_BO_DEF (ID_, ALIAS_) KEY(ID_) VALUES ('i9-zb', 'i9zzy')");
        // The lookup runs FORM_DEFINITION (DEF_ID_ i9-zf) to FORM_BO_RELATION to FORM_BO_DEF
        // i9-zb. From there the "main" entity relation leads to FORM_BO_ENT, whose table is
        // W_i9zzy.
        jdbcTemplate.update("MERGE INTO FORM_BO_RELATION KEY(ID_) VALUES ('i9-zr', 'i9-zf', 'i9-zb')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT (ID_, NAME_, TABLE_NAME_) KEY(ID_) VALUES ('i9-ze', 'main', 'W_i9zzy')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT_RELATION KEY(ID_) VALUES ('i9-zer', 'i9-zb', 'i9-ze', 'main')");
        // The attribute names match the table columns without their F_ prefix, and the case
        // differs (for example nzwzbzmj against column F_nzwzbzmj).
        jdbcTemplate.update("MERGE INTO FORM_BO_ATTR KEY(ID_) VALUES ('i9-za1', 'i9-ze', 'region_id_', '地区', 'varchar', 1),"
                + " ('i9-za2', 'i9-ze', 'region_name_', '地区名称', 'varchar', 2), ('i9-za3', 'i9-ze', 'task_filing_year_', '年度', 'varchar', 3),"
                + " ('i9-za4', 'i9-ze', 'nzwzbzmj', '农作物总播种面积', 'number', 4), ('i9-za5', 'i9-ze', 'lszwmj', '粮食作物面积', 'number', 5)");
    }

    /** 部向组织 orgId 发布 year 年的种植业任务，组织以 action(reported 上报、saveDraft 暂存)填报两项指标 */
    private void report(String orgId, String year, String action, int total, int grain) throws Exception {
        // publish returns the instance id, which taskOf uses to find the task assigned to orgId.
        // The instance name includes org, year and action, so each call gets its own instance.
        String inst = publish("i9种植业" + orgId + year + action, "i9zzy", LocalDate.now(), year, orgId);
        call(complete(orgId, taskOf(inst, orgId), action,
                String.format("{\"region_id_\":\"\",\"region_name_\":\"\",\"nzwzbzmj\":%d,\"lszwmj\":%d}", total, grain)));
    }

    /** 区域与指标下拉框，区域×年份与指标×年份的已上报数据表格(年份含起止两端) */
    @Test
    void queryPlantingDatabase() throws Exception {
        // This seeds Shaanxi with 2021 at 100/60, 2022 at 110/65 and 2023 at 999/999, and Gansu
        // with 2022 at 200/120. The 888 draft must never appear in any result.
        report("i9-pa", "2021", "reported", 100, 60);
        report("i9-pa", "2022", "reported", 110, 65);
        report("i9-pb", "2022", "reported", 200, 120);
        report("i9-pa", "2023", "reported", 999, 999);
        // 暂存未上报的数据不计
        report("i9-pa", "2022", "saveDraft", 888, 888);
        List<String> orgs = new ArrayList<>();
        call(admin(get(BASE + "queryOrgVo"))).forEach(org -> orgs.add(org.get("name").asText()));
        // The org list includes the ministry and the two provinces but not the city.
        assertThat(orgs).contains("农业农村部", "i9陕西省", "i9甘肃省").doesNotContain("i9西安市");
        JsonNode details = call(admin(get(BASE + "queryPlanDetail")).param("alias", "i9zzy"));
        assertThat(details.get(0).get("code").asText()).isEqualTo("F_nzwzbzmj");
        assertThat(details.get(1).get("name").asText()).isEqualTo("粮食作物面积");

        // Asks for F_nzwzbzmj over 2021–2022. resultField lists the area column, then one Y_<year>
        // column per year in range. The 2023 value of 999 falls outside the range.
        JsonNode byRegion = call(admin(get(BASE + "queryYearForm")).param("startYear", "2021").param("endYear", "2022")
                .param("plan_code", "i9zzy").param("F_nzwzbzmj", "F_nzwzbzmj"));
        assertThat(JSON.convertValue(byRegion.get("resultField"), List.class))
                .containsExactly(Map.of("areaName", "区域"), Map.of("Y_2021", "2021年"), Map.of("Y_2022", "2022年"));
        JsonNode rows = byRegion.get("resultList");
        assertThat(rows).hasSize(2);
        assertThat(rows.get(0).get("areaName").asText()).isEqualTo("i9陕西省");
        assertThat(rows.get(0).get("Y_2021").asDouble()).isEqualTo(100.0);
        assertThat(rows.get(0).get("Y_2022").asDouble()).isEqualTo(110.0);
        assertThat(rows.get(1).get("areaName").asText()).isEqualTo("i9甘肃省");
        // Gansu has no 2021 report, so its cell is JSON null, not zero.
        assertThat(rows.get(1).get("Y_2021").isNull()).isTrue();
        assertThat(rows.get(1).get("Y_2022").asDouble()).isEqualTo(200.0);

        // Pivots one area's indicators over 2022–2023. Rows follow SN_, so row 1 is grain area
        // with 65 in 2022 and 999 in 2023. The row label key is spelled "inderator" in the
        // response.
        JsonNode byIndicator = call(admin(get(BASE + "queryIndicatorForm")).param("startYear", "2022").param("endYear", "2023")
                .param("plan_code", "i9zzy").param("area_id", "i9-pa"));
        assertThat(byIndicator.get("resultList").get(0).get("inderator").asText()).isEqualTo("农作物总播种面积");
        assertThat(byIndicator.get("resultList").get(1).get("Y_2022").asDouble()).isEqualTo(65.0);
        assertThat(byIndicator.get("resultList").get(1).get("Y_2023").asDouble()).isEqualTo(999.0);

        // data_type 1 为指标×年份，其余为区域×年份
        String[] common = {"2022", "2022", "i9zzy", "F_lszwmj", "i9-pb"};
        // data_type "1" gives the indicator form for area i9-pb, whose first row is the SN_ 1
        // indicator.
        assertThat(dataForm(common, "1").get("resultList").get(0).get("inderator").asText()).isEqualTo("农作物总播种面积");
        // With data_type "2", the region form is read on F_lszwmj for 2022. Row 1 is Gansu's grain
        // area of 120.
        assertThat(dataForm(common, "2").get("resultList").get(1).get("Y_2022").asDouble()).isEqualTo(120.0);
    }

    /**
     * The positional array holds startYear, endYear, plan_code, the indicator code and the area
     * id. The indicator is sent under the parameter name F_nzwzbzmj whatever its value.
     */
    private JsonNode dataForm(String[] p, String dataType) throws Exception {
        return call(admin(get(BASE + "queryDataForm")).param("startYear", p[0]).param("endYear", p[1]).param("plan_code", p[2])
                .param("F_nzwzbzmj", p[3]).param("area_id", p[4]).param("data_type", dataType));
    }
}
