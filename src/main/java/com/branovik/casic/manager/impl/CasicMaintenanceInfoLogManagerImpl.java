/*
 * Saves a maintenance log entry and keeps one maintenance-window row per type and role group in
 * step with it. saveMaintenanceInfoLog first saves the log. It then looks for the window row with
 * the log's type and role group, and either overwrites that row's start and end time or inserts a
 * new row. It finally publishes a MaintenanceInfoLogEvent carrying the log.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.casic.dao.CasicMaintenanceInfoLogDao;
import com.branovik.casic.event.MaintenanceInfoLogEvent;
import com.branovik.casic.manager.CasicMaintenanceInfoLogManager;
import com.branovik.casic.manager.CasicMaintenanceInfoManager;
import com.branovik.casic.model.CasicMaintenanceInfo;
import com.branovik.casic.model.CasicMaintenanceInfoLog;

import java.time.LocalDateTime;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：维保日志 服务实现类
 * </pre>
 */
@Service
public class CasicMaintenanceInfoLogManagerImpl extends BaseManagerImpl<CasicMaintenanceInfoLogDao, CasicMaintenanceInfoLog> implements CasicMaintenanceInfoLogManager {

    /**
     * Reads and writes the maintenance-window rows that each saved log updates.
     */
    private final CasicMaintenanceInfoManager casicMaintenanceInfoManager;

    public CasicMaintenanceInfoLogManagerImpl(CasicMaintenanceInfoManager casicMaintenanceInfoManager) {
        this.casicMaintenanceInfoManager = casicMaintenanceInfoManager;
    }

    /**
     * 保存维保日志
     * @param entity
     */
    @Override
    public void saveMaintenanceInfoLog(CasicMaintenanceInfoLog entity){
        save(entity);
        QueryWrapper<CasicMaintenanceInfo> queryWrapper = new QueryWrapper<>();
        // Matches on both type and role group id, the same pair copied into a new row below, so
        // the next log for that pair finds and updates that row instead of adding another.
        queryWrapper.and(wrapper -> wrapper.lambda().eq(CasicMaintenanceInfo::getType,entity.getType()).eq(CasicMaintenanceInfo::getRoleGroupId,entity.getRoleGroupId()));
        CasicMaintenanceInfo cmi = casicMaintenanceInfoManager.getOne(queryWrapper);
        if(BeanUtils.isNotEmpty(cmi)){
            // 更新维保开始时间和结束时间
            cmi.setStartTime(entity.getStartTime());
            cmi.setEndTime(entity.getEndTime());
            // Resetting createTime to now puts this row first in getStageTime, which orders
            // matching rows by createTime descending and reads only the first one.
            cmi.setCreateTime(LocalDateTime.now());
            casicMaintenanceInfoManager.update(cmi);
        }else{
            // 保存一条
            CasicMaintenanceInfo casicMaintenanceInfo = new CasicMaintenanceInfo();
            casicMaintenanceInfo.setId(UniqueIdUtil.getSuid());
            casicMaintenanceInfo.setEndTime(entity.getEndTime());
            casicMaintenanceInfo.setStartTime(entity.getStartTime());
            casicMaintenanceInfo.setRoleGroupId(entity.getRoleGroupId());
            casicMaintenanceInfo.setType(entity.getType());
            casicMaintenanceInfoManager.save(casicMaintenanceInfo);
        }
        // The event is raised only after both the log write and the window write have returned.
        AppUtil.publishEvent(new MaintenanceInfoLogEvent(entity));
    }
}
