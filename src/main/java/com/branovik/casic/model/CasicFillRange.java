/*
 * Maps one row of CASIC_FILL_RANGE: a named set of organisations with a scope type. The
 * organisations are kept as two comma-joined strings, one of ids and one of names. It extends
 * AutoFillModel and carries a revision column.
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
 * 填报范围; its id is the ROLE_ID_ of its rows in CASIC_ROLE_GROUP_ORG
 * </p>
 */
@TableName("CASIC_FILL_RANGE")
@ApiModel(value = "CasicFillRange对象", description = "填报范围")
public class CasicFillRange extends AutoFillModel<CasicFillRange> {

    /**
     * Kept fixed so that a serialized instance can still be read back after a recompile, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the key on insert when id is left empty; code that
     * reuses this id elsewhere must read it after the insert.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * hidden = true only drops this field from the generated API docs; it stays mapped and
     * readable.
     */
    @ApiModelProperty(value = "乐观锁", hidden = true)
    @TableField("REVISION_")
    private String revision;

    @ApiModelProperty(value = "名称")
    @TableField("NAME_")
    private String name;

    @ApiModelProperty(value = "使用范围;nqdd农情调度 jzdd经作调度")
    @TableField("SCOPE_TYPE_")
    private String scopeType;

    /**
     * Held as one text value; the entity neither splits nor checks it, and it ties no id to the
     * name at the same position in orgNames.
     */
    @ApiModelProperty(value = "组织id,多个逗号分隔")
    @TableField("ORG_IDS_")
    private String orgIds;

    @ApiModelProperty(value = "组织名称,多个逗号分隔")
    @TableField("ORG_NAMES_")
    private String orgNames;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScopeType() {
        return scopeType;
    }

    public void setScopeType(String scopeType) {
        this.scopeType = scopeType;
    }

    public String getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(String orgIds) {
        this.orgIds = orgIds;
    }

    public String getOrgNames() {
        return orgNames;
    }

    public void setOrgNames(String orgNames) {
        this.orgNames = orgNames;
    }

    /**
     * Supplies id to the base class as this entity's primary key value.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        // Prints every column, with a null field shown as the text null.
        return "CasicFillRange{" +
                "id=" + id +
                ", revision=" + revision +
                ", name=" + name +
                ", scopeType=" + scopeType +
                ", orgIds=" + orgIds +
                ", orgNames=" + orgNames +
                "}";
    }
}
