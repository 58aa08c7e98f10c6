/*
 * Deletes the flow-config rows that belong to one collection plan, using a MyBatis-Plus query
 * wrapper on top of the base manager's CRUD.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicCollectFlowConfigDao;
import com.branovik.casic.manager.CasicCollectFlowConfigManager;
import com.branovik.casic.model.CasicCollectFlowConfig;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：数据采集中间表 处理接口实现
 * </pre>
 */
@Service
public class CasicCollectFlowConfigManagerImpl extends BaseManagerImpl<CasicCollectFlowConfigDao, CasicCollectFlowConfig> implements CasicCollectFlowConfigManager {

    @Override
    public void removeByPlanId(String planId) {
        QueryWrapper<CasicCollectFlowConfig> queryWrapper = new QueryWrapper<>();
        // The condition is on the raw PLAN_ID_ column, so every row carrying this plan id is
        // removed in one delete.
        queryWrapper.eq("PLAN_ID_", planId);
        this.remove(queryWrapper);
    }

}
