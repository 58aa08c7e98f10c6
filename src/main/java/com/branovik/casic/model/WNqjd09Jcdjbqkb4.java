/*
 * Holds one monitoring-point record and serves three consumers with the same fields. MyBatis-Plus
 * maps the fields that name a column to the table given on the class. Jackson and Swagger use
 * these fields for request and response bodies. EasyPOI writes the fields marked with @Excel as
 * spreadsheet columns. Every field marked exist = false lives only in memory, JSON and exports,
 * and the SQL MyBatis-Plus generates skips it. The class has no logic beyond plain accessors and
 * toString, and no setter checks or converts its value.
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

/**
 * Extending Model lets an instance run insert, update, select and delete on itself through the
 * mapper MyBatis-Plus registers for this type. Serializable allows Java serialization, which works
 * because every field type here is String, Integer or Date.
 */
@ApiModel(value = "农情基点09_监测点基本情况表",description = "农情基点09_监测点基本情况表")

@TableName("W_nqjd09_jcdjbqkb4")

public class WNqjd09Jcdjbqkb4 extends Model<WNqjd09Jcdjbqkb4> implements Serializable
{

    /** 主键 */

    @TableId(value = "ID_",type = IdType.INPUT)
    @ApiModelProperty("主键")
    private String id;

    /**
     * Mapped to REF_ID_ as a plain string; the entity neither checks nor resolves what it points
     * to.
     */
    @ApiModelProperty("外键")
    @TableField("REF_ID_")
    private String refId;


    /**
     * Unlike its neighbours this field has no f prefix. It still maps to F_REGION_ID_, and its
     * accessors are getRegionId and setRegionId, so JSON carries it as regionId.
     */
    @ApiModelProperty("区域id")
    @TableField("F_REGION_ID_")
    private String regionId;


    @Excel(name = "区域名称",width = 24)
    @ApiModelProperty("区域名称")
    @TableField("F_REGION_NAME_")
    private String fRegionName;



    @ApiModelProperty("单位id")
    @TableField("F_DEPT_ID_")
    private String fDeptId;


    /** 单位名称 */
    @Excel(name = "单位名称",width = 24)
    @ApiModelProperty("单位名称")
    @TableField("F_DEPT_NAME_")
    private String fDeptName;

   /** 创建日期 */
   @ApiModelProperty("创建日期")
   @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
   @TableField("F_CREATE_TIME_")
   private Date fCreateTime;

   /**
    * Kept as a String with no set of allowed values defined here, so any text is stored as given.
    */
   @ApiModelProperty("汇总数据类型")
   @TableField("F_SUMMARY_DATA_TYPE_")
   private String fSummaryDataType;

   //任务id
   @ApiModelProperty("任务id")
   @TableField("F_TASK_ID_")
   private String fTaskId;

   //实例id
   @ApiModelProperty("实例id")
   @TableField("F_TASK_INST_ID_")
   private String fTaskInstId;

    //单位详细名称
   @ApiModelProperty("单位详细名称")
   @TableField("F_DWXXMC")
   private String fDwxxmc;

    //单位负责人

   @ApiModelProperty("单位负责人")
   @TableField("F_DWFZR")
   private String fDwfzr;

    //统计负责人
   @ApiModelProperty("统计负责人")
   @TableField("F_TJFZR")
   private String fTjfzr;

    //填表人
   @ApiModelProperty("填表人值")
   @TableField("F_tbr")
   private String fTbr;

    //报出时间
   @ApiModelProperty("报出时间")
   @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
   @TableField("F_BCSJ")
   private Date fBcsj;

   /***
    * 表单数据版本
    */
   @ApiModelProperty("表单数据版本")
   @TableField("F_FORM_DATA_REV_")
   private Integer fFormDataRev;

   @ApiModelProperty("填表人值")
   @TableField("F_tbrid")
   private String fTbrid;

   /**
    * Persisted counterpart of workStatus further down. This field maps to F_work_status, while
    * workStatus is exist = false and never saved, so any copying between the two is left to
    * callers. Both are Strings, so the 1 and 0 named in the description must be compared as text,
    * for example "1".equals(value).
    */
   @ApiModelProperty("工作状态，1-在岗，0-离岗")
   @TableField("F_work_status")
   private String fWorkStatus;

   /**
    * Column F_xzjcd, stored as given and not exported.
    */
   @ApiModelProperty("选择监测点")
   @TableField("F_xzjcd")
   private String fXzjcd;

   /** 土壤质地 */
   @ApiModelProperty("土壤质地")
   @TableField(exist = false)
   private String trzd;

