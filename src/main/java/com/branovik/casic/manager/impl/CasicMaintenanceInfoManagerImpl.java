/*
 * Decides whether the current moment falls inside a maintenance window for the current user's
 * region. getStageTime maps the user's region org to role group ids through the role-group/org
 * links. It then picks the newest window row of the requested type among those groups, widens it
 * to whole days and checks the current time against it.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.entity.AutoFillModel;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.BeanUtils;
import com.branovik.casic.dao.CasicMaintenanceInfoDao;
import com.branovik.casic.manager.CasicMaintenanceInfoManager;
import com.branovik.casic.manager.CasicRoleGroupOrgManager;
import com.branovik.casic.model.CasicMaintenanceInfo;
import com.branovik.casic.model.CasicRoleGroupOrg;
import com.branovik.casic.util.UserInfoUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：维保信息 服务实现类
 * </pre>
 */
@Service
public class CasicMaintenanceInfoManagerImpl extends BaseManagerImpl<CasicMaintenanceInfoDao, CasicMaintenanceInfo> implements CasicMaintenanceInfoManager {

    /**
     * Supplies the links from org ids to role group ids that scope the window lookup.
     */
    @Resource
    CasicRoleGroupOrgManager casicRoleGroupOrgManager;

    /**
     * 获取是否允许维保
     *
     * @return true 时间符合维保时间  false不符合维保时间
     * @throws Exception
     */
    @Override
    public Boolean getStageTime(String type) throws Exception {
        Boolean result = false;
        String regionId = UserInfoUtil.getCurrentUserRegionId();
        QueryWrapper<CasicRoleGroupOrg> casicRoleGroupOrgQueryWrapper = new QueryWrapper<>();
        casicRoleGroupOrgQueryWrapper.lambda().eq(CasicRoleGroupOrg::getOrgId,regionId);
        List<CasicRoleGroupOrg> list = casicRoleGroupOrgManager.list(casicRoleGroupOrgQueryWrapper);
        List<String> groupIds = new ArrayList<>();
        // The roleId of each link is collected as a role group id; with no links for the region
        // the answer is false without querying any windows.
        if(list!=null && list.size()!=0){
            list.stream().forEach(item->{
                groupIds.add(item.getRoleId());
            });
        }else{
            return false;
        }
        QueryWrapper<CasicMaintenanceInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(CasicMaintenanceInfo::getType,type);
        queryWrapper.lambda().in(CasicMaintenanceInfo::getRoleGroupId,groupIds);
        // Descending createTime makes the first row the most recently stamped window, and that row
        // is the only one consulted.
        queryWrapper.lambda().orderByDesc(AutoFillModel::getCreateTime);
        List<CasicMaintenanceInfo> casicMaintenanceInfos = this.list(queryWrapper);
        if (casicMaintenanceInfos != null && casicMaintenanceInfos.size()>0) {
            CasicMaintenanceInfo casicMaintenanceInfo =casicMaintenanceInfos.get(0);

            if(BeanUtils.isNotEmpty(casicMaintenanceInfo)){
                //开始日期零点
                LocalDateTime startTime = casicMaintenanceInfo.getStartTime();
                // The window opens at 00:00:00 on the start day, so a stored start time of 14:30
                // still admits the whole of that day.
                LocalDateTime start = LocalDateTime.of(startTime.getYear(), startTime.getMonthValue(), startTime.getDayOfMonth(), 0, 0, 0);
                //结束日期最后一秒
                LocalDateTime endTime = casicMaintenanceInfo.getEndTime();
                // The window closes at 23:59:59 on the end day, whatever time of day the stored
                // end time carries.
                LocalDateTime end = LocalDateTime.of(endTime.getYear(), endTime.getMonthValue(), endTime.getDayOfMonth(), 23, 59, 59);
                //获取当前时间
                LocalDateTime newTime = LocalDateTime.now();
                // Rebuilding now from its fields down to seconds drops the nanoseconds before
                // comparing.
                LocalDateTime newT = LocalDateTime.of(newTime.getYear(), newTime.getMonthValue(), newTime.getDayOfMonth(), newTime.getHour(), newTime.getMinute(), newTime.getSecond());
                boolean after = newT.isAfter(start);
                boolean before = newT.isBefore(end);
                // Both checks are strict, so a current time of exactly 00:00:00 on the start day
                // or exactly 23:59:59 on the end day yields false.
                if(after&&before){
                    result = true;
                }
            }
        }
        return result;
    }
}
