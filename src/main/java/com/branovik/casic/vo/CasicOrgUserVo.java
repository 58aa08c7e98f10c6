/*
 * A serializable user-region record with six String properties and plain accessors. It holds the
 * key, the user's id, account and name, and the region's id and name.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A user-region row joined with the user's account and name and the region's name.
 */
@ApiModel(value = "用户区划Vo", description = "用户区划Vo")
public class CasicOrgUserVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The Swagger label marks id as the same value as userId, so the two are expected to match.
     * The setters do not enforce this, and each can be set on its own.
     */
    @ApiModelProperty("主键(同用户ID)")
    private String id;

    @ApiModelProperty("用户ID")
    private String userId;

    @ApiModelProperty("账号")
    private String account;

    @ApiModelProperty("姓名")
    private String fullname;

    /**
     * Despite the org prefix, the Swagger labels describe orgId and orgName as the region's id and
     * name.
     */
    @ApiModelProperty("区划ID")
    private String orgId;

    @ApiModelProperty("区划名称")
    private String orgName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
}
