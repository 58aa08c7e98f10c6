/*
 * Declares saving and loading a cash crop's index items as one IndexItemVo, keyed by the crop
 * alias.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicIndexItem;
import com.branovik.casic.vo.IndexItemVo;

/**
 * <pre>
 * 描述：指标项目 处理接口
 * </pre>
 */
public interface CasicIndexItemManager extends BaseManager<CasicIndexItem> {

    void saveOrUpdateCashCropIndexItem(IndexItemVo indexItemVo);

    IndexItemVo getByCashCrop(String cashCropAlias);
}
