/*
 * Manages farm dispatch records and auto-publishes task instances from dispatch rules. Saving,
 * updating, reading and copying a dispatch keep its file links in step through
 * CasicFileRelationManager, keyed by the dispatch id. farmRulesIssued turns each rule row from the
 * mapper into a CasicTaskInst. Before doing so, it checks CasicAutoReleaseLog so that a rule with
 * the same task, alias and run time publishes at most once per calendar year. Each publication
 * then writes the log row that later checks read.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.base.util.time.DateFormatUtil;
import com.branovik.base.util.time.DateUtil;
import com.branovik.casic.constants.InstTaskType;
import com.branovik.casic.dao.CasicFarmDispatchDao;
import com.branovik.casic.manager.CasicAutoReleaseLogManager;
import com.branovik.casic.manager.CasicFarmDispatchManager;
import com.branovik.casic.manager.CasicFileRelationManager;
import com.branovik.casic.manager.CasicTaskInstManager;
import com.branovik.casic.model.CasicAutoReleaseLog;
import com.branovik.casic.model.CasicFarmDispatch;
import com.branovik.casic.model.CasicFileRelation;
import com.branovik.casic.model.CasicTaskInst;
import com.branovik.casic.vo.CashCropDispatchStatusVo;
import com.branovik.casic.vo.FarmRulesIssuedVo;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description 下达
 */
@Service
public class CasicFarmDispatchManagerImpl extends BaseManagerImpl<CasicFarmDispatchDao, CasicFarmDispatch> implements CasicFarmDispatchManager {
    private static final String PUBLISHED = "published";
    /**
     * Configured organisation id and name stamped on every auto-published task instance as its
     * creating organisation.
     */
    @Value("${jobrule.createorgid}")
    private String createorgid;
    @Value("${jobrule.createorgname}")
    private String createorgname;
    @Resource
    private CasicFileRelationManager casicFileRelationManager;
    @Resource
    private CasicTaskInstManager casicTaskInstManager;
    @Resource
    private CasicAutoReleaseLogManager casicAutoReleaseLogManager;

    @Override
    public List<Map<String, String>> getTaskReport(String taskType) {
        return baseMapper.getTaskReport(taskType);
    }

    @Override
    public void saveOrUpdateFarm(CasicFarmDispatch farmDispatch) {

        // The task name comes from the InstTaskType whose alias equals the task type, so that
        // value must match a known alias.
        farmDispatch.setTaskName(InstTaskType.getByAlias(farmDispatch.getTaskType()).getName());
        // A blank id marks a new record, which gets a generated id and revision "1".
        if (StringUtils.isBlank(farmDispatch.getId())) {
            farmDispatch.setId(UniqueIdUtil.getSuid());
            farmDispatch.setRevision("1");
            save(farmDispatch);
        } else {
            update(farmDispatch);
            casicFileRelationManager.remove(new QueryWrapper<CasicFileRelation>().lambda().eq(CasicFileRelation::getBussinessId, farmDispatch.getId()));
        }
        casicFileRelationManager.saveNoRepeat(farmDispatch.getTaskFiles(), farmDispatch.getId());
    }

    @Override
    public void updStatus(CashCropDispatchStatusVo vo) {
        // The status update runs only when ids is non-null, and it passes the whole vo to the
        // mapper.
        Optional.ofNullable(vo.getIds()).ifPresent(item ->
                baseMapper.updStatus(vo)
        );
    }

    @Override
    public CasicFarmDispatch getInfo(String id) {
        CasicFarmDispatch casicFarmDispatch = getById(id);
        // The returned entity carries its linked files in fileList; taskFiles is whatever the
        // stored record holds.
        casicFarmDispatch.setFileList(casicFileRelationManager.queryByBussinessId(id));
        return casicFarmDispatch;
    }

    @Override
    public boolean copyFarm(String id) {
        // The copy gets a new id and revision "1", and links to the same files.
        CasicFarmDispatch copy = getInfo(id);
        copy.setId(UniqueIdUtil.getSuid());
        copy.setRevision("1");
        boolean saved = save(copy);
        // Links are created from taskFiles, not from the fileList loaded by getInfo, and the
        // return value reports only the dispatch save.
        casicFileRelationManager.saveNoRepeat(copy.getTaskFiles(), copy.getId());
        return saved;
    }

