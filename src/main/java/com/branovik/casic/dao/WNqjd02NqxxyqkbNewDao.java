/*
 * Declares the MyBatis mapper for WNqjd02NqxxyqkbNew rows, adding one update beside BaseMapper's
 * CRUD methods.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.WNqjd02NqxxyqkbNew;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：W_NQJD02_NQXXYQKB_NEW Dao接口
 * </pre>
 */
@Mapper
public interface WNqjd02NqxxyqkbNewDao extends BaseMapper<WNqjd02NqxxyqkbNew> {
    /**
     * The statement binds both values by name, so only Java callers depend on the order of the new
     * ryzt value before the row id.
     */
    void updateRyzt(@Param("ryzt") String ryzt,@Param("id")String id);
}
