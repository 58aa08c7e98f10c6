package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.model.CasicIndex;
import com.branovik.casic.vo.CasicHottableVo;

import java.util.List;

/**
 * <pre>
 * 描述：CasicIndex 处理接口
 * </pre>
 */
public interface CasicIndexManager extends BaseManager<CasicIndex> {
    List<CasicIndex> getReportFormIdAndParentId(String formKey, String id) throws Exception;

    public PageList<CasicIndex> findByUserOrgAndFormId(QueryFilter<CasicIndex> queryFilter, String userOrgTypeKey,String orgId,String formId ) throws Exception;

    public void addCasicIndex( CasicIndex casicIndex ) throws Exception;

    /**
     * Unlike getAllCasicByFormKey, this one also takes orgId and instId.
     */
    CasicHottableVo getCasicByFormKey(String formKey, String orgId, String instId);

    /**
     * isSubTree is a boxed Boolean, so callers can pass null as well as true or false.
     */
    List<CasicIndex> getAllSubIndexByParentId(String id, Boolean isSubTree);

    /**
     * Takes a String id and returns boolean, so callers can check whether the removal happened.
     */
    boolean removeById(String id);

    PageList<CasicIndex> getAllIQueryIndexByFormKey(String formKey);

    CasicHottableVo getAllCasicByFormKey(String formKey);

    /**
     * Three ids are involved: the new id, plus the old and new creating org ids.
     */
    void copyCasicIndexByCreateOrgId(String newId, String oldOrgId, String newOrgId);

    /**
     * Counterpart of copyCasicIndexByCreateOrgId, taking the single id.
     */
    void removeCopyCasicIndex(String id);
}
