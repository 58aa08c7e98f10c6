/*
 * Describes one cash-crop dispatch, mapped by MyBatis-Plus onto the CASIC_CASH_CROP_DISPATCH
 * table. A row names the dispatch and gives its alias. It links the dispatch to a statistics
 * report by id and name, to a cash crop by name and alias, and to a form by key, and places it in
 * a category and subcategory. status switches the dispatch off or on, and sysType tags which
 * report family it belongs to. Every instance field is a table column, and the class adds no logic
 * beyond accessors and toString.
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
 * 经作调度
 */
@ApiModel(value = "经作调度",description = "经作调度")
@TableName(value = "CASIC_CASH_CROP_DISPATCH")
public class CasicCashCropDispatch extends AutoFillModel<CasicCashCropDispatch> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.ASSIGN_ID: MyBatis-Plus generates the key on insert when none is set.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_",type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Mapped as an ordinary string column; nothing in this class reads or changes it.
     */
    @ApiModelProperty(value = "乐观锁")
    @TableField(value = "REVISION_")
    private String revision;

    @ApiModelProperty(value = "调度名称")
    @TableField(value = "NAME_")
    private String name;

    @ApiModelProperty(value = "调度别名")
    @TableField(value = "ALIAS_")
    private String alias;

    /**
     * Stored beside bindReportId rather than looked up; nothing here keeps the two in step, so set
     * both together.
     */
    @ApiModelProperty(value = "所属数据统计名称")
    @TableField(value = "BIND_REPORT_NAME_")
    private String bindReportName;

    @ApiModelProperty(value = "所属数据统计id")
    @TableField(value = "BIND_REPORT_ID_")
    private String bindReportId;

    /**
     * The crop is referenced only by its name and alias; there is no crop id column.
     */
    @ApiModelProperty(value = "所属经济作物名称")
    @TableField(value = "CASH_CROP_NAME_")
    private String cashCropName;

    @ApiModelProperty(value = "所属经济作物别名")
    @TableField(value = "CASH_CROP_ALIAS_")
    private String cashCropAlias;

    /**
     * Boxed Integer: 1 means started and 0 means stopped, while null matches neither state.
     */
    @ApiModelProperty(value = "状态;0 停用 1启动")
    @TableField(value = "STATUS_")
    private Integer status;

    /**
     * Holds the form's key as plain text; this class does not check the key against any form.
     */
    @ApiModelProperty(value = "所属表单key")
    @TableField(value = "FORM_KEY_")
    private String formKey;

    /**
     * Expected to be one of the short codes nqdd, jzdd or zzysjk, but it is a plain String, so
     * this class accepts any other value unchanged.
     */
    @ApiModelProperty(value = "报表类别(nqdd:农情调度;jzdd:经作调度;zzysjk:种植业数据库)")
    @TableField(value = "SYS_TYPE_")
    private String sysType;

    /**
     * The category and subcategory are independent columns; nothing here checks that the
     * subcategory belongs to the category.
     */
    @ApiModelProperty(value = "分类")
    @TableField("CATEGORY_ID_")
    private String categoryId;

    @ApiModelProperty(value = "细分类")
    @TableField("CATEGORY_SUB_ID_")
    private String categorySubId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBindReportName() {
        return bindReportName;
    }

    public void setBindReportName(String bindReportName) {
        this.bindReportName = bindReportName;
    }

    public String getBindReportId() {
        return bindReportId;
    }

    public void setBindReportId(String bindReportId) {
        this.bindReportId = bindReportId;
    }

    public String getCashCropName() {
        return cashCropName;
    }

    public void setCashCropName(String cashCropName) {
        this.cashCropName = cashCropName;
    }

    public String getCashCropAlias() {
        return cashCropAlias;
    }

    public void setCashCropAlias(String cashCropAlias) {
        this.cashCropAlias = cashCropAlias;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public String getSysType() {
        return sysType;
    }

    public void setSysType(String sysType) {
        this.sysType = sysType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategorySubId() {
        return categorySubId;
    }

    public void setCategorySubId(String categorySubId) {
        this.categorySubId = categorySubId;
    }

    /**
     * Prints all thirteen instance fields without quotes, so a null and the text "null" look
     * alike.
     */
    @Override
    public String toString() {
        return "CasicCashCropDispatch{" +
                "id=" + id +
                ", revision=" + revision +
                ", name=" + name +
                ", alias=" + alias +
                ", bindReportName=" + bindReportName +
                ", bindReportId=" + bindReportId +
                ", cashCropName=" + cashCropName +
                ", cashCropAlias=" + cashCropAlias +
                ", status=" + status +
                ", formKey=" + formKey +
                ", sysType=" + sysType +
                ", categoryId=" + categoryId +
                ", categorySubId=" + categorySubId +
                "}";
    }
}
