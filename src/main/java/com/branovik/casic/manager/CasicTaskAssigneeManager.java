package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.bo.model.BoData;
import com.branovik.bo.model.BoEnt;
import com.branovik.casic.model.CasicEntSummarySetting;
import com.branovik.casic.model.CasicTaskAssignee;
import com.branovik.casic.model.ExaminationDetail;
import com.branovik.casic.query.TaskPageList;
import com.branovik.casic.vo.ChildApprovalStatus;
import com.branovik.casic.vo.CompleteTaskVo;
import com.branovik.casic.vo.DisasterStatisticsVo;
import com.branovik.casic.vo.LevelScoreStatisticsVo;
import com.branovik.casic.vo.MyfarmTaskOverviewVo;
import com.branovik.casic.vo.PerformanceAssessVo;
import com.branovik.casic.vo.RegionChildrenVo;
import com.branovik.casic.vo.RegionVo;
import com.branovik.casic.vo.ScoreStatisticsVo;
import com.branovik.casic.vo.TaskDetailsVo;
import com.branovik.form.vo.DataTemplateVo;

import org.apache.poi.ss.usermodel.Workbook;

import javax.servlet.http.HttpServletResponse;

import java.text.ParseException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.Supplier;

/**
 * Manager for CasicTaskAssignee records: task lists, reminders, form details, region trees,
 * scoring and statistics.
 */
public interface CasicTaskAssigneeManager extends BaseManager<CasicTaskAssignee> {

    /**
     * 根据条件分页获父任务单
     * @param queryFilter
     * @return
     */
    TaskPageList<CasicTaskAssignee> getTaskList(QueryFilter queryFilter,String flag,boolean isEnt,String type,Supplier<QueryFilter> queryFilterSupplier) throws ExecutionException, InterruptedException;

    /**
     * Asynchronous overload with no QueryFilter supplier. The blocking overloads declare
     * ExecutionException and InterruptedException, the same checked exceptions Future.get throws,
     * so their callers must handle them.
     */
    CompletableFuture<TaskPageList<CasicTaskAssignee>> getTaskList(QueryFilter queryFilter,String flag,boolean isEnt,String type);
    /**
     * 根据条件分页获父任务单
     * @param queryFilter
     * @return
     */
    TaskPageList<CasicTaskAssignee> getTaskList(QueryFilter queryFilter,String flag,boolean isEnt) throws ExecutionException, InterruptedException;

    /**
     * 提醒子任务办理
     * @param id
     */
    void remindersChildTask(String id);

    /**
     * 批量提醒办理
     * @param taskIds
     */
    void remindersTask(List<String> taskIds);
    /**
     * MyFarm首页：提醒、数量，超期统计，延期统计
     * @param flag
     * @return
     */
    MyfarmTaskOverviewVo getMyfarmTaskOverview(Boolean flag);

    /**
     * 提交task
     * @param completeTaskVo
     * @return
     */
    String completeTask(CompleteTaskVo completeTaskVo) throws Exception;

    /**
     * 获取任务对应的表单详情信息
     * @param taskAssignee
     * @param routeCode
     * @return
     * @throws Exception
     */
    Map<String, Object> getTaskFormDetail(CasicTaskAssignee taskAssignee, String routeCode) throws Exception;

    /**
     * 获取任务对应的表单详情信息
     * @param id
     * @param routeCode
     * @return
     * @throws Exception
     */
    Map<String, Object> getTaskFormDetail(String id, String routeCode) throws Exception;

    /**
     * Looks up child approval state by the parent task id.
     */
    ChildApprovalStatus getChildApprovalStatus(String parentTaskId);


    /**
     * 当run_id_ 在定时任务中一次性删除
     * @param id
     */
    void removeByInstId(String id);
    /**
     * 根据instId获取本次流程下的所有任务的业务key
     * @param id
     * @return
     */
    List<String> getBusinessKeysByInstId(String id);
    /**
     * 按树形结构展示数据
     * @param parentTaskId
     * @param onlyChildRegion
     * @return
     */
    List<RegionVo> getRegionList(String parentTaskId, Boolean onlyChildRegion);


    /**
     * 按树形结构展示数据
     * @param parentTaskId
     * @param onlyChildRegion
     * @return
     */
    List<RegionVo> getTaskRegionList(String parentTaskId, Boolean onlyChildRegion);
    /**
     * 根据id获取path，方便后鞋查父节点
     * @param id
     * @return
     */
    String getPath(String id);

    /**
     * Returns a primitive double, so an implementation must give a number or throw; it cannot
     * return null when nothing matches.
     */
    double getAvgScoreByParentId(String id);

    /**
     * 更新任务评分结果
     * @param parentId
     * @param score
     */
    void updateScoreByParentId(String parentId,double score);
    /**
     * 团省直评分排名
     * @param year
     * @return
     */
    List<ScoreStatisticsVo> getScoreStatistics(String year,String zzjgbh) throws ParseException;
    /**
     * 按树形结构展示数据 6,7 7,8
     * @param grades
     * @param regionId
     * @return
     */
    List<RegionVo>  getRegionListByGrade(String grades,String regionId);

