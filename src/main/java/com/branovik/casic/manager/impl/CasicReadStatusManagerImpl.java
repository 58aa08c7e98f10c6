/*
 * Looks up a read status for an id and a user by delegating to the read-status DAO.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicReadStatusDao;
import com.branovik.casic.manager.CasicReadStatusManager;
import com.branovik.casic.model.CasicReadStatus;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CasicReadStatusManagerImpl extends BaseManagerImpl<CasicReadStatusDao, CasicReadStatus> implements CasicReadStatusManager {
    @Autowired
    private CasicReadStatusDao casicReadStatusDao;

    /**
     * Calls the separately injected casicReadStatusDao rather than the inherited baseMapper,
     * passes both ids unchanged and returns its Integer as is.
     */
    @Override
    public Integer getBypIdAndUserId(String id, String userId) {
        return casicReadStatusDao.getBypIdAndUserId(id,userId);
    }
}
