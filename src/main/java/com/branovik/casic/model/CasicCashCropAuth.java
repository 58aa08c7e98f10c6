/*
 * Grants one user access to one organization's cash-crop data, mapped by MyBatis-Plus onto the
 * CASIC_CASH_CROP_AUTH table. authType sets whether the grant covers only that organization or
 * also its subordinate organizations, and it starts as "1", the narrower scope. account, fullname
 * and orgPath are display fields that are never read from or written to the table.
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
 * 经作授权管理权限
 */
@TableName("CASIC_CASH_CROP_AUTH")
@ApiModel(value = "CasicCashCropAuth对象", description = "经作授权管理权限")
public class CasicCashCropAuth extends BaseModel<CasicCashCropAuth> {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.ASSIGN_ID: MyBatis-Plus generates the key on insert when none is set.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "组织id")
    @TableField(value = "ORG_ID_")
    private String orgId;

    @ApiModelProperty(value = "用户id")
    @TableField(value = "USER_ID_")
    private String userId;

    /**
     * Initialised to "1", so an object built without calling setAuthType is stored as a grant for
     * the current organization only.
     */
    @ApiModelProperty(value = "授权类型 1当前组织 2本组织及下级组织")
    @TableField(value = "AUTH_TYPE_")
    private String authType = "1";

    /**
     * Protected rather than private and not a column, like fullname and orgPath below;
     * MyBatis-Plus leaves all three out of SQL.
     */
    @TableField(exist = false)
    @ApiModelProperty(name = "account", notes = "账号")
    protected String account;

    @TableField(exist = false)
    @ApiModelProperty(name = "fullname", notes = "姓名")
    protected String fullname;

    @TableField(exist = false)
    @ApiModelProperty(name = "orgPath", notes = "组织路径")
    protected String orgPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getOrgPath() {
        return orgPath;
    }

    public void setOrgPath(String orgPath) {
        this.orgPath = orgPath;
    }

    @Override
    protected Serializable pkVal() {
        return null;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     * Lists only the four column fields; account, fullname and orgPath are omitted.
     */
    @Override
    public String toString() {
        return "CasicCashCropAuth{" +
                "id=" + id +
                ", orgId=" + orgId +
                ", userId=" + userId +
                ", authType=" + authType +
                "}";
    }
}
