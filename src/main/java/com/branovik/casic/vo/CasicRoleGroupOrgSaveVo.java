/*
 * A serializable request body naming one role group, the org ids to link to it, and a revision
 * value for optimistic locking.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Links one role group to the given org ids, replacing existing links to those orgs.
 */
@ApiModel(value = "角色组组织保存Vo", description = "角色组组织保存Vo")
public class CasicRoleGroupOrgSaveVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("角色组ID")
    private String roleId;

    @ApiModelProperty("组织ID集合")
    private List<String> orgIds;

    /**
     * The optimistic-lock value is a String that the client sends back. It is only carried along
     * for the save to compare, and nothing in this class checks it.
     */
    @ApiModelProperty("乐观锁")
    private String revision;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public List<String> getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(List<String> orgIds) {
        this.orgIds = orgIds;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }
}
