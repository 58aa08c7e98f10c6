/*
 * Maps one row of CASIC_MAINTENANCE_INFO: a maintenance type and a role group id, with a start and
 * end time. It extends AutoFillModel. CasicMaintenanceInfoLog has the same fields and is bound to
 * its own table.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 维保信息: the current maintenance window of one type for one role group
 * </p>
 */
@TableName("CASIC_MAINTENANCE_INFO")
@ApiModel(value = "CasicMaintenanceInfo对象", description = "维护信息表")
public class CasicMaintenanceInfo extends AutoFillModel<CasicMaintenanceInfo> {

    /**
     * Kept fixed so that a serialized instance can still be read back after a recompile, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the key on insert when id is left empty.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * A free String; nothing here limits it to known types or makes a type and roleGroupId pair
     * unique.
     */
    @ApiModelProperty(value = "维护类型")
    @TableField("TYPE_")
    private String type;

    @ApiModelProperty(value = "角色组id")
    @TableField("ROLE_GROUP_ID_")
    private String roleGroupId;

    /**
     * Neither time is checked here: either may be null, and nothing stops endTime from falling
     * before startTime.
     */
    @ApiModelProperty(value = "开始时间")
    @TableField("START_TIME_")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private LocalDateTime startTime;

    /**
     * With no zone in LocalDateTime, JSON carries the stored wall time as is, in the pattern's
     * seconds precision.
     */
    @ApiModelProperty(value = "结束时间")
    @TableField("END_TIME_")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private LocalDateTime endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoleGroupId() {
        return roleGroupId;
    }

    public void setRoleGroupId(String roleGroupId) {
        this.roleGroupId = roleGroupId;
    }

    public LocalDateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }

    public LocalDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    /**
     * Supplies id to the base class as this entity's primary key value.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        // Prints every column, with a null field shown as the text null.
        return "CasicMaintenanceInfo{" +
                "id=" + id +
                ", type=" + type +
                ", roleGroupId=" + roleGroupId +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                "}";
    }
}
