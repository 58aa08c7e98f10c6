/*
 * A serializable link record between a role group and an org. It carries the link's own id, the
 * two ids it joins, and the org's code and name alongside them for display.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A role-group ↔ org link row joined with the org's code and name.
 */
@ApiModel(value = "角色组组织Vo", description = "角色组组织Vo")
public class CasicOrgRoleVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This is the key of the link row itself, not of the role group or the org. roleId and orgId
     * are the two ends of the link.
     */
    @ApiModelProperty("主键")
    private String id;

    @ApiModelProperty("角色组ID")
    private String roleId;

    @ApiModelProperty("组织ID")
    private String orgId;

    /**
     * Code and name travel next to orgId, but nothing here keeps them consistent with it.
     */
    @ApiModelProperty("组织编码")
    private String orgCode;

    @ApiModelProperty("组织名称")
    private String orgName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
