/*
 * Mapper for CasicValidateRelation rows that adds a lookup of the bindings for one rule.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicValidateRelation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：CasicValidateRelation 数据库访问类定义
 * </pre>
 */
public interface CasicValidateRelationDao extends BaseMapper<CasicValidateRelation> {

    /**
     * The rule id is bound as "ruleId", and CasicValidateRelationManager exposes the same query.
     */
    List<CasicValidateRelation> getBindForm(@Param("ruleId") String ruleId);
}
