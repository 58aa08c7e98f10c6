package com.branovik.base.manager;

import com.baomidou.mybatisplus.extension.service.IService;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the platform's manager interface: MyBatis-Plus IService plus the platform's CRUD shortcuts.
 */
public interface BaseManager<T> extends IService<T> {

    /** Filtered, sorted, paged query of the entity table. */
    PageList<T> query(QueryFilter<T> queryFilter);

    T get(Serializable id);

    List<T> getAll();

    void create(T entity);

    void update(T entity);

    void removeByIds(String... ids);
}
