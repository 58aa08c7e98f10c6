package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.Org;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Stand-in for the platform's org mapper, over UC_ORG and the user links in UC_ORG_USER.
 */
@Mapper
public interface OrgDao extends BaseMapper<Org> {

    @Select("SELECT * FROM UC_ORG WHERE CODE_ = #{code}")
    Org getByCode(@Param("code") String code);

    @Select("SELECT o.* FROM UC_ORG o JOIN UC_ORG_USER ou ON ou.ORG_ID_ = o.ID_ JOIN UC_USER u ON u.ID_ = ou.USER_ID_"
            + " WHERE u.ACCOUNT_ = #{account} AND ou.IS_MASTER_ = 1 FETCH FIRST 1 ROWS ONLY")
    Org getOrgMaster(@Param("account") String account);

    /** The user's org of one of the grades, the master org first. */
    @Select("<script>SELECT o.* FROM UC_ORG o JOIN UC_ORG_USER ou ON ou.ORG_ID_ = o.ID_ WHERE ou.USER_ID_ = #{userId}"
            + " AND o.GRADE_ IN ('' <foreach collection='grades' item='g'>, #{g}</foreach>)"
            + " ORDER BY ou.IS_MASTER_ DESC FETCH FIRST 1 ROWS ONLY</script>")
    Org getRegionByUserId(@Param("userId") String userId, @Param("grades") List<String> grades);
}