    /**
     * 30.日常考核任务
     * @param disasterStatisticsVo
     */
    Map<String, Object> getDSTaskFormDetail(DisasterStatisticsVo disasterStatisticsVo)throws Exception;
    /**
     * 获取日常考核相关的datatemplatevo
     */
    DataTemplateVo getDSDataTemplateVo();

    /**
     * Takes an id, a status and a parent approve status as plain strings. It is separate from the
     * score update above and uses no value object.
     */
    void updateStatus(String id, String status, String parentApproveStatus);

    /**
     * 自动生成汇总任务 boData
     * @param summarySettings 任务配置集合
     * @param currentOrgId 企业id
     * @param taskIds
     * @param year
     */
    BoData getSumaryBoData(List<CasicEntSummarySetting> summarySettings, String currentOrgId, List<String> taskIds,String year);

    /**
     * Has the same parameter list as updateBusinesskeyStr2, business key first and id second, so
     * swapped arguments still compile.
     */
    void updateBusinesskeyStr(String businesskey, String id);

    /**
     * Same signature as updateBusinesskeyStr; the two are distinguished only by name.
     */
    void updateBusinesskeyStr2(String businesskey, String id);

    /**
     * Like the two methods above, but with an extra businesskey2 argument after the id.
     */
    void updateBusinesskey(String businesskey, String id,String businesskey2);

    /**
     * Child task ids are keyed by the parent's task id.
     */
    List<String> getChildrenTaskIds(String taskId);

    /**
     * Task type is returned as a String, not a number or an enum.
     */
    String getTaskType(String taskId);

    /**
     * regionIds and createTimes are separate lists. Rows come back as maps in a PageList rather
     * than typed objects.
     */
    PageList<Map<String, Object>> getDisasterStatisticsSql(String formKey, BoEnt boEnt,List<String> regionIds,List<String> createTimes);

    /**
     * Besides regionIds, it takes a second list, createTimes, and filters by summaryDataType. Rows
     * are returned as maps.
     */
    PageList<Map<String, Object>> cashCropComprehensiveQuery(String formKey, BoEnt boEnt,List<String> regionIds,List<String> createTimes,String summaryDataType);

    /**
     * Takes an org id, then filingYear, then bindReportId, all as strings.
     */
    List<CasicTaskAssignee> getBSByOrgIdAndFilingYear(String currentOrgId, String filingYear, String bindReportId);

    /**
     * Returns a count as int, filtered by cash crop alias, filing year, nextInstTime and crop data
     * type.
     */
    int cropNextInstCount(String cashCropAlias, String filingYear, Date nextInstTime,String cropDataType);

    /**
     * Takes taskId and a cash crop alias; the method name ties the result to task type 6.
     */
    List<String> getTaskType6ChildrenTaskIds(String taskId, String cashCropAlias);

    /**
     * Declares a bare Exception. The summary result is a loose map keyed by name.
     */
    Map<String,Object> recalculateSummary(String taskId,String action) throws Exception;

    /**
     * 从市级获取区县级任务和数据,仅管理员
     * @param orgId
     * @return
     */
    List<String> getTaskType2CountyTaskIds(String orgId);
    /**
     * 获取下级返回上级树形结构，用于区县指派任务给企业
     * @param grades
     * @param regionId
     * @return
     */
    List<RegionVo> getTaskType2RegionListByGrade(String grades, String regionId);
    /**
     * 已录入数据的投入品和任务类型为2的下属不能移除
     * @param taskIds
     */
    void updateTaskType2Data(List<String> taskIds);
    /**
     * 添加子父级关系获取最新树形节点
     * @param grades
     * @param regionId
     * @return
     */
    List<RegionChildrenVo> getRegionListByGradeChildren(String grades, String regionId);
    /**
     * 绩效考核查询
     * @param year
     * @return
     */
    LinkedHashMap<String, PerformanceAssessVo> getPerformanceAssess(String year) throws ParseException;
    /**
     * 考核信息公开数据
     * @param year
     * @return
     */
    LinkedHashMap<String,LevelScoreStatisticsVo> scoreStatisticsInfo(String year);
    /**
     * 绩效考核统计导出
     * @param params
     * @return
     */
    List<TaskDetailsVo>  export(Map<String, Object> params);

    /**
     * Takes the year as text and returns a boxed Boolean, which can be null.
     */
    Boolean detailDateSave(String year);

    /**
     * Export is keyed only by year and returns ExaminationDetail rows.
     */
    List<ExaminationDetail> deptExport(String year);

    /**
     * 生成任务填报数据的工作簿，导出汇总时作为"本级"数据
     * @param task 任务
     * @param response 响应
     * @return 工作簿
     */
    Workbook getFillDataWorkBook(CasicTaskAssignee task, HttpServletResponse response) throws Exception;
}
