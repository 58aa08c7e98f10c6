/*
 * Holds one area's yearly performance assessment as a single row, mapped by MyBatis-Plus to the
 * PerformanceAssess table and described by Swagger annotations for API docs. Each field names its
 * column in @TableField, so renaming a column means changing only that annotation. Scores are
 * primitive doubles and tallies are primitive ints, while the year, area and two rates are
 * strings. The accessors only read and write fields, so no range or consistency rule is enforced
 * on this object.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 *
 * 实体
 *
 */
@TableName("PerformanceAssess")
@ApiModel(value="PerformanceAssess对象", description="PerformanceAssess对象")
public class PerformanceAssess extends BaseModel<PerformanceAssess> implements Serializable {

	/**
	 * Fixed at 1 so Java serialization keeps accepting instances written by earlier compilations
	 * of this class; changing it makes previously serialized objects unreadable.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * The key is a String; with ASSIGN_ID MyBatis-Plus generates a numeric identifier on insert
     * when this field is null and stores it as text, so callers normally leave it unset before
     * saving.
     */
    @ApiModelProperty("主键")
    @TableId(value="ID_", type= IdType.ASSIGN_ID)
    private String id;
        /**
         * Year is text, not a number, so comparing or sorting it in Java is lexical; this matches
         * numeric order only while every value has the same number of digits.
         */
        @ApiModelProperty("年度")
    @TableField("YEAR_")
    private String year;
        @ApiModelProperty("区域名称")
    @TableField("AREA_NAME_")
    private String areaName;
        /**
         * Code and name are stored side by side; setting one never updates the other, so callers
         * must keep the pair matching.
         */
        @ApiModelProperty("区域code")
    @TableField("AREA_CODE_")
    private String areaCode;
        /**
         * Both rates are strings and keep whatever formatting the writer chose; nothing in this
         * class derives them from reportCount or backReportCount.
         */
        @ApiModelProperty("按时填报率")
    @TableField("TIMING_TB_RATE_")
    private String timingTBRate;
        @ApiModelProperty("报表退回率")
    @TableField("REPORT_BACK_RATE_")
    private String reportBackRate;
        /**
         * First of five report categories (this one, monthly, vegetable year, facility year, text
         * materials) that each carry three scores; the Swagger labels name the SB, SXX and ZQX
         * suffixes as submission, timeliness and accuracy. These are primitive doubles, so an
         * unset score reads 0.0, never null.
         */
        @ApiModelProperty("旬报(上报)")
    @TableField("XUN_DU_SB_")
    private double xunDuSB;
        @ApiModelProperty("旬报(时效性)")
    @TableField("XUN_DU_SXX_")
    private double xunDuSXX;
        @ApiModelProperty("旬报(准确性)")
    @TableField("XUN_DU_ZQX_")
    private double xunDuZQX;
        /**
         * Same three-part scoring as the preceding category, in its own columns.
         */
        @ApiModelProperty("旬月报(上报)")
    @TableField("MONTHLY_REPORT_SB_")
    private double monthlyReportSB;
        @ApiModelProperty("旬月报(时效性)")
    @TableField("MONTHLY_REPORT_SXX_")
    private double monthlyReportSXX;
        @ApiModelProperty("旬月报(准确性)")
    @TableField("MONTHLY_REPORT_ZQX_")
    private double monthlyReportZQX;
        @ApiModelProperty("蔬菜年度(上报)")
    @TableField("VEGETABLE_YEAR_SB_")
    private double vegetableYearSB;
        @ApiModelProperty("蔬菜年度(时效性)")
    @TableField("VEGETABLE_YEAR_SXX_")
    private double vegetableYearSXX;
        @ApiModelProperty("蔬菜年度(准确性)")
    @TableField("VEGETABLE_YEAR_ZQX_")
    private double vegetableYearZQX;
        @ApiModelProperty("设施年度(上报)")
    @TableField("FACILITY_YEAR_SB_")
    private double facilityYearSB;
        @ApiModelProperty("设施年度(时效性)")
    @TableField("FACILITY_YEAR_SXX_")
    private double facilityYearSXX;
        @ApiModelProperty("设施年度(准确性)")
    @TableField("FACILITY_YEAR_ZQX_")
    private double facilityYearZQX;
        @ApiModelProperty("文字材料(上报)")
    @TableField("TEXT_MATERIALS_SB_")
    private double textMaterialsSB;
        @ApiModelProperty("文字材料(时效性)")
    @TableField("TEXT_MATERIALS_SXX_")
    private double textMaterialsSXX;
        @ApiModelProperty("文字材料(准确性)")
    @TableField("TEXT_MATERIALS_ZQX_")
    private double textMaterialsZQX;
        /**
         * Daily scoring has only the SXX and ZQX parts; there is no daily SB field or column.
         */
        @ApiModelProperty("日常(时效性)")
    @TableField("DAILY_SXX_")
    private double dailySXX;
        @ApiModelProperty("日常(准确性)")
    @TableField("DAILY_ZQX_")
    private double dailyZQX;
        @ApiModelProperty("临时采用")
    @TableField("TEMPORARY_ADOPT")
    private double temporaryAdopt;
        /**
         * Counts are primitive ints and default to 0. Under MyBatis-Plus's default not-null field
         * strategy primitives are never skipped, so saving a freshly built object writes 0 into
         * every unset numeric column.
         */
        @ApiModelProperty("文字材料上报数量(临时任务上报数量)")
    @TableField("WRITTEN_MATERIALS_NUM_")
    private int writtenMaterialsNum;
        @ApiModelProperty("采用数量")
    @TableField("ADOPT_NUM_")
    private int adoptNum;
        /**
         * The aging count, total and returned count are independent fields; no check here keeps
         * the aging or returned count at or below reportCount.
         */
        @ApiModelProperty("时效报表总数")
    @TableField("AGING_REPORT_COUNT_")
    private int agingReportCount;
        @ApiModelProperty("报表总数")
    @TableField("REPORT_COUNT_")
    private int reportCount;
        @ApiModelProperty("退回报表总数")
    @TableField("BACK_REPORT_COUNT_")
    private int backReportCount;
        /**
         * Also written without the trailing underscore, like TEMPORARY_ADOPT; the column mapping
         * depends on this exact spelling.
         */
        @ApiModelProperty("临时分(指定范围填报)")
    @TableField("TEMPORARY_SCORE")
    private double temporaryScore;

