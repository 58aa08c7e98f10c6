/*
 * Declares saving a farm dispatch's schedule from a CasicFarmDispatchScheduleSaveVo and listing
 * the schedule rows that belong to one farm dispatch id.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicFarmDispatchSchedule;
import com.branovik.casic.vo.CasicFarmDispatchScheduleSaveVo;

import java.util.List;

/**
 * <pre>
 * 描述：农情调度时间关系表 处理接口
 * </pre>
 */
public interface CasicFarmDispatchScheduleManager extends BaseManager<CasicFarmDispatchSchedule> {

    void saveFarmSchedule(CasicFarmDispatchScheduleSaveVo vo);

    List<CasicFarmDispatchSchedule> queryFarmScheduleByFarmId(String farmId);
}
