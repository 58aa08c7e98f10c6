/*
 * Manages task instances, which are report-collection tasks that go out down an organisation tree.
 * Saving checks the input, derives the reporting window from the crop dispatch record, binds that
 * record's form and reports, fills placeholders in the description, stores the task as unpublished
 * and then publishes every task that is due now. Publishing walks the org path of each target user
 * or org and builds a tree of CasicTaskAssignee records linked by parentId and a dotted id path.
 * It also creates candidate records for each task, saves it all in one go and raises a
 * TaskSendMsgEvent. withdraw and publishTask(String) move a task between unpublished and withdraw;
 * the remaining methods are plain queries.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.google.common.base.Joiner;
import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.CommonManager;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.Direction;
import com.branovik.base.query.FieldRelation;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.base.util.time.DateFormatUtil;
import com.branovik.base.util.time.DateUtil;
import com.branovik.bo.persistence.manager.BoDefManager;
import com.branovik.bo.persistence.manager.BoEntManager;
import com.branovik.casic.conf.TaskPublishConfig;
import com.branovik.casic.constants.InstTaskType;
import com.branovik.casic.dao.CasicTaskInstDao;
import com.branovik.casic.event.TaskSendMsgEvent;
import com.branovik.casic.manager.CasicCashCropDispatchmanager;
import com.branovik.casic.manager.CasicTaskAssigneeManager;
import com.branovik.casic.manager.CasicTaskCandidateManager;
import com.branovik.casic.manager.CasicTaskInstManager;
import com.branovik.casic.model.CasicCashCropDispatch;
import com.branovik.casic.model.CasicTaskAssignee;
import com.branovik.casic.model.CasicTaskCandidate;
import com.branovik.casic.model.CasicTaskInst;
import com.branovik.casic.vo.CasicTaskInstVo;
import com.branovik.form.persistence.manager.FormDataTemplateManager;
import com.branovik.form.persistence.manager.FormManager;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.manager.UserManager;
import com.branovik.uc.params.org.CasicOrgUser;
import com.branovik.uc.params.org.CasicRegionMonitoringPointCode;
import com.branovik.uc.util.ContextUtil;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.StringJoiner;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 任务实例manager对象
 */
@Service
public class CasicTaskInstManagerImpl extends BaseManagerImpl<CasicTaskInstDao, CasicTaskInst> implements CasicTaskInstManager {
    @Resource
    FormDataTemplateManager formDataTemplateManager;
    @Resource
    UserManager userManager;
    @Resource
    CasicCashCropDispatchmanager casicCashCropDispatchmanager;
    @Resource
    CasicTaskCandidateManager casicTaskCandidateManager;
    @Resource
    CommonManager commonManager;
    @Resource
    BoDefManager boDefManager;
    @Resource
    BoEntManager boEntManager;
    @Resource
    FormManager formManager;
    /**
     * Supplies getSkiporgcode, the org codes that never get a task of their own during publishing;
     * their descendants attach to the nearest ancestor that has one.
     */
    @Resource
    TaskPublishConfig taskPublishConfig;
    @Resource
    OrgManager orgManager;

