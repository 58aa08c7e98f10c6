/*
 * A serializable name/value pair. The no-argument constructor lets a deserializer create it, and
 * the two-argument constructor builds items in code.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A name/value pair for map and chart views, e.g. a province and its amount.
 */
@ApiModel(value = "地图数据Vo", description = "地图数据Vo")
public class MapDataViewVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("名称")
    private String name;

    /**
     * value is a boxed Double, so a missing amount stays null rather than 0.0 and can be told
     * apart from a real zero.
     */
    @ApiModelProperty("数值")
    private Double value;

    public MapDataViewVo() {
    }

    public MapDataViewVo(String name, Double value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
