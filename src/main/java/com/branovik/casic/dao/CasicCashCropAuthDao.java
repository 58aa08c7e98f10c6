/*
 * Data access for CasicCashCropAuth rows: the inherited BaseMapper operations plus two list
 * queries. One is filtered by user id and the other by organisation id, each bound by its @Param
 * name.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicCashCropAuth;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CasicCashCropAuthDao extends BaseMapper<CasicCashCropAuth> {

    /**
     * 根据用户id查询
     * @param userId 用户id
     */
    List<CasicCashCropAuth> selectByUserId(@Param("userId") String userId);

    /**
     * 根据组织id查询
     * @param orgId 组织id
     */
    List<CasicCashCropAuth> selectByOrgId(@Param("orgId") String orgId);

}
