/*
 * Declares cash crop dispatch operations beyond BaseManager: report task lists by task type and
 * subtype as string maps, saving, bulk deletion by ids, and status updates from a
 * CashCropDispatchStatusVo.
 */
package com.branovik.casic.manager;

import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicCashCropDispatch;
import com.branovik.casic.vo.CashCropDispatchStatusVo;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：经作调度 处理接口
 * </pre>
 */
public interface CasicCashCropDispatchmanager extends BaseManager<CasicCashCropDispatch> {

    /** 信息上报任务 */
    List<Map<String, String>> getTaskReport(String taskType, String taskSubType);

    boolean saveModel(CasicCashCropDispatch t) throws BaseException;

    boolean deletes(List<String> ids) throws BaseException;

    boolean updStatus(CashCropDispatchStatusVo params);
}
