package com.branovik.bo.persistence.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.bo.dao.BoEntDao;
import com.branovik.bo.model.BoEnt;
import com.branovik.bo.persistence.manager.BoEntManager;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * Stand-in for the platform's BO entity manager over FORM_BO_ENT.
 */
@Service
public class BoEntManagerImpl extends BaseManagerImpl<BoEntDao, BoEnt> implements BoEntManager {

    @Override
    public List<BoEnt> getSubEntByFormKey(String formKey) {
        return baseMapper.getSubEntByFormKey(formKey);
    }

    @Override
    public BoEnt getMainBySubId(String subEntId) {
        List<BoEnt> mains = baseMapper.getMainBySubId(subEntId);
        return mains.isEmpty() ? null : mains.get(0);
    }
}
