/*
 * A serializable task-instance item with four properties and plain accessors. filingYear is kept
 * as text, while taskPublishTime is a Date.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * A task instance as a dropdown item: id, name, filing year and publish time (the lists are
 * ordered by publish time).
 */
@ApiModel(value = "任务实例Vo", description = "任务实例Vo")
public class CasicTaskInstVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("任务实例ID")
    private String id;

    @ApiModelProperty("任务名称")
    private String taskName;

    /**
     * As a String, filingYear sorts and compares as text. Four-digit years still order the same
     * way they would as numbers.
     */
    @ApiModelProperty("归档年度")
    private String filingYear;

    /**
     * java.util.Date is mutable, and the getter returns the same instance it holds. Changes made
     * through that reference change this object.
     */
    @ApiModelProperty("任务发布时间")
    private Date taskPublishTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getFilingYear() {
        return filingYear;
    }

    public void setFilingYear(String filingYear) {
        this.filingYear = filingYear;
    }

    public Date getTaskPublishTime() {
        return taskPublishTime;
    }

    public void setTaskPublishTime(Date taskPublishTime) {
        this.taskPublishTime = taskPublishTime;
    }
}
