/*
 * Contract for CasicOrg records: saving, path generation and listing of organisations.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicOrg;

import java.util.List;

/**
 * <p>
 * 卫星数据填报组织架构 Manager 接口
 * </p>
 */
public interface CasicOrgManager extends BaseManager<CasicOrg> {
    void saveOrg(CasicOrg casicOrg);

    /**
     * 生成path
     */
    void updatePath();

    /**
     * Unlike queryOrgAll in the DAO, this one takes a parentCode.
     */
    List<CasicOrg> queryOrgAll(String parentCode);

}
