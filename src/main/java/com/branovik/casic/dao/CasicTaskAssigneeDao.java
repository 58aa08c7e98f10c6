/*
 * Declares the MyBatis mapper for CasicTaskAssignee rows. BaseMapper supplies the generic CRUD
 * methods, and each method here is bound by name to a mapped statement that reads its arguments
 * under the @Param names given. Identifiers for tasks, parent tasks, instances and regions travel
 * as plain strings. Results come back as counts, id lists, view objects or raw column maps, so one
 * call's id list can feed another, such as a count-info query. Dates mostly travel as strings, so
 * their format must match what the statements compare against.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicTaskAssignee;
import com.branovik.casic.vo.RegionChildrenVo;
import com.branovik.casic.vo.RegionVo;
import com.branovik.casic.vo.ScoreStatisticsVo;
import com.branovik.casic.vo.TaskCountInfo;
import com.branovik.casic.vo.TaskDetailsVo;
import com.branovik.casic.vo.TaskTypeCountVo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：任务分配人 Dao接口
 * </pre>
 */
public interface CasicTaskAssigneeDao extends BaseMapper<CasicTaskAssignee> {
    /**
     * The wrapper is bound as "ew", the name MyBatis-Plus uses for conditions built with a query
     * wrapper, so the statement can splice in that wrapper's SQL segment.
     */
    int getIncompleteCount(@Param("ew") Wrapper<CasicTaskAssignee> AssigneeQW);

    int remindersChildTask(@Param("parentId") String parentId);

    /**
     * The ids list reaches the statement exactly as passed, so an empty list is not filtered out
     * here and the caller decides whether to call at all.
     */
    int remindersTask(@Param("ids") List<String> ids);

    List<TaskTypeCountVo> getMyfarmTaskOverview(@Param("orgCode") String orgCode, @Param("taskTypes") List<String> taskTypes, @Param("currentDate") String currentDate);

    /**
     * Each map is one result row keyed by column name or alias, so callers read values by those
     * keys and cast them themselves.
     */
    List<Map<String, Object>> getChildApprovalStatus(@Param("parentTaskId") String parentTaskId);

    List<String> getBusinessKeyList(@Param("taskId") String taskId, @Param("parentTaskId") String parentTaskId);

    List<String> getBusinessKeyListByInstId(@Param(value = "taskInstId") String taskInstId);

    void removeByInstId(@Param(value = "instId") String instId);

    List<String> getBusinessKeysByInstId(@Param(value = "instId") String instId);

    List<String> getBusinessKeyByParentId(@Param(value = "parentId") String parentId, @Param(value = "status") String status, @Param(value = "parentApproveStatus") String parentApproveStatus);

    /**
     * The list is raw-typed, so the compiler checks nothing about its elements, unlike the typed
     * taskTypes list of getMyfarmTaskOverview.
     */
    List<TaskTypeCountVo> getMyfarmSubTaskOverview(@Param("orgCode") String orgCode, @Param("taskSubTypes") List taskSubTypes, @Param("currentDate") String currentDate);

    /**
     * onlyChildRegion is a boxed Boolean, so null can reach the statement as a third value besides
     * true and false.
     */
    List<RegionVo> getRegionList(@Param("parentTaskId") String parentTaskId, @Param("onlyChildRegion") Boolean onlyChildRegion);

    List<RegionVo> getCountRegionList(@Param("parentTaskId") String parentTaskId, @Param("onlyChildRegion") Boolean onlyChildRegion);

    String getPath(@Param("id") String id);

    /**
     * The return type is primitive double, so if the statement yields null, MyBatis throws instead
     * of returning zero.
     */
    double getAvgScoreByParentId(@Param(value = "parentId") String parentId);

    void updateScoreByParentId(@Param(value = "parentId") String parentId, @Param(value = "score") double score);

    List<ScoreStatisticsVo> getScoreStatistics(@Param("startTime") String startTime, @Param("endTime") String endTime, @Param("regionId") String regionId);

    /**
     * grades is raw-typed like taskSubTypes, so element types are unchecked; regionId narrows the
     * region list alongside it.
     */
    List<RegionVo> getRegionListByGrade(@Param(value = "grades") List grades, @Param("regionId") String regionId);

