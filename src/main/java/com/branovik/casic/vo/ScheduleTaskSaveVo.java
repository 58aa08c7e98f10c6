/*
 * A serializable request body for saving a schedule task. It holds the task's own properties plus
 * a list of CasicScheduleTaskDetail entries for its run times.
 */
package com.branovik.casic.vo;

import com.branovik.casic.model.CasicScheduleTaskDetail;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A schedule task with its run times. The task properties are copied by name onto
 * CasicScheduleTask, so they carry the entity's property names.
 */
@ApiModel(value = "时间管理保存Vo", description = "时间管理保存Vo")
public class ScheduleTaskSaveVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Because properties are copied by name, renaming id, revision, name or status here without
     * the same change on CasicScheduleTask leaves that value out of the copy, with no error.
     */
    @ApiModelProperty("主键")
    private String id;

    @ApiModelProperty("乐观锁")
    private String revision;

    @ApiModelProperty("名称")
    private String name;

    /**
     * status is a String holding "1" or "0", not an Integer as in CashCropDispatchStatusVo, so
     * comparisons have to be done on text.
     */
    @ApiModelProperty("状态(1有效 0无效)")
    private String status;

    @ApiModelProperty("时间明细")
    private List<CasicScheduleTaskDetail> detailList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CasicScheduleTaskDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<CasicScheduleTaskDetail> detailList) {
        this.detailList = detailList;
    }
}
