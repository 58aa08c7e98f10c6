package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicScheduleTask;
import com.branovik.casic.vo.ScheduleTaskSaveVo;
import com.branovik.casic.vo.ScheduleTaskStatusVo;
import com.branovik.uc.exception.BaseException;

/**
 * Manager for CasicScheduleTask records. Save and update take the ScheduleTaskSaveVo view rather
 * than the entity, report the outcome as a boolean, and only deletion declares BaseException.
 */
public interface CasicScheduleTaskManager extends BaseManager<CasicScheduleTask> {
    /**
     * 保存定时任务接口
     * @param task
     * @return
     */
    boolean saveScheduleTask(ScheduleTaskSaveVo task);

    /**
     * 更新定时任接口
     * @param task
     * @return
     */
    boolean updScheduleTask(ScheduleTaskSaveVo task);

    /**
     * 查询定时任务信息
     * @param id
     * @return
     */
    ScheduleTaskSaveVo queryInfo(String id);

    /**
     * 更新定时任务状态
     * @param status
     * @return
     */
    boolean updStatus(ScheduleTaskStatusVo status);

    /**
     * 删除定时任务
     * @param id
     * @return
     */
    boolean delItem(String...id) throws BaseException;
}
