/*
 * Holds one instant disaster report for CASIC_DISASTER_REPORT: who filed it and for which unit,
 * when and where the disaster struck, its type code, three affected-area amounts, a description,
 * an attachment value and a status code. Fields marked exist = false are not columns; they carry
 * display names, time-window bounds, a district name and an area id array between callers and
 * views without being written to the table. Jackson formats the date fields with fixed GMT+8
 * patterns, and MyBatis-Plus maps the rest by the column names in the annotations. Getters and
 * setters pass values through unchanged.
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
import java.math.BigDecimal;
import java.util.Date;

/**
 * IdType.INPUT means the caller supplies id before an insert; MyBatis-Plus does not generate it.
 */
@ApiModel(value="灾情即时报",description="灾情即时报")
@TableName("CASIC_DISASTER_REPORT")
public class CasicDisasterReport extends AutoFillModel<CasicDisasterReport> implements Serializable {
    /**
     * Fixed at 1; getSerialVersionUID returns this same constant.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @ApiModelProperty(value="主键")
    @TableId(value="ID_",type = IdType.INPUT)
    private String id;
    /**
     * 乐观锁
     */
    @ApiModelProperty(value="乐观锁")
    @TableField("REVISION_")
    private String revision;
    /**
     * 上报人名
     */
    @ApiModelProperty(value="上报人名")
    @TableField("REPORT_USERNAME_")
    private String reportUsername;
    /**
     * 填报单位
     */
    @ApiModelProperty(value="填报单位")
    @TableField("REPORT_ORG_NAME_")
    private String reportOrgName;
    /**
     * 填报单位路径;用于数据权限过滤
     */
    @ApiModelProperty(value="填报单位路径;用于数据权限过滤")
    @TableField("REPORT_ORG_ID_PATH_")
    private String reportOrgIdPath;

    /**
     * 灾害发生时间
     */
    @ApiModelProperty(value="灾害发生时间")
    @TableField("DISASTER_TIME_")
    @JsonFormat(pattern = "yyyy-MM-dd HH", timezone="GMT+8")
    private Date disasterTime;
    /**
     * 灾害类型;1干旱 2洪涝 3台风 4风雹 5低温冻害 6病虫害
     */
    @ApiModelProperty(value="灾害类型;1干旱 2洪涝 3台风 4风雹 5低温冻害 6病虫害")
    @TableField("DISASTER_TYPE_")
    private String disasterType;
    /**
     * 受灾面积;万亩
     */
    @ApiModelProperty(value="受灾面积;万亩")
    @TableField("DISASTER_AREA_")
    private BigDecimal disasterArea;
    /**
     * 成灾面积;万亩
     */
    @ApiModelProperty(value="成灾面积;万亩")
    @TableField("CAUSE_DISASTER_AREA_")
    private BigDecimal causeDisasterArea;
    /**
     * 绝收面积;万亩
     */
    @ApiModelProperty(value="绝收面积;万亩")
    @TableField("DEAD_HARVEST_AREA_")
    private BigDecimal deadHarvestArea;
    /**
     * 对作物影响的主要表现形式
     */
    @ApiModelProperty(value="对作物影响的主要表现形式")
    @TableField("DISASTER_DESC_")
    private String disasterDesc;
    /**
     * 附件
     */
    @ApiModelProperty(value="附件")
    @TableField("FILE_MSG")
    private String fileMsg;
    /**
     * 上报状态;1 草稿,2 已上报 ,3 已退回, 4 已撤销, 5 已注销
     */
    @ApiModelProperty(value="上报状态;1 草稿,2 已上报 ,3 已退回, 4 已撤销, 5 已注销")
    @TableField("REPORT_STATUS_")
    private Integer reportStatus;
    /**
     * 填报区域类型
     */
    @ApiModelProperty(value="填报区域类型")
    @TableField("ORG_TYPE")
    private String orgType;

    /**
     * 灾害类型名称
     */
    @ApiModelProperty(value="灾害类型名称")
    @TableField(exist = false)
    private String disasterTypeName;

    /**
     * 上报状态名称
     */
    @ApiModelProperty(value="上报状态名称")
    @TableField(exist = false)
    private String reportStatusName;

    /**
     * 阅读状态
     */
    @ApiModelProperty(value="阅读状态")
    @TableField(exist = false)
    private String readName;

    /**
     * 模块类别
     */
    @ApiModelProperty(value="模块类别")
    @TableField(exist = false)
    private String typeName;

    /**
     * 开始时间
     */
    @ApiModelProperty(value="开始时间")
    @TableField(exist = false)
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date startTime;

