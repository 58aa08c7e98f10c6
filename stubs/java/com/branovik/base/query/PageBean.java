package com.branovik.base.query;

/**
 * Stand-in for the platform's paging request: page number, page size (WITHOUT_PAGE = all rows), count flag.
 */
public class PageBean {
    public static final int WITHOUT_PAGE = -1;

    private Integer page = 1;
    private Integer pageSize = 10;
    private Boolean showTotal = true;

    public PageBean() {
    }

    public PageBean(Integer page, Integer pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    public PageBean(Integer page, Integer pageSize, Boolean showTotal) {
        this(page, pageSize);
        this.showTotal = showTotal;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Boolean getShowTotal() {
        return showTotal;
    }

    public void setShowTotal(Boolean showTotal) {
        this.showTotal = showTotal;
    }
}
