/*
 * MyBatis mapper for CasicMaintenanceInfo that relies only on the inherited BaseMapper insert,
 * select, update and delete operations.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicMaintenanceInfo;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CasicMaintenanceInfoDao extends BaseMapper<CasicMaintenanceInfo> {

}
