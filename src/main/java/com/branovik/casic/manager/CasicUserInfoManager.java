/*
 * Contract for CasicUserInfo records: saving, removal and lookup by user id, an editability check
 * and a used flag.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicUserInfo;

/**
 *
 * <pre>
 * 描述：CasicUserInfo 处理接口
 * </pre>
 */
public interface CasicUserInfoManager extends BaseManager<CasicUserInfo>{

    void saveUserInfo(CasicUserInfo userInfo);

    void removeByUserId(String userId);

    CasicUserInfo getByUserId(String id);

    Boolean myInfoEditable(String id);

    void setIsUsed(String id);
}
