/*
 * Declares the task-report lookups: report tasks by type and sub-type, published tasks by position
 * ids, task type and form key, plus getChildByTypeKey, getFormBySysTypekey and
 * queyCatagoryTaskType. Each is keyed by strings and returns a List.
 */
package com.branovik.casic.service;

import com.branovik.casic.model.CasicCatagoryTaskType;
import com.branovik.form.model.Form;
import com.branovik.sys.persistence.model.SysType;

import java.util.List;
import java.util.Map;

/**
 * 信息上报任务
 */
public interface TaskReportService {

    /**
     * 信息上报任务
     * @param taskType 任务类型
     * @param taskSubType 任务子类型
     */
    List<Map<String, String>> getTaskReport(String taskType, String taskSubType);

    /**
     * 按发布岗位、任务类型和表单key查询已发布的任务
     */
    List<Map<String, String>> getTasksByTaskType(List<String> positionIds, String taskType, String formKey);

    List<SysType> getChildByTypeKey(String typeKey);

    List<Form> getFormBySysTypekey(String sysTypeKey, String typeId);

    List<CasicCatagoryTaskType> queyCatagoryTaskType(String typeKey);
}
