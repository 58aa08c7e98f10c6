/*
 * Carries one region's yearly assessment scores to API callers and documents them for Swagger
 * through the annotations. It only stores values. The total and the five per-task-type scores are
 * set by whoever builds the object, and nothing here derives one from another or checks ranges.
 * All fields are protected, so subclasses and classes in this package can read and write them
 * directly.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "ScoreStatisticsVo",description = "评分统计")
public class ScoreStatisticsVo {

    /**
     * The year is kept as text, so any formatting or parsing is left to callers.
     */
    @ApiModelProperty(name = "year",notes = "年度")
    protected String year;

    @ApiModelProperty(name = "regionId",notes = "区域id")
    protected String regionId;

    @ApiModelProperty(name = "regionName",notes = "区域名称")
    protected String regionName;

    /**
     * The formula is only stated in the note and never applied here; by it, sub-scores of 80, 90
     * and 100 would give 32 + 31.5 + 15 = 78.5.
     */
    @ApiModelProperty(name = "totalScore",notes = "总得分=农情报表上报情况*40%+文字材料上报情况*35%+部属农情基点县图标上报情况*15%")
    protected double totalScore;

    /**
     * Each task-type score is a primitive double, so a score never set reads as 0.0 and cannot be
     * told apart from a real zero.
     */
    @ApiModelProperty(name = "taskType1Score",notes = "农情月历")
    protected double taskType1Score;

    @ApiModelProperty(name = "taskType2Score",notes = "定点监测")
    protected double taskType2Score;

    @ApiModelProperty(name = "taskType3Score",notes = "基点县")
    protected double taskType3Score;

    @ApiModelProperty(name = "taskType4Score",notes = "防灾减灾")
    protected double taskType4Score;

    @ApiModelProperty(name = "taskType5Score",notes = "文字管理")
    protected double taskType5Score;


    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public double getTaskType1Score() {
        return taskType1Score;
    }

    public void setTaskType1Score(double taskType1Score) {
        this.taskType1Score = taskType1Score;
    }

    public double getTaskType2Score() {
        return taskType2Score;
    }

    public void setTaskType2Score(double taskType2Score) {
        this.taskType2Score = taskType2Score;
    }

    public double getTaskType3Score() {
        return taskType3Score;
    }

    public void setTaskType3Score(double taskType3Score) {
        this.taskType3Score = taskType3Score;
    }

    public double getTaskType4Score() {
        return taskType4Score;
    }

    public void setTaskType4Score(double taskType4Score) {
        this.taskType4Score = taskType4Score;
    }

    public double getTaskType5Score() {
        return taskType5Score;
    }

    public void setTaskType5Score(double taskType5Score) {
        this.taskType5Score = taskType5Score;
    }
}
