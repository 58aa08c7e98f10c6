/*
 * Mapper for CasicOrg rows with two custom statements.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicOrg;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 卫星数据填报组织架构 Mapper 接口
 * </p>
 */
@Mapper
public interface CasicOrgDao extends BaseMapper<CasicOrg> {

    /**
     * It takes no arguments, so the statement alone decides which rows it changes.
     */
    void updatePath();

    /**
     * This one takes no parameters, while CasicOrgManager.queryOrgAll takes a parentCode.
     */
    List<CasicOrg> queryOrgAll();

}
