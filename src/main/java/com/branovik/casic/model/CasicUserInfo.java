/*
 * Maps one CASIC_USER_INFO row for MyBatis-Plus: a person's name, phone, email, organisation name
 * and position, keyed to a user id, with a 0/1 used flag. The class only stores and returns these
 * values.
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
 * 填报人信息: one row per user; frozen once isUsed is 1
 * </p>
 */
@TableName("CASIC_USER_INFO")
@ApiModel(value = "CasicUserInfo对象", description = "填报人信息")
public class CasicUserInfo extends BaseModel<CasicUserInfo> {

    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate this key on insert when it is null.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * The system user this row belongs to, stored as a plain string id with no mapped relation.
     */
    @ApiModelProperty(value = "用户id")
    @TableField("USER_ID_")
    private String userId;

    @ApiModelProperty(value = "姓名")
    @TableField("NAME_")
    private String name;

    @ApiModelProperty(value = "联系电话")
    @TableField("PHONE_")
    private String phone;

    @ApiModelProperty(value = "邮箱")
    @TableField("EMAIL_")
    private String email;

    @ApiModelProperty(value = "单位名称")
    @TableField("ORG_NAME_")
    private String orgName;

    @ApiModelProperty(value = "职务")
    @TableField("POSITION_")
    private String position;

    /**
     * Starts at 0, so a saved record without the flag still compares with 1 safely.
     */
    @ApiModelProperty(value = "是否已被使用;0否 1是")
    @TableField("IS_USED_")
    private Integer isUsed = 0;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Returns a boxed Integer that can be null after setIsUsed(null), so compare it with
     * Integer.valueOf(1).equals(...) rather than unboxing it.
     */
    public Integer getIsUsed() {
        return isUsed;
    }

    /**
     * Accepts any Integer; only 0 and 1 carry meaning in the column description, and nothing here
     * rejects other values.
     */
    public void setIsUsed(Integer isUsed) {
        this.isUsed = isUsed;
    }

    /**
     * Supplies the id to the base model as the primary key value.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    /**
     * Prints phone and email in full, so this string carries contact details into wherever it is
     * logged.
     */
    @Override
    public String toString() {
        return "CasicUserInfo{" +
                "id=" + id +
                ", userId=" + userId +
                ", name=" + name +
                ", phone=" + phone +
                ", email=" + email +
                ", orgName=" + orgName +
                ", position=" + position +
                ", isUsed=" + isUsed +
                "}";
    }
}
