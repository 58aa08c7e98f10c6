/*
 * Persists data items through the base manager and adds cash-crop-alias lookups and deletion, each
 * delegated straight to the mapper.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicDataItemDao;
import com.branovik.casic.manager.CasicDataItemManager;
import com.branovik.casic.model.CasicDataItem;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class CasicDataItemManagerImpl extends BaseManagerImpl<CasicDataItemDao, CasicDataItem> implements CasicDataItemManager {
	@Override
	public void removeByCashCropAlias(String cashCropAlias){
	    baseMapper.removeByCashCropAlias(cashCropAlias);
	}

	/**
	 * Returns the mapper's list for the alias unchanged.
	 */
	@Override
	public  List<CasicDataItem> getByCashCropAlias(String cashCropAlias){
	    return baseMapper.getByCashCropAlias(cashCropAlias);
	}

}
