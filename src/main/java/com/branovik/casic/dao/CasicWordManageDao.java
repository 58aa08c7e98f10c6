package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicWordManage;

import org.apache.ibatis.annotations.Mapper;

/**
 * <pre>
 * 描述：字库管理表 Dao接口
 * </pre>
 */
@Mapper
public interface CasicWordManageDao extends BaseMapper<CasicWordManage> {

}
