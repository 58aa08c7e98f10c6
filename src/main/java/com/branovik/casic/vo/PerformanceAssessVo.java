/*
 * Presents one region's performance-assessment scores and report counts as a Swagger-annotated
 * bean. It extends PerformanceAssess, and because every accessor carries @Override, the parent
 * declares a method with each of these signatures. This class backs those methods with private
 * fields of its own. Calls made through a PerformanceAssess reference therefore reach the fields
 * declared here. Scores are doubles, counts are ints and the two rates are Strings, and no method
 * derives one value from another.
 */
package com.branovik.casic.vo;

import com.branovik.casic.model.PerformanceAssess;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 经作绩效考核vo
 */
@ApiModel(value = "经作绩效考核vo", description = "经作绩效考核vo")
public class PerformanceAssessVo extends PerformanceAssess{
    /**
     * These private fields hide any same-named fields in PerformanceAssess. Parent code that reads
     * its own fields directly, rather than through the accessors, sees the parent's values and not
     * these.
     */
    @ApiModelProperty(value = "区域名称")
    private String areaName;
    @ApiModelProperty(value = "区域code")
    private String areaCode;
    /**
     * The rates are kept as Strings, so no parsing or formatting happens in this class.
     */
    @ApiModelProperty(value = "按时填报率")
    private String timingTBRate;
    @ApiModelProperty(value = "报表退回率")
    private String reportBackRate;
    /**
     * Each scored category repeats one pattern of three doubles with the suffixes SB, SXX and ZQX;
     * their annotations label them as the submission, timeliness and accuracy parts. An unset
     * score reads 0.0.
     */
    @ApiModelProperty(value = "旬报(上报)")
    private double xunDuSB;
    @ApiModelProperty(value = "旬报(时效性)")
    private double xunDuSXX;
    @ApiModelProperty(value = "旬报(准确性)")
    private double xunDuZQX;
    /**
     * The monthly, vegetable, facility and text-material groups follow the same three-part pattern
     * as the xunDu group above.
     */
    @ApiModelProperty(value = "旬月报(上报)")
    private double monthlyReportSB;
    @ApiModelProperty(value = "旬月报(时效性)")
    private double monthlyReportSXX;
    @ApiModelProperty(value = "旬月报(准确性)")
    private double monthlyReportZQX;
    @ApiModelProperty(value = "蔬菜年度(上报)")
    private double vegetableYearSB;
    @ApiModelProperty(value = "蔬菜年度(时效性)")
    private double vegetableYearSXX;
    @ApiModelProperty(value = "蔬菜年度(准确性)")
    private double vegetableYearZQX;
    @ApiModelProperty(value = "设施年度(上报)")
    private double facilityYearSB;
    @ApiModelProperty(value = "设施年度(时效性)")
    private double facilityYearSXX;
    @ApiModelProperty(value = "设施年度(准确性)")
    private double facilityYearZQX;
    @ApiModelProperty(value = "文字材料(上报)")
    private double textMaterialsSB;
    @ApiModelProperty(value = "文字材料(时效性)")
    private double textMaterialsSXX;
    @ApiModelProperty(value = "文字材料(准确性)")
    private double textMaterialsZQX;
    /**
     * The daily group has only the SXX and ZQX parts, with no SB field.
     */
    @ApiModelProperty(value = "日常(时效性)")
    private double dailySXX;
    @ApiModelProperty(value = "日常(准确性)")
    private double dailyZQX;
    /**
     * temporaryAdopt is a double score, while writtenMaterialsNum and adoptNum below are int
     * counts.
     */
    @ApiModelProperty(value = "临时采用")
    private double temporaryAdopt;
    @ApiModelProperty(value = "文字材料上报数量(临时任务上报数量)")
    private int writtenMaterialsNum;
    @ApiModelProperty(value = "采用数量")
    private int adoptNum;
    /**
     * These are the same three totals that LevelScoreStatisticsVo carries. They are stored
     * independently of the scores above, and nothing here derives either from the other.
     */
    @ApiModelProperty(value = "时效报表总数")
    private int agingReportCount;
    @ApiModelProperty(value = "报表总数")
    private int reportCount;
    @ApiModelProperty(value = "退回报表总数")
    private int backReportCount;
    /**
     * temporaryScore is separate from temporaryAdopt, and each is simply stored as set.
     */
    @ApiModelProperty(value = "临时分(指定范围填报)")
    private double temporaryScore;

    /**
     * Each override below only stores into or returns this class's own field. None calls super, so
     * the parent's implementation is bypassed for every one of these properties.
     */
    @Override
    public String getAreaName() {
        return areaName;
    }

    @Override
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String getAreaCode() {
        return areaCode;
    }

    @Override
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * The score getters return the primitive directly, so a score that was never set and a real
     * zero both come back as 0.0.
     */
    @Override
    public double getMonthlyReportSB() {
        return monthlyReportSB;
    }

    @Override
    public void setMonthlyReportSB(double monthlyReportSB) {
        this.monthlyReportSB = monthlyReportSB;
    }

    @Override
    public double getMonthlyReportSXX() {
        return monthlyReportSXX;
    }

    @Override
    public void setMonthlyReportSXX(double monthlyReportSXX) {
        this.monthlyReportSXX = monthlyReportSXX;
    }

    @Override
    public double getMonthlyReportZQX() {
        return monthlyReportZQX;
    }

