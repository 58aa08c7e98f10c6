package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.SysType;

import java.util.List;

/**
 * Stand-in for the platform's type manager: only the members this project calls, over SYS_TYPE.
 */
public interface SysTypeManager extends BaseManager<SysType> {

    SysType getByTypeKeyAndGroupKey(String groupKey, String typeKey);

    /** Every type below typeId (its whole subtree, itself excluded), as a mutable list. */
    List<SysType> getChildByTypeId(String typeId);
}
