package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.PerformanceAssessDao;
import com.branovik.casic.manager.PerformanceAssessManager;
import com.branovik.casic.model.PerformanceAssess;

import org.springframework.stereotype.Service;

/**
 * 绩效考核 服务实现类
 */
@Service
public class PerformanceAssessManagerImpl extends BaseManagerImpl<PerformanceAssessDao, PerformanceAssess> implements PerformanceAssessManager {

}
