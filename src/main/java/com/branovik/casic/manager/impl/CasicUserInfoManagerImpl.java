/*
 * Keeps one filler-information record per user, keyed on USER_ID_, and locks it once it has been
 * marked as used. saveUserInfo rejects changes to a locked record, deletes the user's existing
 * rows, and saves the new one in a single transaction. myInfoEditable reports whether editing is
 * allowed, and setIsUsed sets the lock.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicUserInfoDao;
import com.branovik.casic.manager.CasicUserInfoManager;
import com.branovik.casic.model.CasicUserInfo;
import com.branovik.uc.exception.BaseException;
import com.branovik.uc.util.ContextUtil;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 描述：CasicUserInfo管理接口
 */
@Service
public class CasicUserInfoManagerImpl extends BaseManagerImpl<CasicUserInfoDao, CasicUserInfo> implements CasicUserInfoManager {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveUserInfo(CasicUserInfo casicUserInfo) {
        // The record is always tied to the logged-in user, and any userId the caller supplies is
        // overwritten.
        String userId = ContextUtil.getCurrentUserId();
        CasicUserInfo byUserId = getByUserId(userId);
        if (null != byUserId){
            // isUsed == 1 locks the record; a user with no record may save freely.
            if (1==byUserId.getIsUsed()){
                throw new BaseException("填报信息已被使用，无法修改");
            }
        }
        casicUserInfo.setUserId(userId);
        //先移除当前用户已有的信息再新增
        this.removeByUserId(userId);
        this.saveOrUpdate(casicUserInfo);
    }

    @Override
    public void removeByUserId(String userId) {
        QueryWrapper<CasicUserInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("USER_ID_",userId);
        this.remove(queryWrapper);
    }

    @Override
    public CasicUserInfo getByUserId(String userId) {
        QueryWrapper<CasicUserInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("USER_ID_",userId);
        // getOne with this filter expects at most one row per user, and saveUserInfo maintains
        // that.
        return this.getOne(queryWrapper);
    }

    @Override
    public Boolean myInfoEditable(String currentUserId) {
        CasicUserInfo byUserId = getByUserId(currentUserId);
        if (null == byUserId){
            // A user with no record yet may edit.
            return true;
        }
        return 1 != byUserId.getIsUsed();
    }

    @Override
    public void setIsUsed(String currentUserId) {
        CasicUserInfo byUserId = getByUserId(currentUserId);
        if (null == byUserId){
            throw new BaseException("填报员信息不存在");
        }
        if (1 == byUserId.getIsUsed()){
            // Calling this on a record already marked as used changes nothing, so repeated calls
            // are harmless.
            return;
        }
        byUserId.setIsUsed(1);
        this.updateById(byUserId);
    }
}
