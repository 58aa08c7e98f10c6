package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.model.WNqjd02NqxxyqkbNew;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 农情类月报 业务B
 *
 */
public interface WNqjd02NqxxyqkbNewManager extends BaseManager<WNqjd02NqxxyqkbNew> {
    /**
     * 分页查询业务B
     * @param queryFilter
     * @return
     * @throws Exception
     */
    PageList<WNqjd02NqxxyqkbNew> getGradeByJcdList(QueryFilter<WNqjd02NqxxyqkbNew> queryFilter) throws Exception;

    /**
     * 导出业务B
     * @param response
     * @param request
     * @param queryFilter
     * @throws IOException
     * @throws Exception
     */
    void export(HttpServletResponse response, HttpServletRequest request, QueryFilter<WNqjd02NqxxyqkbNew> queryFilter) throws IOException, Exception;

    /**
     * 更新状态
     * @param id
     * @param ryzt
     * @throws Exception
     */
    void updateRyzt(String id, String ryzt) throws Exception;

}
