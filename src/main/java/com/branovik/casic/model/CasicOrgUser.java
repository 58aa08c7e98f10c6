/*
 * Links one user to one org in CASIC_ORG_USER and carries a soft-delete flag. Because the key is
 * the user's id, each user can appear in at most one row.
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
 * <p>
 * 卫星数据填报组织架构用户表(用户区划); the id equals the userId
 * </p>
 */
@TableName("CASIC_ORG_USER")
@ApiModel(value = "CasicOrgUser对象", description = "卫星数据填报组织架构用户表")
public class CasicOrgUser extends BaseModel<CasicOrgUser> {

    private static final long serialVersionUID = 1L;

    /**
     * The key is caller-supplied (INPUT). setId and setUserId are separate, so both must be set to
     * the same value to keep the id-equals-userId rule.
     */
    @ApiModelProperty(value = "主键;与userId相同")
    @TableId(value = "ID_", type = IdType.INPUT)
    private String id;

    @ApiModelProperty(value = "用户id")
    @TableField("USER_ID_")
    private String userId;

    /**
     * orgId is the id of the org node the user is placed under.
     */
    @ApiModelProperty(value = "区划id")
    @TableField("ORG_ID_")
    private String orgId;

    /**
     * Same "0" kept / "1" deleted text flag as CasicOrg.
     */
    @ApiModelProperty(value = "是否删除;0否 1是")
    @TableField("IS_DELE_")
    private String isDele;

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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getIsDele() {
        return isDele;
    }

    public void setIsDele(String isDele) {
        this.isDele = isDele;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        return "CasicOrgUser{" +
                "id=" + id +
                ", userId=" + userId +
                ", orgId=" + orgId +
                ", isDele=" + isDele +
                "}";
    }
}
