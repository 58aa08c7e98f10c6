/*
 * Carries one region's reporting statistics out to the API as a plain Swagger-annotated bean with
 * no logic of its own: a producer fills it through the setters and a serializer reads it back
 * through the getters. The counts come in per-category triplets of reported, on-time and returned,
 * followed by overall totals and two rates. The class does no arithmetic, so the producer must
 * keep the rates and totals consistent with the counts.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 经作省、市、县级得分统计vo
 */
@ApiModel(value = "经作省、市、县级得分统计vo", description = "经作省、市、县级得分统计vo")
public class LevelScoreStatisticsVo {
    /**
     * Display name of the region. The ApiModelProperty value on this field and on every other
     * field is the label the generated API documentation shows.
     */
    @ApiModelProperty(value = "区域名称")
    private String areaName;
    /**
     * The region code is kept as a String, so codes with leading zeros or non-digit characters
     * pass through unchanged.
     */
    @ApiModelProperty(value = "区域code")
    private String areaCode;
    /**
     * Declared here, but its accessors sit at the end of the class. It stays null until setGrade
     * is called.
     */
    @ApiModelProperty(value = "区域登记")
    private String grade;//区县市登记
    /**
     * Both rates are Strings, not numbers, so they reach the client exactly as the producer
     * formatted them. Nothing here recomputes them from the counts below.
     */
    @ApiModelProperty(value = "按时填报率")
    private String timingTBRate;
    @ApiModelProperty(value = "报表退回率")
    private String reportBackRate;
    /**
     * First of six triplets, with the prefixes xunDu, monthly, vegetable, facility, text and
     * temporary, each ordered reported, on-time, returned. As primitive ints they read 0 when
     * never set, so a category that was never filled looks the same as one with no reports.
     */
    @ApiModelProperty(value = "旬度报表(上报数)")
    private int xunDuReportedNum;
    @ApiModelProperty(value = "旬度报表(按时填报数)")
    private int xunDuTimingNum;
    @ApiModelProperty(value = "旬度报表(退回数)")
    private int xunDuBackNum;
    /**
     * The setters accept any int, including negatives. Bounds such as on-time not exceeding
     * reported are left to the caller.
     */
    @ApiModelProperty(value = "月度报表(上报数)")
    private int monthlyReportedNum;
    @ApiModelProperty(value = "月度报表(按时填报数)")
    private int monthlyTimingNum;
    @ApiModelProperty(value = "月度报表(退回数)")
    private int monthlyBackNum;
    /**
     * Vegetable triplet, labelled in its annotations as the annual vegetable report.
     */
    @ApiModelProperty(value = "蔬菜年度报表(上报数)")
    private int vegetableReportedNum;
    @ApiModelProperty(value = "蔬菜年度报表(按时填报数)")
    private int vegetableTimingNum;
    @ApiModelProperty(value = "蔬菜年度报表(退回数)")
    private int vegetableBackNum;
    /**
     * Facility triplet, labelled as the annual facility report.
     */
    @ApiModelProperty(value = "设施年度报表(上报数)")
    private int facilityReportedNum;
    @ApiModelProperty(value = "设施年度报表(按时填报数)")
    private int facilityTimingNum;
    @ApiModelProperty(value = "设施年度报表(退回数)")
    private int facilityBackNum;
    /**
     * Text-material triplet, in the same reported, on-time, returned order.
     */
    @ApiModelProperty(value = "文字材料(上报数)")
    private int textReportedNum;
    @ApiModelProperty(value = "文字材料(按时填报数)")
    private int textTimingNum;
    @ApiModelProperty(value = "文字材料(退回数)")
    private int textBackNum;
    /**
     * Temporary-task triplet for reports; the single count that follows covers temporary text
     * material.
     */
    @ApiModelProperty(value = "报表临时任务(上报数)")
    private int temporaryReportedNum;
    @ApiModelProperty(value = "报表临时任务(按时填报数)")
    private int temporaryTimingNum;
    @ApiModelProperty(value = "报表临时任务(退回数)")
    private int temporaryBackNum;
    /**
     * The generic name aside, its annotation ties this count to temporary text material. Unlike
     * the groups above, it has no on-time or returned partner.
     */
    @ApiModelProperty(value = "文字材料临时(上报数量)")
    private int reportedNum;
    /**
     * The three totals are set independently of the per-category counts, and no code here sums the
     * triplets into them. A caller that changes a category count must update the matching total
     * itself.
     */
    @ApiModelProperty(value = "时效报表总数")
    private int agingReportCount;
    @ApiModelProperty(value = "报表总数")
    private int reportCount;
    @ApiModelProperty(value = "退回报表总数")
    private int backReportCount;

