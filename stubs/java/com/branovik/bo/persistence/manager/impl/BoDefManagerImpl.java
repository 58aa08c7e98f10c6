package com.branovik.bo.persistence.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.JsonUtil;
import com.branovik.bo.dao.BoDefDao;
import com.branovik.bo.dao.BoEntDao;
import com.branovik.bo.model.BoDef;
import com.branovik.bo.model.BoEnt;
import com.branovik.bo.persistence.manager.BoAttributeManager;
import com.branovik.bo.persistence.manager.BoDefManager;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's BO definition manager over FORM_BO_DEF.
 */
@Service
public class BoDefManagerImpl extends BaseManagerImpl<BoDefDao, BoDef> implements BoDefManager {

    @Resource
    BoEntDao boEntDao;
    @Resource
    BoAttributeManager boAttributeManager;

    @Override
    public List<BoDef> getByFormDefinitionId(String formId) {
        return baseMapper.getByFormDefinitionId(formId);
    }

    @Override
    public List<BoDef> getByFormKey(String formKey) {
        return baseMapper.getByFormKey(formKey);
    }

    @Override
    public ObjectNode getBOJson(String boDefId) throws IOException {
        BoDef boDef = getById(boDefId);
        ObjectNode json = JsonUtil.createObjectNode();
        json.put("id", boDef.getId());
        json.put("alias", boDef.getAlias());
        ArrayNode children = json.putArray("children");
        List<BoEnt> ents = new ArrayList<>();
        ents.add(boEntDao.getMainByDefId(boDefId));
        ents.addAll(boEntDao.getSubByDefId(boDefId));
        for (BoEnt ent : ents) {
            boAttributeManager.getByEntId(ent.getId()).forEach(attr -> children.add(JsonUtil.getMapper().valueToTree(attr)));
        }
        return json;
    }
}
