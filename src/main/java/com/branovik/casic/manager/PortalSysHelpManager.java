/*
 * Help entries (PortalSysHelp) are listed, saved, updated and deleted through this contract, which
 * builds on BaseManager typed to the same model.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.model.PortalSysHelp;

import java.io.IOException;

/**
 * Both listing methods take a QueryFilter typed to PortalSysHelp and return a PageList; only
 * helpInfoList, helpSave and helpUpdate declare IOException.
 */
public interface PortalSysHelpManager extends BaseManager<PortalSysHelp> {

    /**
     * 根据类型code查询帮助信息链表
     */
    PageList<PortalSysHelp> queryHelpInfoList(QueryFilter<PortalSysHelp> queryFilter);
    /**
     * 保存信息
     * param: portalSysHelp 信息类型
     */
    void helpSave(PortalSysHelp portalSysHelp) throws IOException;

    /**
     * 删除信息
     * param: id 信息id
     */
    void delete(String id);

    /**
     * 修改信息
     * param: portalSysHelp 帮助信息类型
     */
    void helpUpdate(PortalSysHelp portalSysHelp) throws IOException;

    /**
     * 导出信息
     * param: queryFilter 查询条件
     */
    PageList<PortalSysHelp> helpInfoList(QueryFilter<PortalSysHelp> queryFilter) throws IOException;

}
