/*
 * Represents a collection plan as a MyBatis-Plus entity whose fields map to trailing-underscore
 * columns, with getters and setters that only read and write them. Besides its name, alias,
 * version, description, business unit key, fill frequency, dispatch and report types, fill range
 * id, enable flag and tenant, a plan carries a flowConfigs list of CasicCollectFlowConfig nodes.
 * That list is marked as not existing in the table. MyBatis-Plus therefore never loads or saves it
 * with the plan row, so it has to be filled and persisted by separate calls.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(value="CasicCollectPlan对象", description="采集计划表")
public class CasicCollectPlan extends BaseModel<CasicCollectPlan> {
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 方案名称
     */
    @ApiModelProperty(value = "方案名称")
    @TableField("name_")
    private String name;

    /**
     * 方案别名
     */
    @ApiModelProperty(value = "方案别名")
    @TableField("alias_")
    private String alias;

    /**
     * 方案版本
     */
    @ApiModelProperty(value = "方案版本")
    @TableField("version_")
    private String version;

    /**
     * 方案描述
     */
    @ApiModelProperty(value = "方案描述")
    @TableField("desc_")
    private String desc;

    /**
     * 所属业务单位key
     */
    @ApiModelProperty(value = "所属业务单位key")
    @TableField("business_org_key_")
    private String businessOrgKey;

    /**
     * 填报频度
     */
    @ApiModelProperty(value = "填报频度")
    @TableField("fill_frequency_")
    private Integer fillFrequency;

    /**
     * 调度类型
     */
    @ApiModelProperty(value = "调度类型")
    @TableField("dispatch_type_")
    private Integer dispatchType;

    /**
     * 上报方式
     */
    @ApiModelProperty(value = "上报方式")
    @TableField("report_type_")
    private Integer reportType;

    /**
     * 填报范围ID
     */
    @ApiModelProperty(value = "填报范围ID")
    @TableField("fill_range_id_")
    private String fillRangeId;

    /**
     * 是否启用
     */
    @ApiModelProperty(value = "是否启用")
    @TableField("is_enable_")
    private Integer isEnable;

    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID")
    @TableField("tenant_id_")
    private String tenantId;

    /**
     * 流程配置
     */
    @ApiModelProperty(value = "流程配置")
    @TableField(exist = false)
    private List<CasicCollectFlowConfig> flowConfigs;

    /**
     * Returns null until setFlowConfigs is called, because the field has no initializer and
     * MyBatis-Plus skips it when it maps query results.
     */
    public List<CasicCollectFlowConfig> getFlowConfigs() {
        return flowConfigs;
    }

    /**
     * Stores the given list reference unchanged, so later changes the caller makes to that list
     * are visible through getFlowConfigs.
     */
    public void setFlowConfigs(List<CasicCollectFlowConfig> flowConfigs) {
        this.flowConfigs = flowConfigs;
    }

    /**
     * id_ is an ASSIGN_ID key, so an insert with a null id receives a generated identifier, while
     * an id set in advance is kept.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * desc is backed by the column desc_, whose trailing underscore keeps it apart from the SQL
     * keyword DESC in generated statements.
     */
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBusinessOrgKey() {
        return businessOrgKey;
    }

    public void setBusinessOrgKey(String businessOrgKey) {
        this.businessOrgKey = businessOrgKey;
    }

    /**
     * Fill frequency, dispatch type and report type are integer codes whose meanings this class
     * does not define; being boxed, each of them may be null.
     */
    public Integer getFillFrequency() {
        return fillFrequency;
    }

    public void setFillFrequency(Integer fillFrequency) {
        this.fillFrequency = fillFrequency;
    }

    public Integer getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(Integer dispatchType) {
        this.dispatchType = dispatchType;
    }

    public Integer getReportType() {
        return reportType;
    }

    public void setReportType(Integer reportType) {
        this.reportType = reportType;
    }

    public String getFillRangeId() {
        return fillRangeId;
    }

    public void setFillRangeId(String fillRangeId) {
        this.fillRangeId = fillRangeId;
    }

    /**
     * The enable flag is an Integer rather than a boolean, so callers compare it against the
     * stored code and must handle null separately.
     */
    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    protected Serializable pkVal() {
        return id;
    }

    @Override
    public String toString() {
        // flowConfigs is left out, so logging a plan prints only its own columns and never walks
        // the child list; unset fields appear as "null".
        return "CasicCollectPlan{" +
                "id=" + id +
                ", name=" + name +
                ", alias=" + alias +
                ", version=" + version +
                ", desc=" + desc +
                ", businessOrgKey=" + businessOrgKey +
                ", fillFrequency=" + fillFrequency +
                ", dispatchType=" + dispatchType +
                ", reportType=" + reportType +
                ", fillRangeId=" + fillRangeId +
                ", isEnable=" + isEnable +
                ", tenantId=" + tenantId +
                "}";
    }
}
