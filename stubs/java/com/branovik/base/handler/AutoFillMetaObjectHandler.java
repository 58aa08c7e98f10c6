package com.branovik.base.handler;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.branovik.uc.util.ContextUtil;
import org.apache.ibatis.reflection.MetaObject;
import org.springframework.stereotype.Component;

import java.time.LocalDateTime;

/**
 * Stand-in for the platform's audit filler: fills the AutoFillModel columns (creator, creation
 * time, creator's org, update time) from the signed-in user when they are still empty.
 */
@Component
public class AutoFillMetaObjectHandler implements MetaObjectHandler {

    @Override
    public void insertFill(MetaObject metaObject) {
        LocalDateTime now = LocalDateTime.now();
        strictInsertFill(metaObject, "createBy", String.class, ContextUtil.getCurrentUserId());
        strictInsertFill(metaObject, "createTime", LocalDateTime.class, now);
        strictInsertFill(metaObject, "createOrgId", String.class, ContextUtil.getCurrentGroupId());
        strictInsertFill(metaObject, "updateTime", LocalDateTime.class, now);
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        strictUpdateFill(metaObject, "updateTime", LocalDateTime.class, LocalDateTime.now());
    }
}