    /**
     * Every accessor is a bare field read or write with no validation; String values may be null.
     */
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

    public int getXunDuReportedNum() {
        return xunDuReportedNum;
    }

    public void setXunDuReportedNum(int xunDuReportedNum) {
        this.xunDuReportedNum = xunDuReportedNum;
    }

    public int getXunDuTimingNum() {
        return xunDuTimingNum;
    }

    public void setXunDuTimingNum(int xunDuTimingNum) {
        this.xunDuTimingNum = xunDuTimingNum;
    }

    public int getXunDuBackNum() {
        return xunDuBackNum;
    }

    public void setXunDuBackNum(int xunDuBackNum) {
        this.xunDuBackNum = xunDuBackNum;
    }

    public int getMonthlyReportedNum() {
        return monthlyReportedNum;
    }

    public void setMonthlyReportedNum(int monthlyReportedNum) {
        this.monthlyReportedNum = monthlyReportedNum;
    }

    public int getMonthlyTimingNum() {
        return monthlyTimingNum;
    }

    public void setMonthlyTimingNum(int monthlyTimingNum) {
        this.monthlyTimingNum = monthlyTimingNum;
    }

    public int getMonthlyBackNum() {
        return monthlyBackNum;
    }

    public void setMonthlyBackNum(int monthlyBackNum) {
        this.monthlyBackNum = monthlyBackNum;
    }

    public int getVegetableReportedNum() {
        return vegetableReportedNum;
    }

    public void setVegetableReportedNum(int vegetableReportedNum) {
        this.vegetableReportedNum = vegetableReportedNum;
    }

    public int getVegetableTimingNum() {
        return vegetableTimingNum;
    }

    public void setVegetableTimingNum(int vegetableTimingNum) {
        this.vegetableTimingNum = vegetableTimingNum;
    }

    public int getVegetableBackNum() {
        return vegetableBackNum;
    }

    public void setVegetableBackNum(int vegetableBackNum) {
        this.vegetableBackNum = vegetableBackNum;
    }

    public int getFacilityReportedNum() {
        return facilityReportedNum;
    }

    public void setFacilityReportedNum(int facilityReportedNum) {
        this.facilityReportedNum = facilityReportedNum;
    }

    public int getFacilityTimingNum() {
        return facilityTimingNum;
    }

    public void setFacilityTimingNum(int facilityTimingNum) {
        this.facilityTimingNum = facilityTimingNum;
    }

    public int getFacilityBackNum() {
        return facilityBackNum;
    }

    public void setFacilityBackNum(int facilityBackNum) {
        this.facilityBackNum = facilityBackNum;
    }

    public int getTextReportedNum() {
        return textReportedNum;
    }

    public void setTextReportedNum(int textReportedNum) {
        this.textReportedNum = textReportedNum;
    }

    public int getTextTimingNum() {
        return textTimingNum;
    }

    public void setTextTimingNum(int textTimingNum) {
        this.textTimingNum = textTimingNum;
    }

    public int getTextBackNum() {
        return textBackNum;
    }

    public void setTextBackNum(int textBackNum) {
        this.textBackNum = textBackNum;
    }

    public int getTemporaryReportedNum() {
        return temporaryReportedNum;
    }

    public void setTemporaryReportedNum(int temporaryReportedNum) {
        this.temporaryReportedNum = temporaryReportedNum;
    }

    public int getTemporaryTimingNum() {
        return temporaryTimingNum;
    }

    public void setTemporaryTimingNum(int temporaryTimingNum) {
        this.temporaryTimingNum = temporaryTimingNum;
    }

    public int getTemporaryBackNum() {
        return temporaryBackNum;
    }

    public void setTemporaryBackNum(int temporaryBackNum) {
        this.temporaryBackNum = temporaryBackNum;
    }

    public int getReportedNum() {
        return reportedNum;
    }

    public void setReportedNum(int reportedNum) {
        this.reportedNum = reportedNum;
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

    /**
     * The grade accessors are placed after the counts but behave like all the others.
     */
    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
