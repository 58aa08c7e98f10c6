package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicRemindConfig;

/**
 *
 * <pre>
 * 描述：CasicRemindConfig 数据库访问类定义
 * </pre>
 */
public interface CasicRemindConfigDao extends BaseMapper<CasicRemindConfig>{

}
