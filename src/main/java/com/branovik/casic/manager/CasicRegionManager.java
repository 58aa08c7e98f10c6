/*
 * Contract for CasicRegion records: lookups by code and by parent, a toggle, a filtered listing of
 * current regions and path initialisation.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.casic.model.CasicRegion;

import java.util.List;

/**
 * <pre>
 * 描述：CasicRegion 处理接口
 * </pre>
 */
public interface CasicRegionManager extends BaseManager<CasicRegion> {
    public CasicRegion getByCode(String code);

    void toggleAgricultural(String id);

    List<CasicRegion> getByParentId(String parentId);

    /**
     * Both flags are Boolean objects, so callers may pass null.
     */
    List<CasicRegion> currentRegions(Boolean agr,Boolean subOnly);

    CommonResult<String> initPath();
}
