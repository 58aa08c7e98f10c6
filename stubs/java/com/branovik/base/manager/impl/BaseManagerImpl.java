package com.branovik.base.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryConverter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the platform's manager base: MyBatis-Plus ServiceImpl plus the platform's CRUD
 * shortcuts, and the conversion of a QueryFilter into a MyBatis-Plus page and QueryWrapper.
 */
public class BaseManagerImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseManager<T> {

    @Override
    public PageList<T> query(QueryFilter<T> queryFilter) {
        return new PageList<>(page(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass())));
    }

    @Override
    public T get(Serializable id) {
        return getById(id);
    }

    @Override
    public List<T> getAll() {
        return list();
    }

    @Override
    public void create(T entity) {
        save(entity);
    }

    @Override
    public void update(T entity) {
        updateById(entity);
    }

    @Override
    public void removeByIds(String... ids) {
        removeByIds(Arrays.asList(ids));
    }

    /**
     * MyBatis-Plus page from the paging request; page size WITHOUT_PAGE (-1) means no limit.
     */
    protected IPage<T> convert2IPage(PageBean pageBean) {
        return QueryConverter.page(pageBean);
    }

    /**
     * QueryWrapper from the filter's conditions and sorting (see QueryConverter); entity
     * property names of clazz (may be null) are turned into columns.
     */
    protected QueryWrapper<T> convert2Wrapper(QueryFilter<?> queryFilter, Class<T> clazz) {
        return QueryConverter.build(queryFilter, clazz);
    }
}