    @Override
    public void farmRulesIssued(Map<String, Object> params) {
        // Each row is one rule to consider publishing; the params are passed to the mapper's query
        // unchanged.
        List<FarmRulesIssuedVo> list = baseMapper.farmRulesIssued(params);

        list.forEach(vo -> {
            // 判断是否之前已经发布过了，相同发布规则、相同年度、相同任务、每年只发布一次
            int num = casicAutoReleaseLogManager.count(new QueryWrapper<CasicAutoReleaseLog>().lambda()
                    .eq(CasicAutoReleaseLog::getTaskId, vo.getId())
                    .eq(CasicAutoReleaseLog::getAlias, vo.getAlias())
                    .eq(CasicAutoReleaseLog::getRunTime, vo.getRunTime())
                    .apply("  to_char(sysdate,'yyyy')= to_char(CREATE_TIME_,'yyyy') "));
            // The apply clause matches log rows created in the current year (Oracle to_char of
            // sysdate against CREATE_TIME_), so zero means this rule has not yet been published
            // this year.
            if (num == 0) {
                CasicTaskInst casicTaskInst = new CasicTaskInst();
                casicTaskInst.setTaskName2(vo.getAlias());
                /*************赋值**********/
                casicTaskInst.setTaskSubType(vo.getTaskSubType());
                casicTaskInst.setSummary(vo.getIsSummary());
                casicTaskInst.setId(UniqueIdUtil.getSuid());
                casicTaskInst.setRevision("1");
                casicTaskInst.setTaskDesc(vo.getTaskDec());
                casicTaskInst.setTaskName(vo.getName());
                casicTaskInst.setTaskType(vo.getTaskType());
                casicTaskInst.setBindReportName(vo.getBindReportName());
                casicTaskInst.setBindReportId(vo.getBindReportId());
                casicTaskInst.setRoleGroupId(vo.getRoleGroupId());
                casicTaskInst.setRoleName(vo.getRoleName());
                casicTaskInst.setApproveStrategy(vo.getApproveStrategy());
                // runTime is expected as month-day, so joining it to the current year gives a
                // yyyy-MM-dd string; any other shape throws ParseException.
                String curentDate = DateUtil.getCurrentTime("yyyy") + "-" + vo.getRunTime();
                try {
                    casicTaskInst.setReportDatetime(DateFormatUtil.parseDate(curentDate, "yyyy-MM-dd"));
                } catch (ParseException e) {
                    // Throwing here stops the remaining rows, while rows already handled keep
                    // their saved task and log.
                    throw new BaseException("规则时间格式错误：" + vo.getRunTime());
                }
                casicTaskInst.setPreDay(vo.getPreDay());
                casicTaskInst.setOverdueDay(vo.getOverdueDay());
                casicTaskInst.setTaskFiles(vo.getTaskFiles());
                casicTaskInst.setStatus("1");
                casicTaskInst.setTaskPublishTime(new Date());
                casicTaskInst.setCreateOrgId(createorgid);
                casicTaskInst.setCreateOrgName(createorgname);
                casicTaskInst.setCropDispatchId(vo.getCropDispatchId());
                casicTaskInst.setCropDispatchName(vo.getCropDispatchName());
                casicTaskInst.setTaskOrgIds(vo.getTaskOrgIds());
                casicTaskInst.setTaskOrgNames(vo.getTaskOrgNames());
                casicTaskInst.setBindFormId(vo.getFormId());
                casicTaskInstManager.saveOrUpdate(casicTaskInst);
                /*******记录发布任务信息**********/
                CasicAutoReleaseLog casicAutoReleaseLog = new CasicAutoReleaseLog();
                // This log row is what the check at the start of each iteration counts; createTime
                // is now, which puts it in the current year.
                casicAutoReleaseLog.setId(UniqueIdUtil.getSuid());
                casicAutoReleaseLog.setTaskId(vo.getId());
                casicAutoReleaseLog.setAlias(vo.getAlias());
                casicAutoReleaseLog.setApproveStrategy(vo.getApproveStrategy());
                casicAutoReleaseLog.setBindReportId(vo.getBindReportId());
                casicAutoReleaseLog.setBindReportName(vo.getBindReportName());
                casicAutoReleaseLog.setName(vo.getName());
                casicAutoReleaseLog.setRoleGroupId(vo.getRoleGroupId());
                casicAutoReleaseLog.setRunTime(vo.getRunTime());
                casicAutoReleaseLog.setTaskType(vo.getTaskType());
                casicAutoReleaseLog.setCreateTime(new Date());
                casicAutoReleaseLog.setCropDispatchId(vo.getCropDispatchId());
                casicAutoReleaseLogManager.save(casicAutoReleaseLog);

            } else {
                // Duplicates are only reported to standard output and are otherwise skipped.
                System.out.println("任务ID:" + vo.getId() + " 任务已发布；不能重复发布;" + DateUtil.getCurrentDate());
            }


        });
    }
}
