package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicUnits;

/**
 *
 * <pre>
 * 描述：CasicUnits 处理接口
 * </pre>
 */
public interface CasicUnitsManager extends BaseManager<CasicUnits>{

}
