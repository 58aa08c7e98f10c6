package com.branovik.sys.persistence.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.sys.dao.SysPropertiesDao;
import com.branovik.sys.persistence.manager.SysPropertiesManager;
import com.branovik.sys.persistence.model.SysProperties;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's system-property manager, over SYS_PROPERTIES.
 */
@Service
public class SysPropertiesManagerImpl extends BaseManagerImpl<SysPropertiesDao, SysProperties> implements SysPropertiesManager {

    @Override
    public SysProperties getByAliasFromDb(String alias) {
        return lambdaQuery().eq(SysProperties::getAlias, alias).one();
    }
}
