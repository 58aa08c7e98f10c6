/*
 * Contract for the links between a validation rule and the form keys bound to it.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicValidateRelation;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * <pre>
 * 描述：CasicValidateRelation 处理接口
 * </pre>
 */
public interface CasicValidateRelationManager extends BaseManager<CasicValidateRelation> {
    /**
     * Takes the same arguments as saveRelation but in the opposite order, with bindFormKeys first.
     */
    void removeAndSave(List<String> bindFormKeys, String ruleId);

    List<CasicValidateRelation> getBindForm(String ruleId);

    void saveRelation(String ruleId, List<String> bindFormKeys);

    /**
     * Accepts several rule ids in one call.
     */
    void removeByRuleIds(Collection<? extends Serializable> ruleIds);

    List<CasicValidateRelation> getByRuleId(String ruleId);
}
