package com.branovik.uc.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.uc.dao.OrgDao;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.model.Org;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's org manager, over UC_ORG / UC_ORG_USER.
 */
@Service
public class OrgManagerImpl extends BaseManagerImpl<OrgDao, Org> implements OrgManager {

    @Override
    public Org getByCode(String code) {
        return baseMapper.getByCode(code);
    }

    @Override
    public Org getOrgMaster(String account) {
        return baseMapper.getOrgMaster(account);
    }

    @Override
    public Org getRegionByUserId(String userId, List<String> grades) {
        return baseMapper.getRegionByUserId(userId, grades);
    }

    @Override
    public List<Org> getOrgsByparentId(String parentId) {
        return lambdaQuery().eq(Org::getParentId, parentId).orderByAsc(Org::getCode).list();
    }

    @Override
    public List<String> getIdsByCodes(List<List<String>> codeChunks) {
        List<String> ids = new ArrayList<>();
        for (List<String> codes : codeChunks) {
            lambdaQuery().select(Org::getId).in(Org::getCode, codes).list().forEach(org -> ids.add(org.getId()));
        }
        return ids;
    }
}
