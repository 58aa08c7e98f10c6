/*
 * Exposes REST endpoints for agricultural and cash-crop task assignments and passes each request
 * to the inherited manager, `baseService`. The paged list endpoints share one pattern. They put
 * flags such as `queryByRegion` and an optional `instWhereSql` fragment into the `QueryFilter`,
 * then call `getTaskList` with a task type, a boolean, a mode string and a supplier. That supplier
 * adds further filters to the same filter object and returns it. The other endpoints delegate
 * directly and wrap the result in a `CommonResult`, or stream an Excel file to the response.
 * `farmDataCenter` can also run per-row diagnostic queries whose results go only to standard
 * output.
 */
package com.branovik.casic.controller;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.manager.CommonManager;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.FieldRelation;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.JsonUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.time.DateFormatUtil;
import com.branovik.base.util.time.DateUtil;
import com.branovik.casic.manager.CasicTaskAssigneeManager;
import com.branovik.casic.model.CasicTaskAssignee;
import com.branovik.casic.model.CasicTaskInst;
import com.branovik.casic.model.ExaminationDetail;
import com.branovik.casic.query.TaskPageList;
import com.branovik.casic.util.ExcelUtils;
import com.branovik.casic.vo.ChildApprovalStatus;
import com.branovik.casic.vo.CompleteTaskVo;
import com.branovik.casic.vo.LevelScoreStatisticsVo;
import com.branovik.casic.vo.MyfarmTaskOverviewVo;
import com.branovik.casic.vo.PerformanceAssessVo;
import com.branovik.casic.vo.ScoreStatisticsVo;
import com.branovik.casic.vo.TaskDetailsVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.text.ParseException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import poi.util.ExcelUtil;

/**
 * All routes are relative to `/casicTaskAssignee/v1/`. `baseService` comes from `BaseController`
 * and is typed as `CasicTaskAssigneeManager` by the generic arguments.
 */
