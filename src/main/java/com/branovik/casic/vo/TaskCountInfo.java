/*
 * Holds counts about the child tasks of one task instance, together with parentId and
 * createOrgGrade. It has no annotations or logic; callers fill and read it through the accessors.
 */
package com.branovik.casic.vo;

public class TaskCountInfo {
    private String parentId;
    private String taskInstId;
    private String createOrgGrade;
    /**
     * The counts are primitive ints, so each reads 0 until set. Nothing here checks that the
     * reported or approved counts stay within childCount.
     */
    private int childCount;

    private int childReportedCount;

    /**
     * The pass count and the total approval count are stored separately. Any ratio between them is
     * left to callers, who must guard against a childParentApproveCount of 0 before dividing.
     */
    private int childParentApprovePassCount;

    private int childParentApproveCount;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTaskInstId() {
        return taskInstId;
    }

    public void setTaskInstId(String taskInstId) {
        this.taskInstId = taskInstId;
    }

    public String getCreateOrgGrade() {
        return createOrgGrade;
    }

    public void setCreateOrgGrade(String createOrgGrade) {
        this.createOrgGrade = createOrgGrade;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getChildReportedCount() {
        return childReportedCount;
    }

    public void setChildReportedCount(int childReportedCount) {
        this.childReportedCount = childReportedCount;
    }

    public int getChildParentApprovePassCount() {
        return childParentApprovePassCount;
    }

    public void setChildParentApprovePassCount(int childParentApprovePassCount) {
        this.childParentApprovePassCount = childParentApprovePassCount;
    }

    public int getChildParentApproveCount() {
        return childParentApproveCount;
    }

    public void setChildParentApproveCount(int childParentApproveCount) {
        this.childParentApproveCount = childParentApproveCount;
    }
}
