package com.branovik.sys.persistence.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.sys.dao.DataDictDao;
import com.branovik.sys.persistence.manager.DataDictManager;
import com.branovik.sys.persistence.model.DataDict;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's data-dictionary manager, over SYS_DATA_DICT.
 */
@Service
public class DataDictManagerImpl extends BaseManagerImpl<DataDictDao, DataDict> implements DataDictManager {

    @Override
    public List<DataDict> getByTypeId(String typeId) {
        return lambdaQuery().eq(DataDict::getTypeId, typeId).orderByAsc(DataDict::getSn).list();
    }
}
