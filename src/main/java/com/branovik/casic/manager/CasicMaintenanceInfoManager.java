package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicMaintenanceInfo;

/**
 * <pre>
 * 描述：维保信息 处理接口
 * </pre>
 */
public interface CasicMaintenanceInfoManager extends BaseManager<CasicMaintenanceInfo> {

    /** true 时间符合维保时间  false不符合维保时间 */
    Boolean getStageTime(String type) throws Exception;
}
