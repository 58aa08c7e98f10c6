/*
 * Saves, updates and reads schedule tasks together with their detail rows, which point to their
 * task through scheduleTaskId and are written through the detail manager. Save and update copy the
 * ScheduleTaskSaveVo's properties onto a new entity and rebuild every detail from its detailList.
 * Both wrap any failure in a BaseException so the transaction rolls back. A read loads the task
 * first and then attaches its details with a second query.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.casic.dao.CasicScheduleTaskDao;
import com.branovik.casic.manager.CasicScheduleTaskDetailManager;
import com.branovik.casic.manager.CasicScheduleTaskManager;
import com.branovik.casic.model.CasicScheduleTask;
import com.branovik.casic.model.CasicScheduleTaskDetail;
import com.branovik.casic.vo.ScheduleTaskSaveVo;
import com.branovik.casic.vo.ScheduleTaskStatusVo;
import com.branovik.uc.exception.BaseException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CasicScheduleTaskServiceImpl extends BaseManagerImpl<CasicScheduleTaskDao, CasicScheduleTask> implements CasicScheduleTaskManager {
    @Resource
    private CasicScheduleTaskDetailManager casicScheduleTaskDetailManager;

    @Override
    @Transactional(rollbackFor = BaseException.class)
    public boolean saveScheduleTask(ScheduleTaskSaveVo task) throws BaseException {
        try {
            CasicScheduleTask casicScheduleTask = new CasicScheduleTask();
            List<CasicScheduleTaskDetail> list = new ArrayList<>();
            BeanUtils.copyProperties(task,casicScheduleTask);
            // The id must be assigned before the loop, because each detail copies it into
            // scheduleTaskId.
            casicScheduleTask.setId(UniqueIdUtil.getSuid());
            // A null detailList throws a NullPointerException here, which the catch turns into a
            // BaseException.
            task.getDetailList().forEach(item->{
                CasicScheduleTaskDetail detail = new CasicScheduleTaskDetail();
                BeanUtils.copyProperties(item,detail);
                detail.setScheduleTaskId(casicScheduleTask.getId());
                list.add(detail);
            });
            save(casicScheduleTask);
            casicScheduleTaskDetailManager.saveBatch(list);
        }catch (Exception e){
            // Rethrowing as BaseException, the type named in rollbackFor, rolls back the task and
            // its details together. Only the message of the original exception is kept.
            throw new BaseException(e.getMessage());
        }
        return true;
    }
    @Override
    @Transactional(rollbackFor = BaseException.class)
    public boolean updScheduleTask(ScheduleTaskSaveVo task) throws BaseException {
        try {
            CasicScheduleTask casicScheduleTask = new CasicScheduleTask();
            List<CasicScheduleTaskDetail> list = new ArrayList<>();
            BeanUtils.copyProperties(task,casicScheduleTask);
            // The task id comes from the vo through copyProperties. All details of that task are
            // deleted before the new list is saved, so details missing from detailList are gone
            // afterwards.
            casicScheduleTaskDetailManager.remove(new QueryWrapper<CasicScheduleTaskDetail>().lambda().eq(CasicScheduleTaskDetail::getScheduleTaskId,casicScheduleTask.getId()));
            task.getDetailList().forEach(item->{
                CasicScheduleTaskDetail detail = new CasicScheduleTaskDetail();
                BeanUtils.copyProperties(item,detail);
                detail.setScheduleTaskId(casicScheduleTask.getId());
                list.add(detail);
            });
            casicScheduleTaskDetailManager.saveBatch(list);
            update(casicScheduleTask);
        }catch (Exception e){
            throw new BaseException(e.getMessage());
        }
        return true;
    }

    @Override
    public ScheduleTaskSaveVo queryInfo(String id){
        // Returns null when no task matches, and in that case the detail query is skipped.
        ScheduleTaskSaveVo vo = baseMapper.queryScheduleTaskById(id);
        if(vo!=null){
            List<CasicScheduleTaskDetail> details = casicScheduleTaskDetailManager.list(new QueryWrapper<CasicScheduleTaskDetail>().lambda().eq(CasicScheduleTaskDetail::getScheduleTaskId,id));
            vo.setDetailList(details);
        }
        return vo;
    }
    @Override
    public boolean updStatus(ScheduleTaskStatusVo vo){
        // Returns true only when the mapper reports at least one updated row.
        int num = baseMapper.updStatus(vo);
        return num>0;
    }

    @Override
    public boolean delItem(String... ids) throws BaseException {
        try {
            // Each id is removed through the detail manager by its own id. The method returns true
            // whether or not any rows matched; only an exception changes the outcome.
            Arrays.stream(ids).forEach(item->{
                casicScheduleTaskDetailManager.removeById(item);
            });
            return true;
        }catch (Exception e){
            throw new BaseException(e.getMessage());
        }

    }
}
