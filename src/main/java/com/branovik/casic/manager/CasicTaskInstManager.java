/*
 * Service operations for task instances, built on BaseManager typed to CasicTaskInst. They cover
 * finding instances that can be published at a given date, publishing and withdrawing by instance
 * id, paged listing filtered by task type, and lookups that tie instances to filing years, crop
 * dispatch and the previous period.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.model.CasicTaskInst;
import com.branovik.casic.vo.CasicTaskInstVo;

import java.util.Date;
import java.util.List;

/**
 * Adds the task-instance operations below to whatever BaseManager declares, typed to
 * CasicTaskInst.
 */
public interface CasicTaskInstManager extends BaseManager<CasicTaskInst> {

    /**
     * 定时任务，自动发布任务,根据机构ids先删除已过期的任务；范围名称scopeName只用于任务taskInstId
     */
    void autoPublishTask(String scopeName, String taskInstId);

    /**
     * 根据隔离列表和当前时间查找可发布任务
     * @param date
     * @return
     */
    List<CasicTaskInst> getCanPublishTaskInst(Date date);

    /**
     * 撤销任务
     * @param instId
     */
    void withdraw(String instId);

    /**
     * Takes only the instance id, unlike autoPublishTask, which also takes a scope name, and
     * returns nothing to the caller.
     */
    void publishTask(String instId);

    /**
     * 根据cropsSown填报年份
     * @return
     */
    List<String> getFillYears();

    /**
     * 条件分页查询发布任务列表
     * @param queryFilter
     * @return
     */
    PageList<CasicTaskInst> getPublishList(QueryFilter queryFilter,String taskType);

    /**
     * 根据多个instId获取name,用于筛选条件下拉框
     * @param filingYears,cashCropAlias
     * @return
     */
    List<CasicTaskInstVo> getTaskName(List<String> filingYears,String cashCropAlias);

    /**
     * 根据cropDispatchId，按任务发布时间升序排序，用于判断是一次发布还是二次发布
     * @param cropDispatchId
     * @return
     */
    List<CasicTaskInstVo> getByCropDispatchIdAndTaskType(String cropDispatchId, String taskType,String cropDataType);

    /**
     * 获取上期任务：同一报表配置中上报时间早于本期的最近一期
     * @param taskInstId 本期任务ID
     * @return 上期任务，没有则为null
     */
    CasicTaskInst getPrePeriods(String taskInstId);
}
