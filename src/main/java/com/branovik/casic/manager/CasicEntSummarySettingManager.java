/*
 * Declares loading, saving and cache clearing of per-form summary settings. getSummarySettingList,
 * keyed by form key, is what CasicTaskAssigneeManagerImpl reads for per-field calculation rules
 * when it sums child form data.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicEntSummarySetting;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.List;

/**
 * <pre>
 * 描述：实体汇总设置 处理接口
 * </pre>
 */
public interface CasicEntSummarySettingManager extends BaseManager<CasicEntSummarySetting> {

    ArrayNode getSummarySetting(String formId);

    void saveSummarySetting(List<CasicEntSummarySetting> casicEntSummarySettingList, String formKey);

    List<CasicEntSummarySetting> getSummarySettingList(String formKey);

    /** 清理缓存 */
    List<CasicEntSummarySetting> cleanSummarySettingByFormKey(String formKey);
}
