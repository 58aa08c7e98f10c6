package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.WNqjd09Jcdjbqkb;

import org.apache.ibatis.annotations.Mapper;

/**
 * <pre>
 * 描述：站点信息 Dao接口
 * </pre>
 */
@Mapper
public interface WNqjd09JcdjbqkbDao extends BaseMapper<WNqjd09Jcdjbqkb> {
    
}