@RestController
@RequestMapping(value = "/casicTaskAssignee/v1/")
@Api(tags = "农情经作任务")
@ApiGroup(group = "group_casic")
public class CasicTaskAssigneeController extends BaseController<CasicTaskAssigneeManager, CasicTaskAssignee> {
    /**
     * Returns the agricultural task list for one task type. It can be narrowed by subtype and
     * parent task, and it has a separate overdue view selected by `taskType0` or `taskSubType0`.
     */
    @RequestMapping(value = "getFarmTaskList", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "农情任务中心", httpMethod = "POST", notes = "农情任务中心")
    public TaskPageList<CasicTaskAssignee> getFarmTaskList(@ApiParam(name = "filter", value = "查询参数", required = true) @RequestBody QueryFilter filter,
                                                           @ApiParam(name = "parentTaskId", value = "上级任务id", required = false) @RequestParam(required = false) Optional<String> parentTaskId,
                                                           @ApiParam(name = "taskType", value = "taskType1.农情月历 taskType2.定点监测  taskType3.基点县  taskType4.防灾减灾  taskType5.文字管理 taskType0时查看所有的逾期任务", required = false) @RequestParam(required = false) String taskType,
                                                           @ApiParam(name = "taskSubType", value = "子任务类型 taskSubType1综合项 taskSubType2水稻专项 taskSubType3冬小麦专项 taskSubType4玉米专项 taskSubType0查看所有子任务类型的逾期任务 ", required = false) @RequestParam(required = false) String taskSubType) throws Exception {
        // Sets the region-scoping flag before the manager call, so it is in place however the
        // manager uses the filter.
        filter.addParams("queryByRegion", true);
        // This is the only list endpoint that passes `true` as the third argument. The supplier
        // adds every condition to the captured `filter` and returns that same instance, so the
        // filter the manager holds and the one the supplier changes are one object.
        return baseService.getTaskList(filter, taskType, true, "normal", () -> {
            // `filterPending` is set as a parameter, not as a filter, and only for `taskType2` and
            // `taskType3`. The other types never receive it.
            if ("taskType3".equals(taskType)||"taskType2".equals(taskType)) {
                filter.addParams("filterPending", Boolean.TRUE);
            }
            // `taskSubType0` matches any subtype listed in `CasicTaskInst.TASK_SUB_TYPE_LIST`
            // through an IN clause. Any other non-empty value is an exact match, and null or empty
            // adds no subtype condition.
            if ("taskSubType0".equals(taskSubType)) {
                filter.addFilter("inst.task_sub_type_", CasicTaskInst.TASK_SUB_TYPE_LIST, QueryOP.IN, FieldRelation.AND);
            } else if (StringUtil.isNotEmpty(taskSubType)) {
                filter.addFilter("inst.task_sub_type_", taskSubType, QueryOP.EQUAL, FieldRelation.AND);
            }
            // When a parent id is given, only that parent's child rows are selected. The overdue
            // and status fragments in the else branch are then skipped entirely.
            if (parentTaskId.isPresent() && StringUtil.isNotEmpty(parentTaskId.get())) {
                //查看下级时候如果是逾期任务也显示
                filter.addFilter("taskAssignee.parent_id_", parentTaskId.get(), QueryOP.EQUAL, FieldRelation.AND);
            } else {
                // The overdue view is chosen if either the type or the subtype is the `0` marker.
                // So `taskSubType0` with a concrete task type still switches to overdue rows.
                if ("taskType0".equals(taskType) || "taskSubType0".equals(taskSubType)) {
                    //查看逾期任务: 当前日期 > 截止上报日期 且 逾期期限结束日期 >= 当前日期
                    String currentDate = DateFormatUtil.format(LocalDateTime.now(), "yyyy-MM-dd");
                    // The raw SQL fragment is passed as the field name and ends in `and 1`. The
                    // equality with the value "1" given to `addFilter` then closes it into an
                    // always-true comparison, so only the fragment restricts rows. With today as
                    // D, a row passes when:
                    filter.addFilter(String.format("(taskAssignee.status_  in('pending','saveDraft','rejected')  and  inst.OVERDUE_DAY_ >= 1 AND inst.REPORT_DATETIME_ < '%s' and inst.report_end_time_ >= '%s' )  and 1  ", currentDate, currentDate), "1", QueryOP.EQUAL, FieldRelation.AND, "groupOverdueDay1");
                } else {
                    if (StringUtil.isNotEmpty(taskType)){
                        // This branch is the normal, non-overdue view, and it runs only when
                        // `taskType` is non-empty. It keeps open tasks whose report date has not
                        // passed while overdue days are allowed, or open tasks with `OVERDUE_DAY_`
                        // = 0. When `taskType` is empty, no status condition is added.
                        filter.addFilter(String.format("(taskAssignee.status_ in('pending','saveDraft','rejected') and  inst.OVERDUE_DAY_ >= 1 AND inst.REPORT_DATETIME_ >= '%s' ) or (taskAssignee.status_  in('pending','saveDraft','rejected') and inst.OVERDUE_DAY_ = 0 )  and 1  ", DateFormatUtil.format(LocalDateTime.now(), "yyyy-MM-dd")), "1", QueryOP.EQUAL, FieldRelation.AND, "groupOverdueDay1");
                    }
                }
            }
            return filter;
        });
    }
    /**
     * Returns cash-crop tasks, which are fixed to `taskType6`. The `type` parameter switches
     * between the normal list and text-material tasks, and defaults to normal.
     */
    @RequestMapping(value = "getCashCropTaskList", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "经作(文字材料)待办任务", httpMethod = "POST", notes = "经作(文字材料)待办任务")
    public TaskPageList<CasicTaskAssignee> getCashCropTaskList(@ApiParam(name = "filter", value = "查询参数", required = true) @RequestBody QueryFilter filter,
                                                               @ApiParam(name = "type", value = "normal 经作任务 textTask文字材料任务 默认不传则为经作任务", required = false) @RequestParam(required = false) Optional<String> type,
                                                               @ApiParam(name = "parentTaskId", value = "上级任务id", required = false) @RequestParam(required = false) Optional<String> parentTaskId) throws Exception {
        // The joiner inserts single spaces, so the result is `and inst.task_type_ = 'taskType6'`.
        // It starts with `and` because the manager's query appends it after an existing condition.
        StringJoiner instWhereSql = new StringJoiner(" ");
        instWhereSql.add("and");
        instWhereSql.add("inst.task_type_");
        instWhereSql.add("=");
        instWhereSql.add("'taskType6'");
        filter.addParams("instWhereSql", instWhereSql.toString());
        filter.addParams("queryByRegion", true);

        // Whatever `type` is, it is forwarded as the mode string. A missing value becomes
        // "normal", which matches the default named in the parameter description.
        return baseService.getTaskList(filter, "taskType6", false, type.orElse("normal"), () -> {
            // For text tasks, only instances whose re-report date is on or after today minus 50
            // days are kept. If run on the 60th day of a year, for example, the cutoff is the 10th
            // day.
            if (type.isPresent() && "textTask".equals(type.get())) {
                //文字材料回收任务
                LocalDate localDate = LocalDate.now().minusDays(50);
                filter.addFilter("inst.AGAIN_REPORT_DATETIME_", DateUtil.asDate(localDate), QueryOP.GREAT_EQUAL, FieldRelation.AND);

            }
            // Unlike `getFarmTaskList`, the parent filter here is added on top of the text-task
            // date filter, not instead of it.
            if (parentTaskId.isPresent() && StringUtil.isNotEmpty(parentTaskId.get())) {
                filter.addFilter("taskAssignee.parent_id_", parentTaskId.get(), QueryOP.EQUAL, FieldRelation.AND);
            }

            return filter;
        });
    }

