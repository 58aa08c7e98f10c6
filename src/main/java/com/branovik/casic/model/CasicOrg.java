/*
 * Models one node of the org tree in CASIC_ORG. Each node points to its parent through parentId,
 * with "-1" marking a root, and keeps its ancestor chain in path and pathName. It implements Tree,
 * so tree-building code can read its label through getText and attach descendants to children.
 * parentName, isParent and children are marked exist = false: MyBatis-Plus never writes them, and
 * they hold only what a query or tree assembly puts there.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;
import com.branovik.base.model.Tree;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 卫星数据填报组织架构(行政区划)
 * </p>
 */
@TableName("CASIC_ORG")
@ApiModel(value = "CasicOrg对象", description = "卫星数据填报组织架构")
public class CasicOrg extends BaseModel<CasicOrg> implements Tree {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates a key on insert when id is null. A preset id is kept.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * A root has parentId "-1", not null, so a search for roots must match that text.
     */
    @ApiModelProperty(value = "上级id;-1为根")
    @TableField("PARENT_ID_")
    private String parentId;

    @ApiModelProperty(value = "区划编号")
    @TableField("CODE_")
    private String code;

    @ApiModelProperty(value = "名称")
    @TableField("NAME_")
    private String name;

    /**
     * grade is one of the texts dept, province, city or county.
     */
    @ApiModelProperty(value = "级别;dept province city county")
    @TableField("GRADE_")
    private String grade;

    /**
     * orderNo is a String, so database sorting is by text. For example, "10" sorts before "9"
     * unless the values are padded to the same width.
     */
    @ApiModelProperty(value = "排序号")
    @TableField("ORDER_NO_")
    private String orderNo;

    @ApiModelProperty(value = "路径")
    @TableField("PATH_")
    private String path;

    @ApiModelProperty(value = "路径名称")
    @TableField("PATH_NAME_")
    private String pathName;

    /**
     * The soft-delete flag is text, "0" for kept and "1" for deleted.
     */
    @ApiModelProperty(value = "是否删除;0否 1是")
    @TableField("IS_DELE_")
    private String isDele;

    @ApiModelProperty(value = "上级名称")
    @TableField(exist = false)
    private String parentName;

    /**
     * isParent is a String flag, not a boolean, and it is never stored.
     */
    @ApiModelProperty(value = "是否有下级")
    @TableField(exist = false)
    private String isParent;

    /**
     * This is a raw List that starts empty, so a new node has no children rather than null.
     * Calling setChildren(null) removes that guarantee, and code that loops over getChildren would
     * then throw a NullPointerException.
     */
    @ApiModelProperty(value = "下级")
    @TableField(exist = false)
    private List children = new ArrayList<>();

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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getIsDele() {
        return isDele;
    }

    public void setIsDele(String isDele) {
        this.isDele = isDele;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getIsParent() {
        return isParent;
    }

    public void setIsParent(String isParent) {
        this.isParent = isParent;
    }

    public List getChildren() {
        // Returns the list itself, not a copy, so adding to the returned list changes this node's
        // children.
        return children;
    }

    public void setChildren(List children) {
        this.children = children;
    }

    /**
     * Tree text is the org name.
     */
    @Override
    public String getText() {
        // Returns null when name is unset, so a tree label can be null.
        return this.name;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        return "CasicOrg{" +
                "id=" + id +
                ", parentId=" + parentId +
                ", code=" + code +
                ", name=" + name +
                ", grade=" + grade +
                ", orderNo=" + orderNo +
                ", path=" + path +
                ", pathName=" + pathName +
                ", isDele=" + isDele +
                "}";
    }
}
