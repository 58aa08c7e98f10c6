/*
 * Holds one count of tasks for a combination of type, subtype and status, as a row of an API
 * response documented for Swagger.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "TaskTypeCountVo",description = "任务数量情况")
public class TaskTypeCountVo {

    /**
     * Type, subtype and status are plain Strings, and no fixed set of values is enforced here.
     */
    @ApiModelProperty("任务类型")
    private String taskType;

    @ApiModelProperty("子任务类型")
    private String taskSubType;

    @ApiModelProperty("任务状态")
    private String status;

    /**
     * This is a primitive int, so a row that is never filled reads 0; the count is not checked
     * against anything here.
     */
    @ApiModelProperty("任务类型的数量")
    private int taskTypeCount;

    public String getTaskSubType() {
        return taskSubType;
    }

    public void setTaskSubType(String taskSubType) {
        this.taskSubType = taskSubType;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTaskTypeCount() {
        return taskTypeCount;
    }

    public void setTaskTypeCount(int taskTypeCount) {
        this.taskTypeCount = taskTypeCount;
    }
}