   @ApiModelProperty("土壤质地")
   @TableField(exist = false)
   private String dmlx;

   /** 熟制 */
   @ApiModelProperty("熟制")
   @TableField(exist = false)
   private  String  sz;

   /** 省(市、区)名称 */
   @Excel(name = "省(市、区)名称",width = 24)
   @ApiModelProperty("省(市、区)名称")
   @TableField(exist = false)
   private String smc;

   /** 地(市)名称 */
    @Excel(name = "地(市)名称",width = 24)
    @ApiModelProperty("地(市)名称")
    @TableField(exist = false)
    private String dmc;

   /** 县(区、旗)名称 */

    @Excel(name = "县(区、旗)名称",width = 24)
    @ApiModelProperty("县(区、旗)名称")
    @TableField(exist = false)
    private String xmc;

   /** 乡(镇)名称 */
    @Excel(name = "乡(镇)名称",width = 24)
    @ApiModelProperty("乡(镇)名称")
    @TableField(exist = false)
    private String xamc;

   /** 村名称 */
    @Excel(name = "村名称",width = 24)
    @ApiModelProperty("村名称")
    @TableField(exist = false)
    private String cmc;

   /** 监测点代码 */

    @Excel(name = "监测点代码",width = 24)
    @ApiModelProperty("监测点代码")
    @TableField(exist = false)
    private String jcddm;

   /** 地块位置 */

    @Excel(name = "地块位置",width = 24)
    @ApiModelProperty("地块位置")
    @TableField(exist = false)
    private String dkwz;

   /** 地块所属农户 */
    @Excel(name = "地块所属农户",width = 24)
    @ApiModelProperty("地块所属农户")
    @TableField(exist = false)
    private String dkssnh;

   /** 农户电话号码 */
    @Excel(name = "农户电话号码",width = 24)
    @ApiModelProperty("农户电话号码")
    @TableField(exist = false)
    private String nhdhhm;

   /** 纬度(度:分:秒) */
    @Excel(name = "纬度(度:分:秒)",width = 24)
    @ApiModelProperty("纬度(度:分:秒)")
    @TableField(exist = false)
    private String wd;

   /** 经度(度:分:秒) */
    @Excel(name = "经度(度:分:秒)",width = 24)
    @ApiModelProperty("经度(度:分:秒)")
    @TableField(exist = false)
    private String jdm;

   /** 海拔高度（米） */
    @Excel(name = "海拔高度（米）",width = 24)
    @ApiModelProperty("海拔高度（米）")
    @TableField(exist = false)
    private String hbgd;

   /** 地力水平 */
    @Excel(name = "地力水平",width = 24)
    @ApiModelProperty("地力水平")
    @TableField(exist = false)
    private String dlsp;

   /** 常年降雨量(毫米) */

    @Excel(name = "常年降雨量(毫米)",width = 24)
    @ApiModelProperty("常年降雨量(毫米)")
    @TableField(exist = false)
    private String cnjyl;

    /** 常年有效积温(°C)  */
    @Excel(name = "常年有效积温(°C)",width = 24)
    @ApiModelProperty("常年有效积温(°C)")
    @TableField(exist = false)
    private String cnyxjw;

   /** 常年无霜期（天）  */
    @Excel(name = "常年无霜期（天）",width = 24)
    @ApiModelProperty("常年无霜期（天）")
    @TableField(exist = false)
    private String cnwsq;

   /** 土壤酸碱性 */
    @Excel(name = "土壤酸碱性",width = 24)
    @ApiModelProperty("土壤酸碱性")
    @TableField(exist = false)
    private String trsjx;

    /** 灌溉方式  */
    @Excel(name = "灌溉方式",width = 24)
    @ApiModelProperty("灌溉方式")
    @TableField(exist = false)
    private String gpstj;

   /** 灌溉方式 */
    @Excel(name = "灌溉方式",width = 24)
    @ApiModelProperty("灌溉方式")
    @TableField(exist = false)
    private String ggfs;

    /**
     * Three first, second and third season groups follow, for crop type, usual yield level and
     * variety name. None is backed by a column, and each is a String, so a yield figure stays text
     * in both JSON and the exported cell.
     */
    @Excel(name = "第一季作物类型",width = 24)
    @ApiModelProperty("第一季作物类型")
    @TableField(exist = false)
    private String dyjzwlx;

    @Excel(name = "第二季作物类型",width = 24)
    @ApiModelProperty("第二季作物类型")
    @TableField(exist = false)
    private String dejzwlx;

    @Excel(name = "第三季作物类型",width = 24)
    @ApiModelProperty("第三季作物类型")
    @TableField(exist = false)
    private String dsjzwlx;

