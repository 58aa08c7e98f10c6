/*
 * Reads approval comments for a task together with those of the earlier tasks on its path. The
 * task's assignee record gives a dot-separated path of task ids, which the mapper query receives
 * along with the task id.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.AppUtil;
import com.branovik.casic.dao.CasicHiCommentDao;
import com.branovik.casic.manager.CasicHiCommentManager;
import com.branovik.casic.manager.CasicTaskAssigneeManager;
import com.branovik.casic.model.CasicHiComment;
import com.branovik.casic.model.CasicTaskAssignee;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 历史评论信息 流程意见信息
 */
@Service
public class CasicHiCommentManagerImpl extends BaseManagerImpl<CasicHiCommentDao, CasicHiComment> implements CasicHiCommentManager {
    @Override
    public List<CasicHiComment> getTaskHiComment(String taskId) {
        // The assignee manager is looked up from the container on each call instead of being
        // injected.
        CasicTaskAssigneeManager casicTaskAssigneeManager = AppUtil.getBean(CasicTaskAssigneeManager.class);
        final CasicTaskAssignee casicTaskAssignee = casicTaskAssigneeManager.get(taskId);
        final String path = casicTaskAssignee.getPath();
        // The path is split on literal dots, e.g. "t1.t2.t3" gives ["t1", "t2", "t3"].
        List<String> taskIds = Arrays.asList(path.split("\\."));
        return this.baseMapper.getTaskHiComment(taskId, taskIds);
    }
}
