package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicNotice;
import com.branovik.casic.model.CasicTaskAssignee;

import java.util.List;

/**
 * <p>
 * 卫星数据填报任务通知数据 Manager 接口
 * </p>
 */
public interface CasicNoticeManager extends BaseManager<CasicNotice> {

    void sendPublishNotice(List<CasicTaskAssignee> taskAssignees);

    /**
     * up2low is passed per call, so each caller decides whether the upper org or the lower org's
     * fillers receive the notice.
     */
    void sendNotice(List<CasicTaskAssignee> taskAssignees, boolean up2low);

    /**
     * Same as sendNotice, but takes task ids instead of assignee objects.
     */
    void sendNoticeByIds(List<String> taskIds, boolean up2low);
}
