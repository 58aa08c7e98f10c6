/*
 * A serializable region item with id, name, parent id and grade, all Strings. RegionChildrenVo
 * extends it to add nested children.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A region picker item. The list is flat; parentId lets the client build the tree.
 */
@ApiModel(value = "区域Vo", description = "区域Vo")
public class RegionVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("区域ID")
    private String id;

    @ApiModelProperty("区域名称")
    private String name;

    /**
     * The item holds no reference to its parent object, only the parent's id. A tree is built by
     * matching this value against the id of other items.
     */
    @ApiModelProperty("上级区域ID")
    private String parentId;

    /**
     * grade is free text; only dept, province, city and county are documented.
     */
    @ApiModelProperty("级别(dept,province,city,county)")
    private String grade;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
