/*
 * Holds one instant disaster report on crop losses, mapped by MyBatis-Plus onto the
 * CASIC_ANTI_ATTENUATION_REPORT table and exposed through the API as JSON. The column-backed
 * fields record who reported, the reporting organization and its id path, the region, when and
 * what kind of disaster struck, three area figures in units of ten thousand mu, a description, an
 * attachment string and a status code. Fields marked exist = false never reach SQL: display names
 * for the type and status codes, a module label, and a start and end date. Nothing in this class
 * derives them, so they stay null unless a caller sets them.
 */
package com.branovik.casic.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.branovik.base.entity.AutoFillModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 防灾减灾 灾情即时报 数据实体
 */
@ApiModel(value = "防灾减灾 灾情即时报", description = "灾情即时报")
@TableName(value = "CASIC_ANTI_ATTENUATION_REPORT")
public class CasicAntiAttenuationReport extends AutoFillModel<CasicAntiAttenuationReport> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.INPUT means MyBatis-Plus generates no key, so the caller must set id before inserting
     * or the row goes in without one.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.INPUT)
    private String id;

    /**
     * Mapped as an ordinary string column; nothing in this class reads or changes it.
     */
    @ApiModelProperty(value = "乐观锁")
    @TableField(value = "REVISION_")
    private String revision;

    @ApiModelProperty(value = "上报人名")
    @TableField(value = "REPORT_USERNAME_")
    private String reportUsername;

    @ApiModelProperty(value = "填报单位")
    @TableField(value = "REPORT_ORG_NAME_")
    private String reportOrgName;

    /**
     * Stored and returned with the report; nothing in this class filters on the path itself.
     */
    @ApiModelProperty(value = "填报单位路径;用于数据权限过滤")
    @TableField(value = "REPORT_ORG_ID_PATH_")
    private String reportOrgIdPath;

    /**
     * The same pattern is declared for Jackson output, Spring request binding and fastjson, so the
     * value keeps one text form across all three. Jackson renders it in GMT+8, so an instant of
     * 00:30 UTC is written as 08:30 of that day.
     */
    @ApiModelProperty(value = "灾害发生时间")
    @TableField(value = "DISASTER_TIME_")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date disasterTime;

    /**
     * Kept as a string code rather than a number, so comparisons must use "1" through "6" as text,
     * not ints.
     */
    @ApiModelProperty(value = "灾害类型;1干旱 2洪涝 3台风 4风雹 5低温冻害 6病虫害")
    @TableField(value = "DISASTER_TYPE_")
    private String disasterType;

    /**
     * Whole units of ten thousand mu: a stored 3 means 30,000 mu, and because the type is Integer
     * a figure such as 2.5 cannot be held.
     */
    @ApiModelProperty(value = "受灾面积;万亩")
    @TableField(value = "DISASTER_AREA_")
    private Integer disasterArea;

    /**
     * Uses the same ten-thousand-mu unit and whole-number limit as disasterArea.
     */
    @ApiModelProperty(value = "成灾面积;万亩")
    @TableField(value = "CAUSE_DISASTER_AREA_")
    private Integer causeDisasterArea;

    /**
     * All three area fields are boxed Integers, so an unset figure stays null rather than reading
     * as 0.
     */
    @ApiModelProperty(value = "绝收面积;万亩")
    @TableField(value = "DEAD_HARVEST_AREA_")
    private Integer deadHarvestArea;

    @ApiModelProperty(value = "对作物影响的主要表现形式")
    @TableField(value = "DISASTER_DESC_")
    private String disasterDesc;

    /**
     * FILE_MSG has no trailing underscore, unlike most columns here; the annotation must match the
     * table's column name exactly as written.
     */
    @ApiModelProperty(value = "附件")
    @TableField(value = "FILE_MSG")
    private String fileMsg;

    /**
     * Integer code 1 to 5. It is boxed, so an unset status stays null instead of becoming 0, which
     * matches none of the listed states.
     */
    @ApiModelProperty(value = "上报状态;1 草稿,2 已上报 ,3 已退回, 4 已撤销, 5 已注销")
    @TableField(value = "REPORT_STATUS_")
    private Integer reportStatus;

    /**
     * Like FILE_MSG, ORG_TYPE lacks the trailing underscore used by most other columns.
     */
    @ApiModelProperty(value = "填报区域类型")
    @TableField(value = "ORG_TYPE")
    private String orgType;

    /**
     * Not a column: MyBatis-Plus leaves it out of every insert, update and select, so after a
     * plain load it is null until a caller turns disasterType into a name.
     */
    @ApiModelProperty(value = "灾害类型名称")
    @TableField(exist = false)
    private String disasterTypeName;

    /**
     * Not a column; it stays null after a load until a caller turns reportStatus into a name.
     */
    @ApiModelProperty(value = "上报状态名称")
    @TableField(exist = false)
    private String reportStatusName;

    /**
     * Not a column; it carries a module label and is never persisted.
     */
    @ApiModelProperty(value = "模块类别")
    @TableField(exist = false)
    private String typeName;

    /**
     * Not a column, so it is never saved. Jackson writes only the day, as yyyy-MM-dd in GMT+8, so
     * any time of day is dropped on output.
     */
    @ApiModelProperty(value = "开始时间")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField(exist = false)
    private Date startTime;

    /**
     * Follows the same rules as startTime; this class does not enforce any ordering between the
     * two.
     */
    @ApiModelProperty(value = "结束时间")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField(exist = false)
    private Date endTime;

    /**
     * Unlike the display-only fields above, this and the two region fields below are real columns
     * and are saved with the report; their column names also lack the trailing underscore.
     */
    @ApiModelProperty("填报单位路径名称")
    @TableField("REPORT_ORG_ID_PATH_NAME")
    private String reportOrgIdPathName;

    @ApiModelProperty("区划id")
    @TableField("AREA_ID")
    private String areaId;

    @ApiModelProperty("区划名称")
    @TableField("AREA_NAME")
    private String areaName;

    public String getReportOrgIdPathName() {
        return reportOrgIdPathName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setReportOrgIdPathName(String reportOrgIdPathName) {
        this.reportOrgIdPathName = reportOrgIdPathName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getId() {
        return id;
    }

    public String getRevision() {
        return revision;
    }

    public String getReportUsername() {
        return reportUsername;
    }

    public String getReportOrgName() {
        return reportOrgName;
    }

    public String getReportOrgIdPath() {
        return reportOrgIdPath;
    }

    public Date getDisasterTime() {
        return disasterTime;
    }

    public String getDisasterType() {
        return disasterType;
    }

    public Integer getDisasterArea() {
        return disasterArea;
    }

    public Integer getCauseDisasterArea() {
        return causeDisasterArea;
    }

    public Integer getDeadHarvestArea() {
        return deadHarvestArea;
    }

    public String getDisasterDesc() {
        return disasterDesc;
    }

    public String getFileMsg() {
        return fileMsg;
    }

    public Integer getReportStatus() {
        return reportStatus;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getDisasterTypeName() {
        return disasterTypeName;
    }

    public String getReportStatusName() {
        return reportStatusName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public void setReportUsername(String reportUsername) {
        this.reportUsername = reportUsername;
    }

    public void setReportOrgName(String reportOrgName) {
        this.reportOrgName = reportOrgName;
    }

    public void setReportOrgIdPath(String reportOrgIdPath) {
        this.reportOrgIdPath = reportOrgIdPath;
    }

    public void setDisasterTime(Date disasterTime) {
        this.disasterTime = disasterTime;
    }

    public void setDisasterType(String disasterType) {
        this.disasterType = disasterType;
    }

    public void setDisasterArea(Integer disasterArea) {
        this.disasterArea = disasterArea;
    }

    public void setCauseDisasterArea(Integer causeDisasterArea) {
        this.causeDisasterArea = causeDisasterArea;
    }

    public void setDeadHarvestArea(Integer deadHarvestArea) {
        this.deadHarvestArea = deadHarvestArea;
    }

    public void setDisasterDesc(String disasterDesc) {
        this.disasterDesc = disasterDesc;
    }

    public void setFileMsg(String fileMsg) {
        this.fileMsg = fileMsg;
    }

    public void setReportStatus(Integer reportStatus) {
        this.reportStatus = reportStatus;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setDisasterTypeName(String disasterTypeName) {
        this.disasterTypeName = disasterTypeName;
    }

    public void setReportStatusName(String reportStatusName) {
        this.reportStatusName = reportStatusName;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    /**
     * Includes every instance field, column-backed or not. String values are wrapped in single
     * quotes and dates and numbers are printed bare, so a null string prints as 'null' and a null
     * number as null.
     */
    @Override
    public String toString() {
        return "CasicAntiAttenuationReport{" +
                "id='" + id + '\'' +
                ", revision='" + revision + '\'' +
                ", reportUsername='" + reportUsername + '\'' +
                ", reportOrgName='" + reportOrgName + '\'' +
                ", reportOrgIdPath='" + reportOrgIdPath + '\'' +
                ", disasterTime=" + disasterTime +
                ", disasterType='" + disasterType + '\'' +
                ", disasterArea=" + disasterArea +
                ", causeDisasterArea=" + causeDisasterArea +
                ", deadHarvestArea=" + deadHarvestArea +
                ", disasterDesc='" + disasterDesc + '\'' +
                ", fileMsg='" + fileMsg + '\'' +
                ", reportStatus=" + reportStatus +
                ", orgType='" + orgType + '\'' +
                ", disasterTypeName='" + disasterTypeName + '\'' +
                ", reportStatusName='" + reportStatusName + '\'' +
                ", typeName='" + typeName + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", reportOrgIdPathName='" + reportOrgIdPathName + '\'' +
                ", areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                '}';
    }
}
