package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicTemporaryMaterialUser;

import org.apache.ibatis.annotations.Mapper;

/**
 * <pre>
 * 描述：临时数据资料用户关联表 Dao接口
 * </pre>
 */
@Mapper
public interface CasicTemporaryMaterialUserDao extends BaseMapper<CasicTemporaryMaterialUser> {
    
}
