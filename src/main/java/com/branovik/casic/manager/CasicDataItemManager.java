/*
 * Declares lookup and removal of data items by cash crop alias on top of BaseManager CRUD.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicDataItem;

import java.util.List;

/**
 * <pre>
 * 描述：数据项 处理接口
 * </pre>
 */
public interface CasicDataItemManager extends BaseManager<CasicDataItem> {

    void removeByCashCropAlias(String cashCropAlias);

    List<CasicDataItem> getByCashCropAlias(String cashCropAlias);
}
