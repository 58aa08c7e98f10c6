/*
 * Declares farm dispatch template operations: report task lists by type, save-or-update, status
 * updates that reuse the cash crop CashCropDispatchStatusVo, detail loading, copying by id, and
 * rule-based issuing from a parameter map.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicFarmDispatch;
import com.branovik.casic.vo.CashCropDispatchStatusVo;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：农情调度模板 处理接口
 * </pre>
 */
public interface CasicFarmDispatchManager extends BaseManager<CasicFarmDispatch> {

    List<Map<String, String>> getTaskReport(String taskType);

    void saveOrUpdateFarm(CasicFarmDispatch farmDispatch);

    void updStatus(CashCropDispatchStatusVo vo);

    CasicFarmDispatch getInfo(String id);

    boolean copyFarm(String id);

    /** 规则下发 */
    void farmRulesIssued(Map<String, Object> params);
}
