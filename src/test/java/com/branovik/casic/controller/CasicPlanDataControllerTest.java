package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * 种植业数据库：计划 i9zzy 的数据表 W_i9zzy(每行一个组织某年的指标)，按区域×年份或指标×年份查询。
 */
class CasicPlanDataControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicPlanData/v1/";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("MERGE INTO UC_ORG (ID_, PARENT_ID_, CODE_, NAME_, GRADE_) KEY(ID_) VALUES ('i9-pa', '1', 'i9-610000', 'i9陕西省', 'province'),"
                + " ('i9-pb', '1', 'i9-620000', 'i9甘肃省', 'province'), ('i9-pc', 'i9-pa', 'i9-610100', 'i9西安市', 'city')");
        jdbcTemplate.update("MERGE INTO CASIC_PLAN_DATA (ID_, PLAN_CODE_, PLAN_NAME_) KEY(ID_) VALUES ('i9-p1', 'i9zzy', '种植业基本情况')");
        jdbcTemplate.update("MERGE INTO CASIC_PLAN_DETAIL (ID_, PLAN_ID_, PLAN_DETAIL_CODE_, PLAN_DETAIL_NAME_, SN_) KEY(ID_) VALUES"
                + " ('i9-pd2', 'i9-p1', 'F_lszwmj', '粮食作物面积', 2), ('i9-pd1', 'i9-p1', 'F_nzwzbzmj', '农作物总播种面积', 1)");
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS W_i9zzy (ID_ VARCHAR2(64) PRIMARY KEY, F_REGION_ID_ VARCHAR2(64),"
                + " F_REGION_NAME_ VARCHAR2(255), F_TASK_FILING_YEAR_ VARCHAR2(16), F_nzwzbzmj NUMBER(20,4), F_lszwmj NUMBER(20,4))");
        jdbcTemplate.update("MERGE INTO W_i9zzy KEY(ID_) VALUES ('1', 'i9-pa', 'i9陕西省', '2021', 100, 60), ('2', 'i9-pa', 'i9陕西省', '2022', 110, 65),"
                + " ('3', 'i9-pb', 'i9甘肃省', '2022', 200, 120), ('4', 'i9-pa', 'i9陕西省', '2023', 999, 999)");
    }

    /** 区域与指标下拉框，区域×年份与指标×年份的表格(年份含起止两端) */
    @Test
    void queryPlantingDatabase() throws Exception {
        List<String> orgs = new ArrayList<>();
        call(admin(get(BASE + "queryOrgVo"))).forEach(org -> orgs.add(org.get("name").asText()));
        assertThat(orgs).contains("农业农村部", "i9陕西省", "i9甘肃省").doesNotContain("i9西安市");
        JsonNode details = call(admin(get(BASE + "queryPlanDetail")).param("alias", "i9zzy"));
        assertThat(details.get(0).get("code").asText()).isEqualTo("F_nzwzbzmj");
        assertThat(details.get(1).get("name").asText()).isEqualTo("粮食作物面积");

        JsonNode byRegion = call(admin(get(BASE + "queryYearForm")).param("startYear", "2021").param("endYear", "2022")
                .param("plan_code", "i9zzy").param("F_nzwzbzmj", "F_nzwzbzmj"));
        assertThat(JSON.convertValue(byRegion.get("resultField"), List.class))
                .containsExactly(Map.of("areaName", "区域"), Map.of("Y_2021", "2021年"), Map.of("Y_2022", "2022年"));
        JsonNode rows = byRegion.get("resultList");
        assertThat(rows).hasSize(2);
        assertThat(rows.get(0).get("areaName").asText()).isEqualTo("i9陕西省");
        assertThat(rows.get(0).get("Y_2021").asDouble()).isEqualTo(100.0);
        assertThat(rows.get(1).get("areaName").asText()).isEqualTo("i9甘肃省");
        assertThat(rows.get(1).get("Y_2021").isNull()).isTrue();
        assertThat(rows.get(1).get("Y_2022").asDouble()).isEqualTo(200.0);

        JsonNode byIndicator = call(admin(get(BASE + "queryIndicatorForm")).param("startYear", "2022").param("endYear", "2023")
                .param("plan_code", "i9zzy").param("area_id", "i9-pa"));
        assertThat(byIndicator.get("resultList").get(0).get("inderator").asText()).isEqualTo("农作物总播种面积");
        assertThat(byIndicator.get("resultList").get(1).get("Y_2022").asDouble()).isEqualTo(65.0);
        assertThat(byIndicator.get("resultList").get(1).get("Y_2023").asDouble()).isEqualTo(999.0);

        // data_type 1 为指标×年份，其余为区域×年份
        String[] common = {"2022", "2022", "i9zzy", "F_lszwmj", "i9-pb"};
        assertThat(dataForm(common, "1").get("resultList").get(0).get("inderator").asText()).isEqualTo("农作物总播种面积");
        assertThat(dataForm(common, "2").get("resultList").get(1).get("Y_2022").asDouble()).isEqualTo(120.0);
    }

    private JsonNode dataForm(String[] p, String dataType) throws Exception {
        return call(admin(get(BASE + "queryDataForm")).param("startYear", p[0]).param("endYear", p[1]).param("plan_code", p[2])
                .param("F_nzwzbzmj", p[3]).param("area_id", p[4]).param("data_type", dataType));
    }
}
