/*
 * Keeps per-user task read records. Single lookups and deletes by task or user go straight to the
 * mapper, and addReadRecord replaces all of the current user's records with one row per given task
 * id.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicTextTaskReadDao;
import com.branovik.casic.manager.CasicTextTaskReadManager;
import com.branovik.casic.model.CasicTextTaskRead;
import com.branovik.uc.util.ContextUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：任务阅读记录表 服务实现类
 * </pre>
 */
@Service
public class CasicTextTaskReadManagerImpl extends BaseManagerImpl<CasicTextTaskReadDao,CasicTextTaskRead> implements  CasicTextTaskReadManager{

    @Override
    public void removeByTaskId(String taskId) {
        this.baseMapper.removeByTaskId(taskId);
    }

    @Override
    public void removeByUserId(String userId) {
        this.baseMapper.removeByUserId(userId);
    }

    @Override
    public int getByUserIdAndTaskId(String userId, String taskId) {
         return this.baseMapper.getByUserIdAndTaskId(userId,taskId);
    }

    @Override
    public void addReadRecord(List<String> taskIds) {
        String currentUserId = ContextUtil.getCurrentUserId();
        //删除以前的阅读记录
        this.removeByUserId(currentUserId);

        //新增阅读记录
        List<CasicTextTaskRead> entityList = new ArrayList<>();

        // Deleting first makes this a full replacement. Afterwards the user has exactly one row
        // per element of taskIds, duplicates included, and an empty list leaves none.
        taskIds.forEach(taskId -> {
            CasicTextTaskRead entity = new CasicTextTaskRead();
            entity.setTaskId(taskId);
            entity.setUserId(currentUserId);
            entityList.add(entity);
        });
        //批量保存
        this.saveBatch(entityList);
    }
}
