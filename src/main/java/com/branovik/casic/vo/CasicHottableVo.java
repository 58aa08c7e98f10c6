/*
 * Carries a table payload as two lists: indicator rows as CasicIndexItemVo entries and calculation
 * formulas as HottableCalcVo entries, documented for Swagger.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class CasicHottableVo {


    /**
     * Both lists start null, and the getters and setters pass the same list reference in and out,
     * so callers share and can change it.
     */
    @ApiModelProperty(name = "rows", notes = "指标列表")
    private List<CasicIndexItemVo> rows;

    @ApiModelProperty(name = "calcList", notes = "计算公式列表")
    private List<HottableCalcVo> calcList;

    public List<CasicIndexItemVo> getRows() {
        return rows;
    }

    public void setRows(List<CasicIndexItemVo> rows) {
        this.rows = rows;
    }

    public List<HottableCalcVo> getCalcList() {
        return calcList;
    }

    public void setCalcList(List<HottableCalcVo> calcList) {
        this.calcList = calcList;
    }


}
