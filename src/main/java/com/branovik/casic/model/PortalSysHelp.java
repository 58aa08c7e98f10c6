/*
 * Maps one PORTAL_SYS_HELP row for MyBatis-Plus: a help entry with title, numeric type, subsystem
 * code, a comma-separated list of visibility levels, attachment data held as JSON text, a Y/N
 * status string, and the creator's id, name and creation time. The key field is named helpid but
 * maps to column ID_, and pkVal returns it.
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
 * 系统帮助: help attachments; status N marks a deleted row
 * </p>
 */
@TableName("PORTAL_SYS_HELP")
@ApiModel(value = "PortalSysHelp对象", description = "系统帮助")
public class PortalSysHelp extends BaseModel<PortalSysHelp> {

    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID makes MyBatis-Plus generate helpid on insert when it is null, even though the
     * field name differs from the column ID_.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String helpid;

    @ApiModelProperty(value = "标题")
    @TableField("TITLE_")
    private String title;

    @ApiModelProperty(value = "类型;0系统帮助")
    @TableField("TYPE_")
    private Integer type;

    @ApiModelProperty(value = "所属子系统;JZDD NQDD")
    @TableField("SUBSYSTEM_")
    private String subsystem;

    /**
     * One string holding several levels, for example province,city; this class does not split it.
     */
    @ApiModelProperty(value = "可见级别;dept province city county,多个逗号分隔")
    @TableField("USER_LEVEL_")
    private String userLevel;

    /**
     * Holds JSON array text rather than a bare id, so reading a file id means parsing this text
     * first.
     */
    @ApiModelProperty(value = "附件;JSON数组,首项response含fileId")
    @TableField("FILE_ID_")
    private String fileId;

    /**
     * String status with no default, so a new object has null here rather than Y until a caller
     * sets it.
     */
    @ApiModelProperty(value = "状态;Y有效 N删除")
    @TableField("STATUS_")
    private String status;

    /**
     * The creator fields are plain columns that nothing in this class fills in; whoever saves a
     * new entry sets them.
     */
    @ApiModelProperty(value = "创建人id")
    @TableField("CREATE_USER_ID_")
    private String createuserid;

    @ApiModelProperty(value = "创建人")
    @TableField("CREATE_USER_NAME_")
    private String createusername;

    /**
     * Jackson writes and reads this date as year-month-day hour:minute:second text in GMT+8,
     * whatever the server's own time zone.
     */
    @ApiModelProperty(value = "创建时间")
    @TableField("CREATE_TIME_")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createtime;

    public String getHelpid() {
        return helpid;
    }

    public void setHelpid(String helpid) {
        this.helpid = helpid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getSubsystem() {
        return subsystem;
    }

    public void setSubsystem(String subsystem) {
        this.subsystem = subsystem;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateuserid() {
        return createuserid;
    }

    public void setCreateuserid(String createuserid) {
        this.createuserid = createuserid;
    }

    public String getCreateusername() {
        return createusername;
    }

    public void setCreateusername(String createusername) {
        this.createusername = createusername;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    /**
     * Returns helpid, which the base model uses as the primary key value.
     */
    @Override
    protected Serializable pkVal() {
        return this.helpid;
    }

    @Override
    public String toString() {
        return "PortalSysHelp{" +
                "helpid=" + helpid +
                ", title=" + title +
                ", type=" + type +
                ", subsystem=" + subsystem +
                ", userLevel=" + userLevel +
                ", fileId=" + fileId +
                ", status=" + status +
                ", createuserid=" + createuserid +
                ", createusername=" + createusername +
                ", createtime=" + createtime +
                "}";
    }
}
