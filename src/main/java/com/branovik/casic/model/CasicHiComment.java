/*
 * Maps one row of CASIC_HI_COMMENT, which records one action taken on a task. The row stores the
 * action code, the opinion text, who acted (as an id plus a copied name and unit name) and when.
 * Rows link to their task only by taskId, so a task's history is every row sharing that id. The
 * time is a java.util.Date, unlike the LocalDateTime fields in the other entities here, so it goes
 * to JSON in a fixed zone.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 历史评论信息 流程意见信息: one approval step on a task
 * </p>
 */
@TableName("CASIC_HI_COMMENT")
@ApiModel(value = "CasicHiComment对象", description = "历史评论信息 流程意见信息")
public class CasicHiComment extends BaseModel<CasicHiComment> {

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

    @ApiModelProperty(value = "任务id")
    @TableField("TASK_ID_")
    private String taskId;

    /**
     * A plain String with no enum or check here, so any text is stored as given and readers must
     * handle codes they do not know.
     */
    @ApiModelProperty(value = "操作;saveDraft reported withdraw pass reject")
    @TableField("ACTION_")
    private String action;

    @ApiModelProperty(value = "意见")
    @TableField("OPINION_")
    private String opinion;

    @ApiModelProperty(value = "操作人id")
    @TableField("AUDITOR_")
    private String auditor;

    /**
     * Copied onto the row beside auditor, so showing a step needs no lookup of the user; orgName
     * is kept the same way.
     */
    @ApiModelProperty(value = "操作人名称")
    @TableField("AUDITOR_NAME_")
    private String auditorName;

    @ApiModelProperty(value = "操作单位名称")
    @TableField("ORG_NAME_")
    private String orgName;

    /**
     * Date holds an instant, so timezone GMT+8 makes JSON show it as UTC+8 wall time whatever the
     * server's zone is, and incoming text in the pattern is read as UTC+8.
     */
    @ApiModelProperty(value = "操作时间")
    @TableField("CREATE_TIME_")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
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
        // Prints every column; createTime appears in Date's default toString form, not in the JSON
        // pattern.
        return "CasicHiComment{" +
                "id=" + id +
                ", taskId=" + taskId +
                ", action=" + action +
                ", opinion=" + opinion +
                ", auditor=" + auditor +
                ", auditorName=" + auditorName +
                ", orgName=" + orgName +
                ", createTime=" + createTime +
                "}";
    }
}