    /**
     * A primitive int return means a null result cannot be mapped and raises an exception in
     * MyBatis.
     */
    int getUnPassCount(@Param(value = "parentId") String parentId, @Param(value = "currentDate") String currentDate);

    void updateStatus(@Param(value = "id") String id, @Param("status") String status, @Param("parentApproveStatus") String parentApproveStatus);

    void updateBusinesskeyStr(@Param(value = "id") String id, @Param("businesskeyStr") String businesskeyStr);

    List<String> getChildrenTaskIds(@Param(value = "taskId") String taskId);

    void updateBusinesskeyStr2(@Param(value = "id") String id, @Param("businesskeyStr2") String businesskeyStr2);

    String getTaskType(@Param("taskId") String taskId);

    List<String> getBusinessKey2ByParentId(@Param(value = "parentId") String parentId, @Param(value = "status") String status);

    void updateBusinesskey(@Param(value = "id") String id, @Param("businesskeyStr") String businesskeyStr, @Param("businesskeyStr2") String businesskeyStr2);

    /**
     * The String generics are erased at runtime, so the map holds whatever value types the driver
     * returns for each column.
     */
    Map<String, String> getTaskInfo(@Param(value = "id") String id);

    List<String> getCountyTaskIds(@Param(value = "id") String id);
    /**
     * Takes its conditions under "ew" like getIncompleteCount, so a wrapper built for a page query
     * can also be used to count its rows.
     */
    int selectPageCount(@Param("ew") Wrapper<CasicTaskAssignee> wrapper);

    String getStatus(@Param(value = "id") String id);

    List<CasicTaskAssignee> getBSByOrgIdAndFilingYear(@Param(value = "bindReportId") String bindReportId, @Param("createOrgId") String createOrgId, @Param("filingYear") String filingYear);

    List<TaskCountInfo> getCountyTaskCountInfo(@Param("instIdList") List<String> instIdList, @Param("taskType") String taskType);

    List<TaskCountInfo> getChildrenTaskCountInfo(@Param("taskIdList") List<String> taskIdList);

    /**
     *   统计下一期作物调查实例数量
     */
    int cropNextInstCount(@Param("cashCropAlias") String cashCropAlias, @Param("cropDataType") String cropDataType, @Param("reportDatetime") Date reportDatetime, @Param("filingYear") String filingYear);

    List<String> getTaskType6ChildrenTaskIds(@Param(value = "taskId") String taskId, @Param("cashCropTypeAlias")String cashCropTypeAlias);

    int getUnReportCountByParentId(@Param(value = "parentId") String parentId, @Param(value = "currentDate") String currentDate);

    List<TaskCountInfo> getTaskType2ChildrenTaskCountInfo(@Param("taskIdList") List<String> taskIdList);

    List<String> getTaskType2CountyTaskIds(@Param(value = "taskId") String taskId);
    List<RegionVo> getTaskType2RegionListByGrade(@Param(value = "grades") List grades, @Param("regionId") String regionId);

    void handleMonitoringPointCodeTask(@Param("instId") String instId, @Param("tableName") String tableName, @Param("jcdField") String jcdField);

    void updateTaskType2Data(@Param("instId") String instId);

    /**
     * existMPC is a list of lists, so the statement receives nested collections and has to iterate
     * both levels.
     */
    List<Map<String, Object>> queryTaskType2Data(@Param("instIds") List<String> instIds, @Param("existMPC") List<List<String>> existMPC);

    List<String> queryMonitoringPointCodeTaskInstIds(@Param("instIds") List<String> instIds);

    List<RegionChildrenVo> getRegionListByGradeChildre(@Param(value = "grades") List grades, @Param("regionId") String regionId);

    List<CasicTaskAssignee> getPerformanceAssessList(@Param(value = "year") String year,@Param("orgList")List<String> orgList,@Param("grade")String grade);

    /**
     * All filters arrive in one map bound as "params", so the statement reads them as params.key,
     * and any key left out reads as null.
     */
    List<TaskDetailsVo> export(@Param("params") Map<String, Object> params);
}
