/*
 * Drives the per-organisation assignee rows of a published task instance. It lists them with child
 * progress counts and handles filling, reporting, withdrawal, approval by the parent row's
 * organisation and reminders, as well as summing child data, statistics and exports. A row's own
 * form data lives in the BO layer under businesskeyStr, and the saved summary of approved children
 * lives under businesskeyStr2. Each key is written back to the row when BoDataHandler.save returns
 * a different one. Every summary goes through sum, which reads the numeric fields from the BO
 * definition and per-field rules from the summary settings; aggregate then applies those rules.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.branovik.base.exception.BaseException;
import com.branovik.base.groovy.GroovyScriptEngine;
import com.branovik.base.manager.CommonManager;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.Direction;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryField;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.time.DateUtil;
import com.branovik.bo.instance.BoDataHandler;
import com.branovik.bo.model.BoData;
import com.branovik.bo.model.BoDef;
import com.branovik.bo.model.BoEnt;
import com.branovik.bo.persistence.manager.BoDefManager;
import com.branovik.bo.persistence.manager.BoEntManager;
import com.branovik.bo.util.BoUtil;
import com.branovik.casic.constants.OrgGradeEnum;
import com.branovik.casic.dao.CasicTaskAssigneeDao;
import com.branovik.casic.manager.CasicEntSummarySettingManager;
import com.branovik.casic.manager.CasicHiCommentManager;
import com.branovik.casic.manager.CasicNoticeManager;
import com.branovik.casic.manager.CasicTaskAssigneeManager;
import com.branovik.casic.manager.CasicTaskInstManager;
import com.branovik.casic.manager.ExaminationDetailManager;
import com.branovik.casic.model.CasicEntSummarySetting;
import com.branovik.casic.model.CasicHiComment;
import com.branovik.casic.model.CasicTaskAssignee;
import com.branovik.casic.model.CasicTaskInst;
import com.branovik.casic.model.ExaminationDetail;
import com.branovik.casic.query.TaskPageList;
import com.branovik.casic.util.BoDataUtil;
import com.branovik.casic.util.UserInfoUtil;
import com.branovik.casic.vo.ChildApprovalStatus;
import com.branovik.casic.vo.CompleteTaskVo;
import com.branovik.casic.vo.DisasterStatisticsVo;
import com.branovik.casic.vo.LevelScoreStatisticsVo;
import com.branovik.casic.vo.MyfarmTaskOverviewVo;
import com.branovik.casic.vo.PerformanceAssessVo;
import com.branovik.casic.vo.RegionChildrenVo;
import com.branovik.casic.vo.RegionVo;
import com.branovik.casic.vo.ScoreStatisticsVo;
import com.branovik.casic.vo.TaskCountInfo;
import com.branovik.casic.vo.TaskDetailsVo;
import com.branovik.casic.vo.TaskTypeCountVo;
import com.branovik.casic.vo.TaskTypeOverviewVo;
import com.branovik.form.model.FormDataTemplate;
import com.branovik.form.persistence.manager.FormDataTemplateManager;
import com.branovik.form.persistence.manager.FormManager;
import com.branovik.form.vo.DataTemplateVo;
import com.branovik.uc.api.model.IGroup;
import com.branovik.uc.api.model.IUser;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.model.Org;
import com.branovik.uc.util.ContextUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.Lists;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * 任务分配(填报审批)manager: 任务实例发布后每级单位一条任务, 以 PARENT_ID_ 和点分的 PATH_ 成树;
 * 本级填报(暂存、上报、撤回), 上级审核(通过、驳回), 上级汇总下级数据, 催办下级。
 * 状态: pending 待填报, saveDraft 暂存, rejected 被驳回, reported 已上报; 上级审核状态: 空 待审核, pass 通过, reject 驳回。
 */