    /**
     * Lists text-material tasks in the `textTask` mode. This endpoint sets no `instWhereSql`; the
     * task type reaches the manager only as the `taskType6` argument.
     */
    @RequestMapping(value = "getReportedTextTaskList", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "文字材料已上报", httpMethod = "POST", notes = "文字材料已上报")
    public TaskPageList<CasicTaskAssignee> getReportedTextTaskList(@ApiParam(name = "filter", value = "查询参数", required = true) @RequestBody QueryFilter filter,
                                                                   @ApiParam(name = "parentTaskId", value = "上级任务id", required = false) @RequestParam(required = false) Optional<String> parentTaskId) throws Exception {
        filter.addParams("queryByRegion", true);

        return baseService.getTaskList(filter, "taskType6", false, "textTask", () -> {
            if (parentTaskId.isPresent() && StringUtil.isNotEmpty(parentTaskId.get())) {
                filter.addFilter("taskAssignee.parent_id_", parentTaskId.get(), QueryOP.EQUAL, FieldRelation.AND);
            } else {
                // Without a parent id, the list is limited to these four statuses: the three open
                // ones plus reported.
                List<String> pendingStatus = new ArrayList<>();
                pendingStatus.add("pending");
                pendingStatus.add("saveDraft");
                pendingStatus.add("rejected");
                pendingStatus.add("reported");

                // The whole status list goes into a single IN condition on `taskAssignee.status_`.
                filter.addFilter("taskAssignee.status_", pendingStatus, QueryOP.IN, FieldRelation.AND);
            }

            return filter;
        });
    }

    /**
     * Queries cash-crop scheduling data under `taskType6` in normal mode. Like the text-task list,
     * it sets no `instWhereSql`.
     */
    @RequestMapping(value = "cashCropDataQuery", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "经作调度数据查询", httpMethod = "POST", notes = "经作调度数据查询")
    public TaskPageList<CasicTaskAssignee> cashCropDataQuery(@ApiParam(name = "filter", value = "查询参数", required = true) @RequestBody QueryFilter filter,
                                                             @ApiParam(name = "parentTaskId", value = "上级任务id", required = false) @RequestParam(required = false) Optional<String> parentTaskId) throws Exception {
        filter.addParams("queryByRegion", true);

        return baseService.getTaskList(filter, "taskType6", false, "normal", () -> {
            if (parentTaskId.isPresent() && StringUtil.isNotEmpty(parentTaskId.get())) {
                // A parent id lists that parent's children in any status. Without one, only
                // reported rows are returned.
                filter.addFilter("taskAssignee.parent_id_", parentTaskId.get(), QueryOP.EQUAL, FieldRelation.AND);
            } else {
                //已上报
                filter.addFilter("taskAssignee.status_", "reported", QueryOP.EQUAL, FieldRelation.AND);
            }

            return filter;
        });
    }


