package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicTaskAuditLogs;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 任务审核修改日志 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CasicTaskAuditLogsDao extends BaseMapper<CasicTaskAuditLogs> {


}
