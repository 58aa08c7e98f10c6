package com.branovik.base.query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's query description (JSON request body or built in code): paging,
 * filter conditions, sorting and free parameters for custom mapper statements.
 * BaseManagerImpl turns it into a MyBatis-Plus page and QueryWrapper.
 */
public class QueryFilter<T> {
    private PageBean pageBean = new PageBean();
    private List<QueryField> querys = new ArrayList<>();
    private List<FieldSort> sorter = new ArrayList<>();
    private Map<String, Object> params = new HashMap<>();

    public static <T> QueryFilter<T> build() {
        return new QueryFilter<>();
    }

    public QueryFilter<T> withPage(PageBean pageBean) {
        this.pageBean = pageBean;
        return this;
    }

    public void addFilter(String property, Object value, QueryOP operation) {
        addFilter(property, value, operation, FieldRelation.AND, null);
    }

    public void addFilter(String property, Object value, QueryOP operation, FieldRelation relation) {
        addFilter(property, value, operation, relation, null);
    }

    public void addFilter(String property, Object value, QueryOP operation, FieldRelation relation, String group) {
        querys.add(new QueryField(property, value, operation, relation, group));
    }

    public QueryFilter<T> addParams(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Sort used only when no sorter was given. */
    public void setDefaultSort(String property, Direction direction) {
        if (sorter.isEmpty()) {
            sorter.add(new FieldSort(property, direction));
        }
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }

    public List<QueryField> getQuerys() {
        return querys;
    }

    public void setQuerys(List<QueryField> querys) {
        this.querys = querys == null ? new ArrayList<>() : querys;
    }

    public List<FieldSort> getSorter() {
        return sorter;
    }

    public void setSorter(List<FieldSort> sorter) {
        this.sorter = sorter == null ? new ArrayList<>() : sorter;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params == null ? new HashMap<>() : params;
    }
}
