/*
 * Mapper for CasicFileRelation rows. queryByBussinessId also returns the SysFileVo file views
 * linked to a business id.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicFileRelation;
import com.branovik.casic.vo.SysFileVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CasicFileRelationDao extends BaseMapper<CasicFileRelation> {
    List<SysFileVo> queryByBussinessId(@Param("bussinessId") String bussinessId);
}
