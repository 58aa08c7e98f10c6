/*
 * Maps one row of CASIC_PLAN_DETAIL, an indicator with a code, name, revision and sort number,
 * which belongs to a CasicPlanData row through planId. The link is an ordinary string column.
 * Nothing in this class checks that the referenced plan exists or keeps details ordered by sn. All
 * accessors are plain and perform no validation.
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
 * 描述：报表查询子标 实体对象
 * </pre>
 */
@ApiModel(value="报表查询子标", description="报表查询子标")
@TableName("CASIC_PLAN_DETAIL")
public class CasicPlanDetail extends AutoFillModel<CasicPlanDetail> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * IdType.INPUT means the caller supplies the key, and nothing generates it on insert.
     */
    @TableId(value = "ID_", type = IdType.INPUT)
    @ApiModelProperty(value = "主键")
    @TableField(value = "ID_")
    private String id;

    /**
     * Stores the owning plan's id as plain text; there is no relation mapping, so the plan itself
     * has to be loaded separately.
     */
    @ApiModelProperty(value = "报表信息ID")
    @TableField(value = "PLAN_ID_")
    private String planId;

    @ApiModelProperty(value = "指标编号")
    @TableField(value = "PLAN_DETAIL_CODE_")
    private String planDetailCode;

    @ApiModelProperty(value = "指标名称")
    @TableField(value = "PLAN_DETAIL_NAME_")
    private String planDetailName;

    @ApiModelProperty(value = "版本")
    @TableField(value = "REVISION_")
    private Integer revision;

    /**
     * Holds the sort position as an Integer that may be null; rows come back in this order only
     * when a query sorts on SN_.
     */
    @ApiModelProperty(value = "排序")
    @TableField(value = "SN_")
    private Integer sn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanDetailCode() {
        return planDetailCode;
    }

    public void setPlanDetailCode(String planDetailCode) {
        this.planDetailCode = planDetailCode;
    }

    public String getPlanDetailName() {
        return planDetailName;
    }

    public void setPlanDetailName(String planDetailName) {
        this.planDetailName = planDetailName;
    }

    public Integer getRevision() {
        return revision;
    }

    public void setRevision(Integer revision) {
        this.revision = revision;
    }

    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    @Override
    public String toString() {
        // Values are printed unquoted, the same as in CasicPlanData, so null fields read as null.
        return "CasicPlanDetail{" +
                "id=" + id +
                ", planId=" + planId +
                ", planDetailCode=" + planDetailCode +
                ", planDetailName=" + planDetailName +
                ", revision=" + revision +
                ", sn=" + sn +
                "}";
    }
}
