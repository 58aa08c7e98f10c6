/*
 * Declares a read status lookup that takes a record id and a user id and returns an Integer.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicReadStatus;

/**
 * <pre>
 * 描述：灾情即时报阅读状态表 处理接口
 * </pre>
 */
public interface CasicReadStatusManager extends BaseManager<CasicReadStatus> {

    Integer getBypIdAndUserId(String id, String userId);
}
