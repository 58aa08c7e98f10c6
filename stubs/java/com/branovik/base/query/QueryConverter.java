package com.branovik.base.query;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stand-in helper (no platform counterpart is called by the project): turns a QueryFilter's
 * paging into a MyBatis-Plus page and its conditions and sorting into a QueryWrapper, for
 * BaseManagerImpl and CommonManager.
 */
public final class QueryConverter {

    private QueryConverter() {
    }

    /** Page from the paging request (null = first page of 10); page size WITHOUT_PAGE (-1) means no limit. */
    public static <T> Page<T> page(PageBean pageBean) {
        PageBean pb = pageBean == null ? new PageBean() : pageBean;
        Page<T> page = new Page<>(pb.getPage() == null ? 1 : pb.getPage(), pb.getPageSize() == null ? 10 : pb.getPageSize());
        page.setSearchCount(!Boolean.FALSE.equals(pb.getShowTotal()));
        return page;
    }

    /**
     * Entity property names of clazz (may be null) become their columns, anything else (column
     * names, aliased columns, SQL fragments) is used verbatim. Conditions without a group join the
     * previous one by their relation; a group is one bracket, joined with AND, whose members join
     * each other by their relation. Conditions with a null value are skipped (except IS_NULL).
     */
    public static <T> QueryWrapper<T> build(QueryFilter<?> queryFilter, Class<?> clazz) {
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        TableInfo tableInfo = clazz == null ? null : TableInfoHelper.getTableInfo(clazz);
        List<QueryField> querys = queryFilter.getQuerys().stream()
                .filter(q -> q.getValue() != null || q.getOperation() == QueryOP.IS_NULL).collect(Collectors.toList());
        Set<String> groupsDone = new HashSet<>();
        boolean first = true;
        for (QueryField field : querys) {
            String group = field.getGroup();
            if (group == null || group.isEmpty()) {
                if (!first && field.getRelation() == FieldRelation.OR) {
                    wrapper.or();
                }
                addCondition(wrapper, field, tableInfo);
            } else if (groupsDone.add(group)) {
                List<QueryField> members = querys.stream().filter(q -> group.equals(q.getGroup())).collect(Collectors.toList());
                wrapper.and(w -> {
                    for (int i = 0; i < members.size(); i++) {
                        if (i > 0 && members.get(i).getRelation() == FieldRelation.OR) {
                            w.or();
                        }
                        addCondition(w, members.get(i), tableInfo);
                    }
                });
            }
            first = false;
        }
        for (FieldSort sort : queryFilter.getSorter()) {
            wrapper.orderBy(true, sort.getDirection() != Direction.DESC, column(sort.getProperty(), tableInfo));
        }
        return wrapper;
    }

    private static <T> void addCondition(QueryWrapper<T> wrapper, QueryField field, TableInfo tableInfo) {
        String column = column(field.getProperty(), tableInfo);
        Object value = field.getValue();
        switch (field.getOperation()) {
            case GREAT_EQUAL:
                wrapper.ge(column, value);
                break;
            case IN:
                Collection<?> values = value instanceof Collection ? (Collection<?>) value : Arrays.asList(value.toString().split(","));
                wrapper.in(column, values);
                break;
            case IS_NULL:
                wrapper.isNull(column);
                break;
            case RIGHT_LIKE:
                wrapper.likeRight(column, value);
                break;
            default:
                wrapper.eq(column, value);
        }
    }

    /** Column of an entity property of the table, or the name itself when it is none. */
    private static String column(String property, TableInfo tableInfo) {
        if (tableInfo != null) {
            if (property.equals(tableInfo.getKeyProperty())) {
                return tableInfo.getKeyColumn();
            }
            for (TableFieldInfo f : tableInfo.getFieldList()) {
                if (f.getProperty().equals(property)) {
                    return f.getColumn();
                }
            }
        }
        return property;
    }
}
