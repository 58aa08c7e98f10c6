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

    public PageList<CasicIndex> findByUserOrgAndFormId(QueryFilter<CasicIndex> queryFilter, String orgId,String formId,String parentId ) throws Exception;

    public void addCasicIndex( CasicIndex casicIndex ) throws Exception;

    /**
     * Unlike getAllCasicByFormKey, this one also takes regionGrade and instId.
     */
    CasicHottableVo getCasicByFormKey(String formKey, String regionGrade, String instId);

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
     * Three values are involved: the task id, plus the bound form key and the region code.
     */
    void copyCasicIndexByCreateOrgId(String taskId, String bindFormKey, String regionCode);

    /**
     * Counterpart of copyCasicIndexByCreateOrgId, taking the single id.
     */
    void removeCopyCasicIndex(String id);
}
