/*
 * MyBatis-Plus mapper giving CasicCollectPlan only the inherited BaseMapper operations.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicCollectPlan;

public interface CasicCollectPlanDao extends BaseMapper<CasicCollectPlan> {

}
