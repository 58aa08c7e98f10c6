/*
 * Holds one row of CASIC_CASH_CROP_PERMISSION, which pairs a user id and an org id with a cash
 * crop alias and a crop type alias. MyBatis-Plus maps each field to its column through the
 * annotations, and Swagger reads the ApiModel annotations for the API docs. Callers move data only
 * through the plain getters and setters; nothing here checks or derives a value.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * IdType.INPUT makes MyBatis-Plus take the key as given, so id has to be set before the row is
 * inserted; nothing in this class fills it.
 */
@ApiModel(value = "经济作物授权", description = "经济作物授权")
@TableName("CASIC_CASH_CROP_PERMISSION")
public class CasicCashCropPermission extends AutoFillModel<CasicCashCropPermission> implements Serializable {

    /**
     * Kept at 1, so Java serialization does not compute a version from the class shape; adding or
     * removing fields does not by itself change it.
     */
    private static final long serialVersionUID = 1L;

        /**
     * 主键
     */
    @ApiModelProperty(value="主键")
    @TableId(value="ID_",type = IdType.INPUT)
    private String id;

            /**
     * 乐观锁
     */
    @ApiModelProperty(value="乐观锁")
    @TableField("REVISION_")
    private String revision;

            /**
     * 经济作物别名;数据字典中的别名
     */
    @ApiModelProperty(value="经济作物别名;数据字典中的别名")
    @TableField("CASH_CROP_ALIAS_")
    private String cashCropAlias;

    @ApiModelProperty(value="经济作物标签")
    @TableField("cash_crop_type_alias_")
    private String cashCropTypeAlias;

    public String getCashCropTypeAlias() {
        return cashCropTypeAlias;
    }

    public void setCashCropTypeAlias(String cashCropTypeAlias) {
        this.cashCropTypeAlias = cashCropTypeAlias;
    }

    /**
     * 用户id
     */
    @ApiModelProperty(value="用户id")
    @TableField("USER_ID_")
    private String userId;

    /**
     * 组织id;预留字段
     */
    @ApiModelProperty(value="组织id;预留字段")
    @TableField("ORG_ID_")
    private String orgId;


    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRevision() {
        return this.revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getCashCropAlias() {
        return this.cashCropAlias;
    }

    public void setCashCropAlias(String cashCropAlias) {
        this.cashCropAlias = cashCropAlias;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }



    /**
     * Concatenates the fields into one line for logs; a null field is printed as the text null,
     * for example id=null.
     */
    @Override
    public String toString() {
        return "CasicCashCropPermission{" +
            "id=" + id +
            ", revision=" + revision +
            ", cashCropAlias=" + cashCropAlias +
            ", userId=" + userId +
            ", orgId=" + orgId +
            "}";
    }
}
