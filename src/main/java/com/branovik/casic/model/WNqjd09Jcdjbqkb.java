/*
 * Maps one row of table W_NQJD09_JCDJBQKB, a monitoring-point record with region, unit, location,
 * soil, climate and crop-season data, to a MyBatis-Plus entity. Extending Model lets an instance
 * insert, update or delete its own row through the ActiveRecord methods; Jackson and Swagger read
 * the same fields for the JSON and API docs. Each @TableField gives the exact column name, so
 * renaming a Java field leaves its column unchanged. The class holds private fields with plain
 * getters and setters and no logic of its own.
 */
package com.branovik.casic.model;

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
 * <pre>
 * 描述：农情基点09_监测点基本情况表 实体对象
 * </pre>
 */
@TableName("W_NQJD09_JCDJBQKB")
@ApiModel(value = "农情基点09_监测点基本情况表", description = "农情基点09_监测点基本情况表")
public class WNqjd09Jcdjbqkb extends Model<WNqjd09Jcdjbqkb> implements Serializable {

	/**
	 * Java serialization compares this value, so a stream written by a build with a different
	 * value will not deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * IdType.INPUT means MyBatis-Plus creates no key, so the caller must set the id before
	 * insert().
	 */
	@ApiModelProperty(value = "主键")
	@TableId(value = "ID_", type = IdType.INPUT)
	private String id;

	/**
	 * Kept as a plain string with no join mapping, so callers must load the referenced row
	 * themselves.
	 */
	@ApiModelProperty(value = "外键")
	@TableField(value = "REF_ID_")
	private String refId;

	@ApiModelProperty(value = "区域id")
	@TableField(value = "F_REGION_ID_")
	private String fRegionId;

	@ApiModelProperty(value = "区域名称")
	@TableField(value = "F_REGION_NAME_")
	private String fRegionName;

	@ApiModelProperty(value = "单位id")
	@TableField(value = "F_DEPT_ID_")
	private String fDeptId;

	@ApiModelProperty(value = "单位名称")
	@TableField(value = "F_DEPT_NAME_")
	private String fDeptName;

	/**
	 * The pattern drops the time of day from JSON and reads it in GMT+8, not the server zone. For
	 * example, an instant at 23:30 UTC is written as the next calendar day, and a parsed date
	 * becomes midnight GMT+8.
	 */
	@ApiModelProperty(value = "创建日期")
	@TableField(value = "F_CREATE_TIME_")
	@JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
	private Date fCreateTime;

	@ApiModelProperty(value = "汇总数据类型")
	@TableField(value = "F_SUMMARY_DATA_TYPE_")
	private String fSummaryDataType;

	@ApiModelProperty(value = "任务id")
	@TableField(value = "F_TASK_ID_")
	private String fTaskId;

	@ApiModelProperty(value = "实例id")
	@TableField(value = "F_TASK_INST_ID_")
	private String fTaskInstId;

	@ApiModelProperty(value = "省地县")
	@TableField(value = "F_SDX")
	private String fSdx;

	@ApiModelProperty(value = "政区代码")
	@TableField(value = "F_ZQDM")
	private String fZqdm;

	@ApiModelProperty(value = "单位详细名称")
	@TableField(value = "F_DWXXMC")
	private String fDwxxmc;

	/**
	 * Uses the same day-only GMT+8 format as fCreateTime, so any time of day is lost on a JSON
	 * round trip.
	 */
	@ApiModelProperty(value = "填报日期")
	@TableField(value = "F_TBRQ")
	@JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
	private Date fTbrq;

	@ApiModelProperty(value = "单位负责人")
	@TableField(value = "F_DWFZR")
	private String fDwfzr;

	@ApiModelProperty(value = "统计负责人")
	@TableField(value = "F_TJFZR")
	private String fTjfzr;

	@ApiModelProperty(value = "填表人值")
	@TableField(value = "F_TBR_Z")
	private String fTbrZ;

	/**
	 * Also rendered day-only in GMT+8, so a report and a fill-in date on the same day look
	 * identical in JSON.
	 */
	@ApiModelProperty(value = "报出时间")
	@TableField(value = "F_BCSJ")
	@JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
	private Date fBcsj;

	@ApiModelProperty(value = "省名称")
	@TableField(value = "F_SHMC")
	private String fShmc;

	@ApiModelProperty(value = "地名称")
	@TableField(value = "F_DMC")
	private String fDmc;

	@ApiModelProperty(value = "县名称")
	@TableField(value = "F_XMC")
	private String fXmc;

