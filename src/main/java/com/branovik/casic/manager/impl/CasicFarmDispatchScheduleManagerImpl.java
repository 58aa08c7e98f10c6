/*
 * Keeps the list of schedule tasks and role groups attached to a farm dispatch, keyed by farm id.
 * Saving deletes all of the farm's rows and then inserts the given list, and the query returns
 * them by farm id.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.casic.dao.CasicFarmDispatchScheduleDao;
import com.branovik.casic.manager.CasicFarmDispatchScheduleManager;
import com.branovik.casic.model.CasicFarmDispatchSchedule;
import com.branovik.casic.vo.CasicFarmDispatchScheduleSaveVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Service;

/**
 * @Description 下达任务被下达流程
 */
@Service
public class CasicFarmDispatchScheduleManagerImpl extends BaseManagerImpl<CasicFarmDispatchScheduleDao,CasicFarmDispatchSchedule> implements CasicFarmDispatchScheduleManager {

    /**
     * Each item becomes a new row with a fresh id and revision "1"; ids from the input are not
     * reused.
     */
    @Override
    public void saveFarmSchedule(CasicFarmDispatchScheduleSaveVo vo) {
        //先删后增
        baseMapper.delete(new QueryWrapper<CasicFarmDispatchSchedule>().lambda()
                .eq(CasicFarmDispatchSchedule::getFarmId,vo.getFarmId()));
        // When the list is null, the delete above has already run, so the farm ends with no
        // schedule rows.
        Optional.ofNullable(vo.getList()).ifPresent(farm->{
            List<CasicFarmDispatchSchedule> list=new ArrayList<>();
            vo.getList().stream().forEach(
                    item ->{
                        CasicFarmDispatchSchedule casicFarmDispatchSchedule=new CasicFarmDispatchSchedule();
                        casicFarmDispatchSchedule.setId(UniqueIdUtil.getSuid());
                        casicFarmDispatchSchedule.setRevision("1");
                        casicFarmDispatchSchedule.setFarmId(vo.getFarmId());
                        casicFarmDispatchSchedule.setScheduleTaskId(item.getScheduleTaskId());
                        casicFarmDispatchSchedule.setRoleGroupId(item.getRoleGroupId());
                        list.add(casicFarmDispatchSchedule);
                    }
            );
            saveBatch(list);

        });
    }

    @Override
    public List<CasicFarmDispatchSchedule> queryFarmScheduleByFarmId(String farmId) {
        // Returns every row with this farm id, with no ordering applied here.
        return list(new QueryWrapper<CasicFarmDispatchSchedule>().lambda().eq(CasicFarmDispatchSchedule::getFarmId,farmId));
    }
}
