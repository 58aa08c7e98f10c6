/*
 * Declares monitoring point disaster report operations over CasicMonitoringReport records: draft
 * and reported saves, paged listing, a lookup by user id through getMonitoring, and lookup by id.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.model.CasicMonitoringReport;

/**
 * <pre>
 * 描述：监测点灾情即时报 处理接口
 * </pre>
 */
public interface CasicMonitoringReportManager extends BaseManager<CasicMonitoringReport> {

    /** 暂存 */
    void batchSave(CasicMonitoringReport entity);

    /** 上报 */
    void reportSave(CasicMonitoringReport entity);

    PageList<CasicMonitoringReport> queryPageList(QueryFilter<CasicMonitoringReport> queryFilter);

    CasicMonitoringReport getMonitoring(String userId);

    CasicMonitoringReport findByid(String id);
}
