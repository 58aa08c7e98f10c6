/*
 * Task-typed PageList; its single constructor passes the MyBatis-Plus page straight to PageList.
 */
package com.branovik.casic.query;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.base.query.PageList;

/**
 * 任务分页列表
 */
public class TaskPageList<T> extends PageList<T> {

    public TaskPageList(IPage<T> page) {
        super(page);
    }
}
