/*
 * Declares the MyBatis mapper for WNqjd09Jcdjbqkb4 rows, adding one status update beside
 * BaseMapper's CRUD methods.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.WNqjd09Jcdjbqkb4;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：单站作物基础监测点信息 Dao接口
 * </pre>
 */
@Mapper
public interface WNqjd09Jcdjbqkb4Dao extends BaseMapper<WNqjd09Jcdjbqkb4> {
    /**
     * Both arguments are bound by name, with wjId selecting the rows and workStatus the value
     * written to them.
     */
    void updateWorkStatus(@Param("wjId") String wjId,@Param("workStatus") String workStatus);
}
