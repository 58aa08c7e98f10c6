/*
 * Spring application event whose source is the saved maintenance log record; with no typed getter,
 * the record is reached through getSource().
 */
package com.branovik.casic.event;

import com.branovik.casic.model.CasicMaintenanceInfoLog;

import org.springframework.context.ApplicationEvent;

/**
 * 维保信息维护记录保存后的事件，携带保存的维护记录
 */
public class MaintenanceInfoLogEvent extends ApplicationEvent {

    public MaintenanceInfoLogEvent(CasicMaintenanceInfoLog maintenanceInfoLog) {
        super(maintenanceInfoLog);
    }
}
