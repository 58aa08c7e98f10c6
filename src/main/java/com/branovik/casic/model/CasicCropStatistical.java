/*
 * Holds one province's yearly totals for a crop type, read from and written to
 * CASIC_CROP_STATISTICAL through MyBatis-Plus column annotations. Province id and name, year,
 * output value, output amount and area, a change flag, a revision number and the crop type are
 * separate fields, reached only through getters and setters. The class does no summing or
 * checking: whatever code fills the totals decides their values, and a total left unset stays
 * null.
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
 * With IdType.INPUT the key is not generated by MyBatis-Plus, so the caller must set id before an
 * insert.
 */
@ApiModel(value = "经济作物首页各省统计", description = "经济作物首页各省统计")
@TableName("CASIC_CROP_STATISTICAL")
public class CasicCropStatistical extends AutoFillModel<CasicCropStatistical> implements Serializable {

    /**
     * Fixed at 1 so the serial version does not follow field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.INPUT)
    private String id;

    /**
     * 省ID
     */
    @ApiModelProperty(value = "省ID")
    @TableField("PROVINCE_ID_")
    private String provinceId;

    /**
     * 省名称
     */
    @ApiModelProperty(value = "省名称")
    @TableField("PROVINCE_NAME_")
    private String provinceName;

    /**
     * 年度
     */
    @ApiModelProperty(value = "年度")
    @TableField("SYEARS_")
    private String syears;

    /**
     * 总产值
     */
    @ApiModelProperty(value = "总产值")
    @TableField("COPUNT_OUTPUT_VALUE_")
    private Double copuntOutputValue;


    /**
     * 总产量
     */
    @ApiModelProperty(value = "总产量")
    @TableField("COUNT_AMOUNT_")
    private Double countAmount;

    /**
     * 总面积
     */
    @ApiModelProperty(value = "总面积")
    @TableField("COUNT_CROPSAREA")
    private Double countCropsarea;


    /**
     * 是否允许修改;0:否；1:是
     */
    @ApiModelProperty(value = "是否允许修改0:否；1:是")
    @TableField("CHANGE_FLAG")
    private String changeFlag;

    /**
     * 版本
     */
    @ApiModelProperty(value = "版本")
    @TableField("REVISION_")
    private Integer revision;

    /**
     * 经作类型
     */
    @ApiModelProperty(value = "经作类型")
    @TableField("CROP_TYPE")
    private String cropType;


    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvinceId() {
        return this.provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * The year is held as text, not a number, so callers compare it as a String;
     * "2021".equals(getSyears()) matches a stored "2021" but not a value with a trailing space.
     */
    public String getSyears() {
        return this.syears;
    }

    public void setSyears(String syears) {
        this.syears = syears;
    }

    /**
     * The totals are boxed Double, so an unset total comes back as null; unboxing it, as in double
     * v = getCopuntOutputValue(), then throws NullPointerException.
     */
    public Double getCopuntOutputValue() {
        return this.copuntOutputValue;
    }

    public void setCopuntOutputValue(Double copuntOutputValue) {
        this.copuntOutputValue = copuntOutputValue;
    }

    public Double getCountAmount() {
        return this.countAmount;
    }

    public void setCountAmount(Double countAmount) {
        this.countAmount = countAmount;
    }

    public Double getCountCropsarea() {
        return this.countCropsarea;
    }

    public void setCountCropsarea(Double countCropsarea) {
        this.countCropsarea = countCropsarea;
    }

    /**
     * The flag is a String; the field comment gives "0" for no and "1" for yes, so
     * "1".equals(getChangeFlag()) tests it without dereferencing a null flag.
     */
    public String getChangeFlag() {
        return this.changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    /**
     * The revision here is an Integer rather than a String, and it is null until something sets
     * it.
     */
    public Integer getRevision() {
        return this.revision;
    }

    public void setRevision(Integer revision) {
        this.revision = revision;
    }

    public String getCropType() {
        return cropType;
    }

    public void setCropType(String cropType) {
        this.cropType = cropType;
    }

    /**
     * Prints every field in declaration order; Double values go through Double.toString, so a
     * total of 1500 prints as 1500.0 and an unset one as null.
     */
    @Override
    public String toString() {
        return "CasicCropStatistical{" +
                "id=" + id +
                ", provinceId=" + provinceId +
                ", provinceName=" + provinceName +
                ", syears=" + syears +
                ", copuntOutputValue=" + copuntOutputValue +
                ", countAmount=" + countAmount +
                ", countCropsarea=" + countCropsarea +
                ", changeFlag=" + changeFlag +
                ", revision=" + revision +
                ", cropType=" + cropType +
                "}";
    }
}
