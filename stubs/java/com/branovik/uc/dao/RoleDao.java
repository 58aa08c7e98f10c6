package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.Role;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Stand-in for the platform's role mapper, over UC_ROLE and UC_USER_ROLE.
 */
@Mapper
public interface RoleDao extends BaseMapper<Role> {

    @Select("SELECT r.* FROM UC_ROLE r JOIN UC_USER_ROLE ur ON ur.ROLE_ID_ = r.ID_ WHERE ur.USER_ID_ = #{userId} ORDER BY r.CODE_")
    List<Role> getListByUserId(@Param("userId") String userId);
}