    @Override
    public void setMonthlyReportZQX(double monthlyReportZQX) {
        this.monthlyReportZQX = monthlyReportZQX;
    }

    @Override
    public double getVegetableYearSB() {
        return vegetableYearSB;
    }

    @Override
    public void setVegetableYearSB(double vegetableYearSB) {
        this.vegetableYearSB = vegetableYearSB;
    }

    @Override
    public double getVegetableYearSXX() {
        return vegetableYearSXX;
    }

    @Override
    public void setVegetableYearSXX(double vegetableYearSXX) {
        this.vegetableYearSXX = vegetableYearSXX;
    }

    @Override
    public double getVegetableYearZQX() {
        return vegetableYearZQX;
    }

    @Override
    public void setVegetableYearZQX(double vegetableYearZQX) {
        this.vegetableYearZQX = vegetableYearZQX;
    }

    @Override
    public double getFacilityYearSB() {
        return facilityYearSB;
    }

    @Override
    public void setFacilityYearSB(double facilityYearSB) {
        this.facilityYearSB = facilityYearSB;
    }

    @Override
    public double getFacilityYearSXX() {
        return facilityYearSXX;
    }

    @Override
    public void setFacilityYearSXX(double facilityYearSXX) {
        this.facilityYearSXX = facilityYearSXX;
    }

    @Override
    public double getFacilityYearZQX() {
        return facilityYearZQX;
    }

    @Override
    public void setFacilityYearZQX(double facilityYearZQX) {
        this.facilityYearZQX = facilityYearZQX;
    }

    /**
     * The xunDu accessors come after the annual groups, but they follow the same get/set pattern.
     */
    @Override
    public double getXunDuSB() {
        return xunDuSB;
    }

    @Override
    public void setXunDuSB(double xunDuSB) {
        this.xunDuSB = xunDuSB;
    }

    @Override
    public double getXunDuSXX() {
        return xunDuSXX;
    }

    @Override
    public void setXunDuSXX(double xunDuSXX) {
        this.xunDuSXX = xunDuSXX;
    }

    @Override
    public double getXunDuZQX() {
        return xunDuZQX;
    }

    @Override
    public void setXunDuZQX(double xunDuZQX) {
        this.xunDuZQX = xunDuZQX;
    }

    @Override
    public double getTextMaterialsSB() {
        return textMaterialsSB;
    }

    @Override
    public void setTextMaterialsSB(double textMaterialsSB) {
        this.textMaterialsSB = textMaterialsSB;
    }

    @Override
    public double getTextMaterialsSXX() {
        return textMaterialsSXX;
    }

    @Override
    public void setTextMaterialsSXX(double textMaterialsSXX) {
        this.textMaterialsSXX = textMaterialsSXX;
    }

    @Override
    public double getTextMaterialsZQX() {
        return textMaterialsZQX;
    }

    @Override
    public void setTextMaterialsZQX(double textMaterialsZQX) {
        this.textMaterialsZQX = textMaterialsZQX;
    }

    /**
     * The rate setters take any String, including null, with no format check.
     */
    @Override
    public String getTimingTBRate() {
        return timingTBRate;
    }

    @Override
    public void setTimingTBRate(String timingTBRate) {
        this.timingTBRate = timingTBRate;
    }

    @Override
    public String getReportBackRate() {
        return reportBackRate;
    }

    @Override
    public void setReportBackRate(String reportBackRate) {
        this.reportBackRate = reportBackRate;
    }

    /**
     * Only the two daily parts have accessors, matching the two daily fields.
     */
    @Override
    public double getDailySXX() {
        return dailySXX;
    }

    @Override
    public void setDailySXX(double dailySXX) {
        this.dailySXX = dailySXX;
    }

    @Override
    public double getDailyZQX() {
        return dailyZQX;
    }

    @Override
    public void setDailyZQX(double dailyZQX) {
        this.dailyZQX = dailyZQX;
    }

    @Override
    public double getTemporaryAdopt() {
        return temporaryAdopt;
    }

    @Override
    public void setTemporaryAdopt(double temporaryAdopt) {
        this.temporaryAdopt = temporaryAdopt;
    }

    /**
     * The count setters accept any int, so no range is enforced between the adopted and reported
     * counts.
     */
    @Override
    public int getWrittenMaterialsNum() {
        return writtenMaterialsNum;
    }

    @Override
    public void setWrittenMaterialsNum(int writtenMaterialsNum) {
        this.writtenMaterialsNum = writtenMaterialsNum;
    }

    @Override
    public int getAdoptNum() {
        return adoptNum;
    }

    @Override
    public void setAdoptNum(int adoptNum) {
        this.adoptNum = adoptNum;
    }

    @Override
    public int getAgingReportCount() {
        return agingReportCount;
    }

    @Override
    public void setAgingReportCount(int agingReportCount) {
        this.agingReportCount = agingReportCount;
    }

    @Override
    public int getReportCount() {
        return reportCount;
    }

    @Override
    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    @Override
    public int getBackReportCount() {
        return backReportCount;
    }

    @Override
    public void setBackReportCount(int backReportCount) {
        this.backReportCount = backReportCount;
    }

    /**
     * The temporaryScore accessors, like the rest, only store and return the value.
     */
    @Override
    public double getTemporaryScore() {
        return temporaryScore;
    }

    @Override
    public void setTemporaryScore(double temporaryScore) {
        this.temporaryScore = temporaryScore;
    }
}