    /**
     * Returns the data-center view of agricultural tasks, built from an `instWhereSql` fragment
     * and a reported-status filter. Setting `calTaskType2` to true also prints diagnostics for the
     * rows on the returned page.
     */
    @RequestMapping(value = "farmDataCenter", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "农情调度数据中心", httpMethod = "POST", notes = "农情调度数据中心")
    public TaskPageList<CasicTaskAssignee> farmDataCenter(@ApiParam(name = "filter", value = "查询参数", required = true) @RequestBody QueryFilter filter,
                                                          @ApiParam(name = "searchAll", value = "是否查看所有状态的数据", required = false) @RequestParam(required = false) Optional<Boolean> searchAll,
                                                          @ApiParam(name = "parentTaskId", value = "上级任务id 当查看下级任务时不需要传递taskType taskSubType参数", required = false) @RequestParam(required = false) Optional<String> parentTaskId,
                                                          @ApiParam(name = "taskType", value = "taskType1.农情月历 taskType2.定点监测  taskType3.基点县  taskType4.防灾减灾  taskType5.文字管理", required = false) @RequestParam(required = false) String taskType,
                                                          @ApiParam(name = "taskSubType", value = "子任务类型 taskSubType1综合项 taskSubType2水稻专项 taskSubType3冬小麦专项 taskSubType4玉米专项", required = false) @RequestParam(required = false) String taskSubType,
                                                          @ApiParam(name = "calTaskType2", value = "是否产看childCount为0的数据", required = false) @RequestParam(required = false) Optional<Boolean> calTaskType2) throws Exception {
        filter.addParams("queryByRegion", true);

        // The fragment always begins with `and`. When neither `taskType` nor `taskSubType` is
        // given, the parameter is just that word.
        StringJoiner instWhereSql = new StringJoiner(" ");
        instWhereSql.add("and");

        List<String> farmTaskTypeList = Arrays.asList("taskType1", "taskType2", "taskType3", "taskType4", "taskType5");
        // `taskType0` expands to all five agricultural types. The result is `and inst.task_type_
        // in( 'taskType1','taskType2','taskType3','taskType4','taskType5' )`.
        if ("taskType0".equals(taskType)) {
            instWhereSql.add("inst.task_type_");
            instWhereSql.add("in(");
            instWhereSql.add("'" + String.join("','", farmTaskTypeList) + "'");
            instWhereSql.add(")");
        } else if (StringUtil.isNotEmpty(taskType)) {
            instWhereSql.add("inst.task_type_");
            instWhereSql.add("=");
            // The request value is inlined through `quoteSqlValue`, because `instWhereSql` is
            // passed as raw text, not as a bound parameter.
            instWhereSql.add(quoteSqlValue(taskType));
        }
        // The subtype clause carries its own leading `and`, so it can follow the type clause.
        if (StringUtil.isNotEmpty(taskSubType)) {
            instWhereSql.add("and inst.task_sub_type_");
            instWhereSql.add("=");
            instWhereSql.add(quoteSqlValue(taskSubType));
        }
        filter.addParams("instWhereSql", instWhereSql.toString());
        // `taskType` is forwarded exactly as received, including `taskType0` or null.
        TaskPageList<CasicTaskAssignee> list = baseService.getTaskList(filter, taskType, false, "normal", () -> {
            if (parentTaskId.isPresent() && StringUtil.isNotEmpty(parentTaskId.get())) {
                filter.addFilter("taskAssignee.parent_id_", parentTaskId.get(), QueryOP.EQUAL, FieldRelation.AND);
            } else {
                filter.addFilter("taskAssignee.status_", "reported", QueryOP.EQUAL, FieldRelation.AND);
            }
            return filter;
        });
        //打印childCount为0的任务在业务表中的数据情况
        if (calTaskType2.orElse(false)) {
            sysoutChildCountZeroData(list);
        }
        return list;
    }

    /**
     * 将用户输入作为SQL字符串字面量，去除反斜杠并转义单引号
     */
    private String quoteSqlValue(String value) {
        // Backslashes are dropped before quotes are doubled. For example, `a'b\c` becomes
        // `'a''bc'`.
        return "'" + value.replace("\\", "").replace("'", "''") + "'";
    }

