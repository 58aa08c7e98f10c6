/*
 * Declares cash crop authorisation lookups by user id and by organisation id, plus saving an
 * authorisation from a CasicCropAuthVo, which returns its result as a string.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicCashCropAuth;
import com.branovik.casic.vo.CasicCropAuthVo;

import java.util.List;

/**
 * <pre>
 * 描述：经作授权管理权限 处理接口
 * </pre>
 */
public interface CasicCashCropAuthManager extends BaseManager<CasicCashCropAuth> {

    List<CasicCashCropAuth> selectByUserId(String userId);

    List<CasicCashCropAuth> selectByOrgId(String orgId);

    String saveCasicCropAuth(CasicCropAuthVo casicCropAuthVo);
}
