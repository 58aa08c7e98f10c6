/*
 * Declares, besides BaseManager CRUD for plan data records, a query returning organisations as
 * OrgVo.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicPlanData;
import com.branovik.uc.params.org.OrgVo;

import java.util.List;

/**
 * <pre>
 * 描述：种植业数据库报表信息 处理接口
 * </pre>
 */
public interface CasicPlanDataManager extends BaseManager<CasicPlanData> {

    List<OrgVo> queryOrgVo();
}
