/*
 * A Spring bean named casicScheduleTaskDetailService that adds no methods of its own. All reads
 * and writes of schedule task detail rows are left to BaseManagerImpl.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicScheduleTaskDetailDao;
import com.branovik.casic.manager.CasicScheduleTaskDetailManager;
import com.branovik.casic.model.CasicScheduleTaskDetail;

import org.springframework.stereotype.Service;

@Service("casicScheduleTaskDetailService")
public class CasicScheduleTaskDetailServiceImpl extends BaseManagerImpl<CasicScheduleTaskDetailDao, CasicScheduleTaskDetail> implements CasicScheduleTaskDetailManager {

}
