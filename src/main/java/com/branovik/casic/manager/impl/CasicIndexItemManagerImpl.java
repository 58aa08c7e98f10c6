/*
 * Stores index items and data items for one cash crop as a single set, keyed by the crop alias.
 * Saving stamps the alias on every item, rejects duplicate aliases within each list, then deletes
 * all existing items of both kinds for that crop and writes the new lists. Reading loads both
 * lists back into one IndexItemVo.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicIndexItemDao;
import com.branovik.casic.manager.CasicDataItemManager;
import com.branovik.casic.manager.CasicIndexItemManager;
import com.branovik.casic.model.CasicDataItem;
import com.branovik.casic.model.CasicIndexItem;
import com.branovik.casic.vo.IndexItemVo;
import com.branovik.uc.exception.BaseException;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 指标项管理
 */
@Service
public class CasicIndexItemManagerImpl extends BaseManagerImpl<CasicIndexItemDao, CasicIndexItem>
        implements CasicIndexItemManager {
    @Autowired
    CasicDataItemManager casicDataItemManager;

    @Override
    public void saveOrUpdateCashCropIndexItem(IndexItemVo indexItemVo) {
        String cashCropAlias = indexItemVo.getCashCropAlias();
        // Items are stamped with the crop alias from the vo, so any alias already on an item is
        // overwritten.
        indexItemVo.getCasicIndexItemList().forEach(casicIndexItem -> casicIndexItem.setCashCropAlias(cashCropAlias));
        indexItemVo.getCasicDataItemList().forEach(casicDataItem -> casicDataItem.setCashCropAlias(cashCropAlias));
        List<String> indexItemAliases = indexItemVo.getCasicIndexItemList().stream().map(CasicIndexItem::getAlias).distinct().collect(Collectors.toList());
        // Duplicates are detected by comparing sizes, e.g. aliases [x, y, x] leave 2 distinct
        // against 3 items and throw; both checks run before any delete, so rejected input leaves
        // stored rows untouched.
        if (indexItemAliases.size() != indexItemVo.getCasicIndexItemList().size()) {
            throw new BaseException("指标项有重复的别名");
        }
        List<String> dataItemAliases = indexItemVo.getCasicDataItemList().stream().map(CasicDataItem::getAlias).distinct().collect(Collectors.toList());
        if (dataItemAliases.size() != indexItemVo.getCasicDataItemList().size()) {
            throw new BaseException("数据项有重复的别名");
        }
        // Everything for the crop is removed first, so items missing from the new lists are
        // deleted, not kept.
        removeByCashCropAlias(cashCropAlias);
        saveOrUpdateBatch(indexItemVo.getCasicIndexItemList());
        casicDataItemManager.saveOrUpdateBatch(indexItemVo.getCasicDataItemList());
    }

    /**
     * Deletes both kinds of item for the crop: index items through this mapper and data items
     * through the data item manager.
     */
    private void removeByCashCropAlias(String cashCropAlias) {
        baseMapper.removeByCashCropAlias(cashCropAlias);
        casicDataItemManager.removeByCashCropAlias(cashCropAlias);
    }

    @Override
    public IndexItemVo getByCashCrop(String cashCropAlias) {
        // Both lists come straight from their managers, and the vo is built afresh with the crop
        // alias set.
        List<CasicIndexItem> casicIndexItemList = baseMapper.getByCashCropAlias(cashCropAlias);
        List<CasicDataItem> casicDataItemList = casicDataItemManager.getByCashCropAlias(cashCropAlias);
        IndexItemVo indexItemVo = new IndexItemVo();
        indexItemVo.setCashCropAlias(cashCropAlias);
        indexItemVo.setCasicIndexItemList(casicIndexItemList);
        indexItemVo.setCasicDataItemList(casicDataItemList);
        return indexItemVo;
    }
}
