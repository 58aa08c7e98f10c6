/*
 * Message queries over SysMessage rows, returned as CasicMessageVo. queryPage is overloaded: one
 * form takes an IPage for paging, and the other returns all matches for the same params map.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.casic.vo.CasicMessageVo;
import com.branovik.portal.model.SysMessage;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CasicMessgerDao extends BaseMapper<SysMessage> {
    List<CasicMessageVo> queryPage(IPage<SysMessage> page,@Param("params") Map<String, Object> params);
    /**
     * Without an IPage argument no paging is applied, so every matching row comes back in one
     * list.
     */
    List<CasicMessageVo> queryPage(@Param("params") Map<String, Object> params);
}
