/*
 * A serializable data holder with five String properties, each behind a plain getter and setter
 * with no checks, so any property never set reads as null.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * A permission row together with the user's account and name, as queryUsers returns it.
 */
@ApiModel(description = "经作授权用户信息")
public class CashCropPermissionUserVo implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization compatible across rebuilds as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String userId;
    private String account;
    private String fullname;
    private String orgId;
    private String cashCropAlias;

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

    public String getCashCropAlias() {
        return cashCropAlias;
    }

    public void setCashCropAlias(String cashCropAlias) {
        this.cashCropAlias = cashCropAlias;
    }
}
