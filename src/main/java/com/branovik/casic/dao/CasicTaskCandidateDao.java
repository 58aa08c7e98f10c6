/*
 * Declares the MyBatis mapper for CasicTaskCandidate rows, adding three named statements keyed by
 * task, user and instance ids to BaseMapper's CRUD methods.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicTaskCandidate;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：CasicTaskCandidate Dao接口
 * </pre>
 */
public interface CasicTaskCandidateDao extends BaseMapper<CasicTaskCandidate> {

    List<String> getAssigneeIdsByTaskId(@Param("taskId") String taskId);

    /**
     * All three values are bound by name, so type acts as a separate argument next to the task and
     * user ids.
     */
    void removeAssigneeExclude(@Param("taskId") String taskId, @Param("userId") String userId, @Param("type") String type);

    void removeByInstId(@Param(value = "instId") String instId);
}
