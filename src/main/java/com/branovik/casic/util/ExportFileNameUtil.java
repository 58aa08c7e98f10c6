/*
 * Builds an export file name shaped as task name, reporting unit and yyyy-MM-dd date joined by
 * hyphens from a task assignee record, falling back to the current user's group name when no
 * reporting org name is set.
 */
package com.branovik.casic.util;

import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.time.DateFormatUtil;
import com.branovik.casic.model.CasicTaskAssignee;
import com.branovik.uc.util.ContextUtil;

import java.time.LocalDateTime;
import java.util.Date;

public class ExportFileNameUtil {


    /**
     * 导出文件名：任务名称-上报单位-日期
     */
    public static String getFileName(CasicTaskAssignee casicTaskAssignee) {
        String unit_name_ = casicTaskAssignee.getReportOrgName();
        if (StringUtil.isEmpty(unit_name_)) {
            unit_name_ = ContextUtil.getCurrentGroup().getName();
        }
        String taskType = casicTaskAssignee.getTaskType();
        String datetime = DateFormatUtil.format(com.branovik.base.util.time.DateUtil.asLocalDateTime(casicTaskAssignee.getReportDatetime()), "yyyy-MM-dd");
        // For taskType6 the date comes from the submit time, or from the current time when that is
        // empty, replacing the report datetime formatted on the line above.
        if ("taskType6".equals(taskType)) {
            LocalDateTime localDateTime = com.branovik.base.util.time.DateUtil.asLocalDateTime(BeanUtils.isEmpty(casicTaskAssignee.getSubmitTime()) ? new Date() : casicTaskAssignee.getSubmitTime());
            datetime = DateFormatUtil.format(localDateTime, "yyyy-MM-dd");
        }
        return String.format("%s-%s-%s", casicTaskAssignee.getTaskName(), unit_name_, datetime);
    }
}
