/*
 * Manages validation rules that are grouped by rule key and versioned, where the main flag marks
 * the current row for a key. Rules are linked to forms through relation records held by
 * relationManager. Saving, versioning and deleting each keep those relations in step with the rule
 * rows inside one transaction. Lookups by form key can pass a task's creation time to the mapper
 * and then keep one rule per key. A helper loads the business data the same assignee filled in for
 * the previous period's task instance.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.ThreadMsgUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.base.util.time.DateFormatUtil;
import com.branovik.bo.instance.BoDataHandler;
import com.branovik.bo.model.BoData;
import com.branovik.bo.model.BoDef;
import com.branovik.bo.persistence.manager.BoDefManager;
import com.branovik.casic.dao.CasicValidateRuleDao;
import com.branovik.casic.manager.CasicTaskAssigneeManager;
import com.branovik.casic.manager.CasicTaskInstManager;
import com.branovik.casic.manager.CasicValidateRelationManager;
import com.branovik.casic.manager.CasicValidateRuleManager;
import com.branovik.casic.model.CasicTaskAssignee;
import com.branovik.casic.model.CasicTaskInst;
import com.branovik.casic.model.CasicValidateRelation;
import com.branovik.casic.model.CasicValidateRule;
import com.branovik.form.persistence.manager.FormManager;
import com.branovik.uc.exception.BaseException;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：校验规则 处理接口实现
 * </pre>
 */
@Service
public class CasicValidateRuleManagerImpl extends BaseManagerImpl<CasicValidateRuleDao, CasicValidateRule> implements CasicValidateRuleManager {

    @Resource
    CasicValidateRelationManager relationManager;

    @Resource
    CasicTaskAssigneeManager casicTaskAssigneeManager;

    @Resource
    CasicTaskInstManager casicTaskInstManager;

    @Resource
    BoDefManager boDefManager;

    @Resource
    FormManager formManager;

    @Resource
    BoDataHandler boDataHandler;

    @Override
    public List<CasicValidateRule> getByFormKey(String formKey, String taskId) {
        // An empty form key yields a new empty mutable list, not null, so callers can iterate or
        // add without a check.
        if (StringUtil.isEmpty(formKey)) {
            return new ArrayList<>();
        }
        LocalDateTime createTime = null;
        // With a task id, the assignment's creation time becomes a second query argument to the
        // mapper.
        if (StringUtil.isNotEmpty(taskId)){
            CasicTaskAssignee task = casicTaskAssigneeManager.getById(taskId);
            createTime = DateFormatUtil.parse(task.getCreateTime());
        }
        List<CasicValidateRule> result = baseMapper.getByFormKey(formKey, createTime);
        // Without a task time the mapper result is returned as is, so several rows for one rule
        // key may come back.
        if (null == createTime || BeanUtils.isEmpty(result)) {
            return result;
        }
        /* 过滤
         * ruleKey相同的规则只保留第一条
         */
        Set<String> visitedKeys = new HashSet<>();
        // Only the first rule per key in the mapper's row order survives; for rows A(k1), B(k1),
        // C(k2), ids A and C are kept and B is dropped.
        Set<String> keptIds = new HashSet<>();
        for (CasicValidateRule casicValidateRule : result) {
            if (visitedKeys.add(casicValidateRule.getRuleKey())) {
                keptIds.add(casicValidateRule.getId());
            }
        }
        // Filtering by kept id changes the list in place and keeps its order.
        result.removeIf(rule -> !keptIds.contains(rule.getId()));
        return result;
    }

