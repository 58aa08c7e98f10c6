package com.branovik.base.manager;

import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's generic SQL runner: rows come back as column -> value maps.
 */
public interface CommonManager {

    /** All rows of the SELECT. */
    List<Map<String, Object>> query(String sql);

    /**
     * Rows of the SELECT with the filter's conditions appended as a WHERE clause (the SQL must then
     * carry none of its own), its sorting as ORDER BY, paged by its PageBean; the total counts the
     * rows of the whole statement.
     */
    PageList<Map<String, Object>> query(String sql, QueryFilter<?> queryFilter);
}
