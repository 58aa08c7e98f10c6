/*
 * On each TaskSendMsgEvent, loads every assignee row whose TASK_INST_ID_ equals the published
 * instance's id and passes the list to CasicNoticeManager.sendPublishNotice. By default Spring
 * calls a plain @EventListener synchronously, in the thread that publishes the event.
 */
package com.branovik.casic.event;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.casic.dao.CasicTaskAssigneeDao;
import com.branovik.casic.manager.CasicNoticeManager;
import com.branovik.casic.model.CasicTaskAssignee;

import javax.annotation.Resource;

import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * 任务发布后发送通知：把已发布任务的分配任务交给通知管理发送发布通知
 */
@Component
public class TaskSendMsgEventListener {
    @Resource
    CasicTaskAssigneeDao casicTaskAssigneeDao;
    @Resource
    CasicNoticeManager casicNoticeManager;

    @EventListener
    public void onTaskSendMsg(TaskSendMsgEvent event) {
        // 同一事务内发布，刚保存的分配任务可见
        casicNoticeManager.sendPublishNotice(casicTaskAssigneeDao.selectList(
                new QueryWrapper<CasicTaskAssignee>().eq("TASK_INST_ID_", event.getTaskInst().getId())));
    }
}