@Service
public class CasicTaskAssigneeManagerImpl extends BaseManagerImpl<CasicTaskAssigneeDao, CasicTaskAssignee> implements CasicTaskAssigneeManager {
    /**
     * Used both as an action name and as a status; an approved row keeps this status and carries
     * pass as its parent approve status, so reported alone does not mean approved.
     */
    private static final String REPORTED = "reported";
    /**
     * The approval action names are also the values passed to the mapper as the parent approve
     * status.
     */
    private static final String PASS = "pass";
    private static final String REJECT = "reject";
    /** 可填报(未上报)的状态 */
    private static final List<String> FILLABLE = Arrays.asList("pending", "saveDraft", "rejected");
    /**
     * The five farm categories. TASK_TYPE_0 and TASK_TYPE_6 are not in the list, so farm listings
     * and the per-type overview never count them.
     */
    private static final List<String> FARM_TASK_TYPES = Arrays.asList(CasicTaskInst.TASK_TYPE_1, CasicTaskInst.TASK_TYPE_2, CasicTaskInst.TASK_TYPE_3, CasicTaskInst.TASK_TYPE_4, CasicTaskInst.TASK_TYPE_5);
    /**
     * Indexed by month value minus one to build ExaminationDetail property names; for example, a
     * report date in March gives the prefix mar.
     */
    private static final String[] MONTHS = {"jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};
    /** 自定义汇总公式中的聚合, 如 count(F_A)*avg(F_B) */
    private static final Pattern CUSTOM_FUN = Pattern.compile("(count|sum|avg|max|min)\\(\\s*(?:[Ff]_)?(\\w+)\\s*\\)");

    @Resource
    CasicTaskInstManager casicTaskInstManager;
    @Resource
    CasicHiCommentManager casicHiCommentManager;
    @Resource
    CasicNoticeManager casicNoticeManager;
    @Resource
    CasicEntSummarySettingManager casicEntSummarySettingManager;
    @Resource
    ExaminationDetailManager examinationDetailManager;
    @Resource
    FormManager formManager;
    @Resource
    FormDataTemplateManager formDataTemplateManager;
    @Resource
    BoDefManager boDefManager;
    @Resource
    BoEntManager boEntManager;
    @Resource
    BoDataHandler boDataHandler;
    @Resource
    CommonManager commonManager;
    /**
     * Evaluates the arithmetic that remains once custom summary formulas have their aggregate
     * calls replaced by numbers.
     */
    @Resource
    GroovyScriptEngine groovyScriptEngine;
    /**
     * Resolves organisation codes for statistics and finds every organisation below the user's
     * region.
     */
    @Resource
    OrgManager orgManager;

    /**
     * 任务及其实例信息(任务名称、类型、年度、绑定表单等)
     */
    @Override
    public CasicTaskAssignee get(Serializable id) {
        // getById alone leaves the instance-level fields empty, so callers that need the bound
        // form, such as boDef and formDetail, must load rows through this method.
        CasicTaskAssignee task = getById(id);
        if (task != null) {
            CasicTaskInst inst = casicTaskInstManager.getById(task.getTaskInstId());
            // When the instance row is missing, the assignee is returned with those fields unset.
            if (inst != null) {
                task.setTaskName(inst.getTaskName());
                task.setTaskType(inst.getTaskType());
                task.setTaskSubType(inst.getTaskSubType());
                task.setFilingYear(inst.getFilingYear());
                task.setReportDatetime(inst.getReportDatetime());
                task.setBindFormId(inst.getBindFormId());
                task.setBindReportId(inst.getBindReportId());
            }
        }
        return task;
    }

    @Override
    public TaskPageList<CasicTaskAssignee> getTaskList(QueryFilter queryFilter, String flag, boolean isEnt, String type, Supplier<QueryFilter> queryFilterSupplier) throws ExecutionException, InterruptedException {
        // Builds the filter from the supplier and blocks on the asynchronous query.
        return getTaskList(queryFilterSupplier.get(), flag, isEnt, type).get();
    }

    @Override
    public TaskPageList<CasicTaskAssignee> getTaskList(QueryFilter queryFilter, String flag, boolean isEnt) throws ExecutionException, InterruptedException {
        // Defaults the task category to normal and blocks until the page is ready.
        return getTaskList(queryFilter, flag, isEnt, "normal").get();
    }

    /**
     * 任务列表: 不看下级时只有本单位的任务, 看下级(按 taskAssignee.parent_id_ 过滤)时只能看本单位任务之下的任务。
     * flag 为任务类型(taskType0 为农情各类), isEnt 为农情列表(未给类型时只查农情各类), type 为任务类别(normal、textTask);
     * 参数 queryByRegion 按用户所在区域(否则按主组织), instWhereSql 为附加的实例条件。
     */
    @Override
    public CompletableFuture<TaskPageList<CasicTaskAssignee>> getTaskList(QueryFilter queryFilter, String flag, boolean isEnt, String type) {
        // 当前用户只能在调用线程里取得
        String orgId = Boolean.TRUE.equals(queryFilter.getParams().get("queryByRegion")) ? UserInfoUtil.getCurrentUserRegionId() : ContextUtil.getCurrentGroupId();
        queryFilter.setDefaultSort("taskAssignee.CREATE_TIME_", Direction.DESC);
        QueryWrapper<CasicTaskAssignee> wrapper = convert2Wrapper(queryFilter, CasicTaskAssignee.class);
        List<QueryField> querys = queryFilter.getQuerys();
        // A parent_id_ condition in the filter, matched ignoring case, switches to viewing
        // subordinates. The EXISTS keeps rows whose PATH_ extends the PATH_ of a row created by
        // the user's org: mine a.b matches a.b.c and a.b.c.d, but neither a.b itself nor a.bx. The
        // org id is bound as a parameter through {0}.
        if (querys.stream().anyMatch(q -> "taskAssignee.parent_id_".equalsIgnoreCase(q.getProperty()))) {
            wrapper.apply("EXISTS (SELECT 1 FROM CASIC_TASK_ASSIGNEE mine WHERE mine.CREATE_ORG_ID_ = {0} AND taskAssignee.PATH_ LIKE mine.PATH_ || '.%')", orgId);
        } else {
            // Without that condition, only rows created by the org itself are listed.
            wrapper.eq("taskAssignee.CREATE_ORG_ID_", orgId);
        }
        wrapper.eq("taskAssignee.TYPE_", StringUtil.isEmpty(type) ? "normal" : type);
        // taskType0, or a farm listing with no type, widens to the five farm categories. Any other
        // non-empty flag is an exact match, and an empty flag outside farm listings adds no type
        // condition.
        if (CasicTaskInst.TASK_TYPE_0.equals(flag) || (isEnt && StringUtil.isEmpty(flag))) {
            wrapper.in("inst.TASK_TYPE_", FARM_TASK_TYPES);
        } else if (StringUtil.isNotEmpty(flag)) {
            wrapper.eq("inst.TASK_TYPE_", flag);
        }
        Object instWhereSql = queryFilter.getParams().get("instWhereSql");
        // Strips one leading and, ignoring case and only as a whole word, then trims, so ' AND x =
        // 1' becomes 'x = 1'; the remainder is applied to the wrapper as raw SQL.
        String instSql = instWhereSql == null ? "" : instWhereSql.toString().trim().replaceFirst("(?i)^and\\b", "").trim();
        if (!instSql.isEmpty()) {
            wrapper.apply(instSql);
        }
        Page<CasicTaskAssignee> page = (Page<CasicTaskAssignee>) convert2IPage(queryFilter.getPageBean());
        // selectPage is told not to count rows; the total comes from selectPageCount with the same
        // wrapper instead.
        page.setSearchCount(false);
        // supplyAsync without an executor runs on the common ForkJoinPool; the org id and all
        // conditions were resolved on the calling thread above.
        return CompletableFuture.supplyAsync(() -> {
            baseMapper.selectPage(page, wrapper);
            page.setTotal(baseMapper.selectPageCount(wrapper));
            // Child counts are added after the page rows are loaded, on the same worker thread.
            fillChildCount(page.getRecords());
            return new TaskPageList<>(page);
        });
    }

    /** 下级任务数、已上报数、审核通过数、已审核数; 定点监测任务按其下的监测点任务计 */
    private void fillChildCount(List<CasicTaskAssignee> rows) {
        Map<String, TaskCountInfo> counts = new HashMap<>();
        List<String> ids = rows.stream().map(CasicTaskAssignee::getId).collect(Collectors.toList());
        List<String> type2Ids = rows.stream().filter(r -> CasicTaskInst.TASK_TYPE_2.equals(r.getTaskType())).map(CasicTaskAssignee::getId).collect(Collectors.toList());
        // Each mapper call gets at most 500 ids; 1,200 rows, for example, make calls of 500, 500
        // and 200.
        Lists.partition(ids, 500).forEach(part -> baseMapper.getChildrenTaskCountInfo(part).forEach(c -> counts.put(c.getParentId(), c)));
        // Runs after the general counts and overwrites them for the same parent id, which is how
        // monitoring tasks end up with monitoring point counts.
        Lists.partition(type2Ids, 500).forEach(part -> baseMapper.getTaskType2ChildrenTaskCountInfo(part).forEach(c -> counts.put(c.getParentId(), c)));
        for (CasicTaskAssignee row : rows) {
            TaskCountInfo count = counts.get(row.getId());
            // Rows without an entry keep whatever counts they were loaded with.
            if (count != null) {
                row.setChildCount(count.getChildCount());
                row.setChildReportedCount(count.getChildReportedCount());
                row.setChildParentApprovePassCount(count.getChildParentApprovePassCount());
                row.setChildParentApproveCount(count.getChildParentApproveCount());
            }
        }
    }

    @Override
    public void remindersChildTask(String id) {
        // Only children that are still fillable (pending, saveDraft or rejected) are reminded.
        List<CasicTaskAssignee> children = list(new QueryWrapper<CasicTaskAssignee>().eq("PARENT_ID_", id).in("STATUS_", FILLABLE));
        // With nothing to remind, neither the mapper update nor a notice happens.
        if (children.isEmpty()) {
            return;
        }
        baseMapper.remindersChildTask(id);
        casicNoticeManager.sendNotice(children, true);
    }

    @Override
    public void remindersTask(List<String> taskIds) {
        // Ids that match no row are dropped by listByIds, and rows already reported are filtered
        // out.
        List<String> ids = listByIds(taskIds).stream().filter(t -> FILLABLE.contains(t.getStatus())).map(CasicTaskAssignee::getId).collect(Collectors.toList());
        if (ids.isEmpty()) {
            return;
        }
        baseMapper.remindersTask(ids);
        casicNoticeManager.sendNoticeByIds(ids, true);
    }

    /**
     * 指派给本单位的已开始任务, 按任务类型(flag 为 true 时按专项子类型)统计总数和未完成数
     */
    @Override
    public MyfarmTaskOverviewVo getMyfarmTaskOverview(Boolean flag) {
        // A null flag counts as false.
        boolean bySubType = Boolean.TRUE.equals(flag);
        String orgCode = UserInfoUtil.getCurrentUserRegionCode();
        // Today's date goes to the mapper as an ISO yyyy-MM-dd string.
        List<TaskTypeCountVo> counts = bySubType ? baseMapper.getMyfarmSubTaskOverview(orgCode, CasicTaskInst.TASK_SUB_TYPE_LIST, today())
                : baseMapper.getMyfarmTaskOverview(orgCode, FARM_TASK_TYPES, today());
        MyfarmTaskOverviewVo overview = new MyfarmTaskOverviewVo();
        Map<String, TaskTypeOverviewVo> byType = new LinkedHashMap<>();
        for (TaskTypeCountVo count : counts) {
            // Each count row covers one type, or subtype, and one status; the LinkedHashMap keeps
            // the order in which the mapper first returns each key.
            TaskTypeOverviewVo typeOverview = byType.computeIfAbsent(bySubType ? count.getTaskSubType() : count.getTaskType(), k -> new TaskTypeOverviewVo());
            // Only fillable statuses count as incomplete. For example, rows (taskType1, pending,
            // 3) and (taskType1, reported, 5) give taskType1 a total of 8 with 3 incomplete, and
            // add the same amounts to the overall totals.
            int incomplete = FILLABLE.contains(count.getStatus()) ? count.getTaskTypeCount() : 0;
            typeOverview.setTotal(typeOverview.getTotal() + count.getTaskTypeCount());
            typeOverview.setIncompleteTotal(typeOverview.getIncompleteTotal() + incomplete);
            overview.setTotal(overview.getTotal() + count.getTaskTypeCount());
            overview.setIncompleteTotal(overview.getIncompleteTotal() + incomplete);
        }
        overview.setTaskTypeOveriew(byType);
        return overview;
    }

    /**
     * saveDraft 暂存、reported 上报、withdraw 撤回由任务所属单位办理; pass 通过、reject 驳回由上级任务的单位办理。
     * 可填报的任务才能暂存、上报, 有下级时下级须已审核通过(已过填报期的除外); 上报后上级未审核前才能撤回;
     * 只审核已上报待审核的任务。返回任务表单数据的主键。
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String completeTask(CompleteTaskVo completeTaskVo) throws Exception {
        // Loaded through get so the bound form id is present for saveFormData.
        CasicTaskAssignee task = get(completeTaskVo.getTaskId());
        if (task == null) {
            throw new BaseException("任务不存在");
        }
        // String.valueOf turns a null action into the text null, which reaches the default branch
        // instead of failing in the switch.
        String action = String.valueOf(completeTaskVo.getAction());
        // Approval passes pass or reject as the parent approve status, after which the row is no
        // longer awaiting approval.
        boolean awaitingApproval = REPORTED.equals(task.getStatus()) && StringUtil.isEmpty(task.getParentApproveStatus());
        switch (action) {
            case "saveDraft":
            case REPORTED:
                // Filling is allowed only to the org that owns the row.
                checkOwnOrg(task.getCreateOrgId());
                // Reported rows, approved or not, are closed to filling; a rejected row is open
                // again.
                if (!FILLABLE.contains(task.getStatus())) {
                    throw new BaseException("任务已上报，不能再填报");
                }
                // Checked only when reporting, not for drafts; today's date goes to the mapper
                // along with the row id.
                if (REPORTED.equals(action) && baseMapper.getUnPassCount(task.getId(), today()) > 0) {
                    throw new BaseException("下级任务尚未全部审核通过，不能上报");
                }
                // The form data is saved first, so a newly created business key is already on the
                // row when completeTask returns it.
                saveFormData(task, completeTaskVo.getData(), action);
                // 填报地区: 任务所属单位(即当前用户所在区域)的区划编码和名称
                task.setAssigneeId(UserInfoUtil.getCurrentUserRegionCode());
                task.setAssigneeName(UserInfoUtil.getCurrentUserRegionName());
                // submitTime is set only on reporting; tally compares it with the report date to
                // decide timeliness.
                if (REPORTED.equals(action)) {
                    task.setSubmitTime(new Date());
                    task.setReportOrgName(ContextUtil.getCurrentGroup().getName());
                }
                updateById(task);
                // The new status is the action name itself, saveDraft or reported.
                baseMapper.updateStatus(task.getId(), action, null);
                break;
            case "withdraw":
                checkOwnOrg(task.getCreateOrgId());
                if (!awaitingApproval) {
                    throw new BaseException("只有已上报且上级未审核的任务才能撤回");
                }
                // Withdrawal puts the row back to draft, which is fillable again.
                baseMapper.updateStatus(task.getId(), "saveDraft", null);
                break;
            case PASS:
            case REJECT:
                // A root row has no parent, so checkOwnOrg receives null and refuses every
                // approval of it.
                CasicTaskAssignee parent = StringUtil.isEmpty(task.getParentId()) ? null : getById(task.getParentId());
                checkOwnOrg(parent == null ? null : parent.getCreateOrgId());
                if (!awaitingApproval) {
                    throw new BaseException("任务不是待审核状态");
                }
                // Pass keeps the status reported and records pass; reject sets the status to
                // rejected and records reject, which reopens the row for filling.
                baseMapper.updateStatus(task.getId(), PASS.equals(action) ? REPORTED : "rejected", action);
                break;
            default:
                throw new BaseException("不支持的操作: " + action);
        }
        // Every action that gets this far leaves a history comment holding the opinion.
        addComment(task.getId(), action, completeTaskVo.getOpinion());
        // May be null when the row never had form data saved.
        return task.getBusinesskeyStr();
    }

    /** 只能办理用户所在区域的任务 */
    private void checkOwnOrg(String orgId) {
        // Compares with the user's region id, not the current group id; a null org id is always
        // refused.
        if (orgId == null || !orgId.equals(UserInfoUtil.getCurrentUserRegionId())) {
            throw new BaseException("无权办理该任务");
        }
    }

    private void addComment(String taskId, String action, String opinion) {
        CasicHiComment comment = new CasicHiComment();
        comment.setTaskId(taskId);
        comment.setAction(action);
        comment.setOpinion(opinion);
        IUser user = ContextUtil.getCurrentUser();
        comment.setAuditor(user.getUserId());
        comment.setAuditorName(user.getFullname());
        IGroup group = ContextUtil.getCurrentGroup();
        // Without a current group, the org name stays null.
        comment.setOrgName(group == null ? null : group.getName());
        comment.setCreateTime(new Date());
        casicHiCommentManager.save(comment);
    }

    /**
     * 保存任务的表单数据(表单业务对象别名下的主表字段, 子表为 "sub_"+子表名 的行数组; 也可直接是主表字段), 系统字段由任务和当前用户补全
     */
    private void saveFormData(CasicTaskAssignee task, ObjectNode data, String action) {
        // With no data, nothing is saved to the form, but completeTask still changes the status.
        if (data == null) {
            return;
        }
        String alias = boDef(task).getAlias();
        // Accepts either an object holding the main record under the BO alias, or the main
        // record's fields directly.
        JsonNode main = data.has(alias) ? data.get(alias) : data;
        // An array or scalar in place of the main record is rejected.
        if (!(main instanceof ObjectNode)) {
            throw new BaseException("表单数据格式不正确");
        }
        // System fields are filled on the JSON before conversion, so they are saved with the
        // record.
        BoDataUtil.setDefaultFieldAll((ObjectNode) main, action, task);
        BoData boData = toBoData(main);
        boData.setBoDefAlias(alias);
        // On the first save the key passed is null, so the handler returns a new key.
        String key = boDataHandler.save(task.getBusinesskeyStr(), boData);
        // A changed key is persisted through the mapper and set on the in-memory row, so
        // completeTask returns it.
        if (!key.equals(task.getBusinesskeyStr())) {
            baseMapper.updateBusinesskeyStr(task.getId(), key);
            task.setBusinesskeyStr(key);
        }
    }

    private static BoData toBoData(JsonNode node) {
        BoData boData = new BoData();
        node.fields().forEachRemaining(field -> {
            JsonNode value = field.getValue();
            // Array fields named with the sub_ prefix become sub-table rows under the name without
            // its four-character prefix; sub_crops, for example, goes to crops, with each element
            // converted the same way.
            if (field.getKey().startsWith("sub_") && value.isArray()) {
                List<BoData> rows = new ArrayList<>();
                value.forEach(row -> rows.add(toBoData(row)));
                boData.getSubMap().put(field.getKey().substring(4), rows);
            } else if (value.isValueNode()) {
                // Numbers become BigDecimal, JSON null stays null, and anything else becomes text,
                // so a boolean is stored as true or false.
                boData.getData().put(field.getKey(), value.isNull() ? null : value.isNumber() ? value.decimalValue() : value.asText());
            }
        });
        return boData;
    }

    /**
     * add 填报、edit 编辑、get 查看: 本级数据; summary 汇总填报: 本级数据, 还没有时为下级汇总数;
     * summaryget: 下级汇总数(审核通过的下级, 保存在 businesskeyStr2); summarylastget: 最底层已上报数据的汇总。
     */
    @Override
    public Map<String, Object> getTaskFormDetail(CasicTaskAssignee taskAssignee, String routeCode) throws Exception {
        if (taskAssignee == null) {
            throw new BaseException("任务不存在");
        }
        // Resolved first, so a task whose form has no BO definition fails before any data is read.
        String alias = boDef(taskAssignee).getAlias();
        BoData boData;
        switch (routeCode) {
            case "summary":
                // Editing a summary starts from the row's own data once it exists, and otherwise
                // from the children's summary.
                boData = boDataHandler.getById(StringUtil.isNotEmpty(taskAssignee.getBusinesskeyStr()) ? taskAssignee.getBusinesskeyStr() : summaryKey(taskAssignee), alias);
                break;
            case "summaryget":
                // A read route that can write: summaryKey saves a summary when none is stored yet.
                boData = boDataHandler.getById(summaryKey(taskAssignee), alias);
                break;
            case "summarylastget":
                // Built from all leaf rows on every call and never stored.
                boData = sumBoData(taskAssignee, leafBusinessKeys(taskAssignee));
                break;
            default:
                // Covers add, edit, get and any other code; a row without data passes a null key,
                // the same call sum uses to get an empty record.
                boData = boDataHandler.getById(taskAssignee.getBusinesskeyStr(), alias);
        }
        // The route code doubles as the action that decides read-only.
        return formDetail(taskAssignee, boData, routeCode);
    }

    @Override
    public Map<String, Object> getTaskFormDetail(String id, String routeCode) throws Exception {
        // An unknown id makes get return null, which the overload above turns into a
        // BaseException.
        return getTaskFormDetail(get(id), routeCode);
    }

    /** 表单、业务对象定义、数据(别名下), 以及任务不可填报或只是查看时的只读标记 */
    private Map<String, Object> formDetail(CasicTaskAssignee task, BoData boData, String action) throws IOException {
        Map<String, Object> result = new HashMap<>();
        result.put("task", task);
        result.put("form", formManager.get(task.getBindFormId()));
        result.put("boDef", boDefManager.getBOJson(boDef(task).getId()));
        result.put("data", BoUtil.hanlerData(Collections.singletonList(boData)));
        result.put("initData", boData.getInitDataMap());
        // Editable only when the action is add, edit or summary and the row is still fillable. For
        // example, summary on a rejected row is editable, edit on a reported row is read-only, and
        // summaryget is always read-only.
        result.put("readonly", !Arrays.asList("add", "edit", "summary").contains(action) || !FILLABLE.contains(task.getStatus()));
        return result;
    }

    /** 下级汇总数据的主键, 还没有时先汇总 */
    private String summaryKey(CasicTaskAssignee task) throws IOException {
        // Computed once; later calls reuse the stored summary until recalculateSummary rebuilds
        // it.
        if (StringUtil.isEmpty(task.getBusinesskeyStr2())) {
            saveSummary(task);
        }
        return task.getBusinesskeyStr2();
    }

    /** 汇总审核通过的下级任务数据, 保存在 businesskeyStr2 下; 汇总行的系统字段(任务、地区、部门)是本任务的 */
    private void saveSummary(CasicTaskAssignee task) throws IOException {
        // Only children whose status is reported and whose parent approve status is pass are
        // summed.
        BoData sum = sumBoData(task, baseMapper.getBusinessKeyByParentId(task.getId(), REPORTED, PASS));
        // A ministry-level row gets an empty department id and name.
        boolean dept = OrgGradeEnum.DEPT.getGradeCode().equals(task.getCreateOrgGrade());
        String[][] ownFields = {{"task_id_", task.getId()}, {"task_inst_id_", task.getTaskInstId()}, {"region_id_", task.getCreateOrgId()},
                {"region_name_", task.getCreateOrgName()}, {"dept_id_", dept ? "" : task.getCreateOrgId()}, {"dept_name_", dept ? "" : task.getCreateOrgName()}};
        for (String[] field : ownFields) {
            // Only fields already in the summed record are overwritten. Without this step, system
            // fields that differ between children stay null after aggregation: children with
            // region ids A and B leave region_id_ null until it is set to this row's org here.
            if (sum.getData().containsKey(field[0])) {
                sum.getData().put(field[0], field[1]);
            }
        }
        // Passing the stored key updates the same summary record; the first summary gets a new
        // key.
        String key = boDataHandler.save(task.getBusinesskeyStr2(), sum);
        if (!key.equals(task.getBusinesskeyStr2())) {
            baseMapper.updateBusinesskeyStr2(task.getId(), key);
            task.setBusinesskeyStr2(key);
        }
    }

    /** 任务之下没有下级的已上报任务的数据主键 */
    private List<String> leafBusinessKeys(CasicTaskAssignee task) {
        // Matches every row below this one at any depth, since the paths of descendants start with
        // this row's path and a dot.
        List<CasicTaskAssignee> descendants = list(new QueryWrapper<CasicTaskAssignee>().likeRight("PATH_", task.getPath() + "."));
        // A descendant is a leaf when no other descendant names it as parent.
        Set<String> parents = descendants.stream().map(CasicTaskAssignee::getParentId).collect(Collectors.toSet());
        // Keeps leaves that are reported, whether approved or still awaiting approval, and that
        // have data. Under a province, for example, a city row with county children is skipped, a
        // reported county is summed and a draft county is not.
        return descendants.stream().filter(t -> !parents.contains(t.getId()) && REPORTED.equals(t.getStatus()) && StringUtil.isNotEmpty(t.getBusinesskeyStr()))
                .map(CasicTaskAssignee::getBusinesskeyStr).collect(Collectors.toList());
    }

    /** 重新汇总: summarylastget 汇总最底层已上报数据(不保存), 其余重算审核通过的下级的汇总数并保存 */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Map<String, Object> recalculateSummary(String taskId, String action) throws Exception {
        CasicTaskAssignee task = get(taskId);
        if (task == null) {
            throw new BaseException("任务不存在");
        }
        // Returns a fresh leaf summary without writing anything.
        if ("summarylastget".equals(action)) {
            return formDetail(task, sumBoData(task, leafBusinessKeys(task)), action);
        }
        // Any other action re-sums the approved children and overwrites the stored summary.
        saveSummary(task);
        return formDetail(task, boDataHandler.getById(task.getBusinesskeyStr2(), boDef(task).getAlias()), action);
    }

    private BoDef boDef(CasicTaskAssignee task) {
        // Only the first BO definition bound to the form is used.
        List<BoDef> boDefs = boDefManager.getByFormDefinitionId(task.getBindFormId());
        if (BeanUtils.isEmpty(boDefs)) {
            throw new BaseException("任务未绑定表单");
        }
        return boDefs.get(0);
    }

    private BoData sumBoData(CasicTaskAssignee task, List<String> businessKeys) throws IOException {
        String alias = boDef(task).getAlias();
        // Each business key is loaded under the BO alias.
        List<BoData> datas = businessKeys.stream().map(key -> boDataHandler.getById(key, alias)).collect(Collectors.toList());
        // Per-field rules come from the summary settings of the bound form's key.
        return sum(boDef(task), datas, casicEntSummarySettingManager.getSummarySettingList(formManager.get(task.getBindFormId()).getFormKey()));
    }

    @Override
    public BoData getSumaryBoData(List<CasicEntSummarySetting> summarySettings, String currentOrgId, List<String> taskIds, String year) {
        // No task ids gives an empty BoData.
        if (BeanUtils.isEmpty(taskIds)) {
            return new BoData();
        }
        // The first task's form decides the BO definition for every task listed.
        BoDef boDef = boDef(get(taskIds.get(0)));
        // Unknown ids are dropped by listByIds, and tasks without data are skipped.
        List<BoData> datas = listByIds(taskIds).stream().filter(t -> StringUtil.isNotEmpty(t.getBusinesskeyStr()))
                .map(t -> boDataHandler.getById(t.getBusinesskeyStr(), boDef.getAlias())).collect(Collectors.toList());
        try {
            return sum(boDef, datas, summarySettings);
        } catch (IOException e) {
            // Failures reading the BO JSON are rethrown as BaseException.
            throw new BaseException("汇总数据失败", e);
        }
    }

    /**
     * 按汇总设置(默认累加)汇总数字型字段: 主表汇成一行, 子表中非数字字段相同的行汇成一行; 非数字字段只保留各行相同的值
     */
    private BoData sum(BoDef boDef, List<BoData> datas, List<CasicEntSummarySetting> settings) throws IOException {
        Set<String> numbers = new HashSet<>();
        Map<String, String> attrNames = new HashMap<>();
        // Maps each attribute id to its name and collects the names of number attributes.
        boDefManager.getBOJson(boDef.getId()).get("children").forEach(attr -> {
            attrNames.put(attr.path("id").asText(), attr.path("name").asText());
            if ("number".equals(attr.path("dataType").asText())) {
                numbers.add(attr.path("name").asText());
            }
        });
        Map<String, CasicEntSummarySetting> rules = new HashMap<>();
        if (settings != null) {
            // Settings are keyed by attribute id, so they are rekeyed to attribute names; settings
            // for attributes outside this BO definition are dropped.
            settings.stream().filter(s -> attrNames.containsKey(s.getAttrId())).forEach(s -> rules.put(attrNames.get(s.getAttrId()), s));
        }
        // An empty record from the handler supplies the shape, and the keys of its sub map decide
        // which sub tables are summed.
        BoData result = boDataHandler.getById(null, boDef.getAlias());
        result.setData(aggregate(datas.stream().map(BoData::getData).collect(Collectors.toList()), numbers, rules));
        for (String sub : new ArrayList<>(result.getSubMap().keySet())) {
            Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            for (BoData data : datas) {
                for (BoData row : data.getSubMap().getOrDefault(sub, Collections.emptyList())) {
                    // Rows are grouped by their non-numeric values, sorted by field name and
                    // joined with |. For example, {crop: wheat, area: 3} and {crop: wheat, area:
                    // 5}, with area numeric, share the key wheat and become one row with area 8. A
                    // row missing a field gets a different key.
                    String key = row.getData().entrySet().stream().filter(e -> !numbers.contains(e.getKey())).sorted(Map.Entry.comparingByKey())
                            .map(e -> String.valueOf(e.getValue())).collect(Collectors.joining("|"));
                    groups.computeIfAbsent(key, k -> new ArrayList<>()).add(row.getData());
                }
            }
            List<BoData> rows = new ArrayList<>();
            for (List<Map<String, Object>> group : groups.values()) {
                BoData row = new BoData();
                // Each group is aggregated with the same rules as the main record.
                row.setData(aggregate(group, numbers, rules));
                rows.add(row);
            }
            result.getSubMap().put(sub, rows);
        }
        return result;
    }

    private Map<String, Object> aggregate(List<Map<String, Object>> rows, Set<String> numbers, Map<String, CasicEntSummarySetting> rules) {
        Map<String, Object> out = new HashMap<>();
        // The union of all rows' keys, in first-seen order.
        Set<String> keys = new LinkedHashSet<>();
        rows.forEach(row -> keys.addAll(row.keySet()));
        for (String key : keys) {
            if (!numbers.contains(key)) {
                // A row lacking the key contributes null, so A and A give A, while A and B, or A
                // and a missing value, give null.
                List<Object> values = rows.stream().map(row -> row.get(key)).distinct().collect(Collectors.toList());
                out.put(key, values.size() == 1 ? values.get(0) : null);
                continue;
            }
            CasicEntSummarySetting rule = rules.get(key);
            // No rule, or an empty one, means sum; rule names that calc does not know also fall
            // back to sum.
            String calc = rule == null || StringUtil.isEmpty(rule.getCalculationRules()) ? "sum" : rule.getCalculationRules();
            // custom can only come from a rule, so rule is never null on that branch.
            out.put(key, "custom".equals(calc) ? custom(rule.getCustomFun(), rows) : calc(calc, numberValues(rows, key)));
        }
        return out;
    }

    private static List<BigDecimal> numberValues(List<Map<String, Object>> rows, String key) {
        // Null and blank values are skipped; non-numeric text makes the BigDecimal constructor
        // throw NumberFormatException.
        return rows.stream().map(row -> row.get(key)).filter(v -> v != null && !v.toString().trim().isEmpty())
                .map(v -> new BigDecimal(v.toString().trim())).collect(Collectors.toList());
    }

    /** sum累加(默认) count计数 avg平均值 max最大值 min最小值; 没有值时为空(计数为0) */
    private static BigDecimal calc(String rule, List<BigDecimal> values) {
        // count counts the non-blank values and is 0 when there are none.
        if ("count".equals(rule)) {
            return BigDecimal.valueOf(values.size());
        }
        // Every other rule yields null when there are no values.
        if (values.isEmpty()) {
            return null;
        }
        switch (rule) {
            case "avg":
                // Rounded to 4 decimals, half up; 1, 2 and 2, for example, give 5 / 3 = 1.6667.
                return values.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(values.size()), 4, RoundingMode.HALF_UP);
            case "max":
                return values.stream().max(Comparator.naturalOrder()).get();
            case "min":
                return values.stream().min(Comparator.naturalOrder()).get();
            default:
                // Handles sum and any unknown rule name.
                return values.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        }
    }

