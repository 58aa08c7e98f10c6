package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicTaskAuditLogsDao;
import com.branovik.casic.manager.CasicTaskAuditLogsManager;
import com.branovik.casic.model.CasicTaskAuditLogs;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 任务审核修改日志 服务实现类
 * </p>
 *
 */
@Service
public class CasicTaskAuditLogsManagerImpl extends BaseManagerImpl<CasicTaskAuditLogsDao, CasicTaskAuditLogs> implements CasicTaskAuditLogsManager {

}