    /**
     * 新增或修改任务下发
     *
     * @param entity 新增或修改的对象参数
     * @return 是否保存或修改成功
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveOrUpdate(CasicTaskInst entity) {
        // 下发单位处理
        handleRegionCodes(entity);
        // The dispatch record is read before the branch because the taskType6 branch and the form
        // and report binding below both take values from it.
        CasicCashCropDispatch casicCashCrop = casicCashCropDispatchmanager.getById(entity.getCropDispatchId());
        // taskType6 tasks take the dispatch alias and use the start time as the report time; their
        // end and publish times stay as the caller set them.
        if ("taskType6".equals(entity.getTaskType())) {
            entity.setCashCropAlias(casicCashCrop.getCashCropAlias());
            entity.setReportDatetime(entity.getReportStartTime());
        } else {
            // Other types derive the window from the report day D. Start is D minus preDay, the
            // end is D plus overdueDay but only when overdueDay is positive, and publishing
            // happens at the start. With preDay 3 and overdueDay 5 that gives start D-3, end D+5
            // and publish D-3; with overdueDay 0 the end is left as supplied.
            LocalDate localDate = DateUtil.asLocalDate(entity.getReportDatetime());
            LocalDate reportStartTime = localDate.minusDays(entity.getPreDay().intValue());
            entity.setReportStartTime(DateUtil.asDate(reportStartTime));
            if (entity.getOverdueDay().intValue() > 0) {
                LocalDate reportEndTime = localDate.plusDays(entity.getOverdueDay().intValue());
                entity.setReportEndTime(DateUtil.asDate(reportEndTime));
            }
            entity.setTaskPublishTime(entity.getReportStartTime());
        }

        String formKey = casicCashCrop.getFormKey();
        // The form id is looked up from the dispatch's form key, so the task always binds the main
        // form of the dispatch's current form.
        String formId = formManager.getMainFormIdByFormKey(formKey);
        // 绑定表单
        entity.setBindFormId(formId);
        entity.setBindFormKey(formKey);
        entity.setBindReportId(casicCashCrop.getBindReportId());
        entity.setBindReportName(casicCashCrop.getBindReportName());
        // 绑定报表别名，附加信息使用
        if (StringUtil.isNotEmpty(casicCashCrop.getBindReportId())) {
            // bindReportId holds comma-separated report ids; their aliases are joined back with
            // commas so bindReportAlias uses the same format.
            String[] split = casicCashCrop.getBindReportId().split(",");
            List<String> alias = formDataTemplateManager.getAliasByIds(Arrays.asList(split));
            entity.setBindReportAlias(Joiner.on(",").join(alias));
        }
        // 设置发布状态
        entity.setPublishStatus("unpublished");
        // 保存任务发起单位
        if (StringUtils.isBlank(entity.getCreateOrgId())) {
            entity.setCreateOrgId(ContextUtil.getCurrentGroupId());
            entity.setCreateOrgName(ContextUtil.getCurrentGroup().getName());
        }
        // 解析任务描述，拼接上报截止时间
        parseTaskDes(entity);
        boolean success = super.saveOrUpdate(entity);
        // 自动下发尝试，应对于上报开始时间立即的任务
        if (success) {
            // The scope name is passed separately because autoPublishTask works on freshly loaded
            // rows and applies the scope only to the row with this id.
            autoPublishTask(entity.getScopeName(), entity.getId());
        }
        return success;
    }

    /**
     * Any non-empty regionCodes rejects the whole save; it runs first so nothing is derived or
     * stored for such input.
     */
    private void handleRegionCodes(CasicTaskInst entity) {
        String regionCodes = entity.getRegionCodes();
        if (StringUtil.isNotEmpty(regionCodes)) {
            // 不支持通过政区代码下发，直接返回错误
            throw new BaseException("不支持直接通过政区代码下发，请到范围管理中设置");
        }
    }

    /**
     * 分页查询实体列表
     *
     * @param queryFilter 分页与查询参数
     * @return 分页对象
     */
    @Override
    public PageList<CasicTaskInst> query(QueryFilter<CasicTaskInst> queryFilter) {
        return super.query(queryFilter);
    }


    /**
     * 替换任务描述中的占位符
     *
     * @param entity 任务实例
     */
    private void parseTaskDes(CasicTaskInst entity) {
        // taskDesc must not be null. replaceAll reads its first argument as a regex, but these
        // full-width bracket markers contain no regex metacharacters, so they match literally.
        String taskDesc = entity.getTaskDesc();
        // The deadline marker is only replaced when an end time exists; otherwise it stays in the
        // text. Each date is parsed and re-formatted to yyyy-MM-dd.
        if (BeanUtils.isNotEmpty(entity.getReportEndTime())) {
            taskDesc = taskDesc.replaceAll("【上报截止时间】", DateFormatUtil.format(DateFormatUtil.parse(entity.getReportEndTime()), "yyyy-MM-dd"));
        }
        taskDesc = taskDesc.replaceAll("【发布时间】", DateFormatUtil.format(DateFormatUtil.parse(entity.getTaskPublishTime()), "yyyy-MM-dd"));
        taskDesc = taskDesc.replaceAll("【填报时间】", DateFormatUtil.format(DateFormatUtil.parse(entity.getReportStartTime()), "yyyy-MM-dd"));
        // The range marker becomes taskOrgNames when roleGroupId is "-1"; otherwise it becomes
        // roleName, or empty text when there is no role name.
        taskDesc = taskDesc.replace("【填报范围单位】", "-1".equals(entity.getRoleGroupId()) ? entity.getTaskOrgNames() : null == entity.getRoleName() ? "" : entity.getRoleName());
        taskDesc = taskDesc.replace("【报表名称】", null == entity.getBindReportName() ? "" : entity.getBindReportName());
        // The task type must be known to InstTaskType for its display name to be read here.
        taskDesc = taskDesc.replaceAll("【任务类别】", InstTaskType.getByAlias(entity.getTaskType()).getName());
        taskDesc = taskDesc.replace("【任务名称】", entity.getTaskName());
        entity.setTaskDesc(taskDesc);
    }