	@ApiModelProperty(value = "乡名称")
	@TableField(value = "F_XIMC")
	private String fXimc;

	@ApiModelProperty(value = "村名称")
	@TableField(value = "F_CMC")
	private String fCmc;

	@ApiModelProperty(value = "监测点代码")
	@TableField(value = "F_JCDDM")
	private String fJcddm;

	@ApiModelProperty(value = "地块位置")
	@TableField(value = "F_DKWZ")
	private String fDkwz;

	@ApiModelProperty(value = "地块所属农户")
	@TableField(value = "F_DKSSNH")
	private String fDkssnh;

	@ApiModelProperty(value = "农户电话号码")
	@TableField(value = "F_NHDHHM")
	private String fNhdhhm;

	/**
	 * Latitude and longitude are strings, so nothing checks for numbers or ranges, and sorting on
	 * these columns compares text, not values.
	 */
	@ApiModelProperty(value = "纬度")
	@TableField(value = "F_WD")
	private String fWd;

	@ApiModelProperty(value = "经度")
	@TableField(value = "F_JD")
	private String fJd;

	@ApiModelProperty(value = "海拔高度")
	@TableField(value = "F_HBGD")
	private String fHbgd;

	@ApiModelProperty(value = "地貌类型")
	@TableField(value = "F_DMLX")
	private String fDmlx;

	@ApiModelProperty(value = "土壤质地")
	@TableField(value = "F_TRZD")
	private String fTrzd;

	@ApiModelProperty(value = "地力水平")
	@TableField(value = "F_DLSP")
	private String fDlsp;

	/**
	 * The boxed Integer lets a missing value stay null, matching a NULL column; unboxing it to int
	 * would throw NullPointerException.
	 */
	@ApiModelProperty(value = "常年降雨量")
	@TableField(value = "F_CNJYL")
	private Integer fCnjyl;

	@ApiModelProperty(value = "常年有效积温")
	@TableField(value = "F_CNYXJW")
	private Integer fCnyxjw;

	@ApiModelProperty(value = "常年无霜期")
	@TableField(value = "F_CNWSQ")
	private Integer fCnwsq;

	@ApiModelProperty(value = "土壤酸碱性")
	@TableField(value = "F_TRSJX")
	private String fTrsjx;

	@ApiModelProperty(value = "灌排水条件")
	@TableField(value = "F_GPSTJ")
	private String fGpstj;

	@ApiModelProperty(value = "灌溉方式")
	@TableField(value = "F_GGFS")
	private String fGgfs;

	@ApiModelProperty(value = "熟制")
	@TableField(value = "F_SZ")
	private String fSz;

	/**
	 * Each crop season has a type string paired with an Integer yield level. Nothing here links
	 * the two, so a yield can be stored without its type.
	 */
	@ApiModelProperty(value = "第一季作物类型")
	@TableField(value = "F_DYJZWLX")
	private String fDyjzwlx;

	@ApiModelProperty(value = "第一季常年产量水平")
	@TableField(value = "F_DYJCNCLSP")
	private Integer fDyjcnclsp;

	/**
	 * Integer holds whole numbers only, so a fractional field area must be rounded before it is
	 * set.
	 */
	@ApiModelProperty(value = "田块面积")
	@TableField(value = "F_TKMJ")
	private Integer fTkmj;

	@ApiModelProperty(value = "第二季作物类型")
	@TableField(value = "F_DEJZWLX")
	private String fDejzwlx;

	@ApiModelProperty(value = "第二季常年产量水平")
	@TableField(value = "F_DEJCNCLSP")
	private Integer fDejcnclsp;

	@ApiModelProperty(value = "第三季作物类型")
	@TableField(value = "F_DSJZWLX")
	private String fDsjzwlx;

	@ApiModelProperty(value = "第三季常年产量水平")
	@TableField(value = "F_DSJCNCLSP")
	private Integer fDsjcnclsp;

	@ApiModelProperty(value = "表单数据版本")
	@TableField(value = "F_FORM_DATA_REV_")
	private Integer fFormDataRev;

	/**
	 * Setters assign without validation or null checks, and an insert stores whatever they were
	 * given.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	/**
	 * The accessor names keep the field's lowercase f right after set or get, as in setfRegionId.
	 */
	public void setfRegionId(String fRegionId) {
		this.fRegionId = fRegionId;
	}

	public void setfRegionName(String fRegionName) {
		this.fRegionName = fRegionName;
	}

