package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicTaskCandidate;

import java.util.List;

/**
 * Manager for CasicTaskCandidate, the candidate executors of a task.
 */
public interface CasicTaskCandidateManager extends BaseManager<CasicTaskCandidate> {

    /**
     * 根据任务id查询任务执行人id集合
     * @param id
     * @return
     */
    List<String> getAssigneeIdsByTaskId(String id);

    /**
     * Takes a task id, a user id and a type. All three are plain strings, so their order
     * matters.
     */
    void removeAssigneeExclude(String taskId, String userId,String type);

    /**
     * 当run_id_ 在定时任务中一次性删除
     * @param id
     */
    void removeByInstId(String id);
}
