/*
 * Maps one row of CASIC_MONITORING_REPORT onto a mutable bean through MyBatis-Plus annotations,
 * and the same object serves as the JSON shape described by the Swagger model. Stored columns sit
 * beside five fields marked exist = false (status name, read name, start time, end time and
 * district name). MyBatis-Plus leaves those five out of the SQL it generates, so they only hold
 * values set in code or read from JSON. Every field has a plain getter and setter with no checks,
 * so nulls and any string or number pass straight through.
 */
package com.branovik.casic.model;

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

/**
 * <pre>
 * 描述：监测点灾情信息 实体对象
 * </pre>
 */
@TableName("CASIC_MONITORING_REPORT")
@ApiModel(value = "监测点灾情即时报", description = "监测点灾情即时报")
public class CasicMonitoringReport extends AutoFillModel<CasicMonitoringReport> implements Serializable {
    /**
     * Fixed at 1L; changing it makes instances serialised under the old value fail to deserialise.
     */
    private static final long serialVersionUID = 1L;

    /**
     * IdType.INPUT means MyBatis-Plus generates no key, so the caller must set id before an
     * insert.
     */
    @TableId(value = "ID_", type = IdType.INPUT)
    @ApiModelProperty(value = "主键")
    @TableField(value = "ID_")
    private String id;

    /**
     * Stored as a plain String in REVISION_; it carries no version annotation, so MyBatis-Plus
     * treats it like any other column.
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
     * Kept as one string, not split into separate ids; its readable counterpart is
     * reportOrgIdPathName further down.
     */
    @ApiModelProperty(value = "填报单位路径;用于数据权限过滤")
    @TableField(value = "REPORT_ORG_ID_PATH_")
    private String reportOrgIdPath;

    /**
     * The JSON pattern keeps only the date and the hour, so minutes and seconds are dropped when
     * the value is serialised, and incoming text is parsed with the same pattern. GMT+8 fixes the
     * zone in both directions, while the database column keeps the full Date.
     */
    @ApiModelProperty(value = "监测时间")
    @TableField(value = "MONITORING_TIME_")
    @JsonFormat(pattern = "yyyy-MM-dd HH", timezone = "GMT+8")
    private Date monitoringTime;

    /**
     * The type code is kept as text, for example "1" rather than 1, unlike reportStatus, which is
     * an Integer.
     */
    @ApiModelProperty(value = "灾害类型;1干旱 2洪涝 3台风 4风雹 5低温冻害 6病虫害")
    @TableField(value = "MONITORING_TYPE_")
    private String monitoringType;

    @ApiModelProperty(value = "对作物影响的主要表现形式")
    @TableField(value = "MONITORING_DESC_")
    private String monitoringDesc;

    /**
     * FILE_MSG lacks the trailing underscore that most columns here use; ORG_TYPE,
     * REPORT_ORG_ID_PATH_NAME, AREA_ID and AREA_NAME are the same, so copy column names exactly
     * when writing SQL by hand.
     */
    @ApiModelProperty(value = "附件")
    @TableField(value = "FILE_MSG")
    private String fileMsg;

    /**
     * Held as an Integer so status codes compare numerically; null means no status has been set.
     * Its readable name travels separately in reportStatusName, which is not stored.
     */
    @ApiModelProperty(value = "上报状态;1 草稿,2 已上报 ,3 已退回, 4 已撤销, 5 已注销")
    @TableField(value = "REPORT_STATUS_")
    private Integer reportStatus;

    @ApiModelProperty(value = "填报区域类型")
    @TableField(value = "ORG_TYPE")
    private String orgType;

    @ApiModelProperty(value = "监测点")
    @TableField(value = "MONITORING_POINT_")
    private String monitoringPoint;

    @ApiModelProperty(value = "作物类型")
    @TableField(value = "CROPS_TYPE_")
    private String cropsType;

    @ApiModelProperty(value = "作物生育期")
    @TableField(value = "GROWTH_PERIOD_")
    private String growthPeriod;

    /**
     * exist = false keeps this field out of every insert, update and select that MyBatis-Plus
     * generates, so it holds a value only when code fills it.
     */
    @ApiModelProperty(value = "上报状态名称")
    @TableField(exist = false)
    private String reportStatusName;

    /**
     * Also not a column, so a read state exists only if code sets it after loading; it is a
     * String, not a boolean flag.
     */
    @ApiModelProperty(value = "阅读状态")
    @TableField(exist = false)
    private String readName;

