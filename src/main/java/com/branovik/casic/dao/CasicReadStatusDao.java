/*
 * Mapper for CasicReadStatus rows that counts matches of a P_ID and USER_ID pair. A count above 0
 * means that user has already opened that notice.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicReadStatus;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface CasicReadStatusDao extends BaseMapper<CasicReadStatus> {
    /**
     *  判断用户是否已开启过此通知
     */
    @Select("select count(1) from CASIC_READ_STATUS where P_ID=#{pid} and USER_ID=#{userId}")
    Integer getBypIdAndUserId(@Param("pid") String pid, @Param("userId") String userId);
}
