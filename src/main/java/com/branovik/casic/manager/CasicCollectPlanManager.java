package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.model.CasicCollectPlan;

/**
 * 卫星水利专项统计计划 Manager 接口
 */
public interface CasicCollectPlanManager extends BaseManager<CasicCollectPlan> {

    /**
     * 保存统计计划及其流程配置
     *
     * @param casicCollectPlan 统计计划（含流程配置）
     */
    void saveWithFlowConfig(CasicCollectPlan casicCollectPlan);

    /**
     * 删除统计计划及其关联的流程配置
     *
     * @param id 统计计划ID
     */
    void removeWithSub(String id);

    /**
     * 分页查询统计计划列表
     *
     * @param queryFilter 查询过滤条件
     * @return 分页结果
     */
    PageList<CasicCollectPlan> listJson(QueryFilter<CasicCollectPlan> queryFilter);
}
