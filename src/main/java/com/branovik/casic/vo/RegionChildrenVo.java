package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * A region tree node: a region with its child regions nested in children.
 */
@ApiModel(value = "区域树Vo", description = "区域树Vo")
public class RegionChildrenVo extends RegionVo {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("下级区域")
    private List<RegionChildrenVo> children;

    public List<RegionChildrenVo> getChildren() {
        return children;
    }

    public void setChildren(List<RegionChildrenVo> children) {
        this.children = children;
    }
}
