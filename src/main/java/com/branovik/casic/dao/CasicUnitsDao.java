package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicUnits;

/**
 *
 * <pre>
 * 描述：CasicUnits 数据库访问类定义
 * </pre>
 */
public interface CasicUnitsDao extends BaseMapper<CasicUnits>{

}
