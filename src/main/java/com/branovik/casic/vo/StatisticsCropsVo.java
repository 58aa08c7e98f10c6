/*
 * Carries economic-crop statistics for one crop type and division: per-year series held in arrays,
 * plus totals and a single year. Callers fill the arrays and the totals independently. Nothing
 * here keeps the array lengths matched or checks that a total equals the sum of its series. It
 * implements Serializable so instances can be written through Java serialization.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "StatisticsCropsVo",description = "经济作物统计Vo")
public class StatisticsCropsVo implements Serializable {
    /**
     * Fixed serial version id; changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -2219762244454400950L;

    /**
     * The array getters and setters return and store the same array reference without copying, so
     * a caller who edits a returned array changes this object's data.
     */
    @ApiModelProperty(name = "years",notes = "年份数据组")
    private String[] years;

    /**
     * The elements are boxed Doubles, so a missing value for a year can be null rather than 0.0;
     * readers that unbox must check for null.
     */
    @ApiModelProperty(name = "cropsArea",notes = "作物面积")
    private Double[] cropsArea;

    @ApiModelProperty(name = "amount",notes = "产量")
    private Double[] amount;

    @ApiModelProperty(name = "cropsType",notes = "种类")
    private String cropsType;

    @ApiModelProperty(name = "division",notes = "区划")
    private String division;

    @ApiModelProperty(name = "outputValue",notes = "产值")
    private Double[] outputValue;

    /**
     * The totals are boxed too and stay null until set, unlike a primitive, which would default to
     * 0.
     */
    @ApiModelProperty(name = "countOutputValue",notes = "总产值")
    private Double countOutputValue;

    @ApiModelProperty(name = "countAmount",notes = "总产量")
    private Double countAmount;

    @ApiModelProperty(name = "countCropsArea",notes = "总面积")
    private Double countCropsArea;

    @ApiModelProperty(name = "year",notes = "年份")
    private String year;

    public String[] getYears() {
        return years;
    }

    public void setYears(String[] years) {
        this.years = years;
    }

    public Double[] getCropsArea() {
        return cropsArea;
    }

    public void setCropsArea(Double[] cropsArea) {
        this.cropsArea = cropsArea;
    }

    public Double[] getAmount() {
        return amount;
    }

    public void setAmount(Double[] amount) {
        this.amount = amount;
    }

    public String getCropsType() {
        return cropsType;
    }

    public void setCropsType(String cropsType) {
        this.cropsType = cropsType;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public Double[] getOutputValue() {
        return outputValue;
    }

    public void setOutputValue(Double[] outputValue) {
        this.outputValue = outputValue;
    }

    public Double getCountOutputValue() {
        return countOutputValue;
    }

    public void setCountOutputValue(Double countOutputValue) {
        this.countOutputValue = countOutputValue;
    }

    public Double getCountAmount() {
        return countAmount;
    }

    public void setCountAmount(Double countAmount) {
        this.countAmount = countAmount;
    }

    public Double getCountCropsArea() {
        return countCropsArea;
    }

    public void setCountCropsArea(Double countCropsArea) {
        this.countCropsArea = countCropsArea;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
