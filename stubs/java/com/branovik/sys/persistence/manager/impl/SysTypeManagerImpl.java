package com.branovik.sys.persistence.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.sys.dao.SysTypeDao;
import com.branovik.sys.persistence.manager.SysTypeManager;
import com.branovik.sys.persistence.model.SysType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's type manager, over SYS_TYPE.
 */
@Service
public class SysTypeManagerImpl extends BaseManagerImpl<SysTypeDao, SysType> implements SysTypeManager {

    @Override
    public SysType getByTypeKeyAndGroupKey(String groupKey, String typeKey) {
        return lambdaQuery().eq(SysType::getGroupKey, groupKey).eq(SysType::getTypeKey, typeKey).one();
    }

    @Override
    public List<SysType> getChildByTypeId(String typeId) {
        List<SysType> subtree = new ArrayList<>();
        List<String> parentIds = Collections.singletonList(typeId);
        while (!parentIds.isEmpty()) {
            List<SysType> children = lambdaQuery().in(SysType::getParentId, parentIds).list();
            subtree.addAll(children);
            parentIds = children.stream().map(SysType::getId).collect(Collectors.toList());
        }
        return subtree;
    }
}
