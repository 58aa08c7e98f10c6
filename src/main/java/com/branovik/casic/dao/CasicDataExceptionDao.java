package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicDataException;

/** 
 * 
 * <pre> 
 * 描述：CasicDataException 数据库访问类定义
 * </pre>
 */
public interface CasicDataExceptionDao extends BaseMapper<CasicDataException>{

}
