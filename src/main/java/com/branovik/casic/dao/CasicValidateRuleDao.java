/*
 * Mapper for CasicValidateRule rows that adds a lookup by form key and a create time.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicValidateRule;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：CasicValidateRule 数据库访问类定义
 * </pre>
 */
public interface CasicValidateRuleDao extends BaseMapper<CasicValidateRule> {

    /**
     * Both values are bound by name, as formKey and createTime, for the mapped statement.
     */
    List<CasicValidateRule> getByFormKey(@Param("formKey") String formKey, @Param("createTime") LocalDateTime createTime);
}
