/*
 * Links a role group, also called a fill range, to one org in CASIC_ROLE_GROUP_ORG, storing the
 * org's name next to its id. It extends AutoFillModel rather than BaseModel, and it declares its
 * own revision and updateBy columns.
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
 * 角色组和组织关系表; roleId is a role group or fill range id
 * </p>
 */
@TableName("CASIC_ROLE_GROUP_ORG")
@ApiModel(value = "CasicRoleGroupOrg对象", description = "角色组和组织关系表")
public class CasicRoleGroupOrg extends AutoFillModel<CasicRoleGroupOrg> {

    private static final long serialVersionUID = 1L;

    /**
     * The key is generated by MyBatis-Plus on insert when id is null.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "乐观锁", hidden = true)
    @TableField("REVISION_")
    private String revision;

    /**
     * roleId holds the id of either a role group or a fill range. The same column serves both.
     */
    @ApiModelProperty(value = "角色组id(填报范围id)")
    @TableField("ROLE_ID_")
    private String roleId;

    @ApiModelProperty(value = "组织id")
    @TableField("ORG_ID_")
    private String orgId;

    /**
     * orgName is stored in this row separately from CASIC_ORG, so changing one here does not
     * change the other.
     */
    @ApiModelProperty(value = "组织名称")
    @TableField("ORG_NAME_")
    private String orgName;

    @ApiModelProperty(value = "更新人")
    @TableField("UPDATE_BY_")
    private String updateBy;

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

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        return "CasicRoleGroupOrg{" +
                "id=" + id +
                ", revision=" + revision +
                ", roleId=" + roleId +
                ", orgId=" + orgId +
                ", orgName=" + orgName +
                ", updateBy=" + updateBy +
                "}";
    }
}