    /**
     * 对childCount为0的任务，查询其对应业务表中是否有上报的数据并打印结果
     *
     * @param list
     */
    private void sysoutChildCountZeroData(TaskPageList<CasicTaskAssignee> list) {
        // Assumes the page has a non-null row list.
        List<CasicTaskAssignee> rows = list.getRows();
        List<CasicTaskAssignee> zeroData = rows.stream().filter(casicTaskAssignee -> casicTaskAssignee.getChildCount() == 0).collect(Collectors.toList());
        // The `CommonManager` bean is looked up from the application context on each call, not
        // injected.
        CommonManager commonManager = AppUtil.getBean(CommonManager.class);
        zeroData.forEach(casicTaskAssignee -> {
            // The nested subqueries go from the instance's bound form id to its form definition,
            // then to the business object, then to the main entity relation, to reach that
            // entity's table name. The outer condition limits this to `taskType2` instances, and
            // the query returns id, tableName and `task_name_`.
            List<Map<String, Object>> query = commonManager.query(String.format(" select id_ as \"id\",( select table_name_ from form_bo_ent where id_ = (\n" +
                    "            select ref_ent_id_ from form_bo_ent_relation rel   where bo_defid_ = (SELECT DISTINCT bo.id_\n" +
                    "                                                                                  FROM form_bo_def bo\n" +
                    "                                                                                           INNER JOIN form_bo_relation rel\n" +
                    "                                                                                                      ON rel.bo_def_id_=bo.id_\n" +
                    "                                                                                  WHERE rel.form_id_=(select def_id_ from form_definition where id_ = bind_form_id_))\n" +
                    "                                                                 and rel.type_ = 'main')) as \"tableName\",task_name_ from casic_task_inst where task_type_ = 'taskType2' \n" +
                    "                                                                 and id_ = '%s'", casicTaskAssignee.getTaskInstId()));
            // When the instance is missing or is not `taskType2`, the query returns no row and the
            // assignee is skipped.
            if (query.isEmpty()) {
                return;
            }
            Map<String, Object> instRow = query.get(0);
            // The table name found above is formatted straight into the FROM clause. The query
            // counts that table's rows tied to this instance through `F_task_inst_id_`.
            List<Map<String, Object>> count = commonManager.query(String.format("select count(1) from %s where F_task_inst_id_ = '%s' ", instRow.get("tableName"), casicTaskAssignee.getTaskInstId()));
            // The count is read from the map key `COUNT(1)`, so it depends on the column label the
            // database returns for that expression. An empty result or a zero count prints the "no
            // data" message.
            if (BeanUtils.isEmpty(count) || Integer.parseInt(count.get(0).get("COUNT(1)").toString()) == 0) {
                System.out.println(String.format("实例id[%s] 任务名称【%s】,无数据", casicTaskAssignee.getTaskInstId(), instRow.get("task_name_")));
            } else {
                // These two table names are compared without regard to case. They print a "no
                // handling needed" message even when rows exist.
                if ("W_nqjd09_jcdjbqkb4".equalsIgnoreCase(instRow.get("tableName").toString()) || "W_nqjd02_nqxxyqkb_new".equalsIgnoreCase(instRow.get("tableName").toString())) {
                    System.out.println(String.format("实例id[%s] 任务名称【%s】,无需处理", casicTaskAssignee.getTaskInstId(), instRow.get("task_name_")));
                } else {
                    System.out.println(String.format("实例id[%s] 任务名称【%s】,有数据", casicTaskAssignee.getTaskInstId(), instRow.get("task_name_")));
                }
            }
        });
    }

    @RequestMapping(value = "getMyfarmTaskOverview", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "农情任务概览", httpMethod = "GET", notes = "农情任务概览")
    public CommonResult<MyfarmTaskOverviewVo> getMyfarmTaskOverview(@ApiParam(name = "taskSubTypeOverview", value = "是否专项统计 默认不是 true 专项统计 false不是专项统计", required = false) @RequestParam(required = false) Optional<Boolean> taskSubTypeOverview) {
        // When the flag is absent, the overview is not a per-subtype one.
        MyfarmTaskOverviewVo myfarmTaskOverviewVo = baseService.getMyfarmTaskOverview(taskSubTypeOverview.orElse(false));
        return new CommonResult(true, "获取成功", myfarmTaskOverviewVo);
    }

    @RequestMapping(value = "remindersChildTask", method = RequestMethod.PUT, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "催办下级所有任务", httpMethod = "PUT", notes = "催办下级所有任务")
    public CommonResult<String> remindersChildTask(@ApiParam(name = "parentId", value = "上级的任务id", required = true) @RequestParam(required = true) String parentId) throws Exception {
        // Sends reminders for every child task of `parentId`. The method always returns the same
        // success message, and failures arrive only as exceptions from the manager.
        baseService.remindersChildTask(parentId);
        return new CommonResult("任务催办成功");
    }

