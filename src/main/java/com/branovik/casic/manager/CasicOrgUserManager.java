/*
 * Contract for CasicOrgUser records with a paged listing of CasicOrgUserVo rows.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.model.CasicOrgUser;
import com.branovik.casic.vo.CasicOrgUserVo;
import com.branovik.uc.model.User;

/**
 * <p>
 * 卫星数据填报组织人员关系表 Manager 接口
 * </p>
 */
public interface CasicOrgUserManager extends BaseManager<CasicOrgUser> {

    /**
     * The filter is typed on User, while CasicOrgUserDao.pageList takes a Wrapper typed on
     * CasicOrgUser.
     */
    PageList<CasicOrgUserVo> pageList(QueryFilter<User> query);

}
