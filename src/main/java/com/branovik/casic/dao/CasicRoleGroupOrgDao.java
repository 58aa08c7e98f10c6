/*
 * Role-group and organisation link queries: role names by scope type or for all groups, and
 * organisations holding a role, also as a paged variant filtered by a MyBatis-Plus Wrapper. A
 * delete removes a role's links to the listed organisations.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.casic.model.CasicRoleGroupOrg;
import com.branovik.casic.vo.CasicOrgRoleVo;
import com.branovik.casic.vo.RoleVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CasicRoleGroupOrgDao extends BaseMapper<CasicRoleGroupOrg> {
    /**
     * 根据角色分组查询角色名
     */
    List<RoleVo> getRoleByGroup(@Param("scopeType") String scopeType);
    List<CasicOrgRoleVo> getOrgByRole(@Param("roleId") String roleId);

    /**
     * 查询全部角色分组
     */
    List<RoleVo> getRoleByGroupAll();
    /**
     * The wrapper is bound as ew, the name MyBatis-Plus uses for condition fragments such as
     * ew.customSqlSegment.
     */
    IPage<CasicOrgRoleVo> getOrgByRolePage(IPage<CasicRoleGroupOrg> page, @Param("ew") Wrapper<CasicRoleGroupOrg> ew);

    /**
     * Deletes the links between roleId and the organisations named in orgIds.
     */
    void deleteByRoleIdAndOrgIds(@Param("roleId") String roleId, @Param("orgIds") List<String> orgIds);
}
