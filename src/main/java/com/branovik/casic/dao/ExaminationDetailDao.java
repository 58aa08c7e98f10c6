package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.ExaminationDetail;

import org.apache.ibatis.annotations.Mapper;

/**
 * <pre>
 * 描述：培训考试用户关联表 Dao接口
 * </pre>
 */
@Mapper
public interface ExaminationDetailDao extends BaseMapper<ExaminationDetail> {
    
}
