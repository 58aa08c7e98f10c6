/*
 * Maps one CASIC_VALIDATE_RELATION row, pairing a rule id with a form key; a rule bound to several
 * forms takes one row per form.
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
 * 校验规则相关表: binds a rule to a form
 * </p>
 */
@TableName("CASIC_VALIDATE_RELATION")
@ApiModel(value = "CasicValidateRelation对象", description = "校验规则相关表")
public class CasicValidateRelation extends BaseModel<CasicValidateRelation> {

    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID makes MyBatis-Plus fill this key on insert when it is null.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Plain string reference to the rule; no join is declared, so reading the rule itself needs a
     * separate lookup.
     */
    @ApiModelProperty(value = "规则id")
    @TableField("RULE_ID_")
    private String ruleId;

    /**
     * A single form key, so each row links exactly one form.
     */
    @ApiModelProperty(value = "表单key")
    @TableField("FORM_KEY_")
    private String formKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    /**
     * Hands the id to the base model as the primary key value.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        return "CasicValidateRelation{" +
                "id=" + id +
                ", ruleId=" + ruleId +
                ", formKey=" + formKey +
                "}";
    }
}
