/*
 * Implements the form module's task service by delegating each call to the task-assignee manager,
 * its DAO, or the static helpers that read the current user's region and build export file names.
 * It holds no state beyond the two injected collaborators, and every method returns whatever its
 * delegate returns.
 */
package com.branovik.casic.service.impl;

import com.branovik.base.query.PageList;
import com.branovik.base.util.StringUtil;
import com.branovik.bo.model.BoEnt;
import com.branovik.casic.dao.CasicTaskAssigneeDao;
import com.branovik.casic.manager.CasicTaskAssigneeManager;
import com.branovik.casic.model.CasicTaskAssignee;
import com.branovik.casic.util.ExportFileNameUtil;
import com.branovik.casic.util.UserInfoUtil;
import com.branovik.form.service.TaskService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class TaskServiceImpl implements TaskService {
    @Resource
    CasicTaskAssigneeManager casicTaskAssigneeManager;
    @Resource
    CasicTaskAssigneeDao casicTaskAssigneeDao;

    @Override
    public String getPath(String id) {
        return casicTaskAssigneeManager.getPath(id);
    }

    @Override
    public List<String> getChildrenTaskIds(String taskId, String cashCropAlias) {
        // A non-empty cash-crop alias switches to the taskType6 variant of the child-task lookup,
        // which also receives the alias; an empty or null alias uses the plain lookup by task id.
        if(StringUtil.isNotEmpty(cashCropAlias)){
            return casicTaskAssigneeManager.getTaskType6ChildrenTaskIds(taskId, cashCropAlias);
        }else {
            return casicTaskAssigneeManager.getChildrenTaskIds(taskId);
        }
    }

    @Override
    public String getTaskType(String taskId) {
        return casicTaskAssigneeManager.getTaskType(taskId);
    }

    @Override
    public String getCurrentUserRegionGrade() {
        // Resolved from the logged-in user's region org, so this throws BaseException when the
        // user has no region org.
        return UserInfoUtil.getCurrentUserRegionGrade();
    }

    @Override
    public PageList<Map<String,Object>> getDisasterStatisticsSql(String formKey, BoEnt boEnt, List<String> regionIds, List<String> createTimes) {
        return casicTaskAssigneeManager.getDisasterStatisticsSql(formKey, boEnt, regionIds, createTimes);
    }

    @Override
    public Map<String,String> getTaskInfo(String taskId) {
        return casicTaskAssigneeDao.getTaskInfo(taskId);
    }

    @Override
    public List<String> getCountyTaskIds(String taskId) {
        return casicTaskAssigneeDao.getCountyTaskIds(taskId);
    }

    @Override
    public PageList<Map<String,Object>> cashCropComprehensiveQuery(String formKey, BoEnt boEnt, List<String> regionIds,
                                   List<String> createTimes, String summaryDataType) {
        return casicTaskAssigneeManager.cashCropComprehensiveQuery(formKey, boEnt, regionIds, createTimes, summaryDataType);
    }

    @Override
    public String getFileName(String taskId) {
        // The assignee record is loaded by id and the name is built from its task name, reporting
        // unit and a date; ExportFileNameUtil decides which date is used.
        CasicTaskAssignee casicTaskAssignee = casicTaskAssigneeManager.get(taskId);
        return ExportFileNameUtil.getFileName(casicTaskAssignee);
    }

    @Override
    public String getCurrentUserRegionId() {
        return UserInfoUtil.getCurrentUserRegionId();
    }

    @Override
    public List<String> getTaskType2CountyTaskIds(String taskId) {
        return casicTaskAssigneeManager.getTaskType2CountyTaskIds(taskId);
    }
}
