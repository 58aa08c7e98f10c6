/*
 * Maps one row of CASIC_PLAN_DATA, holding a report's code, name and revision, onto a bean through
 * MyBatis-Plus annotations. Its accessors are plain and perform no validation, so any value, null
 * included, is stored as given.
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
 * <pre>
 * 描述：报表信息 实体对象
 * </pre>
 */
@ApiModel(value="种植业数据库报表信息", description="种植业数据库报表信息")
@TableName("CASIC_PLAN_DATA")
public class CasicPlanData extends AutoFillModel<CasicPlanData> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * IdType.INPUT means no key is generated, so id must be set before an insert.
     */
    @TableId(value = "ID_", type = IdType.INPUT)
    @ApiModelProperty(value = "主键")
    @TableField(value = "ID_")
    private String id;

    @ApiModelProperty(value = "报表编号")
    @TableField(value = "PLAN_CODE_")
    private String planCode;

    @ApiModelProperty(value = "报表名称")
    @TableField(value = "PLAN_NAME_")
    private String planName;

    /**
     * The revision here is an Integer, while CasicMonitoringReport stores its revision as a
     * String.
     */
    @ApiModelProperty(value = "版本")
    @TableField(value = "REVISION_")
    private Integer revision;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Integer getRevision() {
        return revision;
    }

    public void setRevision(Integer revision) {
        this.revision = revision;
    }

    @Override
    public String toString() {
        // Unlike CasicMonitoringReport, values are not quoted, so a null name and the literal text
        // "null" print the same.
        return "CasicPlanData{" +
                "id=" + id +
                ", planCode=" + planCode +
                ", planName=" + planName +
                ", revision=" + revision +
                "}";
    }
}
