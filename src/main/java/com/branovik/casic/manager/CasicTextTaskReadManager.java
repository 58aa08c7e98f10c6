package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicTextTaskRead;

import java.util.List;

/**
 * Manager for CasicTextTaskRead read records. The read check returns an int rather than a boolean,
 * and addReadRecord accepts a batch of ids.
 */
public interface CasicTextTaskReadManager extends BaseManager<CasicTextTaskRead> {

    /**
     * 当业务数据发布时删除已读数据
     * @param instId
     */
    void removeByTaskId(String instId);

    /**
     * 当用户删除时删除已读数据
     * @param userId
     */
    void removeByUserId(String userId);

    /**
     * 判断用户是否已读相关任务知识类
     * @param userId
     * @param id
     * @return
     */
    int getByUserIdAndTaskId(String userId, String id);

    /**
     * 老主用户已读相关任务知识类
     * @param taskIds
     */
    void addReadRecord(List<String> taskIds);
}
