/*
 * Mirrors one row of CASIC_REGION, a tree of administrative regions in which parentId "-1" marks
 * the top level. Besides parentId, each row stores its ancestor chain twice: as codes in path and
 * as names in pathName. The region code is the key, and isAgricultural is a numeric flag rather
 * than the text flags used elsewhere.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <p>
 * 行政区划; the id is the region code
 * </p>
 */
@TableName("CASIC_REGION")
@ApiModel(value = "CasicRegion对象", description = "行政区划")
public class CasicRegion extends BaseModel<CasicRegion> {

    private static final long serialVersionUID = 1L;

    /**
     * Nothing generates this key, so the region code must be set before inserting.
     */
    @ApiModelProperty(value = "主键;行政区划编码")
    @TableId(value = "ID_", type = IdType.INPUT)
    private String id;

    @ApiModelProperty(value = "上级id;-1为顶级")
    @TableField("PARENT_ID_")
    private String parentId;

    @ApiModelProperty(value = "名称")
    @TableField("NAME_")
    private String name;

    @ApiModelProperty(value = "级别;dept province city county")
    @TableField("GRADE_")
    private String grade;

    /**
     * The path is dot-delimited with a dot at both ends, as in ".A.B.C.". The closing dot means a
     * prefix ".A.B." matches descendants of B but not a sibling such as ".A.BX.".
     */
    @ApiModelProperty(value = "路径;如.A.B.C.")
    @TableField("PATH_")
    private String path;

    /**
     * The name path has no closing slash, so a prefix match on "/A/B" would also hit a sibling
     * named "/A/BX".
     */
    @ApiModelProperty(value = "路径名称;如/A/B/C")
    @TableField("PATH_NAME_")
    private String pathName;

    /**
     * This flag is an Integer 0 or 1. As a wrapper type it may be null, and unboxing a null into
     * an int throws a NullPointerException.
     */
    @ApiModelProperty(value = "农业区标志;0 1")
    @TableField("IS_AGRICULTURAL_")
    private Integer isAgricultural;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public Integer getIsAgricultural() {
        return isAgricultural;
    }

    public void setIsAgricultural(Integer isAgricultural) {
        this.isAgricultural = isAgricultural;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        return "CasicRegion{" +
                "id=" + id +
                ", parentId=" + parentId +
                ", name=" + name +
                ", grade=" + grade +
                ", path=" + path +
                ", pathName=" + pathName +
                ", isAgricultural=" + isAgricultural +
                "}";
    }
}
