/*
 * Declares message operations over portal SysMessage records: paged listing mapped to
 * CasicMessageVo, and detail paging and mark-all-read within a query scope whose int values match
 * MsgQueryScopeEnum keys. queryNoHaveRead takes an overdue time as an int.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.vo.CasicMessageVo;
import com.branovik.portal.model.SysMessage;

import java.util.Map;

/**
 * <pre>
 * 描述：消息 处理接口
 * </pre>
 */
public interface CasicMessgerManager extends BaseManager<SysMessage> {

    PageList<CasicMessageVo> queryPageList(QueryFilter<SysMessage> queryFilter);

    /**
     * 查看详情翻页
     * @param queryScope 查询范围（0：未读；1：已读；2：全部）
     */
    Map<String, Object> queryMsgPage(String id, int queryScope);

    /**
     * 标记全部已读
     */
    void updateMsg(int queryScope);

    void queryNoHaveRead(int overduetime);
}
