package com.branovik.uc.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.uc.model.User;
import com.branovik.uc.params.org.CasicOrgUser;
import com.branovik.uc.params.org.CasicRegionMonitoringPointCode;

import java.util.List;

/**
 * Stand-in for the platform's user manager: only the members this project calls (task-publishing look-ups),
 * over the stand-in's UC_USER / UC_ORG / UC_ORG_USER tables. A roleId is a fill range id ("-1": the orgs of orgIds).
 */
public interface UserManager extends BaseManager<User> {

    /** Users of the fill range's orgs. */
    List<CasicOrgUser> getByRoleIdAndOrgIdList(String roleId, List<String> orgIds);

    /** Orgs (with users) of the fill range; every org with users when roleId is null. */
    List<CasicOrgUser> getOrgByRoleIdAndOrgIdList(String roleId, List<String> orgIds);

    /** Users holding the cash-crop permission for the report's crop. */
    List<CasicOrgUser> getCashCropUserByReportId(String reportId);

    /** County orgs with monitoring points. */
    List<CasicOrgUser> getOrgList(String scopeName);

    /** Monitoring points of the fill range's county orgs. */
    List<CasicRegionMonitoringPointCode> getRegionMonitoringPointCodes(String roleId, List<String> orgIds, String scopeName);
}
