/*
 * Serializable pair of a schedule-task ID and a role-group ID, used as one element of the save
 * request's list.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "农情调度时间关系Vo", description = "农情调度时间关系Vo")
public class CasicFarmDispatchScheduleVo implements Serializable {
    private static final long serialVersionUID = -504296039988876314L;

    @ApiModelProperty("时间管理id")
    private String scheduleTaskId;

    /**
     * Each instance links exactly one schedule task to one role group. Linking one role group to
     * three tasks takes three instances with the same roleGroupId.
     */
    @ApiModelProperty("角色组ID")
    private String roleGroupId;
    public String getScheduleTaskId() {
        return scheduleTaskId;
    }

    public void setScheduleTaskId(String scheduleTaskId) {
        this.scheduleTaskId = scheduleTaskId;
    }

    public String getRoleGroupId() {
        return roleGroupId;
    }

    public void setRoleGroupId(String roleGroupId) {
        this.roleGroupId = roleGroupId;
    }
}