    /**
     * Every accessor below is a plain field read or write with no validation, trimming or
     * conversion, so whatever a caller sets is what gets persisted.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Returns the stored text unchanged; callers wanting a number must parse it and handle a null
     * or malformed value themselves.
     */
    public String getTimingTBRate() {
        return timingTBRate;
    }

    public void setTimingTBRate(String timingTBRate) {
        this.timingTBRate = timingTBRate;
    }

    public String getReportBackRate() {
        return reportBackRate;
    }

    public void setReportBackRate(String reportBackRate) {
        this.reportBackRate = reportBackRate;
    }

    /**
     * Score getters return the primitive, so a score that was never set cannot be told apart from
     * a real 0.0.
     */
    public double getXunDuSB() {
        return xunDuSB;
    }

    public void setXunDuSB(double xunDuSB) {
        this.xunDuSB = xunDuSB;
    }

    public double getXunDuSXX() {
        return xunDuSXX;
    }

    public void setXunDuSXX(double xunDuSXX) {
        this.xunDuSXX = xunDuSXX;
    }

    public double getXunDuZQX() {
        return xunDuZQX;
    }

    public void setXunDuZQX(double xunDuZQX) {
        this.xunDuZQX = xunDuZQX;
    }

    public double getMonthlyReportSB() {
        return monthlyReportSB;
    }

    public void setMonthlyReportSB(double monthlyReportSB) {
        this.monthlyReportSB = monthlyReportSB;
    }

    public double getMonthlyReportSXX() {
        return monthlyReportSXX;
    }