    /** 加权计算: 公式中的 count(F_A)、avg(F_B) 等换成其值后由脚本引擎计算 */
    private Object custom(String customFun, List<Map<String, Object>> rows) {
        if (StringUtil.isEmpty(customFun)) {
            return null;
        }
        // The pattern strips an optional F_ or f_ prefix from the field name, so sum(F_area) reads
        // the field area.
        Matcher matcher = CUSTOM_FUN.matcher(customFun);
        StringBuffer expression = new StringBuffer();
        while (matcher.find()) {
            // Each aggregate is computed over every row passed in; with no values it becomes 0 in
            // the expression.
            BigDecimal value = calc(matcher.group(1), numberValues(rows, matcher.group(2)));
            // toPlainString yields only digits, sign and point, so appendReplacement needs no
            // quoting and no exponent form reaches the script. With area 2 and 3 and yield 4 and
            // 6, sum(F_area)*avg(F_yield) becomes 5*5.0000.
            matcher.appendReplacement(expression, (value == null ? BigDecimal.ZERO : value).toPlainString());
        }
        matcher.appendTail(expression);
        Map<String, Object> vars = new HashMap<>();
        // The result is read back from the variable map passed to the engine.
        groovyScriptEngine.executeString("result = " + expression, vars);
        return vars.get("result");
    }

