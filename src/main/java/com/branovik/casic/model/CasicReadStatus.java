/*
 * Maps one row of CASIC_READ_STATUS onto a bean. Each row pairs a user id with a disaster report
 * id held in P_ID, and according to the labels it records that the user has read that report. All
 * three fields are plain strings with unchecked accessors.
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

@TableName("CASIC_READ_STATUS")
@ApiModel(value = "灾情即时报阅读状态表", description = "灾情即时报阅读状态表")
public class CasicReadStatus extends AutoFillModel<CasicReadStatus> implements Serializable {

    @ApiModelProperty("主键")
    @TableId(value = "ID_", type = IdType.INPUT)
    private String id;
    /**
     * Exposed through setpId and getpId with a lowercase p, so callers and any reflection-based
     * mapping must use those exact names.
     */
    @ApiModelProperty("灾情信息id")
    @TableField("P_ID")
    private String pId;
    @ApiModelProperty("用户ID")
    @TableField("USER_ID")
    private String userId;


    @Override
    public String toString() {
        return "CasicReadStatus{" +
                "id='" + id + '\'' +
                ", pId='" + pId + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getUserId() {
        return userId;
    }
}
