/*
 * Declares the operations for anti-disaster instant report records on top of BaseManager CRUD:
 * saving as a draft, saving as reported, paged listing through a QueryFilter, and
 * getAntiAttenuation, which takes no argument and returns a single record.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.model.CasicAntiAttenuationReport;

/**
 * <pre>
 * 描述：防灾减灾 灾情即时报 处理接口
 * </pre>
 */
public interface CasicAntiAttenuationReportmanager extends BaseManager<CasicAntiAttenuationReport> {

    /** 暂存 */
    void batchSave(CasicAntiAttenuationReport entity);

    /** 上报 */
    void reportSave(CasicAntiAttenuationReport entity);

    PageList<CasicAntiAttenuationReport> queryPageList(QueryFilter<CasicAntiAttenuationReport> queryFilter);

    CasicAntiAttenuationReport getAntiAttenuation();
}
