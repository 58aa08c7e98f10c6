package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicFillRange;

/**
 * <pre>
 * 描述：CasicFillRange 数据库访问类定义
 * </pre>
 */
public interface CasicFillRangeDao extends BaseMapper<CasicFillRange> {
}