	public void setfDeptId(String fDeptId) {
		this.fDeptId = fDeptId;
	}

	public void setfDeptName(String fDeptName) {
		this.fDeptName = fDeptName;
	}

	/**
	 * The same Date object is stored, not copied, so later changes to the argument by the caller
	 * also change this entity.
	 */
	public void setfCreateTime(Date fCreateTime) {
		this.fCreateTime = fCreateTime;
	}

	public void setfSummaryDataType(String fSummaryDataType) {
		this.fSummaryDataType = fSummaryDataType;
	}

	public void setfTaskId(String fTaskId) {
		this.fTaskId = fTaskId;
	}

	public void setfTaskInstId(String fTaskInstId) {
		this.fTaskInstId = fTaskInstId;
	}

	public void setfSdx(String fSdx) {
		this.fSdx = fSdx;
	}

	public void setfZqdm(String fZqdm) {
		this.fZqdm = fZqdm;
	}

	public void setfDwxxmc(String fDwxxmc) {
		this.fDwxxmc = fDwxxmc;
	}

	/**
	 * The Date reference is stored as is, with the same shared-object effect as setfCreateTime.
	 */
	public void setfTbrq(Date fTbrq) {
		this.fTbrq = fTbrq;
	}

	public void setfDwfzr(String fDwfzr) {
		this.fDwfzr = fDwfzr;
	}

	public void setfTjfzr(String fTjfzr) {
		this.fTjfzr = fTjfzr;
	}

	public void setfTbrZ(String fTbrZ) {
		this.fTbrZ = fTbrZ;
	}

	public void setfBcsj(Date fBcsj) {
		this.fBcsj = fBcsj;
	}

	public void setfShmc(String fShmc) {
		this.fShmc = fShmc;
	}

	public void setfDmc(String fDmc) {
		this.fDmc = fDmc;
	}

	public void setfXmc(String fXmc) {
		this.fXmc = fXmc;
	}

	public void setfXimc(String fXimc) {
		this.fXimc = fXimc;
	}

	public void setfCmc(String fCmc) {
		this.fCmc = fCmc;
	}

	public void setfJcddm(String fJcddm) {
		this.fJcddm = fJcddm;
	}

	public void setfDkwz(String fDkwz) {
		this.fDkwz = fDkwz;
	}

	public void setfDkssnh(String fDkssnh) {
		this.fDkssnh = fDkssnh;
	}

	public void setfNhdhhm(String fNhdhhm) {
		this.fNhdhhm = fNhdhhm;
	}

	public void setfWd(String fWd) {
		this.fWd = fWd;
	}

	public void setfJd(String fJd) {
		this.fJd = fJd;
	}

	public void setfHbgd(String fHbgd) {
		this.fHbgd = fHbgd;
	}

	public void setfDmlx(String fDmlx) {
		this.fDmlx = fDmlx;
	}

	public void setfTrzd(String fTrzd) {
		this.fTrzd = fTrzd;
	}

	public void setfDlsp(String fDlsp) {
		this.fDlsp = fDlsp;
	}

	/**
	 * Passing null clears the value, and an update may or may not write NULL depending on the
	 * MyBatis-Plus field strategy in use.
	 */
	public void setfCnjyl(Integer fCnjyl) {
		this.fCnjyl = fCnjyl;
	}

	public void setfCnyxjw(Integer fCnyxjw) {
		this.fCnyxjw = fCnyxjw;
	}

	public void setfCnwsq(Integer fCnwsq) {
		this.fCnwsq = fCnwsq;
	}

	public void setfTrsjx(String fTrsjx) {
		this.fTrsjx = fTrsjx;
	}

	public void setfGpstj(String fGpstj) {
		this.fGpstj = fGpstj;
	}

	public void setfGgfs(String fGgfs) {
		this.fGgfs = fGgfs;
	}

	public void setfSz(String fSz) {
		this.fSz = fSz;
	}

	public void setfDyjzwlx(String fDyjzwlx) {
		this.fDyjzwlx = fDyjzwlx;
	}

	/**
	 * The yield setters for all three seasons take a boxed Integer, so null marks a season with no
	 * yield level.
	 */
	public void setfDyjcnclsp(Integer fDyjcnclsp) {
		this.fDyjcnclsp = fDyjcnclsp;
	}

	public void setfTkmj(Integer fTkmj) {
		this.fTkmj = fTkmj;
	}

	public void setfDejzwlx(String fDejzwlx) {
		this.fDejzwlx = fDejzwlx;
	}

