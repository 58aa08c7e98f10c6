/*
 * Checks the home-page statistics endpoints against survey data filed through the task workflow
 * and against rows written straight into statistics tables. The survey helper registers a
 * one-table form named after a survey table, publishes a task for it, and has an organisation
 * report or draft values. The tests read five-year series, national and per-province totals, map
 * data, grain and disaster figures, and the yearly extraction into CASIC_CROP_STATISTICAL.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 首页统计：经作调查表(W_...)按填报组织与年份汇总的5年图表、全国总量与地图、粮食与灾情、经作数据抽取。
 * 调查表的数据由组织的用户在部发布的任务中填报，只统计已上报的。
 * 省级组织 i9-hb(i9河北省)、i9-sd(i9山东省)，县级组织 i9-xa(i9某县)，账号即组织id。
 */
class CropsStatisticsControllerTest extends ApiTestSupport {
    private static final String BASE = "/statistics/v1/";
    /**
     * Fixed when the class loads, and the year series are checked against it with the current year
     * first.
     */
    private static final int YEAR = LocalDate.now().getYear();
    /**
     * This counter is shared across tests so that each published task gets a distinct name such as
     * i9W_sgsctjb2-1.
     */
    private static int tasks;

    /**
     * 组织 orgId 以 action(reported 上报、saveDraft 暂存)填报 year 年的调查表 table：表单 i9+表名(宿主行)的主表即 table，
     * 属性为数据列 columns(不带 F_)与地区、年度系统字段；部发布任务后填报 columns 的值 values，返回任务id
     */
    private String survey(String table, String orgId, int year, String action, String columns, String values) throws Exception {
        // The form key is i9 plus the table name and is reused as the id of every metadata row, so
        // repeated calls for one table merge onto the same rows.
        String key = "i9" + table;
        jdbcTemplate.update("MERGE INTO FORM_DEFINITION (ID_, DEF_ID_, NAME_, FORM_KEY_) KEY(ID_) VALUES (?, ?, ?, ?)", key, key, table, key);
        jdbcTemplate.update("MERGE INTO FORM_BO_DEF (ID_, ALIAS_) KEY(ID_) VALUES (?, ?)", key, key);
        jdbcTemplate.update("MERGE INTO FORM_BO_RELATION KEY(ID_) VALUES (?, ?, ?)", key, key, key);
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT (ID_, NAME_, TABLE_NAME_) KEY(ID_) VALUES (?, 'main', ?)", key, table);
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT_RELATION KEY(ID_) VALUES (?, ?, ?, 'main')", key, key, key);
        // The region and year system fields hold empty strings, which makes their attributes
        // varchar below.
        ObjectNode data = JSON.createObjectNode().put("region_id_", "").put("region_name_", "").put("task_filing_year_", "");
        // Columns and values are split on comma plus space and paired by position. Each value must
        // parse as a BigDecimal, and fewer values than columns throws an index error.
        String[] names = columns.split(", "), numbers = values.split(", ");
        for (int i = 0; i < names.length; i++) {
            data.put(names[i], new BigDecimal(numbers[i]));
        }
        // Each field becomes an attribute whose id is the key plus the field name, typed number
        // when its JSON value is numeric.
        data.fields().forEachRemaining(field -> jdbcTemplate.update("MERGE INTO FORM_BO_ATTR KEY(ID_) VALUES (?, ?, ?, ?, ?, 1)", key + field.getKey(),
                key, field.getKey(), field.getKey(), field.getValue().isNumber() ? "number" : "varchar"));
        // One task is published per call for orgId, and that org's task is then completed with the
        // action and data. The task id is returned so that a test can withdraw and re-report it.
        String inst = publish(key + "-" + ++tasks, key, LocalDate.now(), String.valueOf(year), orgId);
        String task = taskOf(inst, orgId);
        call(complete(orgId, task, action, data.toString()));
        return task;
    }

    private void statistical(String id, String province, String cropType, double amount) {
        // Every row is for 1999 with output value 1, crops area 2 and change flag '0', so only
        // amount and crop type vary; three rows give an area total of 6.
        jdbcTemplate.update("MERGE INTO CASIC_CROP_STATISTICAL (ID_, PROVINCE_ID_, PROVINCE_NAME_, SYEARS_, COPUNT_OUTPUT_VALUE_,"
                + " COUNT_AMOUNT_, COUNT_CROPSAREA, CHANGE_FLAG, CROP_TYPE) KEY(ID_) VALUES (?, ?, ?, '1999', 1, ?, 2, '0', ?)",
                id, province, province, amount, cropType);
    }

