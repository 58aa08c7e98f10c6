package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicUnitsDao;
import com.branovik.casic.manager.CasicUnitsManager;
import com.branovik.casic.model.CasicUnits;

import org.springframework.stereotype.Service;

/**
 * 描述：CasicUnits管理接口
 *
 */
@Service
public class CasicUnitsManagerImpl extends BaseManagerImpl<CasicUnitsDao, CasicUnits> implements CasicUnitsManager {

}
