/*
 * Declares the links between role groups and organisations. It has two saveOrUpdateRoleGroupOrg
 * overloads, one from a save VO and one from a fill range whose id serves as the role id, plus
 * saving by organisation codes and role lists by scope type or in full. It also covers
 * organisations of a role with or without paging, and batch deletion by ids; only the two
 * overloads declare BaseException, from the base package.
 */
package com.branovik.casic.manager;

import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.model.CasicFillRange;
import com.branovik.casic.model.CasicRoleGroupOrg;
import com.branovik.casic.vo.CasicOrgRoleVo;
import com.branovik.casic.vo.CasicRoleGroupOrgCodesSaveVo;
import com.branovik.casic.vo.CasicRoleGroupOrgSaveVo;
import com.branovik.casic.vo.RoleVo;

import java.util.List;

/**
 * <pre>
 * 描述：角色组和组织关系 处理接口
 * </pre>
 */
public interface CasicRoleGroupOrgManager extends BaseManager<CasicRoleGroupOrg> {

    void saveOrUpdateRoleGroupOrg(CasicRoleGroupOrgSaveVo vo) throws BaseException;

    /**
     * 保存填报范围关联的组织：填报范围id即ROLE_ID_，orgIds为逗号分隔的组织id
     */
    void saveOrUpdateRoleGroupOrg(CasicFillRange fillRange) throws BaseException;

    void saveOrUpdateByOrgCodes(CasicRoleGroupOrgCodesSaveVo vo);

    List<RoleVo> getRoleByGroup(String scopeType);

    List<CasicOrgRoleVo> getOrgByRole(String roleId);

    PageList<CasicOrgRoleVo> getOrgByRoleByPage(String roleId, QueryFilter queryFilter);

    List<RoleVo> getRoleByGroupAll();

    void deleteBatchIds(List<String> ids);
}
