/*
 * A serializable role-group item with id, name and scope type, all Strings with plain accessors.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A role group that has org links, for the role-group pickers.
 */
@ApiModel(value = "角色组Vo", description = "角色组Vo")
public class RoleVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This is the role-group id, the same kind of value that CasicRoleGroupOrgSaveVo carries as
     * roleId.
     */
    @ApiModelProperty("角色组ID")
    private String id;

    @ApiModelProperty("角色组名称")
    private String name;

    /**
     * scopeType is plain text. The label documents nqdd and jzdd, but any other string is stored
     * unchanged.
     */
    @ApiModelProperty("使用范围(nqdd 农情调度 jzdd 经作调度)")
    private String scopeType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
