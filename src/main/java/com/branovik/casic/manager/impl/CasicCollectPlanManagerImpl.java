/*
 * Saves and deletes collection plans together with their child flow-config rows, each inside one
 * transaction so that plan and children roll back together on any exception. Saving replaces the
 * children wholesale: existing ones are deleted by plan id, and the plan's current list is
 * reinserted with that id stamped on. Paged listing hands filter and page conversion to the base
 * manager.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.casic.dao.CasicCollectPlanDao;
import com.branovik.casic.manager.CasicCollectFlowConfigManager;
import com.branovik.casic.manager.CasicCollectPlanManager;
import com.branovik.casic.model.CasicCollectFlowConfig;
import com.branovik.casic.model.CasicCollectPlan;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：数据采集计划 处理接口实现
 * </pre>
 */
@Service
public class CasicCollectPlanManagerImpl extends BaseManagerImpl<CasicCollectPlanDao, CasicCollectPlan> implements CasicCollectPlanManager {

    @Resource
    CasicCollectFlowConfigManager casicCollectFlowConfigManager;

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public void saveWithFlowConfig(CasicCollectPlan casicCollectPlan) {

        // An existing id means an update; old flow configs are cleared first so that the batch
        // insert below replaces them rather than duplicating them.
        if (StringUtil.isNotEmpty(casicCollectPlan.getId())) {
            casicCollectFlowConfigManager.removeByPlanId(casicCollectPlan.getId());
            this.updateById(casicCollectPlan);
        } else {
            // A new plan gets its id here, before the children are stamped, because they need it
            // as their plan id.
            casicCollectPlan.setId(UniqueIdUtil.getSuid());
            this.create(casicCollectPlan);
        }
        if (BeanUtils.isNotEmpty(casicCollectPlan.getFlowConfigs())) {
            for (CasicCollectFlowConfig flowConfig : casicCollectPlan.getFlowConfigs()) {
                // Every child is bound to the saved plan's id, which overwrites any plan id it
                // arrived with.
                flowConfig.setPlanId(casicCollectPlan.getId());
            }
            casicCollectFlowConfigManager.saveBatch(casicCollectPlan.getFlowConfigs());
        }
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public void removeWithSub(String planId) {
        // Children are removed before the plan row; both deletes commit or roll back together.
        casicCollectFlowConfigManager.removeByPlanId(planId);
        this.removeById(planId);
    }

    @Override
    public PageList<CasicCollectPlan> listJson(QueryFilter<CasicCollectPlan> queryFilter) {
        // Builds the page from the filter's page bean and a wrapper for the plan model class, then
        // wraps the MyBatis-Plus page result.
        return new PageList<>(this.getBaseMapper().selectPage(
                this.convert2IPage(queryFilter.getPageBean()),
                this.convert2Wrapper(queryFilter, this.currentModelClass())
        ));
    }
}
