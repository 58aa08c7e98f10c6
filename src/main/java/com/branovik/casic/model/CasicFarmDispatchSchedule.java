/*
 * Records one link between a farm dispatch template, found by farmId, and a schedule task, found
 * by scheduleTaskId, together with the role group it applies to. It maps that link onto
 * CASIC_FARM_DISPATCH_SCHEDULE through MyBatis-Plus, and its fields are reached only through plain
 * getters and setters, with no logic beyond toString.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <p>

 * 农情调度时间关系表

 * </p>
 */
@ApiModel(value = "农情调度时间关系表", description = "农情调度时间关系表")
@TableName("CASIC_FARM_DISPATCH_SCHEDULE")
public class CasicFarmDispatchSchedule extends AutoFillModel<CasicFarmDispatchSchedule> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With IdType.INPUT the caller supplies the key before insert, because MyBatis-Plus generates
     * nothing for it.
     */
    @ApiModelProperty("主键")
    @TableId(value = "ID_", type = IdType.INPUT)
    private String id;

    /**
     * Stored per row, and this class neither sets nor checks it.
     */
    @ApiModelProperty("租户号")
    @TableField("TENANT_ID_")
    private String tenantId;

    @ApiModelProperty("乐观锁")
    @TableField("REVISION_")
    private String revision;

    /**
     * Refers to the dispatch only by a plain string id, and no link is checked here, so the
     * referenced row may be missing or changed without this one reflecting it.
     */
    @ApiModelProperty("农情调度id")
    @TableField("FARM_ID_")
    private String farmId;

    @ApiModelProperty("时间管理id")
    @TableField("SCHEDULE_TASK_ID_")
    private String scheduleTaskId;

    @ApiModelProperty("角色组ID")
    @TableField("ROLE_GROUP_ID_")
    private String roleGroupId;

    /**
     * The role group name is copied in beside its id, so it goes stale if the group is renamed and
     * this row is not rewritten.
     */
    @ApiModelProperty("角色组名称")
    @TableField("ROLE_GROUP_NAME_")
    private String roleGroupName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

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

    public String getRoleGroupName() {
        return roleGroupName;
    }

    public void setRoleGroupName(String roleGroupName) {
        this.roleGroupName = roleGroupName;
    }

    /**
     * Prints every mapped field, the tenant included.
     */
    @Override
    public String toString() {
        return "CasicFarmDispatchSchedule{" +
                "id=" + id +
                ", tenantId=" + tenantId +
                ", revision=" + revision +
                ", farmId=" + farmId +
                ", scheduleTaskId=" + scheduleTaskId +
                ", roleGroupId=" + roleGroupId +
                ", roleGroupName=" + roleGroupName +
                "}";
    }
}
