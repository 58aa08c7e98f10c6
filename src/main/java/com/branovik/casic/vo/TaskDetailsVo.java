/*
 * Describes one row of a task-detail listing that serves both the Swagger-documented API and Excel
 * export through easypoi's @Excel annotations. The orderNum values place the five columns from
 * left to right, 0 through 4, and width sets each column's width.
 */
package com.branovik.casic.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(value = "任务详情vo" , description = "任务详情vo")
public class TaskDetailsVo {
    @ApiModelProperty("任务名称")
    @Excel(name = "任务名称" ,orderNum = "0",width = 50)
    private String taskName;
    /**
     * The fill-in period is a preformatted String, so it is exported as given, with no date
     * formatting applied.
     */
    @ApiModelProperty("填报时间范围")
    @Excel(name = "填报时间范围" ,orderNum = "1",width = 30)
    private String timeScope;
    /**
     * On export the Date is written with the pattern yyyy-MM-dd HH:mm:ss, which uses 24-hour time
     * and zero-padded fields.
     */
    @ApiModelProperty("最后提交时间")
    @Excel(name = "最后提交时间",orderNum = "2",exportFormat = "yyyy-MM-dd HH:mm:ss",width = 20)
    private  Date lastSubmitTime;
    @ApiModelProperty("填报单位名称")
    @Excel(name = "填报单位名称",orderNum = "3",width = 30)
    private String areaName;

    @ApiModelProperty("是否驳回")
    @Excel(name = "是否驳回",orderNum = "4")
    private String isRejected;


    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTimeScope() {
        return timeScope;
    }

    public void setTimeScope(String timeScope) {
        this.timeScope = timeScope;
    }

    public Date getLastSubmitTime() {
        return lastSubmitTime;
    }

    public void setLastSubmitTime(Date lastSubmitTime) {
        this.lastSubmitTime = lastSubmitTime;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getIsRejected() {
        return isRejected;
    }

    public void setIsRejected(String isRejected) {
        this.isRejected = isRejected;
    }
}
