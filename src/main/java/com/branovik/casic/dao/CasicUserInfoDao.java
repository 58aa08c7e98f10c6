package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicUserInfo;

/**
 *
 * <pre>
 * 描述：CasicUserInfo 数据库访问类定义
 * </pre>
 */
public interface CasicUserInfoDao extends BaseMapper<CasicUserInfo>{

}
