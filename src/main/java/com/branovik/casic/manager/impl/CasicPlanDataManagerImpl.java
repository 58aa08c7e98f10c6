/*
 * Service for CasicPlanData whose only added method returns the OrgVo list from the mapper's
 * queryOrgVo query.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicPlanDataDao;
import com.branovik.casic.manager.CasicPlanDataManager;
import com.branovik.casic.model.CasicPlanData;
import com.branovik.uc.params.org.OrgVo;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：计划数据 服务实现类
 * </pre>
 */
@Service
public class CasicPlanDataManagerImpl extends BaseManagerImpl<CasicPlanDataDao, CasicPlanData> implements CasicPlanDataManager {

    @Override
    public List<OrgVo> queryOrgVo() {
        // Returns the mapper's result as it stands, with no filtering or mapping here.
        return this.baseMapper.queryOrgVo();
    }
}