    /**
     * Not stored, and unlike monitoringTime its JSON pattern is date-only, so a value parsed from
     * "yyyy-MM-dd" lands at midnight GMT+8 of that day.
     */
    @ApiModelProperty(value = "开始时间")
    @TableField(exist = false)
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date startTime;

    /**
     * Uses the same date-only pattern and zone as startTime, so both ends of the pair arrive at
     * midnight of their day.
     */
    @ApiModelProperty(value = "结束时间")
    @TableField(exist = false)
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date endTime;

    /**
     * This readable path is a real column, unlike districtName below.
     */
    @ApiModelProperty(value = "填报单位路径名称")
    @TableField(value = "REPORT_ORG_ID_PATH_NAME")
    private String reportOrgIdPathName;

    @ApiModelProperty(value = "区划id")
    @TableField(value = "AREA_ID")
    private String areaId;

    @ApiModelProperty(value = "区划名称")
    @TableField(value = "AREA_NAME")
    private String areaName;

    /**
     * Not stored; according to its label it holds the province, city and county names joined into
     * one string, and only code sets it.
     */
    @ApiModelProperty(value = "省市县名称拼接")
    @TableField(exist = false)
    private String districtName;

    /**
     * areaCode, areaId and areaName are independent fields, and nothing here checks that they
     * agree.
     */
    @ApiModelProperty(value = "政区编码")
    @TableField(value = "AREA_CODE_")
    private String areaCode;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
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

    public String getReportOrgIdPathName() {
        return reportOrgIdPathName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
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

    public String getReadName() {
        return readName;
    }

    public void setReadName(String readName) {
        this.readName = readName;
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

    public void setMonitoringTime(Date monitoringTime) {
        this.monitoringTime = monitoringTime;
    }

    public void setMonitoringType(String monitoringType) {
        this.monitoringType = monitoringType;
    }

    public void setMonitoringDesc(String monitoringDesc) {
        this.monitoringDesc = monitoringDesc;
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

    public void setMonitoringPoint(String monitoringPoint) {
        this.monitoringPoint = monitoringPoint;
    }

    public void setCropsType(String cropsType) {
        this.cropsType = cropsType;
    }

    public void setGrowthPeriod(String growthPeriod) {
        this.growthPeriod = growthPeriod;
    }

    public void setReportStatusName(String reportStatusName) {
        this.reportStatusName = reportStatusName;
    }

    /**
     * Because it is static, Jackson does not pick it up as a bean property, so the constant never
     * appears in JSON.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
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

    public Date getMonitoringTime() {
        return monitoringTime;
    }

    public String getMonitoringType() {
        return monitoringType;
    }

    public String getMonitoringDesc() {
        return monitoringDesc;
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

    public String getMonitoringPoint() {
        return monitoringPoint;
    }

    public String getCropsType() {
        return cropsType;
    }

    public String getGrowthPeriod() {
        return growthPeriod;
    }

    public String getReportStatusName() {
        return reportStatusName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    @Override
    public String toString() {
        // Lists every field, including the ones that are not stored. String fields are wrapped in
        // single quotes, so a null prints as 'null', and Dates print through Date.toString rather
        // than the JSON patterns above.
        return "CasicMonitoringReport{" +
                "id='" + id + '\'' +
                ", revision='" + revision + '\'' +
                ", reportUsername='" + reportUsername + '\'' +
                ", reportOrgName='" + reportOrgName + '\'' +
                ", reportOrgIdPath='" + reportOrgIdPath + '\'' +
                ", monitoringTime=" + monitoringTime +
                ", monitoringType='" + monitoringType + '\'' +
                ", monitoringDesc='" + monitoringDesc + '\'' +
                ", fileMsg='" + fileMsg + '\'' +
                ", reportStatus=" + reportStatus +
                ", orgType='" + orgType + '\'' +
                ", monitoringPoint='" + monitoringPoint + '\'' +
                ", cropsType='" + cropsType + '\'' +
                ", growthPeriod='" + growthPeriod + '\'' +
                ", reportStatusName='" + reportStatusName + '\'' +
                ", readName='" + readName + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", reportOrgIdPathName='" + reportOrgIdPathName + '\'' +
                ", areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", districtName='" + districtName + '\'' +
                ", areaCode='" + areaCode + '\'' +
                '}';
    }

}