    public void setMonthlyReportSXX(double monthlyReportSXX) {
        this.monthlyReportSXX = monthlyReportSXX;
    }

    public double getMonthlyReportZQX() {
        return monthlyReportZQX;
    }

    public void setMonthlyReportZQX(double monthlyReportZQX) {
        this.monthlyReportZQX = monthlyReportZQX;
    }

    public double getVegetableYearSB() {
        return vegetableYearSB;
    }

    public void setVegetableYearSB(double vegetableYearSB) {
        this.vegetableYearSB = vegetableYearSB;
    }

    public double getVegetableYearSXX() {
        return vegetableYearSXX;
    }

    public void setVegetableYearSXX(double vegetableYearSXX) {
        this.vegetableYearSXX = vegetableYearSXX;
    }

    public double getVegetableYearZQX() {
        return vegetableYearZQX;
    }

    public void setVegetableYearZQX(double vegetableYearZQX) {
        this.vegetableYearZQX = vegetableYearZQX;
    }

    public double getFacilityYearSB() {
        return facilityYearSB;
    }

    public void setFacilityYearSB(double facilityYearSB) {
        this.facilityYearSB = facilityYearSB;
    }

    public double getFacilityYearSXX() {
        return facilityYearSXX;
    }

    public void setFacilityYearSXX(double facilityYearSXX) {
        this.facilityYearSXX = facilityYearSXX;
    }

    public double getFacilityYearZQX() {
        return facilityYearZQX;
    }

    public void setFacilityYearZQX(double facilityYearZQX) {
        this.facilityYearZQX = facilityYearZQX;
    }

    public double getTextMaterialsSB() {
        return textMaterialsSB;
    }

    public void setTextMaterialsSB(double textMaterialsSB) {
        this.textMaterialsSB = textMaterialsSB;
    }

    public double getTextMaterialsSXX() {
        return textMaterialsSXX;
    }

    public void setTextMaterialsSXX(double textMaterialsSXX) {
        this.textMaterialsSXX = textMaterialsSXX;
    }

    public double getTextMaterialsZQX() {
        return textMaterialsZQX;
    }

    public void setTextMaterialsZQX(double textMaterialsZQX) {
        this.textMaterialsZQX = textMaterialsZQX;
    }

    public double getDailySXX() {
        return dailySXX;
    }

    public void setDailySXX(double dailySXX) {
        this.dailySXX = dailySXX;
    }

    public double getDailyZQX() {
        return dailyZQX;
    }

    public void setDailyZQX(double dailyZQX) {
        this.dailyZQX = dailyZQX;
    }

    public double getTemporaryAdopt() {
        return temporaryAdopt;
    }

    public void setTemporaryAdopt(double temporaryAdopt) {
        this.temporaryAdopt = temporaryAdopt;
    }

    /**
     * Returns 0 for a record whose count was never set, the same as a genuine zero.
     */
    public int getWrittenMaterialsNum() {
        return writtenMaterialsNum;
    }

    public void setWrittenMaterialsNum(int writtenMaterialsNum) {
        this.writtenMaterialsNum = writtenMaterialsNum;
    }

    public int getAdoptNum() {
        return adoptNum;
    }

    public void setAdoptNum(int adoptNum) {
        this.adoptNum = adoptNum;
    }

    public int getAgingReportCount() {
        return agingReportCount;
    }

    public void setAgingReportCount(int agingReportCount) {
        this.agingReportCount = agingReportCount;
    }

    public int getReportCount() {
        return reportCount;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    public int getBackReportCount() {
        return backReportCount;
    }

    public void setBackReportCount(int backReportCount) {
        this.backReportCount = backReportCount;
    }

    public double getTemporaryScore() {
        return temporaryScore;
    }

    /**
     * Last setter; accepts any double, including negative values or NaN, since no range is
     * enforced anywhere in the class.
     */
    public void setTemporaryScore(double temporaryScore) {
        this.temporaryScore = temporaryScore;
    }
}
