package com.branovik.sys.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.DataDict;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in mapper of the platform's data dictionary, over SYS_DATA_DICT.
 */
@Mapper
public interface DataDictDao extends BaseMapper<DataDict> {
}