    @BeforeEach
    void seed() {
        org("i9-hb", "1", "i9河北省", "province");
        org("i9-sd", "1", "i9山东省", "province");
        org("i9-xa", "i9-hb", "i9某县", "county");
        createUser("i9-hb", "i9-hb");
        createUser("i9-sd", "i9-sd");
        createUser("i9-xa", "i9-xa");
    }

    private List<Double> numbers(JsonNode array) {
        List<Double> values = new ArrayList<>();
        array.forEach(value -> values.add(value.asDouble()));
        return values;
    }

    /**
     * Posts a dashboard route as the admin for the i9-hb province's name and the given crop type,
     * and returns the parsed body.
     */
    private JsonNode index(String route, String cropType) throws Exception {
        return call(admin(post(BASE + route)).param("division", "i9河北省").param("cropType", cropType));
    }

    /** 近5年(今年在前)的已上报面积与产量；无数据的年份为0，5年以前的数据与暂存未上报的数据不计 */
    @Test
    void cropDashboardsOverFiveYears() throws Exception {
        String r = "reported";
        survey("W_sgsctjb2", "i9-hb", YEAR, r, "pg_bzmj_m_dns, pg_cl_d_dns, hj_bzmj_m_dns, hj_cl_d_dns", "10, 20, 100, 200");
        survey("W_sgsctjb2", "i9-hb", YEAR - 2, r, "hj_bzmj_m_dns, hj_cl_d_dns", "50, 60");
        survey("W_sgsctjb2", "i9-hb", YEAR - 5, r, "hj_bzmj_m_dns, hj_cl_d_dns", "999, 999");
        survey("W_sgsctjb2", "i9-hb", YEAR, "saveDraft", "pg_cl_d_dns, hj_bzmj_m_dns, hj_cl_d_dns", "999, 999, 999");
        survey("W_cycxqktjb", "i9-hb", YEAR - 1, r, "lc_cl_d_dns, lc_cz_wy_dns", "3, 4");
        survey("W_tccxqktjb", "i9-hb", YEAR, r, "hj_bzmj_m_dns, hj_cl_d_dns", "0.1, 1");
        survey("W_gzcxqktjb", "i9-hb", YEAR, r, "hj_bzmj_m_dns, hj_cl_d_dns", "0.2, 2");
        survey("W_mhcxqktjb", "i9-hb", YEAR - 4, r, "hj_bzmj_m_dns, hj_cl_d_dns", "11, 12");
        survey("W_zyctjbxb", "i9-hb", YEAR, r, "rc46_bzmj_m_dns, rc46_cl_d_dns", "4, 5");
        survey("W_scscqktjb1xb", "i9-hb", YEAR, r, "qz_fq_bzmj_m_dns, qz_fq_cl_d_dns", "6, 7");

        // Fruit reads the hj columns: this year's 100, nothing last year and 50 two years back.
        // The five-year-old 999s and the draft 999s are dropped.
        JsonNode fruit = index("queryIndexSgsctjb2", "fruit");
        assertThat(fruit.get("years").get(0).asText()).isEqualTo(String.valueOf(YEAR));
        assertThat(fruit.get("years").get(4).asText()).isEqualTo(String.valueOf(YEAR - 4));
        assertThat(numbers(fruit.get("cropsArea"))).containsExactly(100.0, 0.0, 50.0, 0.0, 0.0);
        assertThat(numbers(fruit.get("amount"))).containsExactly(200.0, 0.0, 60.0, 0.0, 0.0);
        // The sgpg type reads the pg columns, so only the 20 filed this year counts.
        assertThat(numbers(index("queryIndexSgsctjb2", "sgpg").get("amount"))).containsExactly(20.0, 0.0, 0.0, 0.0, 0.0);
        // Output value filed one year back lands at index 1.
        assertThat(numbers(index("queryIndexCycxqktjb", "cylc").get("outputValue"))).containsExactly(0.0, 4.0, 0.0, 0.0, 0.0);
        // tlall adds the hj area of both the W_tccxqktjb and W_gzcxqktjb tables, so 0.1 plus 0.2
        // gives 0.3 for this year.
        assertThat(numbers(index("queryIndextCcxqktjb", "tlall").get("cropsArea"))).containsExactly(0.3, 0.0, 0.0, 0.0, 0.0);
        assertThat(numbers(index("queryIndexZyctjb", "rens").get("amount"))).containsExactly(5.0, 0.0, 0.0, 0.0, 0.0);
        assertThat(numbers(index("queryIndexScscqktjb1", "fanqie").get("cropsArea"))).containsExactly(6.0, 0.0, 0.0, 0.0, 0.0);
        JsonNode cotton = call(admin(post(BASE + "queryIndexMscqktjb")).param("division", "i9河北省"));
        // The cotton series takes no crop type, and its value from four years back lands at the
        // last index.
        assertThat(numbers(cotton.get("amount"))).containsExactly(0.0, 0.0, 0.0, 0.0, 12.0);
        assertThat(cotton.get("cropsType").asText()).isEqualTo("mhcxqktjb");
    }