    @Override
    @Transactional
    public void autoPublishTask(String scopeName, String taskInstId) {
        // This publishes every task that is due at this moment, not only the one just saved; only
        // the task taskInstId gets scopeName.
        List<CasicTaskInst> canPublishTaskInst = getCanPublishTaskInst(new Date());
        if (BeanUtils.isNotEmpty(canPublishTaskInst)) {
            canPublishTaskInst.stream().forEach(taskInst -> {
                if (taskInst.getId().equals(taskInstId)) {
                    taskInst.setScopeName(scopeName);
                }
                publishTask(taskInst);
            });
        }
    }

    /**
     * Builds the full assignee tree for one instance in memory. Nothing is written until every
     * target has been processed, so a BaseException thrown midway leaves no assignees or
     * candidates saved by this call.
     */
    private void publishTask(CasicTaskInst taskInst) {
        taskInst.setPublishStatus("published");
        String taskType = taskInst.getTaskType();
        List<String> cashCropTypes = new ArrayList<>();
        // Only taskType6 counts as a cash-crop task; it targets individual users, while every
        // other type targets orgs.
        cashCropTypes.add("taskType6");
        List<CasicOrgUser> casicOrgUsers = null;
        List<CasicOrgUser> allCasicOrgUsers = null;
        List<CasicRegionMonitoringPointCode> casicRegionMonitoringPointCodes = null;
        // 任务指定的机构
        String taskOrgIds = taskInst.getTaskOrgIds();
        List<String> orgIdList = new ArrayList<>();
        // taskOrgIds is comma-separated; when it is empty the org filter list stays empty.
        if (StringUtil.isNotEmpty(taskOrgIds)) {
            orgIdList = Arrays.asList(taskOrgIds.split(","));
        }
        if (cashCropTypes.contains(taskType)) {
            // 用户列表
            casicOrgUsers = userManager.getByRoleIdAndOrgIdList(taskInst.getRoleGroupId(), orgIdList);
            // For cash-crop tasks the lookup set holds all users of the bound report. For other
            // types it holds every org (null role and null list), and it decides whether an org on
            // a path counts as staffed.
            allCasicOrgUsers = userManager.getCashCropUserByReportId(taskInst.getBindReportId());
        } else {
            // 机构列表
            casicOrgUsers = userManager.getOrgByRoleIdAndOrgIdList(taskInst.getRoleGroupId(), orgIdList);
            allCasicOrgUsers = userManager.getOrgByRoleIdAndOrgIdList(null, null);
            // 监测点任务下县级单位
            if ("taskType2".equals(taskType) && StringUtils.isNotEmpty(taskInst.getScopeName())) {
                if(taskInst.getScopeName()=="所有监测点" || taskInst.getScopeName().equals("所有监测点")) {
                    casicOrgUsers = userManager.getOrgList("");
                    casicRegionMonitoringPointCodes = userManager.getRegionMonitoringPointCodes(taskInst.getRoleGroupId(), orgIdList,"");
                }else {
                    casicOrgUsers = userManager.getOrgList(taskInst.getScopeName());
                    casicRegionMonitoringPointCodes = userManager.getRegionMonitoringPointCodes(taskInst.getRoleGroupId(), orgIdList,taskInst.getScopeName());

                }
            }
        }

        // 根据组织分组
        Map<String, List<CasicOrgUser>> allCasicOrgUsersMap = Optional.ofNullable(allCasicOrgUsers).orElse(new ArrayList<>()).stream().collect(Collectors.groupingBy(CasicOrgUser::getOrgId));

        // 获取审批策略
        String approveStrategy = taskInst.getApproveStrategy();
        Stream<CasicOrgUser> stream = Optional.ofNullable(casicOrgUsers).orElse(new ArrayList<>()).stream();

        // The check comes after the user queries but before anything is built, so an empty
        // strategy aborts with nothing changed.
        if (StringUtil.isEmpty(approveStrategy)) {
            throw new BaseException("没有设置审批策略");
        }

        List<CasicTaskAssignee> taskAssignees = new ArrayList<>();
        // {orgId:taskId}
        Map<String, String> parentTaskExist = new HashMap<>();
        // {orgId:taskId}文字上报父级
        Map<String, String> textTaskExist = new HashMap<>();
        List<CasicTaskCandidate> casicTaskCandidates = new ArrayList<>();

        // Copied into an effectively final local so the lambda below can use it.
        List<CasicRegionMonitoringPointCode> finalCasicRegionMonitoringPointCodes = casicRegionMonitoringPointCodes;
        stream.forEach(orgUser -> {
            String orgPath = orgUser.getOrgPath();
            String orgPathName = orgUser.getOrgPathName();

            // 审批路径
            StringJoiner taskPath = new StringJoiner(".");

            // 文字上报路径
            StringJoiner textTaskPath = new StringJoiner(".");

            // Names are split on "/" and ids on ".", and the two arrays are expected to line up by
            // index. Index 0 never gets a task, because the loop starts at 1.
            String[] orgNames = orgPathName.split("/");
            String[] orgIds = orgPath.split("\\.");
            // Both parent ids start empty for each target path, so the first task created on a
            // path has no parent unless the previous org's entry supplies one.
            String parentId = "";
            String textParentId = "";
            for (int i = 1; i < orgNames.length; i++) {
                List<CasicOrgUser> usersOfOrg = allCasicOrgUsersMap.get(orgIds[i]);
                // 没有用户的单位，审批员无法选择该单位进行审批
                // 无需发布成员的单位，需要找到该单位的父级，父级可能不是该单位的直接上级。
                // 例如路径 A/B/C 中 C 没有人员，需要将 C 的下级发布到 B 单位
                if (BeanUtils.isEmpty(usersOfOrg)) {
                    // 沿用上一级的任务作为父级
                    skipOrgCodePutTaskId(parentTaskExist, textTaskExist, orgIds, i);
                    // The parent is cleared after an unstaffed org, so the next task created on
                    // this path takes its parent from the inherited entry of orgIds[i-1].
                    parentId = "";
                    continue;
                }
                // Duplicates are removed by CasicOrgUser equality; the first entry supplies the
                // org's grade and code.
                List<CasicOrgUser> casicOrgUsersGroupByOrgId = usersOfOrg.stream().distinct().collect(Collectors.toList());

                String orgGrade = casicOrgUsersGroupByOrgId.get(0).getOrgGrade();
                String orgCode = casicOrgUsersGroupByOrgId.get(0).getOrgCode();
                // 配置中需要跳过的机构
                if (taskPublishConfig.getSkiporgcode().contains(orgCode)) {
                    skipOrgCodePutTaskId(parentTaskExist, textTaskExist, orgIds, i);
                    continue;
                }
                // 需要跳过的机构级别单位
                if (!approveStrategy.contains(orgGrade)) {
                    skipOrgCodePutTaskId(parentTaskExist, textTaskExist, orgIds, i);
                    continue;
                }

                // If this org already has a text task, it becomes the text parent and its id joins
                // this path's text chain.
                if (textTaskExist.containsKey(orgIds[i])) {
                    textParentId = textTaskExist.get(orgIds[i]);
                    textTaskPath.add(textParentId);
                }
                // parentTaskExist is shared by every org user in this run, so an org already
                // reached through another user's path contributes its existing task id to this
                // path and gets no second task.
                if (parentTaskExist.containsKey(orgIds[i])) {
                    parentId = parentTaskExist.get(orgIds[i]);
                    taskPath.add(parentId);
                    continue;
                } else {
                    // 中间级单位没有人员时，沿用父级任务
                    if (!allCasicOrgUsersMap.containsKey(orgIds[i]) && BeanUtils.isNotEmpty(allCasicOrgUsersMap.get(orgIds[i]))) {
                        skipOrgCodePutTaskId(parentTaskExist, textTaskExist, orgIds, i);
                        continue;
                    }
                } // end else
                // 审批人
                CasicTaskAssignee casicTaskAssignee = new CasicTaskAssignee();
                casicTaskAssignee.setId(UniqueIdUtil.getSuid());
                casicTaskAssignee.setParentId(parentId);
                parentId = casicTaskAssignee.getId();

                // taskPath collects the ids of reused and new tasks along this path, so each
                // task's path ends with its own id.
                taskPath.add(casicTaskAssignee.getId());

                // 经作任务的区域未配置人员
                if (!allCasicOrgUsersMap.containsKey(orgIds[i]) && "taskType6".equals(taskType)) {
                    throw new BaseException("区域【" + orgNames[i] + "】未配置人员，请检查经作的授权设置");
                }

                // 发布成员
                List<CasicTaskCandidate> orgCandidates = new ArrayList<>();
                // One candidate per distinct user. Cash-crop tasks name the user, other tasks name
                // the org code and org name; orgCandidates keeps this org's candidates for the
                // text copies.
                casicOrgUsersGroupByOrgId.stream().forEach(casicOrgUser -> {
                    CasicTaskCandidate casicTaskCandidate = new CasicTaskCandidate();
                    casicTaskCandidate.setTaskId(casicTaskAssignee.getId());
                    casicTaskCandidate.setTaskInstId(taskInst.getId());
                    // 经作任务指定到人
                    if ("taskType6".equals(taskType)) {
                        casicTaskCandidate.setType("user");
                        casicTaskCandidate.setAssigneeId(casicOrgUser.getUserId());
                        casicTaskCandidate.setAssigneeName(casicOrgUser.getUserFullname());
                    } else {
                        casicTaskCandidate.setType("org");
                        casicTaskCandidate.setAssigneeId(casicOrgUser.getOrgCode());
                        casicTaskCandidate.setAssigneeName(casicOrgUser.getOrgName());
                    }
                    // 记录当前单位的候选人
                    orgCandidates.add(casicTaskCandidate);
                    casicTaskCandidates.add(casicTaskCandidate);
                });

                casicTaskAssignee.setType("normal");
                casicTaskAssignee.setCreateOrgId(orgIds[i]);
                casicTaskAssignee.setCreateOrgName(orgNames[i]);
                casicTaskAssignee.setTaskInstId(taskInst.getId());
                // The immediate previous org's entry, own or inherited, overrides the provisional
                // parent. For A/B/C where B has no users, B inherits A's task id, so C's parent
                // becomes A's task.
                if (parentTaskExist.containsKey(orgIds[i - 1])) {
                    casicTaskAssignee.setParentId(parentTaskExist.get(orgIds[i - 1]));
                }
                if (textTaskExist.containsKey(orgIds[i - 1])) {
                    textParentId = textTaskExist.get(orgIds[i - 1]);
                }

                casicTaskAssignee.setPath(taskPath.toString());
                casicTaskAssignee.setStatus("pending");
                // A task with no parent is top level: it is created already reported with a pass
                // approval status, while all others start pending.
                if (StringUtil.isEmpty(casicTaskAssignee.getParentId())) {
                    casicTaskAssignee.setStatus("reported");
                    casicTaskAssignee.setParentApproveStatus("pass");
                }
                casicTaskAssignee.setCreateTime(new Date());
                casicTaskAssignee.setCreateOrgGrade(orgGrade);

                // Adds the assignee to the save list; for county tasks of type taskType2 it also
                // adds one child task per monitoring point.
                publishMonitoringPointCodes(taskType, taskAssignees, finalCasicRegionMonitoringPointCodes, orgGrade, casicTaskAssignee);

                // Registered after creation so later targets that reach this org reuse the task
                // instead of making a new one.
                parentTaskExist.put(orgIds[i], casicTaskAssignee.getId());

                try {
                    // Any failure in the text copy is rethrown as a BaseException, which rolls
                    // back the transaction.
                    publishTextTask(textParentId, textTaskExist, orgIds[i], textTaskPath, taskInst, taskAssignees, casicTaskAssignee, casicTaskCandidates, orgCandidates);
                } catch (Exception e) {
                    throw new BaseException("发布文字任务失败", e);
                }
            } // END FOR

        }); // END FOREACH

        // 更改为已经发布
        baseMapper.updateById(taskInst);
        CasicTaskAssigneeManager casicTaskAssigneeManager = AppUtil.getBean(CasicTaskAssigneeManager.class);
        casicTaskAssigneeManager.saveBatch(taskAssignees);
        casicTaskCandidateManager.saveBatch(casicTaskCandidates);

        // The candidates are attached to the instance so the TaskSendMsgEvent carries the
        // recipients of this publish.
        taskInst.setTaskCandidate(casicTaskCandidates);
        // 发布任务后发送通知
        AppUtil.publishEvent(new TaskSendMsgEvent(taskInst));
    }

