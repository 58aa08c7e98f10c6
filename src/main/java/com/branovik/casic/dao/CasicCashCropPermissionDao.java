/*
 * Mapper for CasicCashCropPermission, which links users, organisations and cash-crop types. Its
 * reads return permitted users by organisation and crop alias, by user, or by user and
 * organisation, and list users of an organisation and its subordinate organisations. Its deletes
 * remove links by organisation, by a params map, or by crop aliases cascading to subordinate
 * organisations.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicCashCropPermission;
import com.branovik.casic.vo.CashCropPermissionUserOrgVo;
import com.branovik.casic.vo.CashCropPermissionUserVo;
import com.branovik.sys.persistence.model.DataDict;
import com.branovik.uc.model.User;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CasicCashCropPermissionDao extends BaseMapper<CasicCashCropPermission> {
    /**
     * 基于组织id和农作物名字获取已授权的人员的信息
     */
    Set<String> queryUsersByOrgidAndCashCropAlias(@Param("params") Map<String, Object> params);

    /**
     * Filters come from the params map, which the SQL addresses under the prefix params; one view
     * object is returned per matching row.
     */
    List<CashCropPermissionUserVo> queryUsers(@Param("params") Map<String, Object> params);

    /**
     * Criteria come from the params map, and the result is the number of link rows deleted.
     */
    int delPermissionUser(@Param("params") Map<String, Object> params);

    /**
     * 基于组织id删除关联记录
     */
    void deleteByOrgId(@Param("orgId") String orgId);

    /**
     * 基于当前组织id查询该组织以及下属组织的所有相关用户
     * @param orgId 当前组织ID
     * @param parentId 当前组织父ID
     * @param cropTypeList 作物类型列表
     * @param containsCurrentRegion 是否包含当前分区信息
     */
    List<Map<String, Object>> getPermissionUsers2(@Param("orgId") String orgId, @Param("parentId")String parentId, @Param("dataDictList") List<DataDict> cropTypeList, @Param("containsCurrentRegion") boolean containsCurrentRegion);

    /**
     * 查询当前级别以下。当前组织的人员。只包含当前组织下人员
     * @param orgId 当前组织
     */
    List<User> curLevelUser(String orgId);

    /**
     * Lists the organisation-level permission views held by the given user, empty when the user
     * has none.
     */
    List<CashCropPermissionUserOrgVo> getPermissionByUserId(@Param("userId") String userId);

    /**
     * Single-row result for one user in one organisation: null when no link exists, and a MyBatis
     * exception when several match.
     */
    CashCropPermissionUserOrgVo getPermissionByUserIdOrgId(@Param("userId") String userId,@Param("orgId") String orgId);

    /**
     * 基于组织id以及作物列表删除关联表的记录,全部级联删除下属组织相关记录
     * @param cashCropTypeAlias 作物类型别名
     */
    void deleteByCashCropTypeAliasCascadeOrgId(@Param("cashCropTypeAlias") List<String> cashCropTypeAlias,@Param("orgId") String orgId);
}