    @Override
    public ChildApprovalStatus getChildApprovalStatus(String parentTaskId) {
        List<Map<String, Object>> children = baseMapper.getChildApprovalStatus(parentTaskId);
        ChildApprovalStatus status = new ChildApprovalStatus();
        // The counts come from the status and parentApproveStatus keys of the mapper's maps.
        status.setChildCount(children.size());
        status.setReportedCount((int) children.stream().filter(c -> REPORTED.equals(c.get("status"))).count());
        status.setPassCount((int) children.stream().filter(c -> PASS.equals(c.get("parentApproveStatus"))).count());
        // Names every child not yet approved, including those not reported and those rejected.
        status.setUnPassNames(children.stream().filter(c -> !PASS.equals(c.get("parentApproveStatus"))).map(c -> (String) c.get("orgName")).collect(Collectors.toList()));
        return status;
    }

    @Override
    public void removeByInstId(String id) {
        baseMapper.removeByInstId(id);
    }

    @Override
    public List<String> getBusinessKeysByInstId(String id) {
        return baseMapper.getBusinessKeysByInstId(id);
    }

    @Override
    public List<RegionVo> getRegionList(String parentTaskId, Boolean onlyChildRegion) {
        return baseMapper.getRegionList(parentTaskId, Boolean.TRUE.equals(onlyChildRegion));
    }

