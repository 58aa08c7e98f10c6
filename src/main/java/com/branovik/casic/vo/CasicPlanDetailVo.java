package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One indicator of a plan: code is the data column that holds it, name its label. The list feeds
 * the indicator dropdown and the per-indicator rows of queryIndicatorForm (as item.code / item.name).
 */
@ApiModel(value = "统计指标Vo", description = "统计指标Vo")
public class CasicPlanDetailVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("指标编码(字段名)")
    private String code;

    @ApiModelProperty("指标名称")
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
