package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicTaskAuditLogs;

/**
 * <p>
 * 任务审核修改日志 服务类
 * </p>
 *
 */
public interface CasicTaskAuditLogsManager extends BaseManager<CasicTaskAuditLogs> {

}
