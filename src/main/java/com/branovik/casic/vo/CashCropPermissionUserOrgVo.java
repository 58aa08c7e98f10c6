/*
 * Serializable holder for one user ID, one crop alias and one organisation ID, i.e. one flattened
 * row of user permission data, with plain accessors and no validation.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

@ApiModel(description = "用户权限信息")
public class CashCropPermissionUserOrgVo implements Serializable {

    /**
     * Each field is a single string, whereas the save request carries its user IDs as a list.
     */
    private String userId;
    private String cashCropAlias;
    private String orgId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCashCropAlias() {
        return cashCropAlias;
    }

    public void setCashCropAlias(String cashCropAlias) {
        this.cashCropAlias = cashCropAlias;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
