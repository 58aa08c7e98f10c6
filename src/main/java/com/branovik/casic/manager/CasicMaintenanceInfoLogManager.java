/*
 * Declares saving a maintenance log entry on top of BaseManager CRUD.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicMaintenanceInfoLog;

/**
 * <pre>
 * 描述：维保日志 处理接口
 * </pre>
 */
public interface CasicMaintenanceInfoLogManager extends BaseManager<CasicMaintenanceInfoLog> {

    void saveMaintenanceInfoLog(CasicMaintenanceInfoLog entity);
}
