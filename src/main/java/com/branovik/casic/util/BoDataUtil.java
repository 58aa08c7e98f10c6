/*
 * Fills system columns of a submitted form record, held as a Jackson ObjectNode, from the current
 * user's region and group and from the task assignee. Most columns go through setDefaultField,
 * which only fills keys already present and still empty, while filing year, create time and
 * summary data type are written with put and so always overwrite or add.
 */
package com.branovik.casic.util;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.model.CasicTaskAssignee;
import com.branovik.uc.util.ContextUtil;

public class BoDataUtil {
    public static void setDefaultFieldAll(ObjectNode objectNode, String action, CasicTaskAssignee casicTaskAssignee) {
        // 地区id
        setDefaultField(objectNode, "region_id_", UserInfoUtil.getCurrentUserRegionId());
        // 地区名称
        if("taskType2".equals(casicTaskAssignee.getTaskType()) || "taskType3".equals(casicTaskAssignee.getTaskType())){
            setDefaultField(objectNode, "region_name_", UserInfoUtil.getCurrentUserRegionPathName());
        }else {
            setDefaultField(objectNode, "region_name_", UserInfoUtil.getCurrentUserRegionName());
        }
        // 部门id
        if (!"dept".equals(casicTaskAssignee.getCreateOrgGrade())) {
            setDefaultField(objectNode, "dept_id_", ContextUtil.getCurrentGroupId());
            setDefaultField(objectNode, "dept_name_", ContextUtil.getCurrentGroup().getName());
        } else {
            // For a task created by a dept-grade org the dept columns get an empty string, which
            // leaves any non-empty values untouched.
            setDefaultField(objectNode, "dept_id_", "");
            setDefaultField(objectNode, "dept_name_", "");
        }
        objectNode.put("task_filing_year_", casicTaskAssignee.getFilingYear());
        objectNode.put("create_time_", com.branovik.base.util.time.DateUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        setDefaultField(objectNode, "task_id_", casicTaskAssignee.getId());
        setDefaultField(objectNode, "task_inst_id_", casicTaskAssignee.getTaskInstId());
        objectNode.put("summary_data_type_", "2");
    }

    public static void setDefaultField(ObjectNode objectNode, String defaultField, String value) {
        //判断有无该字段
        if (objectNode.has(defaultField)) {
            //有  判断是否为空
            if (StringUtil.isEmpty(objectNode.get(defaultField).asText())) {
                //为空  赋值
                objectNode.put(defaultField, value);
            }
        }
    }

}
