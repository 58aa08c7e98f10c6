/*
 * MyBatis mapper for CasicFarmDispatchSchedule with only the inherited BaseMapper insert, select,
 * update and delete operations.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicFarmDispatchSchedule;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CasicFarmDispatchScheduleDao  extends BaseMapper<CasicFarmDispatchSchedule> {

}
