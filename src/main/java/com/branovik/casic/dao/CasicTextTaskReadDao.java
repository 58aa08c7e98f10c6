/*
 * Declares the MyBatis mapper for CasicTextTaskRead rows, adding deletes by task or user id and an
 * integer lookup for one user and task pair.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicTextTaskRead;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：描述组织作业任务已阅情况关联表 Dao接口
 * </pre>
 */
public interface CasicTextTaskReadDao extends BaseMapper<CasicTextTaskRead> {
    void removeByTaskId(@Param(value = "taskId") String taskId);

    void removeByUserId(@Param(value = "userId") String userId);

    /**
     * The primitive int return means the statement must yield a number for any pair, because a
     * null result raises an exception in MyBatis.
     */
    int getByUserIdAndTaskId(@Param(value = "userId") String userId, @Param(value = "taskId") String taskId);
}
