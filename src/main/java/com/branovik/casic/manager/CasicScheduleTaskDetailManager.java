package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicScheduleTaskDetail;

/**
 * <pre>
 * 描述：时间管理明细 处理接口
 * </pre>
 */
public interface CasicScheduleTaskDetailManager extends BaseManager<CasicScheduleTaskDetail> {
}
