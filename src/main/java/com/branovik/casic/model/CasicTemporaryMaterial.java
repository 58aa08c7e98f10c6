/*
 * Holds one temporary-material report as a MyBatis-Plus entity mapped to table
 * CASIC_TEMPORARY_MATERIAL, with Swagger annotations describing each property for the API docs.
 * Column-bound fields carry the reporter, the reporting organisation with its id and id path,
 * title, subject, content, attachment text, status code, report time, area, adoption flag and
 * grade. Four fields marked exist = false stay out of SQL and only travel with the object: the
 * attachment list, a read flag and two name fields. Two getters turn the status and read codes
 * into display names through enum lookups on each call, so those names follow whatever codes are
 * currently set.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.branovik.base.entity.AutoFillModel;
import com.branovik.casic.constants.DisasterReportStatusEnum;
import com.branovik.casic.constants.HaveReadEnum;
import com.branovik.casic.vo.SysFileVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 临时材料上报
 * </p>
 *
 */
@ApiModel(value = "临时材料上报", description = "临时材料上报")
@TableName("CASIC_TEMPORARY_MATERIAL")
public class CasicTemporaryMaterial extends AutoFillModel<CasicTemporaryMaterial> implements Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    /** 主键 */
    @TableId(value = "ID_", type = IdType.INPUT)
    @ApiModelProperty(value = "主键")
    private String id;
    /** 乐观锁 */
    @ApiModelProperty(value = "乐观锁")
    @TableField(value = "REVISION_")
    private String revision;
    /** 上报人名 */
    @ApiModelProperty(value = "上报人名")
    @TableField(value = "REPORT_USERNAME_")
    private String reportUsername;
    /** 填报单位 */
    @ApiModelProperty(value = "填报单位")
    @TableField(value = "REPORT_ORG_NAME_")
    private String reportOrgName;
    /** 填报单位id */
    @ApiModelProperty(value = "填报单位id")
    @TableField(value = "REPORT_ORG_ID_")
    private String reportOrgId;
    /** 填报单位路径;用于数据权限过滤 */
    @ApiModelProperty(value = "填报单位路径;用于数据权限过滤")
    @TableField(value = "REPORT_ORG_ID_PATH_")
    private String reportOrgIdPath;
    /** 材料标题 */
    @ApiModelProperty(value = "材料标题")
    @TableField(value = "TITLE_")
    private String title;
    /** 材料主题 */
    @ApiModelProperty(value = "材料主题")
    @TableField(value = "SUBJECT_")
    private String subject;
    /** 材料内容 */
    @ApiModelProperty(value = "材料内容")
    @TableField(value = "CONTENT_")
    private String content;
    /** 材料附件 */
    @ApiModelProperty(value = "材料附件")
    @TableField(value = "FILE_MSG_")
    private String fileMsg;
    /** 上报状态;1 草稿,2 已上报 ,3 已退回, 4 已撤销, 5 已注销 */
    @ApiModelProperty(value = "上报状态;1 草稿,2 已上报 ,3 已退回, 4 已撤销, 5 已注销")
    @TableField(value = "REPORT_STATUS_")
    private Integer reportStatus;
    /** 上报时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @ApiModelProperty(value = "上报时间")
    @TableField(value = "REPORT_DATE_")
    private Date reportDate;
    /** 区域ID */
    @ApiModelProperty(value = "区域ID")
    @TableField(value = "AREA_ID_")
    private String areaId;
    /** 区域名称 */
    @ApiModelProperty(value = "区域名称")
    @TableField(value = "AREA_NAME_")
    private String areaName;
    /** 文件附件列表 */
    @ApiModelProperty(value = "文件附件列表")
    @TableField(exist = false)
    private List<SysFileVo> fileList;

    /** 是否已阅(0:否 1：是) */
    @ApiModelProperty(value ="是否已阅(0:否 1：是)")
    @TableField(exist = false)
    private int haveRead;

    /** 上报状态名称 */
    @ApiModelProperty(value = "上报状态名称")
    @TableField(exist = false)
    private String reportStatusName;

    /** 是否已阅名称 */
    @ApiModelProperty(value ="是否已阅名称")
    @TableField(exist = false)
    private String haveReadName;

    /**
     * Written to column IS_ADOPT; the 0 and 1 codes in its description are not checked by this
     * class.
     */
    @ApiModelProperty(value = "是否采用: 0 未采用 1 采用")
    @TableField(value = "IS_ADOPT")
    private Integer isAdopt;

    /**
     * Free-text grade stored in column GRADE_; this class applies no format or range to it.
     */
    @ApiModelProperty(value = "是否采用: 0 未采用 1 采用")
    @TableField(value = "GRADE_")
    private String grade;

    /**
     * 主键
     */
    public String getId() {
        return id;
    }

    /**
     * With IdType.INPUT MyBatis-Plus generates no key, so the id must be set before insert; by-id
     * selects and updates match on this value.
     */
    public void setId(String id) {
        this.id = id;
    }
    /**
     * 乐观锁
     */
    public String getRevision() {
        return revision;
    }

    /**
     * REVISION_ is an ordinary string column here; this class never increments or compares it.
     */
    public void setRevision(String revision) {
        this.revision = revision;
    }
    /**
     * 上报人名
     */
    public String getReportUsername() {
        return reportUsername;
    }

    public void setReportUsername(String reportUsername) {
        this.reportUsername = reportUsername;
    }
    /**
     * 填报单位
     */
    public String getReportOrgName() {
        return reportOrgName;
    }

    public void setReportOrgName(String reportOrgName) {
        this.reportOrgName = reportOrgName;
    }
    /**
     * 填报单位id
     */
    public String getReportOrgId() {
        return reportOrgId;
    }

    public void setReportOrgId(String reportOrgId) {
        this.reportOrgId = reportOrgId;
    }
    /**
     * 填报单位路径;用于数据权限过滤
     */
    public String getReportOrgIdPath() {
        return reportOrgIdPath;
    }

    /**
     * Set separately from reportOrgId and reportOrgName; nothing in this class keeps the three in
     * step.
     */
    public void setReportOrgIdPath(String reportOrgIdPath) {
        this.reportOrgIdPath = reportOrgIdPath;
    }
    /**
     * 材料标题
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * 材料主题
     */
    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
    /**
     * 材料内容
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
    /**
     * 材料附件
     */
    public String getFileMsg() {
        return fileMsg;
    }

    public void setFileMsg(String fileMsg) {
        // fileMsg is the stored attachment text in FILE_MSG_; the structured fileList is not
        // persisted and is set on its own.
        this.fileMsg = fileMsg;
    }
    /**
     * 上报状态;1 草稿,2 已上报 ,3 已退回, 4 已撤销, 5 已注销
     */
    public Integer getReportStatus() {
        // Returns the raw stored code, or null when unset; getReportStatusName maps it to a label.
        return reportStatus;
    }

    /**
     * reportStatus stays null when never set, so MyBatis-Plus's default not-null update strategy
     * leaves the stored status alone in updateById.
     */
    public void setReportStatus(Integer reportStatus) {
        this.reportStatus = reportStatus;
    }
    /**
     * 上报时间
     */
    public Date getReportDate() {
        // Because of @JsonFormat, Jackson writes and reads this as yyyy-MM-dd HH:mm:ss in GMT+8,
        // whatever the server's zone.
        return reportDate;
    }

    public void setReportDate(Date reportDate) {
        // Stores the Date reference as given, so later changes to that Date object alter this
        // field too.
        this.reportDate = reportDate;
    }
    /**
     * 区域ID
     */
    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        // areaId and areaName are separate columns; setting one does not update the other.
        this.areaId = areaId;
    }
    /**
     * 区域名称
     */
    public String getAreaName() {
        return areaName;
    }

    /**
     * Not loaded from the database because of exist = false, so it is null unless a caller set it.
     */
    public List<SysFileVo> getFileList() {
        return fileList;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through this
     * object.
     */
    public void setFileList(List<SysFileVo> fileList) {
        this.fileList = fileList;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * A primitive int, so an object never given a value reports 0 rather than null.
     */
    public int getHaveRead() {
        return haveRead;
    }

    public void setHaveRead(int haveRead) {
        this.haveRead = haveRead;
    }

    /**
     * 上报状态名称
     */
    public String getReportStatusName() {
        // This is derived from reportStatus on every call; the reportStatusName field is not read.
        // An unset (null) status, zero and negatives give an empty string with no enum lookup. For
        // example, status 2 is looked up in DisasterReportStatusEnum, and status 0 gives "".
        return null != this.reportStatus && this.reportStatus > 0 ?  DisasterReportStatusEnum.getValue(this.reportStatus) : "";
    }

    /**
     * 是否已阅名称
     */
    public String getHaveReadName() {
        // Looks up the current haveRead code on each call; the haveReadName field is not read. An
        // unset object passes 0, which the field's comment lists as not read.
        return HaveReadEnum.getValue(this.haveRead);
    }

    /**
     * isAdopt stays null when never set, so not-null updates leave the stored value alone; a new
     * material starts at 0, meaning not adopted.
     */
    public Integer getIsAdopt() {
        return isAdopt;
    }

    /**
     * Accepts any Integer, including null and values other than 0 or 1.
     */
    public void setIsAdopt(Integer isAdopt) {
        this.isAdopt = isAdopt;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    @Override
    public String toString() {
        // Concatenates fields into one line, printing nulls as null; fileList, isAdopt, grade and
        // the two name fields are left out.
        return "CasicWrittenMaterial{" +
                "id=" + id +
                ", revision=" + revision +
                ", reportUsername=" + reportUsername +
                ", reportOrgName=" + reportOrgName +
                ", reportOrgId=" + reportOrgId +
                ", reportOrgIdPath=" + reportOrgIdPath +
                ", title=" + title +
                ", subject=" + subject +
                ", content=" + content +
                ", reportStatus=" + reportStatus +
                ", reportDate=" + reportDate +
                ", haveRead=" + haveRead +
                ", areaId=" + areaId +
                ", areaName=" + areaName +
                ", fileMsg=" + fileMsg +
                "}";
    }
}