    @Excel(name = "第一季常年产量水平",width = 24)
    @ApiModelProperty("第一季常年产量水平")
    @TableField(exist = false)
    private String dyjcnclsp;

    @Excel(name = "第二季常年产量水平",width = 24)
    @ApiModelProperty("第二季常年产量水平")
    @TableField(exist = false)
    private String dejcnclsp;

    @Excel(name = "第三季常年产量水平",width = 24)
    @ApiModelProperty("第三季常年产量水平")
    @TableField(exist = false)
    private String dsjcnclsp;

    @Excel(name = "第一季品种名称",width = 24)
    @ApiModelProperty("第一季品种名称")
    @TableField(exist = false)
    private String dyjpzmc;

    @Excel(name = "第二季品种名称",width = 24)
    @ApiModelProperty("第二季品种名称")
    @TableField(exist = false)
    private String dejpzmc;

    @Excel(name = "第三季品种名称",width = 24)
    @ApiModelProperty("第三季品种名称")
    @TableField(exist = false)
    private String dsjpzmc;

    /**
     * Exported as text like the other extras. No unit or number format is applied, so the sheet
     * shows exactly the stored string.
     */
    @Excel(name = "田块面积",width = 24)
    @ApiModelProperty("田块面积")
    @TableField(exist = false)
    private String tkmj;

    /**
     * Exported with header 监测点表id but never saved, unlike the persisted refId. It is also the only
     * exported field left out of toString.
     */
    @Excel(name = "监测点表id",width = 24)
    @ApiModelProperty("监测点表id")
    @TableField(exist = false)
    private String wjId;

    /***
     * 工作状态，1-在岗，0-离岗
     */
    @ApiModelProperty("工作状态，1-在岗，0-离岗")
    @TableField(exist = false)
    private String workStatus;

    /**
     * 报出时间
     */
    @Excel(name = "报出时间",width = 24,exportFormat ="yyyy年MM月")
    @ApiModelProperty("报出时间")
    @TableField(exist = false)
    @JsonFormat(pattern="yyyy-MM-dd",timezone="GMT+8")
    private Date bcsj;


    /**
     * id uses IdType.INPUT, so MyBatis-Plus generates nothing and the caller must set an id before
     * insert. Model's updateById and deleteById also use this value to find the row.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
     * Jackson derives the JSON property fRegionName from the lower-case f after get. Renaming the
     * method to getFRegionName would change that key to fregionName, and the same holds for every
     * get-f accessor below.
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
     * Returns the stored Date object itself, so a caller that changes it changes this entity. JSON
     * renders it as yyyy-MM-dd in GMT+8, which drops the time of day.
     */
    public Date getfCreateTime() {
        return fCreateTime;
    }

    public void setfCreateTime(Date fCreateTime) {
        this.fCreateTime = fCreateTime;
    }

    public String getfSummaryDataType() {
        return fSummaryDataType;
    }

    public void setfSummaryDataType(String fSummaryDataType) {
        this.fSummaryDataType = fSummaryDataType;
    }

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

    public String getfDwxxmc() {
        return fDwxxmc;
    }

    public void setfDwxxmc(String fDwxxmc) {
        this.fDwxxmc = fDwxxmc;
    }

    public String getfDwfzr() {
        return fDwfzr;
    }

    public void setfDwfzr(String fDwfzr) {
        this.fDwfzr = fDwfzr;
    }

    public String getfTjfzr() {
        return fTjfzr;
    }

    public void setfTjfzr(String fTjfzr) {
        this.fTjfzr = fTjfzr;
    }

    public String getfTbr() {
        return fTbr;
    }

    public void setfTbr(String fTbr) {
        this.fTbr = fTbr;
    }

    /**
     * fBcsj is the persisted report time in F_BCSJ and is not exported, whereas bcsj below is
     * exported but never saved. They are separate fields, and nothing here keeps them equal.
     */
    public Date getfBcsj() {
        return fBcsj;
    }

    public void setfBcsj(Date fBcsj) {
        this.fBcsj = fBcsj;
    }

    /**
     * Boxed Integer, so it is null when the column is null or never set. Unboxing it into an int
     * without a check throws NullPointerException.
     */
    public Integer getfFormDataRev() {
        return fFormDataRev;
    }

    public void setfFormDataRev(Integer fFormDataRev) {
        this.fFormDataRev = fFormDataRev;
    }

    public String getfTbrid() {
        return fTbrid;
    }

    public void setfTbrid(String fTbrid) {
        this.fTbrid = fTbrid;
    }

