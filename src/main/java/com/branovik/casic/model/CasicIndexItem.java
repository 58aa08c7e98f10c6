/*
 * Maps one indicator item onto CASIC_INDEX_ITEM through MyBatis-Plus and documents it for Swagger.
 * Each item is keyed by id and tagged with a cash-crop type alias, a name and an alias. Access is
 * through plain getters and setters, and pkVal returns id as the key value.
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
 * <p>
 * 指标项目
 * </p>
 *
 */
@TableName("CASIC_INDEX_ITEM")
@ApiModel(value = "CasicIndexItem对象", description = "指标项目")
public class CasicIndexItem extends AutoFillModel<CasicIndexItem> {

    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus assign the key on insert when id is null, and unlike revision
     * the key is shown in the API docs.
     */
    @ApiModelProperty("主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;
    /**
     * 乐观锁
     */
    @ApiModelProperty(value = "乐观锁", hidden = true)
    @TableField("REVISION_")
    private String revision;
    /**
     * 经作作物类型
     */
    @ApiModelProperty("经作作物类型")
    @TableField("CASH_CROP_ALIAS_")
    private String cashCropAlias;
    /**
     * 指标名
     */
    @ApiModelProperty("指标名")
    @TableField("NAME_")
    private String name;
    /**
     * 指标别名
     */
    @ApiModelProperty("指标别名")
    @TableField("ALIAS_")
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
     * Hands back id wherever the superclass asks for this entity's primary key, so id must be set
     * before any such key-based call.
     */
    protected Serializable pkVal() {
        return this.id;
    }

    /**
     * Includes all five mapped fields.
     */
    @Override
    public String toString() {
        return "CasicIndexItem{" +
        "id=" + id +
        ", revision=" + revision +
        ", cashCropAlias=" + cashCropAlias +
        ", name=" + name +
        ", alias=" + alias +
        "}";
    }
}