    /**
     * Copies the previous org's normal and text task ids to the current org, so descendants attach
     * to the nearest ancestor that has a task. If the previous org has no entry, nothing is stored
     * and the chain restarts empty at the next org.
     */
    private static void skipOrgCodePutTaskId(Map<String, String> parentTaskExist, Map<String, String> textTaskExist, String[] orgIds, int i) {
        if (parentTaskExist.containsKey(orgIds[i - 1])) {
            parentTaskExist.put(orgIds[i], parentTaskExist.get(orgIds[i - 1]));
            textTaskExist.put(orgIds[i], textTaskExist.get(orgIds[i - 1]));
        }
    }

    /**
     * For county-grade orgs on taskType2 tasks with point codes, adds the county task plus one
     * clone per point whose regionId equals the county's org id. Each clone gets a new id, the
     * county task as parent, the path extended with its own id and the point's code; the other
     * types and grades add just the assignee.
     */
    private void publishMonitoringPointCodes(String taskType, List<CasicTaskAssignee> taskAssignees, List<CasicRegionMonitoringPointCode> monitoringPointCodes, String orgGrade, CasicTaskAssignee casicTaskAssignee) {
        if ("county".equals(orgGrade) && "taskType2".equals(taskType) && BeanUtils.isNotEmpty(monitoringPointCodes)) {
            // 发布单位为县级单位时，需要查找该县级单位的监测点列表
            // 即县级单位的监测点任务拆分为每个监测点一个子任务
            List<CasicRegionMonitoringPointCode> collect = monitoringPointCodes.stream().filter(pointCode -> casicTaskAssignee.getCreateOrgId().equals(pointCode.getRegionId())).collect(Collectors.toList());
            if (BeanUtils.isNotEmpty(collect)) {
                taskAssignees.add(casicTaskAssignee);
                collect.forEach(casicRegionMonitoringPointCode -> {
                    CasicTaskAssignee cloneBean = null;
                    try {
                        // The clone copies the county task's fields as they are at this moment,
                        // status and create time included.
                        cloneBean = (CasicTaskAssignee) BeanUtils.cloneBean(casicTaskAssignee);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new BaseException("监测点任务下发失败", e);
                    }
                    String id = cloneBean.getId();
                    cloneBean.setId(UniqueIdUtil.getSuid());
                    // 监测点任务作为县级任务的子任务
                    cloneBean.setParentId(id);
                    cloneBean.setPath(cloneBean.getPath() + "." + cloneBean.getId());
                    cloneBean.setMonitoringPointCode(casicRegionMonitoringPointCode.getMonitoringPointCode());
                    taskAssignees.add(cloneBean);
                });
            }
        } else {
            taskAssignees.add(casicTaskAssignee);
        }
    }

