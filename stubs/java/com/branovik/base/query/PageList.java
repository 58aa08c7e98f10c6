package com.branovik.base.query;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's paged result: rows, total and paging, built from a MyBatis-Plus page.
 */
public class PageList<T> {
    private List<T> rows = new ArrayList<>();
    private long total;
    private long page = 1;
    private long pageSize;

    public PageList() {
    }

    public PageList(IPage<T> iPage) {
        this.rows = iPage.getRecords();
        this.page = iPage.getCurrent();
        this.pageSize = iPage.getSize();
        // unpaged queries (size < 0) or queries without count carry no total
        this.total = iPage.getTotal() > 0 ? iPage.getTotal() : rows.size();
    }

    public List<T> getRows() {
        return rows;
    }

    public long getTotal() {
        return total;
    }

    public long getPage() {
        return page;
    }

    public long getPageSize() {
        return pageSize;
    }
}
