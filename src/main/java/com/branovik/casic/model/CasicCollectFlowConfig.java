/*
 * Describes one node of a collection plan's fill-in flow as a MyBatis-Plus entity. Each field is
 * bound to a snake-case column with a trailing underscore, and the getters and setters only read
 * and write those fields. A row holds the node's name and alias, filling role, operation
 * permission, deadline, type, template and bound form key, plus tenantId. Its only reference to a
 * plan is the planId column: CasicCollectPlan holds a list of these objects, but that list is not
 * stored with the plan.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

@ApiModel(value="CasicCollectFlowConfig对象", description="采集方案配置子表")
public class CasicCollectFlowConfig extends BaseModel<CasicCollectFlowConfig> {
    private static final long serialVersionUID = 1L;
    /**主键*/
    @ApiModelProperty(value = "主键")
        @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 节点名
     */
    @ApiModelProperty(value = "节点名")
    @TableField("node_name_")
    private String nodeName;

    /**
     * 节点别名
     */
    @ApiModelProperty(value = "节点别名")
    @TableField("node_alias_")
    private String nodeAlias;

    /**
     * 填报角色
     */
    @ApiModelProperty(value = "填报角色")
    @TableField("fill_role_")
    private String fillRole;

    /**
     * 操作权限
     */
    @TableField("option_permission_")
    @ApiModelProperty(value = "操作权限")
    private String optionPermission;

    /**
     * 期限
     */
    @ApiModelProperty(value = "期限")
    @TableField("time_limit_")
    private LocalDateTime timeLimit;

    /**
     * 类型
     */
    @ApiModelProperty(value = "类型")
    @TableField("type_")
    private Integer type;

    /**
     * 模板
     */
    @ApiModelProperty(value = "模板")
    @TableField("template_")
    private String template;

    /**
     * 绑定表单别名
     */
    @ApiModelProperty(value = "绑定表单别名")
    @TableField("bind_form_key_")
    private String bindFormKey;

    /**
     * 计划ID
     */
    @ApiModelProperty(value = "计划ID")
    @TableField("plan_id_")
    private String planId;

    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID")
    @TableField("tenant_id_")
    private String tenantId;

    /**
     * The id_ key uses IdType.ASSIGN_ID, so MyBatis-Plus generates an identifier when a row is
     * inserted with a null id, and keeps a value that was set beforehand.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeAlias() {
        return nodeAlias;
    }

    public void setNodeAlias(String nodeAlias) {
        this.nodeAlias = nodeAlias;
    }

    public String getFillRole() {
        return fillRole;
    }

    public void setFillRole(String fillRole) {
        this.fillRole = fillRole;
    }

    public String getOptionPermission() {
        return optionPermission;
    }

    public void setOptionPermission(String optionPermission) {
        this.optionPermission = optionPermission;
    }

    /**
     * The deadline is a LocalDateTime with no zone or offset, so every reader must assume the same
     * zone when comparing it with the current time.
     */
    public LocalDateTime getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(LocalDateTime timeLimit) {
        this.timeLimit = timeLimit;
    }

    /**
     * Type is a plain Integer code with no mapping defined in this class; because it is boxed,
     * null means the value was never set.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getBindFormKey() {
        return bindFormKey;
    }

    public void setBindFormKey(String bindFormKey) {
        this.bindFormKey = bindFormKey;
    }

    /**
     * Nothing on the plan side is persisted for this link, so a config row stays consistent with
     * its plan only if this value is set before saving.
     */
    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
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
        // Built by plain string concatenation, so unset fields print as "null" and timeLimit
        // prints in LocalDateTime's ISO-8601 form.
        return "CasicCollectFlowConfig{" +
                "id=" + id +
                ", nodeName=" + nodeName +
                ", nodeAlias=" + nodeAlias +
                ", fillRole=" + fillRole +
                ", optionPermission=" + optionPermission +
                ", timeLimit=" + timeLimit +
                ", type=" + type +
                ", template=" + template +
                ", bindFormKey=" + bindFormKey +
                ", planId=" + planId +
                ", tenantId=" + tenantId +
                "}";
    }
}
