package com.branovik.base.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import java.util.List;
import java.util.Map;

/**
 * Stand-in mapper behind CommonManager: runs SQL handed in by the code (a whole statement, so ${}).
 */
@Mapper
public interface CommonDao {

    @Select("${sql}")
    List<Map<String, Object>> query(@Param("sql") String sql);

    /** The statement followed by the wrapper's WHERE / ORDER BY; paged by the page argument. */
    @Select("${sql} ${ew.customSqlSegment}")
    IPage<Map<String, Object>> queryPage(IPage<Map<String, Object>> page, @Param("sql") String sql, @Param("ew") Wrapper<?> ew);
}