    @RequestMapping(value = "remindersTask", method = RequestMethod.PUT, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "催办指定任务,多个任务id逗号分隔", httpMethod = "PUT", notes = "催办指定任务,多个任务id逗号分隔")
    public CommonResult<String> remindersTask(@ApiParam(name = "ids", value = "任务ids", required = true) @RequestParam(required = true) List<String> ids) throws Exception {
        baseService.remindersTask(ids);
        return new CommonResult("任务催办成功");
    }


    @RequestMapping(value = "getChildApprovalStatus/{parentTaskId}", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "数据汇总接口获取下级审批情况", httpMethod = "GET", notes = "数据汇总接口获取下级审批情况")
    public CommonResult<ChildApprovalStatus> getChildApprovalStatus(@ApiParam(value = "上级任务id", name = "parentTaskId", required = true) @PathVariable(value = "parentTaskId") String parentTaskId) {
        // Returns the approval status of the parent task's children, as computed by the manager.
        ChildApprovalStatus result = baseService.getChildApprovalStatus(parentTaskId);
        return new CommonResult(true, "获取成功", result);
    }


    @RequestMapping(value = "completeTask", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "完成任务（暂存、上报、撤回、驳回）", httpMethod = "POST", notes = "完成任务")
    public CommonResult<String> completeTask(@ApiParam(name = "CompleteTaskVo", value = "查询参数", required = true) @RequestBody CompleteTaskVo completeTaskVo) throws Exception {
        // A single payload covers save-draft, report, withdraw and reject. The manager returns the
        // business key, which is passed back as the result data.
        String businessKey = baseService.completeTask(completeTaskVo);
        return new CommonResult(true, "操作成功", businessKey);
    }

