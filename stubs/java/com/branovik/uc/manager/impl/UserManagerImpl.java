package com.branovik.uc.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.uc.dao.UserDao;
import com.branovik.uc.manager.UserManager;
import com.branovik.uc.model.User;
import com.branovik.uc.params.org.CasicOrgUser;
import com.branovik.uc.params.org.CasicRegionMonitoringPointCode;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's user manager: the task-publishing look-ups of UserDao.
 */
@Service
public class UserManagerImpl extends BaseManagerImpl<UserDao, User> implements UserManager {

    @Override
    public List<CasicOrgUser> getByRoleIdAndOrgIdList(String roleId, List<String> orgIds) {
        return baseMapper.getByRoleIdAndOrgIdList(roleId, orgIds);
    }

    @Override
    public List<CasicOrgUser> getOrgByRoleIdAndOrgIdList(String roleId, List<String> orgIds) {
        return baseMapper.getOrgByRoleIdAndOrgIdList(roleId, orgIds);
    }

    @Override
    public List<CasicOrgUser> getCashCropUserByReportId(String reportId) {
        return baseMapper.getCashCropUserByReportId(reportId);
    }

    /** The stand-in keeps no named monitoring-point scopes: every scope is all monitoring points. */
    @Override
    public List<CasicOrgUser> getOrgList(String scopeName) {
        return baseMapper.getOrgList();
    }

    @Override
    public List<CasicRegionMonitoringPointCode> getRegionMonitoringPointCodes(String roleId, List<String> orgIds, String scopeName) {
        // scopeName is ignored here as in getOrgList, so every scope gives the same monitoring
        // points.
        return baseMapper.getRegionMonitoringPointCodes(roleId, orgIds);
    }
}
