/*
 * Maps one CASIC_VALIDATE_RULE row for MyBatis-Plus: a rule key and name, the rule content as
 * text, a version number and a 1/0 main flag. It also carries a list of form keys that travels
 * with the object but is not stored in this table. The class extends AutoFillModel instead of
 * BaseModel.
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
import java.util.List;

/**
 * <p>
 * 校验规则: versioned per ruleKey, the current version has isMain 1
 * </p>
 */
@TableName("CASIC_VALIDATE_RULE")
@ApiModel(value = "CasicValidateRule对象", description = "校验规则")
public class CasicValidateRule extends AutoFillModel<CasicValidateRule> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "规则key")
    @TableField("RULE_KEY_")
    private String ruleKey;

    @ApiModelProperty(value = "规则名称")
    @TableField("NAME_")
    private String name;

    /**
     * Rule content kept as one opaque string; this class does not parse or check it.
     */
    @ApiModelProperty(value = "规则内容")
    @TableField("CONTENT_")
    private String content;

    @ApiModelProperty(value = "版本号")
    @TableField("VERSION_")
    private Integer version;

    /**
     * Integer flag with no default, null until set; this class does not compare versions or keep
     * one main row per ruleKey.
     */
    @ApiModelProperty(value = "是否主版本;1是 0否")
    @TableField("IS_MAIN_")
    private Integer isMain;

    /**
     * exist = false keeps formKeys out of every generated SQL statement. Saving the rule never
     * stores these keys, and a loaded rule has formKeys null until a caller fills it.
     */
    @ApiModelProperty(value = "绑定的表单key")
    @TableField(exist = false)
    private List<String> formKeys;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRuleKey() {
        return ruleKey;
    }

    public void setRuleKey(String ruleKey) {
        this.ruleKey = ruleKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getIsMain() {
        return isMain;
    }

    public void setIsMain(Integer isMain) {
        this.isMain = isMain;
    }

    public List<String> getFormKeys() {
        return formKeys;
    }

    public void setFormKeys(List<String> formKeys) {
        this.formKeys = formKeys;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    /**
     * Leaves formKeys out, so logged rules do not show their bound forms.
     */
    @Override
    public String toString() {
        return "CasicValidateRule{" +
                "id=" + id +
                ", ruleKey=" + ruleKey +
                ", name=" + name +
                ", content=" + content +
                ", version=" + version +
                ", isMain=" + isMain +
                "}";
    }
}
