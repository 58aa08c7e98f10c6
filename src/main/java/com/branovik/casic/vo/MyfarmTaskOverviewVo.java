/*
 * Holds overall and incomplete task counts plus a per-type breakdown keyed as "taskType" followed
 * by the type number. The map setter merges into the held map once that map has entries, so
 * repeated calls accumulate types.
 */
package com.branovik.casic.vo;

import com.branovik.base.util.BeanUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

@ApiModel(value = "CasicTaskInst对象", description = "农情任务(经作任务)实例")
public class MyfarmTaskOverviewVo {
    @ApiModelProperty(value = "未完成总数")
    int incompleteTotal;
    @ApiModelProperty(value = "所有任务总数")
    int total;
    @ApiModelProperty(value = "所有任务总数，key 为 taskType+任务类型1, 如taskType1 taskType2 taskType3 taskType4 taskType5")
    Map<String,TaskTypeOverviewVo> taskTypeOveriew;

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

    public Map<String, TaskTypeOverviewVo> getTaskTypeOveriew() {
        return taskTypeOveriew;
    }

    /**
     * When BeanUtils.isNotEmpty reports the held map as non-empty, putAll copies in the new
     * entries and overwrites equal keys. Otherwise the argument itself is stored, so later merges
     * modify the caller's own map object.
     */
    public void setTaskTypeOveriew(Map<String, TaskTypeOverviewVo> taskTypeOveriew) {
        if(BeanUtils.isNotEmpty(this.taskTypeOveriew)){
            this.taskTypeOveriew.putAll(taskTypeOveriew);
        }else {
            this.taskTypeOveriew = taskTypeOveriew;
        }
    }
}
