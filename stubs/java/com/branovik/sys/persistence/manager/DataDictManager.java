package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.DataDict;

import java.util.List;

/**
 * Stand-in for the platform's data-dictionary manager: only the members this project calls, over SYS_DATA_DICT.
 */
public interface DataDictManager extends BaseManager<DataDict> {

    /** The entries of the type, in SN_ order. */
    List<DataDict> getByTypeId(String typeId);

    /** The project only passes null as the flag; the stand-in has no variant for it. */
    default List<DataDict> getByTypeId(String typeId, Boolean flag) {
        return getByTypeId(typeId);
    }
}