	public void setfDejcnclsp(Integer fDejcnclsp) {
		this.fDejcnclsp = fDejcnclsp;
	}

	public void setfDsjzwlx(String fDsjzwlx) {
		this.fDsjzwlx = fDsjzwlx;
	}

	public void setfDsjcnclsp(Integer fDsjcnclsp) {
		this.fDsjcnclsp = fDsjcnclsp;
	}

	/**
	 * No check against the stored revision is made here; the value is simply replaced.
	 */
	public void setfFormDataRev(Integer fFormDataRev) {
		this.fFormDataRev = fFormDataRev;
	}

	/**
	 * A static method is not a bean property, so Jackson and MyBatis-Plus do not treat it as a
	 * column or JSON field.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * Returns null until setId runs or a row is loaded, and it stays null for a new object that
	 * has not yet been inserted.
	 */
	public String getId() {
		return id;
	}

	public String getRefId() {
		return refId;
	}

	public String getfRegionId() {
		return fRegionId;
	}

	public String getfRegionName() {
		return fRegionName;
	}

	public String getfDeptId() {
		return fDeptId;
	}

	public String getfDeptName() {
		return fDeptName;
	}

	/**
	 * The stored Date is returned directly, not a copy, so changing it alters the entity's state
	 * without a setter call.
	 */
	public Date getfCreateTime() {
		return fCreateTime;
	}

	public String getfSummaryDataType() {
		return fSummaryDataType;
	}

	public String getfTaskId() {
		return fTaskId;
	}

	public String getfTaskInstId() {
		return fTaskInstId;
	}

	public String getfSdx() {
		return fSdx;
	}

	public String getfZqdm() {
		return fZqdm;
	}

	public String getfDwxxmc() {
		return fDwxxmc;
	}

	/**
	 * Like getfCreateTime, this exposes the stored Date object itself.
	 */
	public Date getfTbrq() {
		return fTbrq;
	}

	public String getfDwfzr() {
		return fDwfzr;
	}

	public String getfTjfzr() {
		return fTjfzr;
	}

	public String getfTbrZ() {
		return fTbrZ;
	}

	/**
	 * Also returns the live Date object held in the field.
	 */
	public Date getfBcsj() {
		return fBcsj;
	}

	public String getfShmc() {
		return fShmc;
	}

	public String getfDmc() {
		return fDmc;
	}

	public String getfXmc() {
		return fXmc;
	}

	public String getfXimc() {
		return fXimc;
	}

	public String getfCmc() {
		return fCmc;
	}

	public String getfJcddm() {
		return fJcddm;
	}

	public String getfDkwz() {
		return fDkwz;
	}

	public String getfDkssnh() {
		return fDkssnh;
	}

	public String getfNhdhhm() {
		return fNhdhhm;
	}

	public String getfWd() {
		return fWd;
	}

	public String getfJd() {
		return fJd;
	}

	public String getfHbgd() {
		return fHbgd;
	}

	public String getfDmlx() {
		return fDmlx;
	}

	public String getfTrzd() {
		return fTrzd;
	}

	public String getfDlsp() {
		return fDlsp;
	}

	/**
	 * Any Integer getter here can return null, so callers must check before doing arithmetic.
	 */
	public Integer getfCnjyl() {
		return fCnjyl;
	}

	public Integer getfCnyxjw() {
		return fCnyxjw;
	}

	public Integer getfCnwsq() {
		return fCnwsq;
	}

	public String getfTrsjx() {
		return fTrsjx;
	}

	public String getfGpstj() {
		return fGpstj;
	}

	public String getfGgfs() {
		return fGgfs;
	}

	public String getfSz() {
		return fSz;
	}

	public String getfDyjzwlx() {
		return fDyjzwlx;
	}

	/**
	 * Returns the first-season yield level, or null if it was never set or the column is NULL.
	 */
	public Integer getfDyjcnclsp() {
		return fDyjcnclsp;
	}

	public Integer getfTkmj() {
		return fTkmj;
	}

	public String getfDejzwlx() {
		return fDejzwlx;
	}

	public Integer getfDejcnclsp() {
		return fDejcnclsp;
	}

	public String getfDsjzwlx() {
		return fDsjzwlx;
	}

	public Integer getfDsjcnclsp() {
		return fDsjcnclsp;
	}

	/**
	 * Reports the revision as last set or loaded; null if the column held no value.
	 */
	public Integer getfFormDataRev() {
		return fFormDataRev;
	}

}