    @RequestMapping(value = "getTaskFormDetail/{taskId}/{action}", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取任务表单详情信息,用于动态渲染表单", httpMethod = "GET", notes = "获取任务表单详情信息")
    public CommonResult<Map<String, Object>> getTaskFormDetail(@ApiParam(value = "任务id", name = "taskId", required = true) @PathVariable(value = "taskId") String taskId,
                                                               @ApiParam(allowableValues = "add,edit,get,summary,summaryget,summarylastget", defaultValue = "add", value = "动作 填报add,编辑edit,查看get,汇总填报summary,下级汇总查看summaryget,汇总最底层已上报的数据summarylastget", name = "action")
                                                               @PathVariable(value = "action", required = false) Optional<String> action
    ) throws Exception {

        // When `action` is absent, it falls back to `add`.
        Map<String,Object> result = baseService.getTaskFormDetail(taskId,action.orElse("add"));
        return new CommonResult(true, "操作成功", result);
    }
    @RequestMapping(value = "recalculateSummary/{taskId}/{action}", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取任务表单详情信息,用于动态渲染表单", httpMethod = "GET", notes = "获取任务表单详情信息")
    public CommonResult<Map<String, Object>> recalculateSummary(@ApiParam(value = "任务id", name = "taskId", required = true) @PathVariable(value = "taskId") String taskId,
                                                                @ApiParam(allowableValues = "add,edit,get,summary,summaryget,summarylastget", defaultValue = "summary", value = "汇总填报summary,下级汇总查看summaryget,汇总最底层已上报的数据summarylastget", name = "action")
                                                                @PathVariable(value = "action", required = true) String action
    ) throws Exception {

        // Unlike `getTaskFormDetail`, this endpoint has no default action, so the caller must
        // supply a summary action.
        Map<String,Object> result = baseService.recalculateSummary(taskId,action);
        return new CommonResult(true, "重新计算汇总数成功", result);
    }

    @RequestMapping(value = "getScoreStatistics", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取年度评分", httpMethod = "GET", notes = "获取年度评分")
    public CommonResult<List<ScoreStatisticsVo>> getScoreStatistics(@ApiParam(value = "年度", name = "year")
                                                                    @RequestParam(value = "year", required = false) Optional<String> year,
                                                                    @ApiParam(value = "区域id", name = "regionId")
                                                                    @RequestParam(value = "regionId", required = false) Optional<String> regionId) throws Exception {
        // A missing year or region is passed to the manager as an empty string, not null.
        List<ScoreStatisticsVo> result = baseService.getScoreStatistics(year.orElse(""), regionId.orElse(""));
        return new CommonResult(true, "操作成功", result);
    }
    /**
     * Builds the same score statistics as `getScoreStatistics` and downloads them as xlsx, with a
     * two-level header and a rank-based grade per row.
     */
    @RequestMapping(value = "exportScoreStatistics", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "导出年度评分", httpMethod = "GET", notes = "获取年度评分")
    public void exportScoreStatistics(@ApiParam(value = "年度", name = "year")
                                          @RequestParam(value = "year", required = false) Optional<String> year,
                                      @ApiParam(value = "区域id", name = "regionId")
                                          @RequestParam(value = "regionId", required = false) Optional<String> regionId,HttpServletResponse response) throws Exception {
        List<ScoreStatisticsVo> result = baseService.getScoreStatistics(year.orElse(""), regionId.orElse(""));

        // Maps each row key to its column label. The `LinkedHashMap` keeps insertion order, so
        // this order is the column order passed to the exporter.
        Map<String,String> map = new LinkedHashMap<>();
        map.put("year","年度");
        map.put("regionName","区域");
        map.put("index","排名");
        map.put("grade","考评等级");
        map.put("totalScore","总得分");
        map.put("taskType1Score","农情月历");
        map.put("taskType4Score","防灾减灾");

        map.put("taskType5Score","文字任务");

        map.put("taskType3Score","基点县");
        map.put("taskType2Score","定点监测");

        // Five plain columns come first, followed by three grouped headers whose children are the
        // per-type score columns. The child `name` values must match the keys used in both `map`
        // and each row.
        ArrayNode displayFields = JsonUtil.createArrayNode();
        addDisplayField(displayFields,"year","年度");
        addDisplayField(displayFields,"regionName","区域");
        addDisplayField(displayFields,"index","排名");
        addDisplayField(displayFields,"grade","考评等级");
        addDisplayField(displayFields,"totalScore","总得分");
        ArrayNode children1 = JsonUtil.createArrayNode();
        children1.add(createObjectNode("taskType1Score","农情月历"));
        children1.add(createObjectNode("taskType4Score","防灾减灾"));
        addDisplayField(displayFields,"农情报表上报情况",children1);
        ArrayNode children2 = JsonUtil.createArrayNode();
        children2.add(createObjectNode("taskType5Score","文字任务"));
        addDisplayField(displayFields,"文字材料上报",children2);
        ArrayNode children3 = JsonUtil.createArrayNode();
        children3.add(createObjectNode("taskType3Score","基点县"));
        children3.add(createObjectNode("taskType2Score","定点监测"));
        addDisplayField(displayFields,"部属农情基点县图表上报情况",children3);

       // The grade variable is declared outside the loop, so a row with no matching band keeps the
       // previous row's label.
       List<Map<String,Object>> data = new ArrayList<>();
        String grade = "";//考核等级
        for (int i = 0;i<result.size();i++){
            Map<String,Object> row = new HashMap<>();
            // The rank is the one-based list position, so it relies on the manager returning rows
            // already sorted.
            row.put("index",i+1);
            // Grades depend on position in the manager's result. Positions 0–4 get A, 5–9 get B
            // and 10–19 get C, and position 20 onward keeps C. With 23 rows, ranks 1–5 are A, 6–10
            // are B and 11–23 are C.
            if (i<5){
                grade = "等级A";
            }
            if (i>=5&&i<10){
                grade = "等级B";
            }
            if (i>=10&&i<20){
                grade = "等级C";
            }
            row.put("grade",grade);

            ScoreStatisticsVo scoreStatisticsVo = result.get(i);
            row.put("year",scoreStatisticsVo.getYear());
            row.put("regionName",scoreStatisticsVo.getRegionName());
            row.put("totalScore",scoreStatisticsVo.getTotalScore());
            row.put("taskType1Score",scoreStatisticsVo.getTaskType1Score());
            row.put("taskType4Score",scoreStatisticsVo.getTaskType4Score());

            row.put("taskType5Score",scoreStatisticsVo.getTaskType5Score());

            row.put("taskType3Score",scoreStatisticsVo.getTaskType3Score());
            row.put("taskType2Score",scoreStatisticsVo.getTaskType2Score());
            data.add(row);
        }
        // `displayFields` supplies the header structure, `map` the column keys and labels, and
        // `data` the rows.
        XSSFWorkbook workbook = ExcelUtil.exportMultipleHeaderXlsx("评分统计", displayFields,24,map,data,2,null);
        // The file name is the year, or the current year if none was given, followed by the fixed
        // title and today's date in `yyyy-MM-dd`.
        ExcelUtil.downloadXlsx(workbook, year.orElse(LocalDate.now().getYear() + "") + "年度评分评分统计" + DateFormatUtil.format(LocalDateTime.now(), "yyyy-MM-dd"), response);
    }

    /**
     * Group header node: it has only `desc` plus a `children` array, and no `name`, so it maps to
     * no data key of its own.
     */
    private void addDisplayField(ArrayNode displayFields,String desc,ArrayNode children) {
        ObjectNode objectNode = JsonUtil.createObjectNode();
        objectNode.put("desc", desc);
        objectNode.set("children", children);
        displayFields.add(objectNode);
    }
    /**
     * Leaf header node whose `name` must match a data-row key.
     */
    private void addDisplayField(ArrayNode displayFields,String name,String desc) {
        ObjectNode objectNode = createObjectNode(name,desc);
        displayFields.add(objectNode);
    }
    /**
     * Builds a `name`/`desc` node; it serves both the top-level leaf columns and the children of a
     * group.
     */
    private ObjectNode createObjectNode(String name,String desc){
        ObjectNode objectNode = JsonUtil.createObjectNode();
        objectNode.put("name",name);
        objectNode.put("desc", desc);
        return objectNode;
    }


    @RequestMapping(value = "getPerformanceAssess", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "经作旬度任务绩效考核(部级)", httpMethod = "GET", notes = "经作旬度任务绩效考核(部级)")
    public LinkedHashMap<String, PerformanceAssessVo> getPerformanceAssess(
                                                                                    @ApiParam(name = "year", value = "年份", required = false) @RequestParam(required = false)String year
    ) throws ParseException {
        // A missing year reaches the manager as null. A `ParseException` from the manager
        // propagates to the caller.
        return baseService.getPerformanceAssess(year);
    }

    @RequestMapping(value = "scoreStatisticsInfo", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "经作旬度任务绩效考核(省级)", httpMethod = "GET", notes = "经作旬度任务绩效考核(省级)")
    public LinkedHashMap<String, LevelScoreStatisticsVo> scoreStatisticsInfo(
                                                                             @ApiParam(name = "year", value = "年份", required = false) @RequestParam(required = false)String year
    ) {
        // Also forwards a possibly null year unchanged.
        return baseService.scoreStatisticsInfo(year);
    }

    @ApiOperation(value = "详情导出", notes = "详情导出")
    @GetMapping("/export")
    public void export(@ApiParam(name = "startTime", value = "开始时间", required = false) @RequestParam(required = false)String startTime,
                       @ApiParam(name = "endTime", value = "结束时间", required = false) @RequestParam(required = false)String endTime) {
        // Both bounds are stored even when null, so the manager sees the keys with null values.
        Map<String,Object> params = new HashMap<>();
        params.put("startTime",startTime);
        params.put("endTime",endTime);

        List<TaskDetailsVo> list = baseService.export(params);
        try {
            // Writes an `.xls` file directly to the current response. Any exception from the
            // writer is wrapped in a `RuntimeException` with a fixed message.
            ExcelUtils.exportExcel(list, "任务数据", "任务数据", TaskDetailsVo.class, "任务详情数据.xls", getResponse());
        } catch (Exception e) {
            throw new RuntimeException("任务详情导出失败", e);
        }
    }

        @ApiOperation(value = "详情数据保存", notes = "详情数据保存")
    @GetMapping("/detailDateSave")
    public Boolean detailDateSave(@ApiParam(name = "year", value = "年度", required = false) @RequestParam(required = false)String year) {
           // This is a GET mapping that saves data. It returns the manager's boolean outcome
           // as-is.
           return baseService.detailDateSave(year);
    }



    @ApiOperation(value = "查询部级数据", notes = "查询部级数据")
    @GetMapping("/findDeptDate")
    public List<ExaminationDetail> findDeptDate(@ApiParam(name = "year", value = "年份", required = false) @RequestParam(required = false)String year) {
        // Delegates to the manager's `deptExport`, and returns the rows as JSON instead of a file.
        return baseService.deptExport(year);
    }

    protected HttpServletResponse getResponse() {
        // Reads the response bound to the current thread by Spring's `RequestContextHolder`.
        // Outside request handling there are no attributes, so it can only be used while serving a
        // request.
        ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        return servletRequestAttributes.getResponse();
    }



}
