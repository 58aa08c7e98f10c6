package com.branovik.sys.util;

import com.branovik.base.util.AppUtil;
import com.branovik.sys.persistence.manager.SysPropertiesManager;
import com.branovik.sys.persistence.model.SysProperties;

/**
 * Stand-in for the platform's static system-property access: the value of SYS_PROPERTIES by alias.
 */
public class SysPropertyUtil {

    /** The property's value, or null when no property has this alias. */
    public static String getByAlias(String alias) {
        SysProperties property = AppUtil.getBean(SysPropertiesManager.class).getByAliasFromDb(alias);
        return property == null ? null : property.getValue();
    }
}
