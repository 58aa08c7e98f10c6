/*
 * A MyBatis-Plus entity for the table W_nqjd02_nqxxyqkb_new that also serves as a Swagger model, a
 * Jackson JSON shape and an easypoi Excel row. Because it extends Model, instances can run
 * active-record CRUD on themselves. Only the fields whose @TableField names a column, plus the
 * @TableId key, are read from or written to the table. Every field marked exist = false is ignored
 * by MyBatis-Plus CRUD and must be filled by other code before the object is exported or returned.
 * The getters and setters only read or assign one field each, with no checks or conversion.
 */
package com.branovik.casic.model;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(value = "农情基点02_农情信息员情况表", description = "农情基点02_农情信息员情况表")
@TableName("W_nqjd02_nqxxyqkb_new")
public  class WNqjd02NqxxyqkbNew  extends Model<WNqjd02NqxxyqkbNew>  implements Serializable {

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.INPUT)
    private String id;

    /**
     * 外键
     */
    @ApiModelProperty(value = "外键")
    @TableField(value = "REF_ID_")
    private String refId;

    /**
     * 区域id
     */
    @ApiModelProperty(value = "区域id")
    @TableField(value = "F_REGION_ID_")
    private String regionId;

    /**
     * 区域名称
     */
    @ApiModelProperty(value = "区域名称")
    @TableField(value = "F_REGION_NAME_")
    @Excel(name = "区域",width = 24)
    private String fRegionName;

    @TableField(value = "F_s")
    private String fs;


    /**
     * 单位id
     */
    @ApiModelProperty(value = "单位id")
    @TableField(value = "F_DEPT_ID_")
    private String fDeptId;

    /**
     * 单位名称
     */
    @ApiModelProperty(value = "单位名称")
    @TableField(value = "F_DEPT_NAME_")
    @Excel(name = "单位",width = 24)
    private String fDeptName;

    /**
     * 创建日期
     */
    @ApiModelProperty(value = "创建日期")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField(value = "F_CREATE_TIME_")
    private Date fCreateTime;

    /**
     * 汇总数据类型
     */
    @ApiModelProperty(value = "汇总数据类型")
    @TableField(value = "F_SUMMARY_DATA_TYPE_")
    private String fSummaryDataType;

    /**
     * 任务id
     */
    @ApiModelProperty(value = "任务id")
    @TableField(value = "F_TASK_ID_")
    private String fTaskId;

    /**
     * 实例id
     */
    @ApiModelProperty(value = "实例id")
    @TableField(value = "F_TASK_INST_ID_")
    private String fTaskInstId;

    /**
     * 单位详细名称
     */
    @ApiModelProperty(value = "单位详细名称")
    @TableField(value = "F_DWXXMC")
    private String fDwxxmc;

    /**
     * 主表id
     */
    @ApiModelProperty(value = "主表id")
    @TableField(exist = false)
    private String subRefId;

    /**
     * 姓名
     */
    @Excel(name = "姓名",width = 24)
    @ApiModelProperty(value = "姓名")
    @TableField(exist = false)
    private String xm;

    /**
     * 性别
     */
    @Excel(name = "性别",width = 24)
    @ApiModelProperty(value = "性别")
    @TableField(exist = false)
    private String xb;

    /**
     * 出生年月
     */
    @Excel(name = "出生年月", width = 24,exportFormat = "yyyy年MM月")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ApiModelProperty(value = "出生年月")
    @TableField(exist = false)
    private Date csny;

    /**
     * 学历
     */
    @Excel(name = "学历",width = 24)
    @ApiModelProperty(value = "学历")
    @TableField(exist = false)
    private String xl;

    /**
     * 联系电话
     */
    @Excel(name = "联系电话",width = 24)
    @ApiModelProperty(value = "联系电话")
    @TableField(exist = false)
    private String lxdh;

    /**
     * 手机
     */
    @Excel(name = "手机",width = 24)
    @ApiModelProperty(value = "手机")
    @TableField(exist = false)
    private String sj;

    /**
     * 政区代码
     */
    @ApiModelProperty(value = "政区代码")
    @TableField(exist = false)
    private String zqdm;
    /**
     * 办公电话
     */
    @Excel(name = "办公电话",width = 24)
    @ApiModelProperty(value = "办公电话")
    @TableField(exist = false)
    private String bgdh;

    /**
     * 子表id
     */
    @ApiModelProperty(value = "子表id")
    @TableField(exist = false)
    private String subId;


    /**
     * 人员状态 1-在岗，0-离岗
     */
    @ApiModelProperty(value = "人员状态 1-在岗，0-离岗")
    @TableField(exist = false)
    private String ryzt;

    /**
     * 毕业院校
     */
    @Excel(name = "毕业院校",width = 24)
    @ApiModelProperty(value = "毕业院校")
    @TableField(exist = false)
    private String byyx;

    /**
     * 单位通讯地址
     */
    @Excel(name = "单位通讯地址",width = 24)
    @ApiModelProperty(value = "单位通讯地址")
    @TableField(exist = false)
    private String dwtxdz;

    /**
     * 所学专业
     */
    @Excel(name = "所学专业",width = 24)
    @ApiModelProperty(value = "所学专业")
    @TableField(exist = false)
    private String sxzy;

    /**
     * email
     */
    @Excel(name = "email",width = 24)
    @ApiModelProperty(value = "email")
    @TableField(exist = false)
    private String email;

    /**
     * 传真
     */
    @Excel(name = "传真",width = 24)
    @ApiModelProperty(value = "传真")
    @TableField(exist = false)
    private String cz;

    /**
     * 领导办公电话
     */
    @Excel(name = "领导办公电话",width = 24)
    @ApiModelProperty(value = "领导办公电话")
    @TableField(exist = false)
    private String ldbgdh;

    /**
     * QQ或MSN
     */
    @Excel(name = "QQ或MSN",width = 24)
    @ApiModelProperty(value = "QQ或MSN")
    @TableField(exist = false)
    private String QQhMSN;

    /**
     * 职称
     */
    @Excel(name = "职称",width = 24)
    @ApiModelProperty(value = "职称")
    @TableField(exist = false)
    private String zc;

    /**
     * 邮政编码
     */
    @Excel(name = "邮政编码",width = 24)
    @ApiModelProperty(value = "邮政编码")
    @TableField(exist = false)
    private String yzbm;

    /**
     * 主管领导姓名
     */
    @ApiModelProperty(value = "主管领导姓名")
    @TableField(exist = false)
    private String zgldxm;

    /**
     * 信息员工作简历
     */
    @ApiModelProperty(value = "信息员工作简历")
    @TableField(exist = false)
    private String xxygzjl;

    /**
     * 单位名称
     */
    @ApiModelProperty(value = "单位名称")
    @TableField(exist = false)
    private String dwmc;

    /**
     * The key uses IdType.INPUT, so MyBatis-Plus does not generate it. The caller must call setId
     * before insert, or the row is written without a key value.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * refId is stored in column REF_ID_. It is a separate value from subRefId, which is never
     * persisted.
     */
    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    /**
     * The getter keeps the lowercase f of the field name, so bean introspection derives the
     * property name fRegionName, the same as the field. This name is exported under the Excel
     * header 区域.
     */
    public String getfRegionName() {
        return fRegionName;
    }

    public void setfRegionName(String fRegionName) {
        this.fRegionName = fRegionName;
    }

    public String getfDeptId() {
        return fDeptId;
    }

    public void setfDeptId(String fDeptId) {
        this.fDeptId = fDeptId;
    }

    public String getfDeptName() {
        return fDeptName;
    }

    public void setfDeptName(String fDeptName) {
        this.fDeptName = fDeptName;
    }

    /**
     * JSON output of this Date uses pattern yyyy-MM-dd in GMT+8, so the time of day is dropped. An
     * instant at 23:30 UTC is 07:30 GMT+8, so it serialises as the following calendar day.
     */
    public Date getfCreateTime() {
        return fCreateTime;
    }

    public void setfCreateTime(Date fCreateTime) {
        this.fCreateTime = fCreateTime;
    }

    /**
     * Stored as free text in F_SUMMARY_DATA_TYPE_. Nothing here limits which values it may hold.
     */
    public String getfSummaryDataType() {
        return fSummaryDataType;
    }

    public void setfSummaryDataType(String fSummaryDataType) {
        this.fSummaryDataType = fSummaryDataType;
    }

    /**
     * fTaskId and fTaskInstId are persisted as separate columns. Setting one does not fill the
     * other.
     */
    public String getfTaskId() {
        return fTaskId;
    }

    public void setfTaskId(String fTaskId) {
        this.fTaskId = fTaskId;
    }

    public String getfTaskInstId() {
        return fTaskInstId;
    }

    public void setfTaskInstId(String fTaskInstId) {
        this.fTaskInstId = fTaskInstId;
    }

    /**
     * From here down, every accessor serves a field marked exist = false. Values set through them
     * are lost after a save and reload through MyBatis-Plus CRUD.
     */
    public String getSubRefId() {
        return subRefId;
    }

    public void setSubRefId(String subRefId) {
        this.subRefId = subRefId;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    /**
     * The same Date is shown two ways. JSON uses yyyy-MM-dd, while the Excel export uses
     * exportFormat yyyy年MM月. A JSON value therefore carries the day, but the spreadsheet cell
     * shows only year and month.
     */
    public Date getCsny() {
        return csny;
    }

    public void setCsny(Date csny) {
        this.csny = csny;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getSj() {
        return sj;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    public String getZqdm() {
        return zqdm;
    }

    public void setZqdm(String zqdm) {
        this.zqdm = zqdm;
    }

    public String getBgdh() {
        return bgdh;
    }

    public void setBgdh(String bgdh) {
        this.bgdh = bgdh;
    }

    /**
     * subId, like subRefId, is neither persisted nor exported. It only travels in JSON and in
     * memory.
     */
    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    /**
     * ryzt is a String, so the 1/0 status must be compared as the text "1" or "0", not as a
     * number. Nothing here rejects other values.
     */
    public String getRyzt() {
        return ryzt;
    }

    public void setRyzt(String ryzt) {
        this.ryzt = ryzt;
    }

    public String getByyx() {
        return byyx;
    }

    public void setByyx(String byyx) {
        this.byyx = byyx;
    }

    public String getDwtxdz() {
        return dwtxdz;
    }

    public void setDwtxdz(String dwtxdz) {
        this.dwtxdz = dwtxdz;
    }

    public String getSxzy() {
        return sxzy;
    }

    public void setSxzy(String sxzy) {
        this.sxzy = sxzy;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCz() {
        return cz;
    }

    public void setCz(String cz) {
        this.cz = cz;
    }

    public String getLdbgdh() {
        return ldbgdh;
    }

    public void setLdbgdh(String ldbgdh) {
        this.ldbgdh = ldbgdh;
    }

    /**
     * java.beans.Introspector keeps a name whose first two letters are capitals unchanged. The
     * bean property derived from getQQhMSN is therefore QQhMSN, matching the field's own spelling.
     */
    public String getQQhMSN() {
        return QQhMSN;
    }

    public void setQQhMSN(String QQhMSN) {
        this.QQhMSN = QQhMSN;
    }

    public String getZc() {
        return zc;
    }

    public void setZc(String zc) {
        this.zc = zc;
    }

    public String getYzbm() {
        return yzbm;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }

    public String getZgldxm() {
        return zgldxm;
    }

    public void setZgldxm(String zgldxm) {
        this.zgldxm = zgldxm;
    }

    public String getXxygzjl() {
        return xxygzjl;
    }

    public void setXxygzjl(String xxygzjl) {
        this.xxygzjl = xxygzjl;
    }

    /**
     * dwmc is an in-memory unit name, distinct from the persisted fDeptName. Setting one does not
     * update the other.
     */
    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getfDwxxmc() {
        return fDwxxmc;
    }

    public void setfDwxxmc(String fDwxxmc) {
        this.fDwxxmc = fDwxxmc;
    }

    /**
     * The accessor names getFs and setFs give the bean property fs, matching the field mapped to
     * F_s.
     */
    public String getFs() {
        return fs;
    }

    public void setFs(String fs) {
        this.fs = fs;
    }

    @Override
    public String toString() {
        // A null String is concatenated as the text null inside quotes. A missing id prints as
        // id='null', which looks the same as an id whose value is the word null.
        return "WNqjd02NqxxyqkbNew{" +
                "id='" + id + '\'' +
                ", refId='" + refId + '\'' +
                ", regionId='" + regionId + '\'' +
                ", fRegionName='" + fRegionName + '\'' +
                ", fs='" + fs + '\'' +
                ", fDeptId='" + fDeptId + '\'' +
                ", fDeptName='" + fDeptName + '\'' +
                ", fCreateTime=" + fCreateTime +
                ", fSummaryDataType='" + fSummaryDataType + '\'' +
                ", fTaskId='" + fTaskId + '\'' +
                ", fTaskInstId='" + fTaskInstId + '\'' +
                ", fDwxxmc='" + fDwxxmc + '\'' +
                ", subRefId='" + subRefId + '\'' +
                ", xm='" + xm + '\'' +
                ", xb='" + xb + '\'' +
                ", csny=" + csny +
                ", xl='" + xl + '\'' +
                ", lxdh='" + lxdh + '\'' +
                ", sj='" + sj + '\'' +
                ", zqdm='" + zqdm + '\'' +
                ", bgdh='" + bgdh + '\'' +
                ", subId='" + subId + '\'' +
                ", ryzt='" + ryzt + '\'' +
                ", byyx='" + byyx + '\'' +
                ", dwtxdz='" + dwtxdz + '\'' +
                ", sxzy='" + sxzy + '\'' +
                ", email='" + email + '\'' +
                ", cz='" + cz + '\'' +
                ", ldbgdh='" + ldbgdh + '\'' +
                ", QQhMSN='" + QQhMSN + '\'' +
                ", zc='" + zc + '\'' +
                ", yzbm='" + yzbm + '\'' +
                ", zgldxm='" + zgldxm + '\'' +
                ", xxygzjl='" + xxygzjl + '\'' +
                ", dwmc='" + dwmc + '\'' +
                '}';
    }

    }
