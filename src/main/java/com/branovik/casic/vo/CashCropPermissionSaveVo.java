/*
 * Serializable request body, documented for Swagger, that carries one organisation ID, two crop
 * alias strings and a list of user IDs. It only holds values: plain getters and setters with no
 * checks, so null or empty fields pass through unchanged.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "经济授权保存Vo", description = "经济授权保存Vo")
public class CashCropPermissionSaveVo implements Serializable {
    /**
     * Fixed so that serialized forms stay compatible as long as this value is left unchanged.
     */
    private static final long serialVersionUID = 6242463397839050074L;

    @ApiModelProperty(name = "orgId", notes = "组织机构ID")
    private String orgId;
    @ApiModelProperty(name = "cashCropTypeAlias", notes = "经作类型种类")
    private String cashCropTypeAlias;

    @ApiModelProperty(name = "cashCropAlias", notes = "经作类型")
    private String cashCropAlias;


    /**
     * The name is singular but the field holds a list, so one save can cover several users. The
     * setter keeps the caller's list reference rather than a copy.
     */
    @ApiModelProperty(name = "userId", notes = "用户ids")
    private List<String> userId;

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

    public List<String> getUserId() {
        return userId;
    }

    public void setUserId(List<String> userId) {
        this.userId = userId;
    }

    public String getCashCropTypeAlias() {
        return cashCropTypeAlias;
    }

    public void setCashCropTypeAlias(String cashCropTypeAlias) {
        this.cashCropTypeAlias = cashCropTypeAlias;
    }
}
