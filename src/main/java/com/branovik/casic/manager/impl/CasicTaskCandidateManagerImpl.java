/*
 * Reads and removes task candidate rows by passing task, user, type and instance ids straight to
 * the candidate mapper.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicTaskCandidateDao;
import com.branovik.casic.manager.CasicTaskCandidateManager;
import com.branovik.casic.model.CasicTaskCandidate;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class CasicTaskCandidateManagerImpl extends BaseManagerImpl<CasicTaskCandidateDao, CasicTaskCandidate> implements CasicTaskCandidateManager {
    @Override
    public List<String> getAssigneeIdsByTaskId(String taskId){
        return this.baseMapper.getAssigneeIdsByTaskId(taskId);
    }

    /**
     * All parameters go to the mapper unchanged, and the mapper's query decides which rows count
     * as excluded.
     */
    @Override
    public void removeAssigneeExclude(String taskId, String userId,String type) {
        this.baseMapper.removeAssigneeExclude(taskId, userId,type);
    }

    /**
     * Removes candidates by instance id rather than by task id.
     */
    @Override
    public void removeByInstId(String instId) {
        this.baseMapper.removeByInstId(instId);
    }
}
