package com.branovik.sys.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysProperties;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in mapper of the platform's system properties, over SYS_PROPERTIES.
 */
@Mapper
public interface SysPropertiesDao extends BaseMapper<SysProperties> {
}
