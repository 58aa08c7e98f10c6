package com.branovik.casic.util;

import com.branovik.base.query.PageList;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 通用工具类
 */
public class CasicUtil {
    /**
     * Lower-cases the keys of every row, in place, so that callers can read columns by their
     * lower-case names whatever case the database returned them in.
     *
     * @param pageList rows of a map query
     * @return the same page list
     */
    public static PageList<Map<String, Object>> mapPageListKeyTolower(PageList<Map<String, Object>> pageList) {
        for (Map<String, Object> row : pageList.getRows()) {
            Map<String, Object> lower = new LinkedHashMap<>();
            row.forEach((key, value) -> lower.put(key.toLowerCase(), value));
            row.clear();
            row.putAll(lower);
        }
        return pageList;
    }
}