    @Override
    public List<RegionVo> getTaskRegionList(String parentTaskId, Boolean onlyChildRegion) {
        return baseMapper.getCountRegionList(parentTaskId, Boolean.TRUE.equals(onlyChildRegion));
    }

    @Override
    public String getPath(String id) {
        return baseMapper.getPath(id);
    }

    @Override
    public double getAvgScoreByParentId(String id) {
        return baseMapper.getAvgScoreByParentId(id);
    }

    @Override
    public void updateScoreByParentId(String parentId, double score) {
        baseMapper.updateScoreByParentId(parentId, score);
    }

    @Override
    public List<ScoreStatisticsVo> getScoreStatistics(String year, String zzjgbh) {
        // An empty year means the current year, which goes to the mapper as yyyy-01-01 and
        // yyyy-12-31 strings.
        String y = yearOrNow(year);
        List<ScoreStatisticsVo> result = baseMapper.getScoreStatistics(y + "-01-01", y + "-12-31", zzjgbh);
        result.forEach(vo -> vo.setYear(y));
        return result;
    }

    @Override
    public List<RegionVo> getRegionListByGrade(String grades, String regionId) {
        // grades is a comma list such as city,county; the parts are not trimmed, so a space after
        // a comma stays in the grade.
        return baseMapper.getRegionListByGrade(Arrays.asList(grades.split(",")), regionId);
    }

