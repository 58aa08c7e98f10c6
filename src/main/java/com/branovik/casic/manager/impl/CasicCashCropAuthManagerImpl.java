/*
 * Manages which users are granted cash-crop access per organization. The two lookups pass straight
 * to the mapper. saveCasicCropAuth uses the org lookup to skip users who are already granted,
 * inserts the rest in one batch and reports the names it skipped.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.dao.CasicCashCropAuthDao;
import com.branovik.casic.manager.CasicCashCropAuthManager;
import com.branovik.casic.model.CasicCashCropAuth;
import com.branovik.casic.vo.CasicCropAuthVo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.StringJoiner;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 现金作物成员授权 服务实现类
 * </p>
 *
 */
@Service
public class CasicCashCropAuthManagerImpl extends BaseManagerImpl<CasicCashCropAuthDao, CasicCashCropAuth> implements CasicCashCropAuthManager {

    @Override
    public List<CasicCashCropAuth> selectByUserId(String userId) {
        return baseMapper.selectByUserId(userId);
    }

    @Override
    public List<CasicCashCropAuth> selectByOrgId(String orgId) {
        return baseMapper.selectByOrgId(orgId);
    }

    @Override
    public String saveCasicCropAuth(CasicCropAuthVo casicCropAuthVo) {
        List<String> userIdList = casicCropAuthVo.getUserIdList();
        // An empty or missing user list is rejected before any query runs.
        if (BeanUtils.isEmpty(userIdList)) {
            throw new BaseException("请选择用户");
        }
        StringJoiner msg = new StringJoiner(",");
        // 判断用户是否有重复的
        List<CasicCashCropAuth> casicCashCropAuths = selectByOrgId(casicCropAuthVo.getOrgId());
        // Matching users are removed from the caller's own userIdList, so the list passed in is
        // changed. Example: a request of [u1, u2], where u1 is already granted with fullname "A",
        // leaves [u2] to insert and sets msg to "【A】".
        casicCashCropAuths.stream().forEach(casicCashCropAuth -> {
            if (userIdList.contains(casicCashCropAuth.getUserId())) {
                msg.add("【" + casicCashCropAuth.getFullname() + "】");
                userIdList.remove(casicCashCropAuth.getUserId());
            }
        });
        Collection<CasicCashCropAuth> entityList = new ArrayList<>();
        userIdList.stream().forEach(userId -> {
            CasicCashCropAuth auth = new CasicCashCropAuth();
            auth.setOrgId(casicCropAuthVo.getOrgId());
            auth.setUserId(userId);
            entityList.add(auth);
        });
        // When every requested user was already present, an empty collection is passed to
        // saveBatch.
        this.saveBatch(entityList);
        // Plain success is returned when nothing was skipped; otherwise the message names the
        // skipped users joined by commas.
        return StringUtil.isEmpty(msg.toString()) ? "添加成功" : String.format("添加成功，跳过%s用户的添加这些用户本身已经存在", msg.toString());
    }


}
