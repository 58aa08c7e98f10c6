package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicWrittenMaterialUser;

import org.apache.ibatis.annotations.Mapper;

/**
 * <pre>
 * 描述：书面资料用户关联表 Dao接口
 * </pre>
 */
@Mapper
public interface CasicWrittenMaterialUserDao extends BaseMapper<CasicWrittenMaterialUser> {
    
}
