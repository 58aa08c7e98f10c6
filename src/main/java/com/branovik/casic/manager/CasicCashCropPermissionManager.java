/*
 * Declares cash crop permission operations: permissions of an organisation by crop alias, users of
 * an organisation or level, batch saving, permission user trees below a parent, and a user's
 * permissions by user id and optionally organisation id. Unlike several sibling managers,
 * batchSave throws com.branovik.uc.exception.BaseException, not the base package's exception.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicCashCropPermission;
import com.branovik.casic.vo.CashCropPermissionSaveVo;
import com.branovik.casic.vo.CashCropPermissionUserOrgVo;
import com.branovik.uc.exception.BaseException;
import com.branovik.uc.model.User;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：经济作物授权 处理接口
 * </pre>
 */
public interface CasicCashCropPermissionManager extends BaseManager<CasicCashCropPermission> {

    Map<String, Object> queryCropPer(String orgId, String cashCropAlias);

    List<Map<String, Object>> queryUsersByOrgId(String orgId);

    void batchSave(List<CashCropPermissionSaveVo> vos) throws BaseException;

    Map<String, Object> getPermissionUsers2(String orgId, String parentId);

    Map<String, Object> getPermissionUsersFront(String parentId, boolean containsCurrentRegion);

    List<User> curLevelUser(String orgId);

    List<CashCropPermissionUserOrgVo> getPermissionByUserId(String userId);

    CashCropPermissionUserOrgVo getPermissionByUserIdOrgId(String userId, String orgId);
}
