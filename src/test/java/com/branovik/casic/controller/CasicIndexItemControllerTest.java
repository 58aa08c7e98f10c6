/*
 * Checks that saving a cash crop's index items and data items, keyed by the crop alias, replaces
 * both lists wholesale. It also checks that a save with a duplicate alias inside either list is
 * rejected without changing the stored data.
 */
package com.branovik.casic.controller;

import com.branovik.casic.ApiTestSupport;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 经作数据项维护：按经作别名整体替换指标项与数据项
 */
class CasicIndexItemControllerTest extends ApiTestSupport {
    private static final String BASE = "/casicIndexItem/v1/";

    /**
     * Builds one save body for alias i5-tea; each argument is the inside of a JSON array, so an
     * empty string sends an empty list.
     */
    private void save(String indexItems, String dataItems) throws Exception {
        call(admin(post(BASE + "saveOrUpdateCashCropIndexItem")).content(String.format(
                "{\"cashCropAlias\":\"i5-tea\",\"casicIndexItemList\":[%s],\"casicDataItemList\":[%s]}", indexItems, dataItems)));
    }

    @Test
    void defineItemsOfCashCrop() throws Exception {
        save("{\"name\":\"面积\",\"alias\":\"area\"},{\"name\":\"产量\",\"alias\":\"output\"}", "{\"name\":\"本年\",\"alias\":\"cur\"}");
        // 再次保存整体替换：未提交的项被删除
        save("{\"name\":\"面积\",\"alias\":\"area\"}", "{\"name\":\"本年\",\"alias\":\"cur\"},{\"name\":\"上年\",\"alias\":\"pre\"}");
        // Only the second save's items remain, in submitted order, and each data item carries the
        // crop alias it was saved under.
        perform(admin(get(BASE + "getByCashCrop/i5-tea")))
                .andExpect(jsonPath("$.value.casicIndexItemList[*].alias", contains("area")))
                .andExpect(jsonPath("$.value.casicDataItemList[*].alias", contains("cur", "pre")))
                .andExpect(jsonPath("$.value.casicDataItemList[1].cashCropAlias").value("i5-tea"));

        // 别名重复时拒绝，已存数据不变
        assertThatThrownBy(() -> save("{\"name\":\"a\",\"alias\":\"x\"},{\"name\":\"b\",\"alias\":\"x\"}", ""))
                .hasRootCauseMessage("指标项有重复的别名");
        // With an empty index-item list, a duplicate among the data items is reported with its own
        // message.
        assertThatThrownBy(() -> save("", "{\"name\":\"a\",\"alias\":\"y\"},{\"name\":\"b\",\"alias\":\"y\"}"))
                .hasRootCauseMessage("数据项有重复的别名");
        // After both refused saves, the index item stored by the second save is still the only
        // one.
        perform(admin(get(BASE + "getByCashCrop/i5-tea"))).andExpect(jsonPath("$.value.casicIndexItemList[*].alias", contains("area")));
    }
}
