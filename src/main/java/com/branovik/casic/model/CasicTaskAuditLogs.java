/*
 * Maps one row of CASIC_TASK_AUDIT_LOGS through MyBatis-Plus, with each column named explicitly by
 * its underscored name. The DAO mapper and manager work on this type, and the controller returns
 * it as JSON. Every persisted field is a plain getter/setter pair. createUserName is carried only
 * for display and never reaches SQL.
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
 * 任务审核修改日志
 * </p>
 *
 */
@ApiModel(value = "任务审核修改日志", description = "任务审核修改日志")
@TableName(value = "CASIC_TASK_AUDIT_LOGS")
public class CasicTaskAuditLogs extends AutoFillModel<CasicTaskAuditLogs> implements Serializable {

    /**
     * Fixed explicitly, so changing fields does not break deserialization of instances serialized
     * earlier; changing this value does.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the key at insert when the field is empty, so callers
     * normally leave it unset.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;
    @ApiModelProperty(value = "乐观锁")
    @TableField(value = "REVISION_")
    private String revision;
    @ApiModelProperty(value = "任务id,CasicTaskAssignee的id值")
    @TableField(value = "TASK_ID_")
    private String taskId;
    @ApiModelProperty(value = "审核修改描述")
    @TableField(value = "AUDIT_TEXT_")
    private String auditText;
    @ApiModelProperty(value = "绑定formID")
    @TableField(value = "BIND_FORM_ID_")
    private String bindFormId;
    @ApiModelProperty(value = "任务实例id")
    @TableField(value = "TASK_INST_ID_")
    private String taskInstId;
    /**
     * Being a primitive long, it is never null: a new instance holds 0, and inserts always write a
     * value to TIME_CONSUMING_.
     */
    @ApiModelProperty(value = "耗时")
    @TableField(value = "TIME_CONSUMING_")
    private long timeConsuming;

    /**
     * exist = false keeps this out of generated SQL, so plain selects leave it null until a caller
     * fills it in.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "操作人名称")
    private String createUserName;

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

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getAuditText() {
        return auditText;
    }

    public void setAuditText(String auditText) {
        this.auditText = auditText;
    }

    public String getBindFormId() {
        return bindFormId;
    }

    public void setBindFormId(String bindFormId) {
        this.bindFormId = bindFormId;
    }

    public String getTaskInstId() {
        return taskInstId;
    }

    public void setTaskInstId(String taskInstId) {
        this.taskInstId = taskInstId;
    }

    public long getTimeConsuming() {
        return timeConsuming;
    }

    public void setTimeConsuming(long timeConsuming) {
        this.timeConsuming = timeConsuming;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    @Override
    public String toString() {
        // Includes the non-column createUserName and prints auditText in full, so long
        // descriptions make long log lines.
        return "CasicTaskAuditLogs{" +
                "id=" + id +
                ", revision=" + revision +
                ", taskId=" + taskId +
                ", auditText=" + auditText +
                ", bindFormId=" + bindFormId +
                ", taskInstId=" + taskInstId +
                ", createUserName=" + createUserName +
                ", timeConsuming=" + timeConsuming +
                "}";
    }
}
