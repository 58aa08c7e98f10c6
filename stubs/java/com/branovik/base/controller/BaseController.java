package com.branovik.base.controller;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stand-in for the platform's controller base: the manager injected by its generic type and the
 * default CRUD routes (relative to the subclass's own mapping). Route names are chosen so that none
 * has the URL and method of a subclass route.
 */
public abstract class BaseController<M extends BaseManager<T>, T> {

    @Autowired
    protected M baseService;

    @PostMapping("create")
    public CommonResult<String> create(@RequestBody T model) {
        baseService.create(model);
        return new CommonResult<>(true, "添加成功");
    }

    @GetMapping("getById")
    public T getById(@RequestParam("id") String id) {
        return baseService.get(id);
    }

    @PutMapping("updateById")
    public CommonResult<String> updateById(@RequestBody T model) {
        baseService.update(model);
        return new CommonResult<>(true, "更新成功");
    }

    @PostMapping("listPage")
    public PageList<T> listPage(@RequestBody QueryFilter<T> queryFilter) {
        return baseService.query(queryFilter);
    }

    @DeleteMapping("removeByIds")
    public CommonResult<String> removeByIds(@RequestParam("ids") String... ids) {
        baseService.removeByIds(ids);
        return new CommonResult<>(true, "删除成功");
    }
}
