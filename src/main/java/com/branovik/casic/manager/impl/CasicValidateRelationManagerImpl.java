/*
 * Stores which validation rule each form key is bound to. removeAndSave replaces every binding of
 * the given forms with one rule in a single transaction. saveRelation only adds the forms that are
 * not yet bound to the rule. The remaining methods read or delete bindings by rule id.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.dao.CasicValidateRelationDao;
import com.branovik.casic.manager.CasicValidateRelationManager;
import com.branovik.casic.model.CasicValidateRelation;
import com.branovik.uc.exception.BaseException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 描述：CasicValidateRelation管理接口
 */
@Service
public class CasicValidateRelationManagerImpl extends BaseManagerImpl<CasicValidateRelationDao, CasicValidateRelation> implements CasicValidateRelationManager {

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void removeAndSave(List<String> formKeys, String ruleId) {
		// Bindings of these forms to any rule are deleted first, so afterwards each form is bound
		// only to ruleId.
		QueryWrapper<CasicValidateRelation> qw = new QueryWrapper<>();
		qw.in("FORM_KEY_",formKeys);
		this.remove(qw);
		List<CasicValidateRelation> relations = new ArrayList<>();
		for (String formKey : formKeys) {
			CasicValidateRelation relation = new CasicValidateRelation();
			relation.setRuleId(ruleId);
			relation.setFormKey(formKey);
			relations.add(relation);
		}
		this.saveBatch(relations);
	}

	@Override
	public List<CasicValidateRelation> getBindForm(String ruleId) {
		return baseMapper.getBindForm(ruleId);
	}

	@Override
	public void saveRelation(String ruleId, List<String> formKeys) {
		// The current bindings of the rule are read first; the filter below checks form keys
		// against them.
		List<CasicValidateRelation> bindForm = getBindForm(ruleId);
		if (StringUtil.isEmpty(ruleId)){
			throw new BaseException("请提供校验规则");
		}
		// Removes from the caller's own list, which must be mutable, every key already bound to
		// this rule: with bound {A} and input [A, B], only B is saved. Keys repeated in the input
		// are not collapsed.
		formKeys.removeIf(item -> {
			for (CasicValidateRelation casicValidateRelation : bindForm) {
				if (item.equals(casicValidateRelation.getFormKey())) {
					return true;
				}
			}
			return false;
		});
		// If every key is already bound, nothing is written.
		if (formKeys.isEmpty()){
			return;
		}
		List<CasicValidateRelation> relations = new ArrayList<>();
		for (String formKey : formKeys) {
			CasicValidateRelation relation = new CasicValidateRelation();
			relation.setFormKey(formKey);
			relation.setRuleId(ruleId);
			relations.add(relation);
		}
		// Unlike removeAndSave, existing bindings are kept, so a form can remain bound to other
		// rules.
		this.saveBatch(relations);
	}

	@Override
	public void removeByRuleIds(Collection<? extends Serializable> ruleIds) {
		QueryWrapper<CasicValidateRelation> qw = new QueryWrapper<>();
		// Deletes every binding of the given rules, whatever form each one is bound to.
		qw.in("RULE_ID_",ruleIds);
		this.remove(qw);
	}

	@Override
	public List<CasicValidateRelation> getByRuleId(String ruleId) {
		QueryWrapper<CasicValidateRelation> qw = new QueryWrapper<>();
		// A plain equality query on RULE_ID_, separate from the mapper's getBindForm query.
		qw.eq("RULE_ID_",ruleId);
		return this.list(qw);
	}
}
