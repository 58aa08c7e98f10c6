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
     * The task id arrives as a String; the DAO query takes its task's create time as a LocalDateTime.
     */
    List<CasicValidateRule> getByFormKey(String formKey, String taskId);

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
