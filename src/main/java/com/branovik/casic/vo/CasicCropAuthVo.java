package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Grants the listed users access under one org. The saving code removes already-granted users
 * from userIdList, so the list must be mutable.
 */
@ApiModel(value = "经作授权Vo", description = "经作授权Vo")
public class CasicCropAuthVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("组织机构ID")
    private String orgId;

    @ApiModelProperty("用户ID集合")
    private List<String> userIdList;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public List<String> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }
}
