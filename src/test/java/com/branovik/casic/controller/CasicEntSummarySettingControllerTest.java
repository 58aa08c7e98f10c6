/*
 * Seeds a form definition linked through a BO definition to one entity with three attributes, two
 * of type number and one of type varchar. Summary settings are saved by form key and read back by
 * form definition id through the API. A second test reads the settings through the manager and
 * inspects the named cache to show that each save evicts the cached list for that key.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import com.branovik.casic.manager.CasicEntSummarySettingManager;
import com.branovik.casic.model.CasicEntSummarySetting;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.CacheManager;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 汇总设置：替身表单(表单i5-fd，key i5-fk)的BO有两个数值属性与一个文本属性
 */
class CasicEntSummarySettingControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicEntSummarySetting/v1/";
    /**
     * The manager is called directly so that its result passes through the cache.
     */
    @Autowired
    private CasicEntSummarySettingManager manager;
    @Autowired
    private CacheManager cacheManager;

    @BeforeEach
    void seedForm() {
        // Saving uses the form key i5-fk, while reading uses the form id i5-fd; the definition id
        // i5-def joins the form to the BO relation.
        jdbcTemplate.update("MERGE INTO FORM_DEFINITION KEY(ID_) VALUES ('i5-fd', 'i5-def', '汇总表', 'i5-fk', NULL, 'pc', 'deploy', 'Y', 1)");
        jdbcTemplate.update("MERGE INTO FORM_BO_DEF KEY(ID_) VALUES ('i5-bo', 'i5bo', '汇总BO')");
        jdbcTemplate.update("MERGE INTO FORM_BO_RELATION KEY(ID_) VALUES ('i5-br', 'i5-def', 'i5-bo')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT (ID_, NAME_, TABLE_NAME_) KEY(ID_) VALUES ('i5-ent', 'i5ent', 'W_I5ENT')");
        jdbcTemplate.update("MERGE INTO FORM_BO_ENT_RELATION KEY(ID_) VALUES ('i5-er', 'i5-bo', 'i5-ent', 'main')");
        // The test expects children in this attribute order: area, name, output, so index 1 is the
        // varchar attribute.
        jdbcTemplate.update("MERGE INTO FORM_BO_ATTR KEY(ID_) VALUES ('i5-a1', 'i5-ent', 'area', '面积', 'number', 1),"
                + " ('i5-a2', 'i5-ent', 'name', '名称', 'varchar', 2), ('i5-a3', 'i5-ent', 'output', '产量', 'number', 3)");
    }

    @Test
    void configureSummaryOfNumberFields() throws Exception {
        // Saving without a body gives each number attribute the rule "sum" and leaves the text
        // attribute without a rule.
        call(admin(post(BASE + "saveSummarySetting/i5-fk")));
        perform(admin(get(BASE + "getSummarySetting/i5-fd")))
                .andExpect(jsonPath("$.value[0].children[0].calculationRules").value("sum"))
                .andExpect(jsonPath("$.value[0].children[1].calculationRules").doesNotExist());

        // Only the area attribute is sent, yet output still comes back with a floating interval of
        // 0.
        call(admin(post(BASE + "saveSummarySetting/i5-fk"))
                .content("[{\"entId\":\"i5-ent\",\"attrId\":\"i5-a1\",\"calculationRules\":\"avg\",\"floatingInterval\":5,\"samePeriod\":\"Y\"}]"));
        perform(admin(get(BASE + "getSummarySetting/i5-fd")))
                .andExpect(jsonPath("$.value[0].children[0].calculationRules").value("avg"))
                .andExpect(jsonPath("$.value[0].children[0].floatingInterval").value(5))
                .andExpect(jsonPath("$.value[0].children[0].samePeriod").value("Y"))
                .andExpect(jsonPath("$.value[0].children[2].floatingInterval").value(0));
    }

    @Test
    void savingEvictsCachedSettings() throws Exception {
        // This read fills the cache entry for the form key, checked just below.
        call(admin(post(BASE + "saveSummarySetting/i5-fk")).content("[{\"entId\":\"i5-ent\",\"attrId\":\"i5-a1\",\"calculationRules\":\"max\"}]"));
        assertThat(manager.getSummarySettingList("i5-fk")).extracting(CasicEntSummarySetting::getCalculationRules).containsExactly("max");
        assertThat(cacheManager.getCache("eip:summary:setting").get("i5-fk")).isNotNull();

        call(admin(post(BASE + "saveSummarySetting/i5-fk")).content("[{\"entId\":\"i5-ent\",\"attrId\":\"i5-a1\",\"calculationRules\":\"min\"}]"));
        // The next save must evict the entry, so the following read loads "min" from the database
        // instead of the cached "max".
        assertThat(cacheManager.getCache("eip:summary:setting").get("i5-fk")).isNull();
        assertThat(manager.getSummarySettingList("i5-fk")).extracting(CasicEntSummarySetting::getCalculationRules).containsExactly("min");
    }
}