    /** 灾情统计: 年度、区域、日期内已上报的防灾减灾任务数据的汇总 */
    @Override
    public Map<String, Object> getDSTaskFormDetail(DisasterStatisticsVo disasterStatisticsVo) throws Exception {
        // Each conditional eq and in applies only when its value is given.
        QueryWrapper<CasicTaskAssignee> wrapper = new QueryWrapper<CasicTaskAssignee>().eq("inst.TASK_TYPE_", CasicTaskInst.TASK_TYPE_4)
                .eq("taskAssignee.TYPE_", "normal").eq("taskAssignee.STATUS_", REPORTED).isNotNull("taskAssignee.BUSINESSKEY_STR_")
                .eq(StringUtil.isNotEmpty(disasterStatisticsVo.getFilingYear()), "inst.FILING_YEAR_", disasterStatisticsVo.getFilingYear())
                .in(BeanUtils.isNotEmpty(disasterStatisticsVo.getRegionIds()), "taskAssignee.CREATE_ORG_ID_", disasterStatisticsVo.getRegionIds())
                .in(BeanUtils.isNotEmpty(disasterStatisticsVo.getCreateTimes()), "TO_CHAR(taskAssignee.CREATE_TIME_, 'yyyy-MM-dd')", disasterStatisticsVo.getCreateTimes())
                .orderByAsc("taskAssignee.CREATE_TIME_");
        // A page size of -1 makes MyBatis-Plus return all matching rows.
        List<CasicTaskAssignee> tasks = baseMapper.selectPage(new Page<>(1, -1), wrapper).getRecords();
        if (tasks.isEmpty()) {
            throw new BaseException("没有符合条件的灾情数据");
        }
        // Rows are ordered by creation time, so the earliest row decides the form used to read
        // every row's data.
        BoData sum = sumBoData(tasks.get(0), tasks.stream().map(CasicTaskAssignee::getBusinesskeyStr).collect(Collectors.toList()));
        Map<String, Object> result = new HashMap<>();
        result.put("form", formManager.get(tasks.get(0).getBindFormId()));
        result.put("boDef", boDefManager.getBOJson(boDef(tasks.get(0)).getId()));
        result.put("data", BoUtil.hanlerData(Collections.singletonList(sum)));
        return result;
    }

    /** 灾情统计报表: 防灾减灾任务类型的数据报表 */
    @Override
    public DataTemplateVo getDSDataTemplateVo() {
        // getOne with false returns the first match instead of throwing when several templates
        // match.
        FormDataTemplate template = formDataTemplateManager.getOne(new QueryWrapper<FormDataTemplate>().eq("TASK_TYPE_", CasicTaskInst.TASK_TYPE_4), false);
        if (template == null) {
            throw new BaseException("未配置灾情统计报表");
        }
        // Only the template id is filled in.
        DataTemplateVo vo = new DataTemplateVo();
        vo.setId(template.getId());
        return vo;
    }

    @Override
    public void updateStatus(String id, String status, String parentApproveStatus) {
        baseMapper.updateStatus(id, status, parentApproveStatus);
    }

    @Override
    public void updateBusinesskeyStr(String businesskey, String id) {
        // The mapper takes the row id first and then the key, the reverse of this method's
        // parameters.
        baseMapper.updateBusinesskeyStr(id, businesskey);
    }

    @Override
    public void updateBusinesskeyStr2(String businesskey, String id) {
        // Same reversed order as updateBusinesskeyStr.
        baseMapper.updateBusinesskeyStr2(id, businesskey);
    }

    @Override
    public void updateBusinesskey(String businesskey, String id, String businesskey2) {
        // The mapper takes the row id first, then both keys.
        baseMapper.updateBusinesskey(id, businesskey, businesskey2);
    }

    @Override
    public List<String> getChildrenTaskIds(String taskId) {
        return baseMapper.getChildrenTaskIds(taskId);
    }

    @Override
    public String getTaskType(String taskId) {
        return baseMapper.getTaskType(taskId);
    }

    /** 表单(formKey)已上报任务的实体行, 可按区域和任务创建日期(yyyy-MM-dd)过滤 */
    @Override
    public PageList<Map<String, Object>> getDisasterStatisticsSql(String formKey, BoEnt boEnt, List<String> regionIds, List<String> createTimes) {
        return entRows(formKey, boEnt, regionIds, createTimes, null);
    }

    /** 同上, 仅经作任务, 给出汇总数据类型时按实体的 summary_data_type_ 过滤 */
    @Override
    public PageList<Map<String, Object>> cashCropComprehensiveQuery(String formKey, BoEnt boEnt, List<String> regionIds, List<String> createTimes, String summaryDataType) {
        QueryFilter<?> filter = QueryFilter.build();
        filter.addFilter("inst.TASK_TYPE_", CasicTaskInst.TASK_TYPE_6, QueryOP.EQUAL);
        if (StringUtil.isNotEmpty(summaryDataType)) {
            // The entity's field prefix is prepended, so a prefix f_ gives e.f_summary_data_type_.
            filter.addFilter("e." + boEnt.getFieldPrefix() + "summary_data_type_", summaryDataType, QueryOP.EQUAL);
        }
        return entRows(formKey, boEnt, regionIds, createTimes, filter);
    }

    private PageList<Map<String, Object>> entRows(String formKey, BoEnt boEnt, List<String> regionIds, List<String> createTimes, QueryFilter<?> filter) {
        QueryFilter<?> queryFilter = filter == null ? QueryFilter.build() : filter;
        // No paging: every matching row is returned.
        queryFilter.setPageBean(new PageBean(1, PageBean.WITHOUT_PAGE));
        // 子表的行经外键挂在主表行上, 主表行的主键即任务数据的主键
        String key = boEntManager.getMainBySubId(boEnt.getId()) == null ? boEnt.getPkKey() : boEnt.getFk();
        // The table name and join column are concatenated into the SQL; the other conditions are
        // added below as filters.
        String sql = "SELECT e.* FROM " + boEnt.getTableName() + " e JOIN CASIC_TASK_ASSIGNEE ta ON ta.BUSINESSKEY_STR_ = e." + key
                + " JOIN CASIC_TASK_INST inst ON inst.ID_ = ta.TASK_INST_ID_";
        queryFilter.addFilter("inst.BIND_FORM_KEY_", formKey, QueryOP.EQUAL);
        // Only reported rows count, whether approved or still awaiting approval.
        queryFilter.addFilter("ta.STATUS_", REPORTED, QueryOP.EQUAL);
        if (BeanUtils.isNotEmpty(regionIds)) {
            queryFilter.addFilter("ta.CREATE_ORG_ID_", regionIds, QueryOP.IN);
        }
        if (BeanUtils.isNotEmpty(createTimes)) {
            queryFilter.addFilter("TO_CHAR(ta.CREATE_TIME_, 'yyyy-MM-dd')", createTimes, QueryOP.IN);
        }
        return commonManager.query(sql, queryFilter);
    }