    public String getfWorkStatus() {
        return fWorkStatus;
    }

    public void setfWorkStatus(String fWorkStatus) {
        this.fWorkStatus = fWorkStatus;
    }

    public String getfXzjcd() {
        return fXzjcd;
    }

    public void setfXzjcd(String fXzjcd) {
        this.fXzjcd = fXzjcd;
    }

    public String getTrzd() {
        return trzd;
    }

    public void setTrzd(String trzd) {
        this.trzd = trzd;
    }

    public String getDmlx() {
        return dmlx;
    }

    public void setDmlx(String dmlx) {
        this.dmlx = dmlx;
    }

    public String getSz() {
        return sz;
    }

    public void setSz(String sz) {
        this.sz = sz;
    }

    public String getDyjzwlx() {
        return dyjzwlx;
    }

    public void setDyjzwlx(String dyjzwlx) {
        this.dyjzwlx = dyjzwlx;
    }

    public String getDejzwlx() {
        return dejzwlx;
    }

    public void setDejzwlx(String dejzwlx) {
        this.dejzwlx = dejzwlx;
    }

    public String getDsjzwlx() {
        return dsjzwlx;
    }

    public void setDsjzwlx(String dsjzwlx) {
        this.dsjzwlx = dsjzwlx;
    }

    public String getDyjcnclsp() {
        return dyjcnclsp;
    }

    public void setDyjcnclsp(String dyjcnclsp) {
        this.dyjcnclsp = dyjcnclsp;
    }

    public String getDejcnclsp() {
        return dejcnclsp;
    }

    public void setDejcnclsp(String dejcnclsp) {
        this.dejcnclsp = dejcnclsp;
    }

    public String getDsjcnclsp() {
        return dsjcnclsp;
    }

    public void setDsjcnclsp(String dsjcnclsp) {
        this.dsjcnclsp = dsjcnclsp;
    }

    public String getDyjpzmc() {
        return dyjpzmc;
    }

    public void setDyjpzmc(String dyjpzmc) {
        this.dyjpzmc = dyjpzmc;
    }

    public String getDejpzmc() {
        return dejpzmc;
    }

    public void setDejpzmc(String dejpzmc) {
        this.dejpzmc = dejpzmc;
    }

    public String getDsjpzmc() {
        return dsjpzmc;
    }

    public void setDsjpzmc(String dsjpzmc) {
        this.dsjpzmc = dsjpzmc;
    }

    public String getTkmj() {
        return tkmj;
    }

    public void setTkmj(String tkmj) {
        this.tkmj = tkmj;
    }

    public String getJcddm() {
        return jcddm;
    }

    public void setJcddm(String jcddm) {
        this.jcddm = jcddm;
    }

    public String getSmc() {
        return smc;
    }

    public void setSmc(String smc) {
        this.smc = smc;
    }

    public String getDmc() {
        return dmc;
    }

    public void setDmc(String dmc) {
        this.dmc = dmc;
    }

    public String getXmc() {
        return xmc;
    }

    public void setXmc(String xmc) {
        this.xmc = xmc;
    }

    public String getXamc() {
        return xamc;
    }

    public void setXamc(String xamc) {
        this.xamc = xamc;
    }

    public String getCmc() {
        return cmc;
    }

    public void setCmc(String cmc) {
        this.cmc = cmc;
    }

    public String getDkwz() {
        return dkwz;
    }

    public void setDkwz(String dkwz) {
        this.dkwz = dkwz;
    }

    public String getDkssnh() {
        return dkssnh;
    }

    public void setDkssnh(String dkssnh) {
        this.dkssnh = dkssnh;
    }

    /**
     * Kept as a String, so leading zeros or a plus sign survive both storage in memory and export.
     */
    public String getNhdhhm() {
        return nhdhhm;
    }

