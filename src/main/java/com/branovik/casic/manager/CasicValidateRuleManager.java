package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.bo.model.BoData;
import com.branovik.casic.model.CasicValidateRule;

import java.util.List;

/**
 * <pre>
 * 描述：CasicValidateRule 处理接口
 * </pre>
 */
public interface CasicValidateRuleManager extends BaseManager<CasicValidateRule> {

    /**
     * The day arrives as a String, while the DAO query takes a LocalDateTime.
     */
    List<CasicValidateRule> getByFormKey(String formKey, String day);

    void saveRule(CasicValidateRule casicValidateRule);

    /**
     * Receives the existing rule, which the new version is derived from.
     */
    void createNewVersion(CasicValidateRule oldRule);

    CasicValidateRule getJson(String id);

    PageList<CasicValidateRule> listJson(QueryFilter<CasicValidateRule> queryFilter);

    /**
     * Checked Exception: the lookup by taskId can fail with a checked exception.
     */
    BoData getPrePeriodsData(String taskId) throws Exception;
}
