/*
 * Reports task totals for an API response: the number of unfinished tasks and the number of all
 * tasks.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Fields are package-private, so classes in com.branovik.casic.vo can read and write them without
 * the accessors.
 */
@ApiModel(value = "TaskTypeOverview对象",description = "任务数量情况")
public class TaskTypeOverviewVo {

    /**
     * Both totals are ints that default to 0; nothing keeps incompleteTotal at or below total.
     */
    @ApiModelProperty("未完成总数")
    int incompleteTotal;

    @ApiModelProperty("所有任务总数")
    int total;

    /**
     * Nests another instance of the same type. It has no accessor and stays null unless package
     * code assigns it.
     */
    @ApiModelProperty("任务数量统计")
    TaskTypeOverviewVo taskTypeOverviewVo;

    public int getIncompleteTotal() {
        return incompleteTotal;
    }

    public void setIncompleteTotal(int incompleteTotal) {
        this.incompleteTotal = incompleteTotal;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
