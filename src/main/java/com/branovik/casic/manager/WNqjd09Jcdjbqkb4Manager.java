/*
 * Paged querying, export through an HTTP response and work status updates for WNqjd09Jcdjbqkb4
 * records, built on BaseManager typed to that model.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.model.WNqjd09Jcdjbqkb4;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 调查点
 *
 */
public interface WNqjd09Jcdjbqkb4Manager extends BaseManager<WNqjd09Jcdjbqkb4> {

    /**
     * Returns a PageList driven by a QueryFilter of the same model, and may throw any checked
     * exception.
     */
    PageList<WNqjd09Jcdjbqkb4> getGradeByJcdList(QueryFilter<WNqjd09Jcdjbqkb4> queryFilter) throws Exception;

    /**
     * Output goes through the response; the filter uses the same model type as the paged query
     * above.
     */
    void export(HttpServletResponse response, HttpServletRequest request, QueryFilter<WNqjd09Jcdjbqkb4> queryFilter) throws IOException, Exception;

    /**
     * Updates work status using wjId and workStatus, with the status passed as a String.
     */
    void updateWorkStatus(String wjId, String workStatus) throws Exception;

}
