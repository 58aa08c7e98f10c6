package com.branovik.bo.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.bo.dao.BoAttributeDao;
import com.branovik.bo.model.BoAttribute;
import com.branovik.bo.persistence.manager.BoAttributeManager;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * Stand-in for the platform's BO attribute manager over FORM_BO_ATTR.
 */
@Service
public class BoAttributeManagerImpl extends BaseManagerImpl<BoAttributeDao, BoAttribute> implements BoAttributeManager {

    @Override
    public List<BoAttribute> getByEntId(String entId) {
        return list(new QueryWrapper<BoAttribute>().eq("ENT_ID_", entId).orderByAsc("SN_"));
    }

    @Override
    public List<BoAttribute> getReportAttrByFormKey(String formKey) {
        return baseMapper.getReportAttrByFormKey(formKey);
    }
}
