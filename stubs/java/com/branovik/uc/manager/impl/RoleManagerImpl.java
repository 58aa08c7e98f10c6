package com.branovik.uc.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.uc.dao.RoleDao;
import com.branovik.uc.manager.RoleManager;
import com.branovik.uc.model.Role;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's role manager, over UC_ROLE / UC_USER_ROLE.
 */
@Service
public class RoleManagerImpl extends BaseManagerImpl<RoleDao, Role> implements RoleManager {

    @Override
    public List<Role> getListByUserId(String userId) {
        return baseMapper.getListByUserId(userId);
    }
}
