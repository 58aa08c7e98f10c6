/*
 * A serializable set of query conditions: one filing year, a list of region ids and a time range.
 * All values are kept as Strings.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Conditions of the disaster statistics: the filing year, the regions, and a report time range
 * given as [start, end].
 */
@ApiModel(value = "灾情统计查询条件", description = "灾情统计查询条件")
public class DisasterStatisticsVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("归档年度")
    private String filingYear;

    @ApiModelProperty("区域ID集合")
    private List<String> regionIds;

    /**
     * The range is expected to hold two entries, the start at index 0 and the end at index 1, as
     * text. This class does not check the size, the order or the format.
     */
    @ApiModelProperty("上报时间范围[开始,结束]")
    private List<String> createTimes;

    public String getFilingYear() {
        return filingYear;
    }

    public void setFilingYear(String filingYear) {
        this.filingYear = filingYear;
    }

    public List<String> getRegionIds() {
        return regionIds;
    }

    public void setRegionIds(List<String> regionIds) {
        this.regionIds = regionIds;
    }

    public List<String> getCreateTimes() {
        return createTimes;
    }

    public void setCreateTimes(List<String> createTimes) {
        this.createTimes = createTimes;
    }
}
