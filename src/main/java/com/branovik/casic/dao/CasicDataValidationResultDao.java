package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicDataValidationResult;

/** 
 * 
 * <pre> 
 * 描述：CasicDataValidationResult 数据库访问类定义
 * </pre>
 */
public interface CasicDataValidationResultDao extends BaseMapper<CasicDataValidationResult>{

}
