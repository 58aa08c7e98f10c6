/*
 * Declares lookup of the history comments recorded for a task id, the records
 * CasicTaskAssigneeManagerImpl writes after each completed action.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicHiComment;

import java.util.List;

/**
 * <pre>
 * 描述：历史评论信息 流程意见信息 处理接口
 * </pre>
 */
public interface CasicHiCommentManager extends BaseManager<CasicHiComment> {

    List<CasicHiComment> getTaskHiComment(String taskId);
}