    /** 全国(qy为空)或一省的总量；地图按省，hj 为全部经作；粮食与灾情默认取部级(农业农村部)，无数据时为0 */
    @Test
    void nationalTotalsAndMaps() throws Exception {
        statistical("i9-st1", "i9河北省", "fruit", 10);
        statistical("i9-st2", "i9河北省", "cycxqktjb", 5);
        statistical("i9-st3", "i9山东省", "fruit", 7);
        // An empty qy sums all provinces, giving amount 10 + 5 + 7 = 22 and area 3 × 2 = 6.
        JsonNode all = call(admin(get(BASE + "queryCount")).param("year", "1999").param("qy", ""));
        assertThat(all.get("countAmount").asDouble()).isEqualTo(22.0);
        assertThat(all.get("countCropsArea").asDouble()).isEqualTo(6.0);
        assertThat(call(admin(get(BASE + "queryCount")).param("year", "1999").param("qy", "i9山东省")).get("countAmount").asDouble()).isEqualTo(7.0);
        // A year with no rows still returns a total of 0 and a year series starting at that year.
        JsonNode none = call(admin(get(BASE + "queryCount")).param("year", "1998").param("qy", "i9山东省"));
        assertThat(none.get("countAmount").asDouble()).isZero();
        assertThat(none.get("years").get(0).asText()).isEqualTo("1998");

        // hj adds every crop type per province, so Hebei gets 10 + 5 = 15, and in both maps the
        // smaller value comes first.
        assertThat(JSON.convertValue(call(admin(get(BASE + "queryMapData")).param("year", "1999").param("cropsType", "hj")), List.class))
                .containsExactly(Map.of("name", "i9山东省", "value", 7.0), Map.of("name", "i9河北省", "value", 15.0));
        assertThat(JSON.convertValue(call(admin(get(BASE + "queryMapData")).param("year", "1999").param("cropsType", "fruit")), List.class))
                .containsExactly(Map.of("name", "i9山东省", "value", 7.0), Map.of("name", "i9河北省", "value", 10.0));

        jdbcTemplate.update("MERGE INTO W_lszwbzmjcl (ID_, F_qy, F_nd, F_ym13_bzmj, F_ym13_zcl, F_mjzl, F_clzj) KEY(ID_) VALUES"
                + " ('i9-ls1', '农业农村部', '1999', 1, 2, 100, 200), ('i9-ls2', 'i9河北省', '1999', 3, 4, 30, 40), ('i9-ls3', 'i9某县', '1999', 5, 6, 9, 9)");
        // Of the three summary rows, only the province row appears, with its F_mjzl value of 30.
        assertThat(JSON.convertValue(call(admin(get(BASE + "queryFarmCout")).param("year", "1999")), List.class))
                .containsExactly(Map.of("name", "i9河北省", "value", 30.0));
        // An empty dq picks the ministry row. bzmj index 0 is its F_ym13_bzmj of 1, bzmj index 4
        // is its F_mjzl of 100, and cl index 4 is its F_clzj of 200.
        JsonNode staple = call(admin(get(BASE + "queryStapleFood")).param("year", "1999").param("dq", ""));
        assertThat(staple.get("bzmj").get(0).get("value").asDouble()).isEqualTo(1.0);
        assertThat(staple.get("bzmj").get(4).get("value").asDouble()).isEqualTo(100.0);
        assertThat(staple.get("cl").get(4).get("value").asDouble()).isEqualTo(200.0);
        // With no disaster rows yet, the sixth disaster entry is still present with value 0.
        assertThat(staple.get("sz").get(5).get("name").asText()).isEqualTo("受灾面积");
        assertThat(staple.get("sz").get(5).get("value").asDouble()).isZero();
        jdbcTemplate.update("MERGE INTO W_zrzhszqk (ID_, F_qy, F_nd, F_fbz_sz, F_zj_sz) KEY(ID_) VALUES ('i9-zh1', 'i9河北省', '1999', 2, 8)");
        // Naming the province switches to its rows, so disaster index 0 is F_fbz_sz 2 and bzmj
        // index 4 is F_mjzl 30.
        JsonNode hebei = call(admin(get(BASE + "queryStapleFood")).param("year", "1999").param("dq", "i9河北省"));
        assertThat(hebei.get("sz").get(0).get("value").asDouble()).isEqualTo(2.0);
        assertThat(hebei.get("bzmj").get(4).get("value").asDouble()).isEqualTo(30.0);
    }

