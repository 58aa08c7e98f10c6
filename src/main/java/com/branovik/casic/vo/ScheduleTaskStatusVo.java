/*
 * A serializable request body that applies one status to a list of schedule-task ids.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Status change for several schedule tasks at once, read by updStatus as params.ids and
 * params.status.
 */
@ApiModel(value = "时间管理状态修改Vo", description = "时间管理状态修改Vo")
public class ScheduleTaskStatusVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("时间管理ID集合")
    private List<String> ids;

    /**
     * Like ScheduleTaskSaveVo, status is a String, "1" for valid and "0" for invalid, so saving
     * and switching status use the same text values.
     */
    @ApiModelProperty("状态(1有效 0无效)")
    private String status;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
