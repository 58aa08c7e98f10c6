package com.branovik.sys.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysType;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in mapper of the platform's types, over SYS_TYPE.
 */
@Mapper
public interface SysTypeDao extends BaseMapper<SysType> {
}