    public void setNhdhhm(String nhdhhm) {
        this.nhdhhm = nhdhhm;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getJdm() {
        return jdm;
    }

    public void setJdm(String jdm) {
        this.jdm = jdm;
    }

    /**
     * Stored as text. Any numeric check or arithmetic needs parsing by the caller, and non-numeric
     * text is accepted as is.
     */
    public String getHbgd() {
        return hbgd;
    }

    public void setHbgd(String hbgd) {
        this.hbgd = hbgd;
    }

    public String getDlsp() {
        return dlsp;
    }

    public void setDlsp(String dlsp) {
        this.dlsp = dlsp;
    }

    public String getCnjyl() {
        return cnjyl;
    }

    public void setCnjyl(String cnjyl) {
        this.cnjyl = cnjyl;
    }

    public String getCnyxjw() {
        return cnyxjw;
    }

    public void setCnyxjw(String cnyxjw) {
        this.cnyxjw = cnyxjw;
    }

    public String getCnwsq() {
        return cnwsq;
    }

    public void setCnwsq(String cnwsq) {
        this.cnwsq = cnwsq;
    }

    public String getTrsjx() {
        return trsjx;
    }

    public void setTrsjx(String trsjx) {
        this.trsjx = trsjx;
    }

    public String getGpstj() {
        return gpstj;
    }

    public void setGpstj(String gpstj) {
        this.gpstj = gpstj;
    }

    public String getGgfs() {
        return ggfs;
    }

    public void setGgfs(String ggfs) {
        this.ggfs = ggfs;
    }

    /**
     * Exported with exportFormat yyyy年MM月, so the sheet cell shows only year and month. JSON for
     * the same value shows yyyy-MM-dd in GMT+8.
     */
    public Date getBcsj() {
        return bcsj;
    }

    public void setBcsj(Date bcsj) {
        this.bcsj = bcsj;
    }

    public String getWjId() {
        return wjId;
    }

    public void setWjId(String wjId) {
        this.wjId = wjId;
    }

    /**
     * Returns the unsaved workStatus, not fWorkStatus. A value read from the table shows up only
     * through getfWorkStatus.
     */
    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    /**
     * Builds a one-line dump of most fields. String fields are wrapped in single quotes, so a null
     * prints as 'null'. Dates and fFormDataRev print unquoted through their own toString, not
     * through the JsonFormat pattern. wjId and workStatus are not included.
     */
    @Override
    public String toString() {
        return "WNqjd09Jcdjbqkb4{" +
                "id='" + id + '\'' +
                ", refId='" + refId + '\'' +
                ", regionId='" + regionId + '\'' +
                ", fRegionName='" + fRegionName + '\'' +
                ", fDeptId='" + fDeptId + '\'' +
                ", fDeptName='" + fDeptName + '\'' +
                ", fCreateTime=" + fCreateTime +
                ", fSummaryDataType='" + fSummaryDataType + '\'' +
                ", fTaskId='" + fTaskId + '\'' +
                ", fTaskInstId='" + fTaskInstId + '\'' +
                ", fDwxxmc='" + fDwxxmc + '\'' +
                ", fDwfzr='" + fDwfzr + '\'' +
                ", fTjfzr='" + fTjfzr + '\'' +
                ", fTbr='" + fTbr + '\'' +
                ", fBcsj=" + fBcsj +
                ", fFormDataRev=" + fFormDataRev +
                ", fTbrid='" + fTbrid + '\'' +
                ", fWorkStatus='" + fWorkStatus + '\'' +
                ", fXzjcd='" + fXzjcd + '\'' +
                ", trzd='" + trzd + '\'' +
                ", dmlx='" + dmlx + '\'' +
                ", sz='" + sz + '\'' +
                ", dyjzwlx='" + dyjzwlx + '\'' +
                ", dejzwlx='" + dejzwlx + '\'' +
                ", dsjzwlx='" + dsjzwlx + '\'' +
                ", dyjcnclsp='" + dyjcnclsp + '\'' +
                ", dejcnclsp='" + dejcnclsp + '\'' +
                ", dsjcnclsp='" + dsjcnclsp + '\'' +
                ", dyjpzmc='" + dyjpzmc + '\'' +
                ", dejpzmc='" + dejpzmc + '\'' +
                ", dsjpzmc='" + dsjpzmc + '\'' +
                ", tkmj='" + tkmj + '\'' +
                ", jcddm='" + jcddm + '\'' +
                ", smc='" + smc + '\'' +
                ", dmc='" + dmc + '\'' +
                ", xmc='" + xmc + '\'' +
                ", xamc='" + xamc + '\'' +
                ", cmc='" + cmc + '\'' +
                ", dkwz='" + dkwz + '\'' +
                ", dkssnh='" + dkssnh + '\'' +
                ", nhdhhm='" + nhdhhm + '\'' +
                ", wd='" + wd + '\'' +
                ", jdm='" + jdm + '\'' +
                ", hbgd='" + hbgd + '\'' +
                ", dlsp='" + dlsp + '\'' +
                ", cnjyl='" + cnjyl + '\'' +
                ", cnyxjw='" + cnyxjw + '\'' +
                ", cnwsq='" + cnwsq + '\'' +
                ", trsjx='" + trsjx + '\'' +
                ", gpstj='" + gpstj + '\'' +
                ", ggfs='" + ggfs + '\'' +
                ", bcsj=" + bcsj +
                '}';
    }
}
