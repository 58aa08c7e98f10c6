/*
 * Holds one summary rule for a single attribute of an entity and maps it row for row onto the
 * CASIC_ENT_SUMMARY_SETTING table through MyBatis-Plus annotations, with Swagger annotations
 * describing it for the API docs. calculationRules picks the rule, customFun carries an expression
 * only for the custom rule, and floatingInterval holds a decimal range. The two same-period fields
 * hold comparison settings as text. Fields are reached only through plain getters and setters, and
 * pkVal hands id back as the key value.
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
import java.math.BigDecimal;

/**
 * <p>
 * 实体汇总设置表
 * </p>
 *
 */
@TableName("CASIC_ENT_SUMMARY_SETTING")
@ApiModel(value = "CasicEntSummarySetting对象", description = "实体汇总设置")
public class CasicEntSummarySetting extends AutoFillModel<CasicEntSummarySetting> {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills this key itself when a row is inserted while id is still
     * null, and hidden keeps it out of the API docs.
     */
    @ApiModelProperty(value = "主键", hidden = true)
    @TableId(value="ID_", type = IdType.ASSIGN_ID)
    private String id;
    /**
     * 乐观锁
     */
    @ApiModelProperty(value = "乐观锁", hidden = true)
    @TableField("REVISION_")
    private String revision;
    /**
     * Stored as a plain string beside entId and attrId, and nothing in this class checks that it
     * agrees with them.
     */
    @ApiModelProperty(value = "表单key", hidden = true)
    @TableField(value="FORM_KEY_")
    private String formKey;
    /**
     * 实体id
     */
    @ApiModelProperty(value = "实体id")
    @TableField(value="ENT_ID_")
    private String entId;

    /**
     * 字段id
     */
    @ApiModelProperty(value = "字段id")
    @TableField(value="ATTR_ID_")
    private String attrId;

    /**
     * 计算规则
     * custom加权计算  sum累加 count计数 avg平均值  max最大值 min最小值
     */
    @ApiModelProperty(value = "计算规则 custom加权计算  sum累加 count计数 avg平均值 max最大值 min最小值 ")
    @TableField(value="CALCULATION_RULES_")
    private String calculationRules;

    /**
     *  当计算规则为custom时才可以自定义设置计算的逻辑如count(F_A)*avg(F_B)
     */
    @ApiModelProperty(value = "当计算规则为custom时才可以自定义设置计算的逻辑如count(F_A)*avg(F_B)")
    @TableField(value="CUSTOM_FUN_")
    private String customFun;

    /**
     * 浮动区间
     */
    @ApiModelProperty(value = "浮动区间")
    @TableField(value="FLOATING_INTERVAL_")
    private BigDecimal floatingInterval;

    /**
     * Held as free text, so this class imposes no date or period format on it or on samePeriod
     * below.
     */
    @ApiModelProperty(value = "上年同期")
    @TableField(value="SAME_PERIOD_LAST_YEAR_")
    private String samePeriodLastYear;

    @ApiModelProperty(value = "往年同期")
    @TableField(value="SAME_PERIOD_")
    private String samePeriod;

    public String getSamePeriodLastYear() {
        return samePeriodLastYear;
    }

    public void setSamePeriodLastYear(String samePeriodLastYear) {
        this.samePeriodLastYear = samePeriodLastYear;
    }

    public String getSamePeriod() {
        return samePeriod;
    }

    public void setSamePeriod(String samePeriod) {
        this.samePeriod = samePeriod;
    }

    public String getCustomFun() {
        return customFun;
    }

    public void setCustomFun(String customFun) {
        this.customFun = customFun;
    }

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

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getCalculationRules() {
        return calculationRules;
    }

    public void setCalculationRules(String calculationRules) {
        this.calculationRules = calculationRules;
    }

    /**
     * BigDecimal keeps the interval exact with no binary rounding of the stored decimal, and the
     * getter returns null while no interval has been set.
     */
    public BigDecimal getFloatingInterval() {
        return floatingInterval;
    }

    public void setFloatingInterval(BigDecimal floatingInterval) {
        this.floatingInterval = floatingInterval;
    }

    /**
     * Gives back id, the value mapped to ID_, wherever the superclass asks for this entity's key.
     */
    protected Serializable pkVal() {
        return this.id;
    }

    /**
     * Prints seven of the ten mapped columns, and customFun and the two same-period fields are not
     * included, so log lines built from it will not show them.
     */
    @Override
    public String toString() {
        return "CasicEntSummarySetting{" +
        "id=" + id +
        ", revision=" + revision +
        ", formKey=" + formKey +
        ", entId=" + entId +
        ", attrId=" + attrId +
        ", calculationRules=" + calculationRules +
        ", floatingInterval=" + floatingInterval +
        "}";
    }
}