    /** 单位在年度(filingYear)内绑定报表(bindReportId)的任务 */
    @Override
    public List<CasicTaskAssignee> getBSByOrgIdAndFilingYear(String currentOrgId, String filingYear, String bindReportId) {
        // The arguments go in a different order from the parameters: the mapper takes the report
        // id first.
        return baseMapper.getBSByOrgIdAndFilingYear(bindReportId, currentOrgId, filingYear);
    }

    /** 作物(cashCropAlias 为经作别名)同一数据类型(cropDataType)在年度内 nextInstTime 之后的实例数 */
    @Override
    public int cropNextInstCount(String cashCropAlias, String filingYear, Date nextInstTime, String cropDataType) {
        // The mapper takes the data type before the time and year, unlike this method's
        // parameters.
        return baseMapper.cropNextInstCount(cashCropAlias, cropDataType, nextInstTime, filingYear);
    }

    @Override
    public List<String> getTaskType6ChildrenTaskIds(String taskId, String cashCropAlias) {
        return baseMapper.getTaskType6ChildrenTaskIds(taskId, cashCropAlias);
    }

    @Override
    public List<String> getTaskType2CountyTaskIds(String orgId) {
        return baseMapper.getTaskType2CountyTaskIds(orgId);
    }

    @Override
    public List<RegionVo> getTaskType2RegionListByGrade(String grades, String regionId) {
        return baseMapper.getTaskType2RegionListByGrade(Arrays.asList(grades.split(",")), regionId);
    }

    /** 监测点任务的实例(未给出时为全部)中, 监测点任务都已上报的县级任务记为已上报 */
    @Override
    public void updateTaskType2Data(List<String> taskIds) {
        // The mapper is called once for each instance id returned.
        baseMapper.queryMonitoringPointCodeTaskInstIds(taskIds).forEach(baseMapper::updateTaskType2Data);
    }

    @Override
    public List<RegionChildrenVo> getRegionListByGradeChildren(String grades, String regionId) {
        List<RegionChildrenVo> regions = baseMapper.getRegionListByGradeChildre(Arrays.asList(grades.split(",")), regionId);
        // For duplicate ids, the first region is kept.
        Map<String, RegionChildrenVo> byId = regions.stream().collect(Collectors.toMap(RegionVo::getId, r -> r, (a, b) -> a));
        List<RegionChildrenVo> roots = new ArrayList<>();
        // Builds the tree in one pass over the flat list, and a region whose parent is not in the
        // list becomes a root. Province P, city C under P and county K under C give [P], with P
        // holding C and C holding K; a list of only C and K makes C the root.
        for (RegionChildrenVo region : regions) {
            RegionChildrenVo parent = byId.get(region.getParentId());
            if (parent == null) {
                roots.add(region);
            } else {
                if (parent.getChildren() == null) {
                    parent.setChildren(new ArrayList<>());
                }
                parent.getChildren().add(region);
            }
        }
        return roots;
    }

    /** 省级单位经作任务的上报、及时上报、被驳回情况(部级) */
    @Override
    public LinkedHashMap<String, PerformanceAssessVo> getPerformanceAssess(String year) {
        String y = yearOrNow(year);
        LinkedHashMap<String, PerformanceAssessVo> result = new LinkedHashMap<>();
        // Province-level rows of the year, across all organisations.
        for (CasicTaskAssignee task : baseMapper.getPerformanceAssessList(y, null, OrgGradeEnum.PROVINCE.getGradeCode())) {
            // One result per org, named and coded from its first task.
            PerformanceAssessVo vo = result.computeIfAbsent(task.getCreateOrgId(), orgId -> {
                PerformanceAssessVo v = new PerformanceAssessVo();
                v.setYear(y);
                v.setAreaName(task.getCreateOrgName());
                v.setAreaCode(orgCode(orgId));
                return v;
            });
            // Subtype 2, for example, gives the prefix xunDu, so the properties are xunDuSB,
            // xunDuSXX and xunDuZQX.
            String prefix = kind(task, "xunDu", "monthlyReport", "vegetableYear", "textMaterials", "daily");
            tally(vo, task, prefix + "SB", prefix + "SXX", prefix + "ZQX");
        }
        // Rates are derived only after every task has been tallied.
        result.values().forEach(vo -> rates(vo));
        return result;
    }

    /** 本区域下各单位经作任务的上报、及时上报、被驳回情况(省级) */
    @Override
    public LinkedHashMap<String, LevelScoreStatisticsVo> scoreStatisticsInfo(String year) {
        String regionId = UserInfoUtil.getCurrentUserRegionId();
        // Organisations whose PATH_ contains the region id between dots, at any depth, excluding
        // the region itself.
        List<String> orgIds = orgManager.list(new QueryWrapper<Org>().like("PATH_", "." + regionId + ".").ne("ID_", regionId))
                .stream().map(Org::getId).collect(Collectors.toList());
        LinkedHashMap<String, LevelScoreStatisticsVo> result = new LinkedHashMap<>();
        // Without descendant organisations, the mapper is not called.
        if (orgIds.isEmpty()) {
            return result;
        }
        for (CasicTaskAssignee task : baseMapper.getPerformanceAssessList(yearOrNow(year), orgIds, null)) {
            LevelScoreStatisticsVo vo = result.computeIfAbsent(task.getCreateOrgId(), orgId -> {
                LevelScoreStatisticsVo v = new LevelScoreStatisticsVo();
                v.setAreaName(task.getCreateOrgName());
                v.setAreaCode(orgCode(orgId));
                v.setGrade(task.getCreateOrgGrade());
                return v;
            });
            String prefix = kind(task, "xunDu", "monthly", "vegetable", "text", "temporary");
            tally(vo, task, prefix + "ReportedNum", prefix + "TimingNum", prefix + "BackNum");
            // Unlike the writes in tally, this write is not guarded by isWritableProperty.
            new BeanWrapperImpl(vo).setPropertyValue("reportedNum", vo.getReportCount());
        }
        result.values().forEach(vo -> rates(vo));
        return result;
    }

    /** 经作任务类别: 文字材料, 或按数据类型 2旬度 3月度 1年度, 其余日常 */
    private static String kind(CasicTaskAssignee task, String xunDu, String monthly, String year, String text, String daily) {
        // textTask rows count as text material whatever their data type.
        if ("textTask".equals(task.getType())) {
            return text;
        }
        // String.valueOf turns a null subtype into the text null, which falls through to the daily
        // kind.
        String cropDataType = String.valueOf(task.getTaskSubType());
        return "2".equals(cropDataType) ? xunDu : "3".equals(cropDataType) ? monthly : "1".equals(cropDataType) ? year : daily;
    }

    /** 计入一条任务: 上报数、及时上报数(填报日当天及以前上报)、被驳回数, 及其类别下的对应项 */
    private static void tally(Object vo, CasicTaskAssignee task, String reportedProp, String timingProp, String backProp) {
        BeanWrapper bean = new BeanWrapperImpl(vo);
        boolean reported = REPORTED.equals(task.getStatus());
        // Dates are compared as calendar days, so a submission at any time on the report date
        // counts as timely and one on the next day does not.
        boolean timing = reported && task.getSubmitTime() != null && task.getReportDatetime() != null
                && !DateUtil.asLocalDate(task.getSubmitTime()).isAfter(DateUtil.asLocalDate(task.getReportDatetime()));
        // Counted from the parent approve status, independently of reported.
        boolean back = REJECT.equals(task.getParentApproveStatus());
        String[][] counts = {{"reportCount", reportedProp}, {"agingReportCount", timingProp}, {"backReportCount", backProp}};
        boolean[] hits = {reported, timing, back};
        for (int i = 0; i < counts.length; i++) {
            // Each hit increments both the overall count and the kind's property; a timely xunDu
            // report adds one to reportCount, xunDuSB, agingReportCount and xunDuSXX. Properties
            // the VO lacks are skipped.
            for (String prop : counts[i]) {
                if (hits[i] && bean.isWritableProperty(prop)) {
                    bean.setPropertyValue(prop, ((Number) bean.getPropertyValue(prop)).doubleValue() + 1);
                }
            }
        }
    }

