/*
 * Pages organization users as CasicOrgUserVo rows through a custom mapper query.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.dao.CasicOrgUserDao;
import com.branovik.casic.manager.CasicOrgUserManager;
import com.branovik.casic.model.CasicOrgUser;
import com.branovik.casic.vo.CasicOrgUserVo;
import com.branovik.uc.model.User;

import org.springframework.stereotype.Service;

/**
 * 描述：CasicOrgUser管理接口
 *
 */
@Service
public class CasicOrgUserManagerImpl extends BaseManagerImpl<CasicOrgUserDao, CasicOrgUser> implements CasicOrgUserManager {

    @Override
    public PageList<CasicOrgUserVo> pageList(QueryFilter<User> queryFilter) {
        // The filter's page bean becomes the page, and its conditions are turned into a wrapper
        // against this manager's model class, not User.
        return new PageList<>(this.baseMapper.pageList(this.convert2IPage(queryFilter.getPageBean()),this.convert2Wrapper(queryFilter,this.currentModelClass())));
    }


}
