/*
 * Handles cash-crop dispatch report definitions. It lists the task reports for the current user,
 * creates definitions with a unique alias, deletes them only when no task instance is bound to
 * them, and updates their status. The alias check and the delete guard each run as a separate
 * query before the write.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicCashCropDispatchDao;
import com.branovik.casic.dao.CasicTaskInstDao;
import com.branovik.casic.manager.CasicCashCropDispatchmanager;
import com.branovik.casic.model.CasicCashCropDispatch;
import com.branovik.casic.model.CasicTaskInst;
import com.branovik.casic.vo.CashCropDispatchStatusVo;
import com.branovik.uc.util.ContextUtil;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 现金作物调度上报表 服务实现类
 */
@Service
public class CasicCashCropDispatchmanagerImpl extends BaseManagerImpl<CasicCashCropDispatchDao, CasicCashCropDispatch> implements CasicCashCropDispatchmanager {
    private static final String SYS_TYPE_JZDD = "zjdd";

    @Resource
    private CasicTaskInstDao casicTaskInstDao;

    @Override
    public List<Map<String, String>> getTaskReport(String taskType, String taskSubType) {
        // The signed-in user's id is passed along with the task type and subtype, so each call is
        // scoped to whoever is currently signed in.
        String currentUserId = ContextUtil.getCurrentUserId();
        return baseMapper.getTaskReport(currentUserId, taskType, taskSubType);
    }

    @Override
    public boolean saveModel(CasicCashCropDispatch t) throws BaseException {
        // An existing row with the same alias anywhere in the table blocks the insert. This check
        // guards only this save path, not updates.
        int num = baseMapper.selectCount(new QueryWrapper<CasicCashCropDispatch>().lambda().eq(CasicCashCropDispatch::getAlias, t.getAlias()));
        if (num > 0)
            throw new BaseException("别名不能重复");
        return super.save(t);
    }

    @Override
    public boolean deletes(List<String> ids) throws BaseException {
        //启动实例，不能删除
        List<CasicTaskInst> list = casicTaskInstDao.getTaskInstByBindReportId(ids);
        if (null != list && list.size() > 0) {
            throw new BaseException("所选数据存在启动的实例，不能删除！");
        }
        int num = baseMapper.deleteBatchIds(ids);
        // Returns true when at least one row was removed; ids that match no row are passed over
        // without an error.
        return num > 0;
    }

    @Override
    public boolean updStatus(CashCropDispatchStatusVo params) {
        // Success means at least one row changed. An update that matches no row returns false
        // instead of throwing.
        int num = baseMapper.updStatus(params);
        return num > 0;
    }

}