    private void publishTextTask(String textParentId, Map<String, String> textTaskExist, String orgId, StringJoiner textTaskPath, CasicTaskInst taskInst, List<CasicTaskAssignee> taskAssignees, CasicTaskAssignee casicTaskAssignee, List<CasicTaskCandidate> casicTaskCandidates, List<CasicTaskCandidate> orgCandidates) throws Exception {
        // Text tasks are made only when textTaskPublish is "1"; otherwise the candidates and the
        // tree are left as they are.
        if (!"1".equals(taskInst.getTextTaskPublish())) {
            return;
        }
        // The text copy mirrors the normal task but gets a new id, the text task of an ancestor
        // org as parent, type textTask and the text path. With no text parent it is top level and
        // already reported.
        CasicTaskAssignee cloneBean = (CasicTaskAssignee) BeanUtils.cloneBean(casicTaskAssignee);
        cloneBean.setId(UniqueIdUtil.getSuid());
        cloneBean.setParentId(textParentId);
        if (StringUtil.isEmpty(cloneBean.getParentId())) {
            cloneBean.setStatus("reported");
        } else {
            casicTaskAssignee.setStatus("pending");
            casicTaskAssignee.setParentApproveStatus(null);
        }

        // The text path grows with each text task along the target's path, so it ends with this
        // copy's id.
        textTaskPath.add(cloneBean.getId());
        cloneBean.setType("textTask");
        cloneBean.setPath(textTaskPath.toString());

        taskAssignees.add(cloneBean);

        // Registered so lower orgs' text copies on any path link to this one.
        textTaskExist.put(orgId, cloneBean.getId());
        // Each candidate of the normal task is duplicated onto the text copy and marked textTask,
        // so the same users or orgs receive both tasks.
        for (CasicTaskCandidate casicTaskCandidate : orgCandidates) {
            CasicTaskCandidate cloneCasicTaskCandidate = (CasicTaskCandidate) BeanUtils.cloneBean(casicTaskCandidate);
            cloneCasicTaskCandidate.setTaskId(cloneBean.getId());
            cloneCasicTaskCandidate.setTaskType("textTask");
            casicTaskCandidates.add(cloneCasicTaskCandidate);
        }
    }


