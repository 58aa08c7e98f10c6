package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One column header of the cash-crop permission table: key names the row field that holds the
 * cell, label is the text shown.
 */
@ApiModel(value = "经作权限表头Vo", description = "经作权限表头Vo")
public class CashCropPermissionHeadVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("字段名")
    private String key;

    @ApiModelProperty("表头名称")
    private String label;

    public CashCropPermissionHeadVo() {
    }

    public CashCropPermissionHeadVo(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
