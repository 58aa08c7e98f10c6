package com.branovik.form.service;

import com.branovik.base.query.PageList;
import com.branovik.bo.model.BoEnt;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the form module's task callback, implemented by the project (TaskServiceImpl).
 * The stand-in's data templates use getChildrenTaskIds to export the data of a task.
 */
public interface TaskService {

    String getPath(String id);

    List<String> getChildrenTaskIds(String taskId, String cashCropAlias);

    String getTaskType(String taskId);

    String getCurrentUserRegionGrade();

    PageList<Map<String, Object>> getDisasterStatisticsSql(String formKey, BoEnt boEnt, List<String> regionIds, List<String> createTimes);

    Map<String, String> getTaskInfo(String taskId);

    List<String> getCountyTaskIds(String taskId);

    PageList<Map<String, Object>> cashCropComprehensiveQuery(String formKey, BoEnt boEnt, List<String> regionIds,
                                                             List<String> createTimes, String summaryDataType);

    String getFileName(String taskId);

    String getCurrentUserRegionId();

    List<String> getTaskType2CountyTaskIds(String taskId);
}
