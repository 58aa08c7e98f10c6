/*
 * A serializable request body that pairs one role-group id with a list of administrative codes. It
 * holds no org ids, so the codes have to be mapped to orgs by whatever saves it.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Links one role group to the orgs with the given administrative codes.
 */
@ApiModel(value = "角色组组织(政区代码)保存Vo", description = "角色组组织(政区代码)保存Vo")
public class CasicRoleGroupOrgCodesSaveVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("角色组ID")
    private String roleId;

    /**
     * The list is held as given, and duplicates, an empty list or null are not rejected here.
     */
    @ApiModelProperty("政区代码集合")
    private List<String> orgCodes;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public List<String> getOrgCodes() {
        return orgCodes;
    }

    public void setOrgCodes(List<String> orgCodes) {
        this.orgCodes = orgCodes;
    }
}
