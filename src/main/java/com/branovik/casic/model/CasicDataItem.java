/*
 * Holds one data item of CASIC_DATA_ITEM: a name and an alias grouped under a cash crop alias,
 * plus a revision value. MyBatis-Plus maps the fields to columns, and pkVal tells the inherited
 * model which value is the primary key.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * IdType.ASSIGN_ID lets MyBatis-Plus assign an id on insert when id is still null; an id set
 * beforehand is kept.
 */
@TableName("CASIC_DATA_ITEM")
@ApiModel(value = "CasicDataItem对象", description = "数据项")
public class CasicDataItem extends AutoFillModel<CasicDataItem>{

    /**
     * Fixed serial version of 1 for Java serialization of this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_",type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 乐观锁
     */
    @ApiModelProperty(value = "乐观锁")
    @TableField(value ="REVISION_")
    private String revision;

    /**
     * 经作类型
     */
    @ApiModelProperty(value = "经作类型")
    @TableField(value ="CASH_CROP_ALIAS_")
    private String cashCropAlias;

    /**
     * 数据项名称
     */
    @ApiModelProperty(value = "数据项名称")
    @TableField(value ="NAME_")
    private String name;

    /**
     * 数据项别名
     */
    @ApiModelProperty(value = "数据项别名")
    @TableField(value ="ALIAS_")
    private String alias;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getCashCropAlias() {
        return cashCropAlias;
    }

    public void setCashCropAlias(String cashCropAlias) {
        this.cashCropAlias = cashCropAlias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Returns id so the superclass's key-based calls act on this row; before an insert assigns an
     * id, this returns null.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    /**
     * Builds one line of text from all five fields; a null field shows as null.
     */
    @Override
    public String toString() {
        return "CasicDataItem{" +
                "id=" + id +
                ", revision=" + revision +
                ", cashCropAlias=" + cashCropAlias +
                ", name=" + name +
                ", alias=" + alias +
                "}";
    }
}
