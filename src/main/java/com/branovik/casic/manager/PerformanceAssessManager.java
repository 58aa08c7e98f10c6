package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.PerformanceAssess;

/**
 * 绩效考核
 */
public interface PerformanceAssessManager extends BaseManager<PerformanceAssess> {
}