    @Override
    public List<CasicTaskInst> getCanPublishTaskInst(Date reportStartTime) {
        return baseMapper.getCanPublishTaskInst(reportStartTime);
    }

    @Override
    @Transactional
    public void withdraw(String id) {
        // Withdrawing is allowed only while the task is unpublished and before its publish time;
        // it sets the status to withdraw.
        CasicTaskInst casicTaskInst = baseMapper.selectById(id);
        if (!"unpublished".equals(casicTaskInst.getPublishStatus())) {
            throw new BaseException("任务不是执行中的状态,不能取消执行");
        }
        // Compares epoch milliseconds, so a publish time equal to now still allows withdrawal.
        if (casicTaskInst.getTaskPublishTime().getTime() < DateUtil.getCurrentTimeInMillis()) {
            throw new BaseException("已经过了发送时间,不能取消执行");
        }
        casicTaskInst.setPublishStatus("withdraw");
        baseMapper.updateById(casicTaskInst);
    }

    @Override
    @Transactional
    public void publishTask(String instId) {
        // Does not publish anything: it takes a withdrawn task back to unpublished, the status
        // saveOrUpdate gives new tasks. Any other status is rejected.
        CasicTaskInst casicTaskInst = baseMapper.selectById(instId);
        if (!"withdraw".equals(casicTaskInst.getPublishStatus())) {
            throw new BaseException("当前状态不是取消执行的，不运行执行操作");
        }
        casicTaskInst.setPublishStatus("unpublished");
        baseMapper.updateById(casicTaskInst);
    }