    /**
     * A rule with no id is treated as new: its key must not exist yet, and it gets a fresh id,
     * version 0 and the main flag. getOne with false returns the first match instead of failing
     * when several rows share the key. Relation changes run before the rule row is written, and
     * both roll back together on any exception.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void saveRule(CasicValidateRule casicValidateRule) {
        String id;
        if (BeanUtils.isEmpty(casicValidateRule.getId())) {
            QueryWrapper<CasicValidateRule> ruleQueryWrapper = new QueryWrapper<>();
            ruleQueryWrapper.eq("RULE_KEY_", casicValidateRule.getRuleKey());
            CasicValidateRule byKey = this.getOne(ruleQueryWrapper, false);
            if (null != byKey) {
                throw new BaseException(String.format("规则key【%s】已存在", byKey.getRuleKey()));
            }
            id = UniqueIdUtil.getSuid();
            casicValidateRule.setId(id);
            casicValidateRule.setVersion(0);
            casicValidateRule.setIsMain(1);
        } else {
            id = casicValidateRule.getId();
        }
        // Links are rewritten only when form keys are supplied; a null or empty list leaves the
        // existing links untouched.
        if (BeanUtils.isNotEmpty(casicValidateRule.getFormKeys())) {
            relationManager.removeAndSave(casicValidateRule.getFormKeys(), id);
        }
        this.saveOrUpdate(casicValidateRule);
    }

    /**
     * Turns the passed rule into a new row rather than updating the old one. A null version counts
     * as 0, so version 2 becomes 3. The old row keeps its id and its relations, and the new row
     * gets copies of them.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void createNewVersion(CasicValidateRule casicValidateRule) {
        String oldId = casicValidateRule.getId();
        String newVersionId = UniqueIdUtil.getSuid();
        int oldVersion = null == casicValidateRule.getVersion() ? 0 : casicValidateRule.getVersion();
        LocalDateTime now = LocalDateTime.now();
        casicValidateRule.setVersion(oldVersion + 1);
        casicValidateRule.setId(newVersionId);
        casicValidateRule.setIsMain(1);
        casicValidateRule.setCreateTime(now);
        casicValidateRule.setUpdateTime(now);
        // Clearing the flag must come before create, or the new row would lose its own main flag
        // too.
        this.unMain(casicValidateRule.getRuleKey());
        this.create(casicValidateRule);
        List<CasicValidateRelation> relations = relationManager.getByRuleId(oldId);
        if (BeanUtils.isNotEmpty(relations)) {
            for (CasicValidateRelation relation : relations) {
                // Each copied relation gets a fresh id and points at the new version, so saveBatch
                // inserts new rows beside the old ones.
                relation.setRuleId(newVersionId);
                relation.setId(UniqueIdUtil.getSuid());
            }
            relationManager.saveBatch(relations);
        }
    }

    /**
     * Clears the main flag on every row with this key, across all versions.
     */
    private void unMain(String ruleKey) {
        UpdateWrapper<CasicValidateRule> updWrapper = new UpdateWrapper<>();
        updWrapper.eq("RULE_KEY_", ruleKey).set("IS_MAIN_", 0);
        this.update(updWrapper);
    }


    @Override
    public CasicValidateRule getJson(String id) {
        return getById(id);
    }

    @Override
    public PageList<CasicValidateRule> listJson(QueryFilter<CasicValidateRule> queryFilter) {
        PageList<CasicValidateRule> pageList = new PageList<>(page(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass())));
        // A page with no rows is replaced by an empty PageList rather than the page result.
        if (BeanUtils.isNotEmpty(pageList.getRows())) {
            return pageList;
        }
        return new PageList<>();
    }

    /**
     * Walks from the current assignment to the previous period's task instance, then to that
     * instance's assignment for the same assignee. It then reads its business record using the
     * alias of the first BoDef bound to the instance's form. It returns null as soon as any step
     * finds nothing.
     */
    @Override
    public BoData getPrePeriodsData(String curTaskId) throws Exception {
        CasicTaskAssignee task = casicTaskAssigneeManager.get(curTaskId);
        CasicTaskInst preInst = casicTaskInstManager.getPrePeriods(task.getTaskInstId());
        if (null == preInst) {
            return null;
        }
        QueryWrapper<CasicTaskAssignee> taskWrapper = new QueryWrapper<>();
        taskWrapper.eq("TASK_INST_ID_", preInst.getId()).eq("ASSIGNEE_ID_", task.getAssigneeId());
        // The MyBatis-Plus single-argument getOne throws if more than one assignment matches.
        CasicTaskAssignee preTask = casicTaskAssigneeManager.getOne(taskWrapper);
        if (BeanUtils.isEmpty(preTask) || StringUtil.isEmpty(preTask.getBusinesskeyStr())) {
            return null;
        }
        List<BoDef> byFormKey = boDefManager.getByFormKey(preInst.getBindFormKey());
        if (BeanUtils.isEmpty(byFormKey)) {
            return null;
        }
        // Sets this thread message value just before the read.
        ThreadMsgUtil.addMapMsg("curFormDecimallen", "0");
        return boDataHandler.getById(preTask.getBusinesskeyStr(), byFormKey.get(0).getAlias());
    }

    /**
     * Relations go first, then the rules, in one transaction, so a failure leaves both in place.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean removeByIds(Collection<? extends Serializable> idList) {
        // 删除规则关联的表单，再根据id删除规则
        relationManager.removeByRuleIds(idList);
        return super.removeByIds(idList);
    }
}
