/*
 * Contract for CasicFillRange records; beyond BaseManager it adds only a save-or-update operation
 * that takes one CasicFillRange.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicFillRange;

/** 
 * 
 * <pre> 
 * 描述：CasicFillRange 处理接口
 * </pre>
 */
public interface CasicFillRangeManager extends BaseManager<CasicFillRange>{

    void saveOrUpdateRoleGroupOrg(CasicFillRange casicFillRange);
}