    @Override
    public List<String> getFillYears() {
        return baseMapper.getFillYears();
    }

    @Override
    public PageList<CasicTaskInst> getPublishList(QueryFilter filter, String taskType) {
        // taskType0 stands for the group taskType1 to taskType5, which leaves taskType6 out.
        // Results are sorted newest first unless the filter sets its own sort.
        if ("taskType0".equals(taskType)) {
            filter.addFilter("task_type_", Arrays.asList("taskType1", "taskType2", "taskType3", "taskType4", "taskType5"), QueryOP.IN, FieldRelation.AND);
        } else {
            filter.addFilter("task_type_", taskType, QueryOP.EQUAL, FieldRelation.AND);
        }
        filter.setDefaultSort("create_time_", Direction.DESC);
        return query(filter);
    }

    @Override
    public List<CasicTaskInstVo> getTaskName(List<String> filingYears, String cashCropAlias) {
        return this.baseMapper.getTaskName(filingYears, cashCropAlias);
    }

    @Override
    public List<CasicTaskInstVo> getByCropDispatchIdAndTaskType(String cropDispatchId, String taskType, String cropDataType) {
        return this.baseMapper.getByCropDispatchIdAndTaskType(cropDispatchId, taskType, cropDataType);
    }

    @Override
    public CasicTaskInst getPrePeriods(String taskInstId) {
        // The previous period is the task with the same dispatch and type whose report time is the
        // latest one strictly before this task's report time. Tasks for days D-7 and D-14 give D-7
        // for a task on day D, and the result is null when no earlier task exists.
        CasicTaskInst taskInst = getById(taskInstId);
        QueryWrapper<CasicTaskInst> wrapper = new QueryWrapper<>();
        wrapper.eq("CROP_DISPATCH_ID_", taskInst.getCropDispatchId()).eq("TASK_TYPE_", taskInst.getTaskType())
                .lt("REPORT_DATETIME_", taskInst.getReportDatetime()).orderByDesc("REPORT_DATETIME_");
        List<CasicTaskInst> preList = list(wrapper);
        return preList.isEmpty() ? null : preList.get(0);
    }
// END CLASS
}
