/*
 * A serializable set of advanced-query conditions. It holds the form key, paging, lists of
 * regions, periods, indicator codes and export columns, and a report date range as LocalDate.
 */
package com.branovik.casic.vo;

import com.branovik.base.query.PageBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

/**
 * Conditions of the plant-protection advanced query over a form's sub table. Dates arrive as
 * yyyy-MM-dd.
 */
@ApiModel(value = "高级查询条件", description = "高级查询条件")
public class SeniorQuerySearchVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("表单key")
    private String formKey;

    /**
     * Paging travels inside the request body as a PageBean rather than as separate request
     * parameters.
     */
    @ApiModelProperty("分页")
    private PageBean pageBean;

    @ApiModelProperty("单位(填报区域ID)")
    private List<String> region;

    @ApiModelProperty("期别")
    private List<String> periodId;

    /**
     * Go by the labels rather than the names here. colIndex holds the indicator codes placed on
     * rows, and rowIndex holds the data columns to export.
     */
    @ApiModelProperty("指标编码(行)")
    private List<String> colIndex;

    /**
     * These column names come without a table prefix, so the prefix has to be added before they
     * can be used as columns.
     */
    @ApiModelProperty("导出的数据列(字段名，不带前缀)")
    private List<String> rowIndex;

    /**
     * With LocalDate, a yyyy-MM-dd value binds to a date with no time or zone, so the bounds are
     * whole days. Nothing here checks that startDate is not after endDate.
     */
    @ApiModelProperty("上报开始日期")
    private LocalDate startDate;

    @ApiModelProperty("上报结束日期")
    private LocalDate endDate;

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }

    public List<String> getRegion() {
        return region;
    }

    public void setRegion(List<String> region) {
        this.region = region;
    }

    public List<String> getPeriodId() {
        return periodId;
    }

    public void setPeriodId(List<String> periodId) {
        this.periodId = periodId;
    }

    public List<String> getColIndex() {
        return colIndex;
    }

    public void setColIndex(List<String> colIndex) {
        this.colIndex = colIndex;
    }

    public List<String> getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(List<String> rowIndex) {
        this.rowIndex = rowIndex;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }
}
