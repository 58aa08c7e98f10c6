/*
 * Stores the header of a named schedule in CASIC_SCHEDULE_TASK: a name, a text status and a lock
 * revision. Its run times are kept as separate detail rows. Like CasicRoleGroupOrg, it extends
 * AutoFillModel.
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
 * 时间管理; its run times are CASIC_SCHEDULE_TASK_DETAIL rows
 * </p>
 */
@TableName("CASIC_SCHEDULE_TASK")
@ApiModel(value = "CasicScheduleTask对象", description = "时间管理")
public class CasicScheduleTask extends AutoFillModel<CasicScheduleTask> {

    private static final long serialVersionUID = 1L;

    /**
     * The key is generated by MyBatis-Plus on insert when id is null.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "乐观锁", hidden = true)
    @TableField("REVISION_")
    private String revision;

    @ApiModelProperty(value = "名称")
    @TableField("NAME_")
    private String name;

    /**
     * status is text, "1" for valid and "0" for invalid. A filter for active schedules must
     * compare against the string "1".
     */
    @ApiModelProperty(value = "状态;1有效 0无效")
    @TableField("STATUS_")
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        return "CasicScheduleTask{" +
                "id=" + id +
                ", revision=" + revision +
                ", name=" + name +
                ", status=" + status +
                "}";
    }
}
