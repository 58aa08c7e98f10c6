/*
 * Data access for CasicHiComment rows, adding one query that takes a single task id together with
 * an untyped list of task ids.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicHiComment;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CasicHiCommentDao extends BaseMapper<CasicHiComment> {

    List<CasicHiComment> getTaskHiComment(@Param("taskId") String taskId, @Param("taskIds")List taskIds);
}
