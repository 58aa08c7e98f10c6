package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicCollectFlowConfig;

/**
 * 卫星水利专项统计计划 对应的流程配置 Dao
 */
public interface CasicCollectFlowConfigDao extends BaseMapper<CasicCollectFlowConfig> {

}
