/*
 * Declares disaster instant report operations: draft and reported saves, and paged lists for the
 * general and ministry-level views. It also covers lookups by example record or by id, and
 * getJcdjbxx, which returns rows of untyped maps for a code.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.model.CasicDisasterReport;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：灾情即时报 处理接口
 * </pre>
 */
public interface CasicDisasterReportManager extends BaseManager<CasicDisasterReport> {

    /** 暂存 */
    void batchSave(CasicDisasterReport entity);

    /** 上报 */
    void reportSave(CasicDisasterReport entity);

    PageList<CasicDisasterReport> queryPageList(QueryFilter<CasicDisasterReport> queryFilter);

    /** 部级查看列表 */
    PageList<CasicDisasterReport> listMinisterialLevel(QueryFilter<CasicDisasterReport> queryFilter);

    CasicDisasterReport getDisaster(CasicDisasterReport disasterReport);

    CasicDisasterReport findByid(String id);

    List<Map<Object, Object>> getJcdjbxx(String code);
}
