package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicAutoReleaseLog;

/**
 * <pre>
 * 描述：任务自动下发记录 处理接口
 * </pre>
 */
public interface CasicAutoReleaseLogManager extends BaseManager<CasicAutoReleaseLog> {
}
