/*
 * Spring application event carrying a published task instance as its source; getTaskInst casts it
 * back to CasicTaskInst.
 */
package com.branovik.casic.event;

import com.branovik.casic.model.CasicTaskInst;

import org.springframework.context.ApplicationEvent;

/**
 * 任务发布后发送通知的事件，携带已发布的任务实例(含候选执行人)
 */
public class TaskSendMsgEvent extends ApplicationEvent {

    public TaskSendMsgEvent(CasicTaskInst taskInst) {
        super(taskInst);
    }

    public CasicTaskInst getTaskInst() {
        return (CasicTaskInst) getSource();
    }
}
