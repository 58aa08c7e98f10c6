package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Approval state of a task's child tasks, for the summary screen: how many children there are,
 * how many have reported, how many passed, and the names of those not yet passed.
 */
@ApiModel(value = "下级审批情况", description = "下级审批情况")
public class ChildApprovalStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("下级任务数")
    private int childCount;

    @ApiModelProperty("已上报数")
    private int reportedCount;

    @ApiModelProperty("审核通过数")
    private int passCount;

    @ApiModelProperty("未审核通过的下级名称")
    private List<String> unPassNames;

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getReportedCount() {
        return reportedCount;
    }

    public void setReportedCount(int reportedCount) {
        this.reportedCount = reportedCount;
    }

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    public List<String> getUnPassNames() {
        return unPassNames;
    }

    public void setUnPassNames(List<String> unPassNames) {
        this.unPassNames = unPassNames;
    }
}
