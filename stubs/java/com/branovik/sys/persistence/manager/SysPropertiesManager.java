package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.SysProperties;

/**
 * Stand-in for the platform's system-property manager: only the member this project calls, over SYS_PROPERTIES.
 */
public interface SysPropertiesManager extends BaseManager<SysProperties> {

    /** The property with this alias, or null. */
    SysProperties getByAliasFromDb(String alias);
}