    /** 抽取上一年各省(不含县级)已上报的合计；再次抽取只刷新仍为"0"标志的行 */
    @Test
    void settingDatasCopiesLastYearPerProvince() throws Exception {
        int last = YEAR - 1;
        String columns = "hj_bzmj_m_dns, hj_cl_d_dns, hj_cz_wy_dns";
        String dd = survey("W_ddcxqktjb", "i9-hb", last, "reported", columns, "1, 2, 3");
        // The county's 9s are reported but must not be extracted, and the draft 999s for the
        // second table are never reported.
        survey("W_ddcxqktjb", "i9-xa", last, "reported", columns, "9, 9, 9");
        String hs = survey("W_hscxqktjb", "i9-sd", last, "reported", columns, "4, 5, 6");
        survey("W_hscxqktjb", "i9-hb", last, "saveDraft", columns, "999, 999, 999");
        call(admin(get(BASE + "settingDatas")));
        // Each row is flattened to crop type, province, area, amount and output value, and ORDER
        // BY 1 fixes the list order.
        String sql = "SELECT CROP_TYPE || ':' || PROVINCE_NAME_ || ':' || COUNT_CROPSAREA || ':' || COUNT_AMOUNT_ || ':' || COPUNT_OUTPUT_VALUE_"
                + " FROM CASIC_CROP_STATISTICAL WHERE PROVINCE_ID_ LIKE 'i9-%' AND CROP_TYPE IN ('dd', 'hs') AND SYEARS_ = ? ORDER BY 1";
        assertThat(jdbcTemplate.queryForList(sql, String.class, String.valueOf(last)))
                .containsExactly("dd:i9河北省:1.0:2.0:3.0", "hs:i9山东省:4.0:5.0:6.0");

        // 山东的花生行已改过(标志非"0")；两省撤回上报后改报产量
        jdbcTemplate.update("UPDATE CASIC_CROP_STATISTICAL SET CHANGE_FLAG = '1' WHERE PROVINCE_ID_ = 'i9-sd' AND CROP_TYPE = 'hs'");
        // Each task is withdrawn and re-reported with only the amount changed: to 20 for Hebei's
        // dd task and to 50 for Shandong's hs task.
        for (String[] change : new String[][]{{"i9-hb", dd, "20"}, {"i9-sd", hs, "50"}}) {
            call(complete(change[0], change[1], "withdraw", "null"));
            call(complete(change[0], change[1], "reported", "{\"hj_cl_d_dns\":" + change[2] + "}"));
        }
        call(admin(get(BASE + "settingDatas")));
        // Hebei's row, still flagged '0', takes the new amount 20, while the flagged Shandong row
        // keeps 5.
        assertThat(jdbcTemplate.queryForList(sql, String.class, String.valueOf(last)))
                .containsExactly("dd:i9河北省:1.0:20.0:3.0", "hs:i9山东省:4.0:5.0:6.0");
    }
}