    /** 及时上报率、被驳回率 = 及时上报数、被驳回数 / 上报数 */
    private static void rates(Object vo) {
        BeanWrapper bean = new BeanWrapperImpl(vo);
        int reported = ((Number) bean.getPropertyValue("reportCount")).intValue();
        for (String[] rate : new String[][]{{"timingTBRate", "agingReportCount"}, {"reportBackRate", "backReportCount"}}) {
            int count = ((Number) bean.getPropertyValue(rate[1])).intValue();
            // For example, 8 reported and 6 timely give 75.00%; zero reported gives 0.00% rather
            // than dividing by zero.
            bean.setPropertyValue(rate[0], reported == 0 ? "0.00%" : String.format("%.2f%%", count * 100.0 / reported));
        }
    }

    private String orgCode(String orgId) {
        // Null when the org no longer exists.
        Org org = orgManager.getById(orgId);
        return org == null ? null : org.getCode();
    }

    @Override
    public List<TaskDetailsVo> export(Map<String, Object> params) {
        return baseMapper.export(params);
    }

    /**
     * 保存年度各省经作任务得分明细: 旬度任务按填报日期计入当月上、中、下旬, 月度任务计入当月, 年度任务计入年度报告,
     * 文字材料计入材料得分和上报数量, 其余计入报表得分
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean detailDateSave(String requestedYear) {
        String year = yearOrNow(requestedYear);
        Map<String, ExaminationDetail> details = new LinkedHashMap<>();
        for (CasicTaskAssignee task : baseMapper.getPerformanceAssessList(year, null, OrgGradeEnum.PROVINCE.getGradeCode())) {
            // Skips rows that are not reported or that lack a score or report date.
            if (!REPORTED.equals(task.getStatus()) || task.getScore() == null || task.getReportDatetime() == null) {
                continue;
            }
            ExaminationDetail detail = details.computeIfAbsent(task.getCreateOrgId(), orgId -> {
                ExaminationDetail d = new ExaminationDetail();
                d.setYear(year);
                d.setAreaName(task.getCreateOrgName());
                d.setAreaCode(orgCode(orgId));
                return d;
            });
            LocalDate date = DateUtil.asLocalDate(task.getReportDatetime());
            String month = MONTHS[date.getMonthValue() - 1];
            // Ten-day reports fall into SX for days 1 to 10, ZX for days 11 to 20 and XX after
            // that, so day 15 in March gives marZXScore. Monthly reports give marSMONTHLYScore,
            // yearly ones yearReport, text materialsScore and the rest reportScore.
            String prop = kind(task, month + (date.getDayOfMonth() <= 10 ? "SX" : date.getDayOfMonth() <= 20 ? "ZX" : "XX") + "Score",
                    month + "SMONTHLYScore", "yearReport", "materialsScore", "reportScore");
            BeanWrapper bean = new BeanWrapperImpl(detail);
            // Scores accumulate per org.
            bean.setPropertyValue(prop, ((Number) bean.getPropertyValue(prop)).doubleValue() + task.getScore());
            if ("materialsScore".equals(prop)) {
                // Text materials also count toward the material report number.
                detail.setMaterialsReportNum(detail.getMaterialsReportNum() + 1);
            }
        }
        details.values().forEach(d -> d.setSumScore(d.getSumScore()));
        // The year's old details are removed before saving, so re-running replaces them; because
        // this runs in one transaction, a failed save restores them.
        examinationDetailManager.remove(new QueryWrapper<ExaminationDetail>().eq("YEAR_", year));
        // With no qualifying task, the old rows are only removed and true is returned.
        return details.isEmpty() || examinationDetailManager.saveBatch(details.values());
    }

    /** 年度得分明细, 按总分排名 */
    @Override
    public List<ExaminationDetail> deptExport(String year) {
        List<ExaminationDetail> details = examinationDetailManager.list(new QueryWrapper<ExaminationDetail>().eq("YEAR_", yearOrNow(year)));
        // Highest total first; ranks follow list position, so tied totals get different ranks.
        details.sort(Comparator.comparingDouble(ExaminationDetail::getSumScore).reversed());
        for (int i = 0; i < details.size(); i++) {
            details.get(i).setRank(i + 1);
        }
        return details;
    }

    /**
     * 任务本级填报数据的工作簿: 主表一行(表头为字段描述), 其后每个子表一段(子表名、表头、各行)
     */
    @Override
    public Workbook getFillDataWorkBook(CasicTaskAssignee task, HttpServletResponse response) throws Exception {
        BoDef boDef = boDef(task);
        Map<String, String> descs = new LinkedHashMap<>();
        // putIfAbsent keeps the first description for each field name.
        boDefManager.getBOJson(boDef.getId()).get("children").forEach(attr -> descs.putIfAbsent(attr.path("name").asText(), attr.path("desc").asText()));
        // Only the row's own data is exported, not any summary.
        BoData boData = boDataHandler.getById(task.getBusinesskeyStr(), boDef.getAlias());
        Workbook workbook = new XSSFWorkbook();
        Sheet sheet = workbook.createSheet("本级");
        writeRows(sheet, descs, Collections.singletonList(boData.getData()));
        for (Map.Entry<String, List<BoData>> sub : boData.getSubMap().entrySet()) {
            // Leaves one blank row, then writes a row holding the sub table name before its
            // header.
            sheet.createRow(sheet.getLastRowNum() + 2).createCell(0).setCellValue(sub.getKey());
            writeRows(sheet, descs, sub.getValue().stream().map(BoData::getData).collect(Collectors.toList()));
        }
        return workbook;
    }

    private static void writeRows(Sheet sheet, Map<String, String> descs, List<Map<String, Object>> rows) {
        // Columns are the described fields present in at least one row, in BO JSON order; fields
        // missing from the BO JSON are not exported.
        List<String> columns = descs.keySet().stream().filter(name -> rows.stream().anyMatch(r -> r.containsKey(name))).collect(Collectors.toList());
        // On an empty sheet the header goes in row 0; otherwise it goes right after the last row.
        int start = sheet.getPhysicalNumberOfRows() == 0 ? 0 : sheet.getLastRowNum() + 1;
        Row header = sheet.createRow(start);
        for (int i = 0; i < columns.size(); i++) {
            // Falls back to the field name when the description is empty.
            header.createCell(i).setCellValue(StringUtil.isEmpty(descs.get(columns.get(i))) ? columns.get(i) : descs.get(columns.get(i)));
        }
        for (int r = 0; r < rows.size(); r++) {
            Row row = sheet.createRow(start + 1 + r);
            for (int i = 0; i < columns.size(); i++) {
                Object value = rows.get(r).get(columns.get(i));
                // Numbers are written as double cells, so BigDecimal values are converted; null
                // values leave no cell.
                if (value instanceof Number) {
                    row.createCell(i).setCellValue(((Number) value).doubleValue());
                } else if (value != null) {
                    row.createCell(i).setCellValue(value.toString());
                }
            }
        }
    }

    private static String today() {
        // Uses the system default time zone, formatted as yyyy-MM-dd.
        return LocalDate.now().toString();
    }

    private static String yearOrNow(String year) {
        // An empty or null year means the current year.
        return StringUtil.isEmpty(year) ? String.valueOf(LocalDate.now().getYear()) : year;
    }
}
