package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicCollectFlowConfig;

/**
 * 卫星水利专项统计计划对应的流程配置 Manager 接口
 */
public interface CasicCollectFlowConfigManager extends BaseManager<CasicCollectFlowConfig> {

    /**
     * 根据 planId 删除关联的流程配置
     *
     * @param planId 统计计划ID
     */
    void removeByPlanId(String planId);

}