    /**
     * 结束时间
     */
    @ApiModelProperty(value="结束时间")
    @TableField(exist = false)
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date endTime;

    /**
     * 填报单位路径名称
     */
    @ApiModelProperty(value="填报单位路径名称")
    @TableField("REPORT_ORG_ID_PATH_NAME")
    private String reportOrgIdPathName;

    /**
     * 区划id
     */
    @ApiModelProperty(value="区划id")
    @TableField("AREA_ID")
    private String areaId;

    /**
     * 区划名称
     */
    @ApiModelProperty(value="区划名称")
    @TableField("AREA_NAME")
    private String areaName;

    /**
     * 政区编码
     */
    @ApiModelProperty(value = "政区编码")
    @TableField(value="AREA_CODE_")
    private String areaCode;

    /**
     * Hands back the array held in areaIds itself, not a copy, so a caller's changes to its
     * elements show up in this entity; the field is declared near the end of the class and is not
     * a column.
     */
    public String[] getAreaIds() {
        return areaIds;
    }

    /**
     * Stores the caller's array reference as is; a later change to that array also changes what
     * getAreaIds returns.
     */
    public void setAreaIds(String[] areaIds) {
        this.areaIds = areaIds;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Unlike the display names, reportOrgIdPathName, areaId, areaName and areaCode are real
     * columns and are saved with the row.
     */
    public String getReportOrgIdPathName() {
        return reportOrgIdPathName;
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

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * startTime and endTime are not columns; their JsonFormat is date only, so JSON input must be
     * a day with no time part and parses to midnight of that day in GMT+8.
     */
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

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getReadName() {
        return readName;
    }

    public void setReadName(String readName) {
        this.readName = readName;
    }

    /**
     * Returns the constant serialVersionUID, 1L, and reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getId() {
        return this.id;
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

    /**
     * disasterTime's JsonFormat keeps only the hour in GMT+8, so minutes and seconds are dropped
     * in JSON output: a time of 14:35 is written with hour 14, and JSON input must give the hour
     * after the date.
     */
    public Date getDisasterTime() {
        return disasterTime;
    }

    /**
     * The type is a String code; the field comment lists 1 to 6, so compare it with
     * "1".equals(getDisasterType()) rather than as a number.
     */
    public String getDisasterType() {
        return disasterType;
    }

    /**
     * The three area getters return BigDecimal or null; compare them with compareTo, because
     * equals also checks scale, so 1.0 and 1.00 are not equal.
     */
    public BigDecimal getDisasterArea() {
        return disasterArea;
    }

    public BigDecimal getCauseDisasterArea() {
        return causeDisasterArea;
    }

    public BigDecimal getDeadHarvestArea() {
        return deadHarvestArea;
    }

    public String getDisasterDesc() {
        return disasterDesc;
    }

    public String getFileMsg() {
        return fileMsg;
    }

    /**
     * Status is a boxed Integer; the field comment lists 1 to 5, and an unset status is null, so
     * unboxing it into an int throws NullPointerException.
     */
    public Integer getReportStatus() {
        return reportStatus;
    }

    public String getOrgType() {
        return orgType;
    }

    /**
     * disasterTypeName and reportStatusName are not columns; they stay null unless a caller sets
     * them after loading.
     */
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

    public void setDisasterArea(BigDecimal disasterArea) {
        this.disasterArea = disasterArea;
    }

    public void setCauseDisasterArea(BigDecimal causeDisasterArea) {
        this.causeDisasterArea = causeDisasterArea;
    }

    public void setDeadHarvestArea(BigDecimal deadHarvestArea) {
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

    /**
     * 省市县名称拼接
     */
    @ApiModelProperty(value="省市县名称拼接")
    @TableField(exist = false)
    private String districtName;

    /**
     * districtName is declared among the methods and, being exist = false, is never read from or
     * written to the table.
     */
    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    /**
     * Declared after getAreaIds and setAreaIds, which Java allows for fields used in methods; not
     * a column, so MyBatis-Plus neither reads nor writes it.
     */
    @TableField(exist = false)
    private String[] areaIds;

    /**
     * String fields are wrapped in single quotes, so an empty value prints as '' while null prints
     * as 'null'; dates print through Date.toString, not through the JsonFormat patterns.
     */
    @Override
    public String toString() {
        return "CasicDisasterReport{" +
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
                ", readName='" + readName + '\'' +
                ", typeName='" + typeName + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", reportOrgIdPathName='" + reportOrgIdPathName + '\'' +
                ", areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", districtName='" + districtName + '\'' +
                '}';
    }
}
