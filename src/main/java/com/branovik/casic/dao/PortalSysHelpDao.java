/*
 * Declares the MyBatis mapper for PortalSysHelp rows. It adds two paged list queries that read
 * filters from a "params" map, and a single-row lookup by id.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.casic.model.PortalSysHelp;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：系统帮助 Dao接口
 * </pre>
 */
@Mapper
public interface PortalSysHelpDao extends BaseMapper<PortalSysHelp> {
     /**
      * The IPage argument lets the pagination interceptor page the query, and the filters are read
      * as params.key inside the statement.
      */
     List<PortalSysHelp> queryHelpInfoList(IPage page, @Param("params") Map<String, Object> params);

     PortalSysHelp selectByIdInfo(@Param("id") String id);

     List<PortalSysHelp> helpInfoList(IPage page,@Param("params")Map<String, Object> params);
}
