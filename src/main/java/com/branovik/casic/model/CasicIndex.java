/*
 * Models one indicator in a report form's indicator tree, persisted to CASIC_INDEX through
 * MyBatis-Plus; the class also implements Tree. Its column fields hold the indicator's code, name,
 * parent, report form, path, level, sort number and flags. The fields children, hasChildren,
 * index, level and parentName exist only in memory and are filled by whatever code builds the
 * tree. getIndexName is the one getter with logic: it combines the static SPECIAL_INDEX_CONFIG
 * table with a grade value read through ThreadMsgUtil under THREAD_GRADE. For listed form and code
 * pairs it returns a grade-specific label in place of the stored name.
 */
package com.branovik.casic.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;
import com.branovik.base.model.Tree;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.ThreadMsgUtil;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：指标字典实例对象
 * </pre>
 */
@TableName("CASIC_INDEX")
public class CasicIndex extends AutoFillModel<CasicIndex> implements Tree {
    private static final long serialVersionUID = 1L;
    /**
     * This is the key under which getIndexName reads the current grade through
     * ThreadMsgUtil.getMapMsg; the only grade keys the table below defines are "province", "city"
     * and "county".
     */
    public static final String THREAD_GRADE = "thread_grade";
    /**
     * A nested lookup from report form id, to indicator code, to grade, ending in a replacement
     * display name. It is filled once in the static block below and read by getIndexName. Example:
     * form "spyjfscqk", code "01", grade "county" yields the county label put below.
     */
    public static final HashMap<String, Map<String, Map<String, String>>> SPECIAL_INDEX_CONFIG = new HashMap<>();

    static {
        // For the first form, one grade map instance is shared by codes "02", "04" and "06", so
        // all three codes get identical labels and any edit to that map changes all three.
        HashMap<String, Map<String, String>> table3NamesByCode = new HashMap<>();
        HashMap<String, String> table3GradeNames = new HashMap<>();
        table3GradeNames.put("province", " 省本级");
        table3GradeNames.put("city", " 地区本级");
        table3GradeNames.put("county", " 县本级");
        table3NamesByCode.put("02", table3GradeNames);
        table3NamesByCode.put("04", table3GradeNames);
        table3NamesByCode.put("06", table3GradeNames);
        SPECIAL_INDEX_CONFIG.put("tfcszxhysflzljcqk", table3NamesByCode);

        // The second form overrides only code "01"; every other code on that form keeps its stored
        // name.
        HashMap<String, Map<String, String>> table4NamesByCode = new HashMap<>();
        HashMap<String, String> table4GradeNames = new HashMap<>();
        table4GradeNames.put("province", "省（区、市）内企业数");
        table4GradeNames.put("city", "地（市、州、盟）内企业数");
        table4GradeNames.put("county", "县（市、区、旗）内企业数");
        table4NamesByCode.put("01", table4GradeNames);
        SPECIAL_INDEX_CONFIG.put("spyjfscqk", table4NamesByCode);
    }

    /**
     * 主键id
     */
    @ApiModelProperty(name = "id", notes = "主键id")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 租户号
     */
    @ApiModelProperty("租户号")
    @TableField("TENANT_ID_")
    private String tenantId;

    /**
     * 乐观锁
     */
    @ApiModelProperty(name = "revision", notes = "乐观锁")
    @TableField("REVISION_")
    private String revision;

    /**
     * 指标名称
     */
    @ApiModelProperty(name = "indexName", notes = "指标名称")
    @TableField("INDEX_NAME_")
    private String indexName;

    /**
     * 所属组织id
     */
    @ApiModelProperty(name = "orgId", notes = "所属组织id")
    @TableField("ORG_ID_")
    private String orgId;

    /**
     * 所属上级节点id
     */
    @TableField("PARENT_ID_")
    @ApiModelProperty(name = "parentId", notes = "所属上级节点id")
    private String parentId;

    /**
     * 所属报表id
     */
    @TableField("REPORT_FORM_ID_")
    @ApiModelProperty(name = "reportFormId", notes = "所属报表id")
    private String reportFormId;

    /**
     * 指标代码
     */
    @TableField("INDEX_CODE_")
    @ApiModelProperty(name = "indexCode", notes = "指标代码")
    private String indexCode;

    /**
     * 指标单位
     */
    @TableField("INDEX_COMPANY_")
    @ApiModelProperty(name = "indexCompany", notes = "指标单位")
    private String indexCompany;

    /**
     * 指标状态,0-可用，1-不可用
     */
    @TableField("INDEX_STATE_")
    @ApiModelProperty(name = "indexState", notes = "指标状态,0-可用，1-不可用")
    private String indexState;

    /**
     * 指标类型，0-通用，1-行，2-列
     */
    @TableField("INDEX_TYPE_")
    @ApiModelProperty(name = "indexType", notes = "指标类型，0-通用，1-行，2-列")
    private String indexType;

    /**
     * 下级是否有填写权限，0-有，1-无
     */
    @TableField("IS_SUB_ROLE_")
    @ApiModelProperty(name = "isSubRole", notes = "下级是否有填写权限，0-有，1-无")
    private String isSubRole;

    /**
     * 指标计算类型，0为合计项，1非合计项
     */
    @TableField("INDEX_CALCULATION_TYPE")
    @ApiModelProperty(name = "indexCalculationType", notes = "指标计算类型，0-为合计项，1-非合计项")
    private String indexCalculationType;

    /**
     * 是否有下级节点，true-有，false-无
     */
    @TableField(exist = false)
    private boolean hasChildren;

    /**
     * 指标所属分类，pests-虫害，disease-病害
     */
    @TableField("CLASSIFICATION_")
    @ApiModelProperty(name = "classification", notes = "指标所属分类，pests-虫害，disease-病害")
    private String classification;

    /**
     * 指标所属路径
     */
    @TableField("INDEX_PATH_")
    @ApiModelProperty(name = "indexPath", notes = "指标所属路径")
    private String indexPath;

    /**
     * 指标级别，1-一级指标，2-二级指标，3-三级指标
     */
    @TableField("index_level_")
    @ApiModelProperty(name = "indexLevel", notes = "指标级别，1-一级指标，2-二级指标，3-三级指标")
    private Integer indexLevel;

    /**
     * 是否开启指标查询，0-开启，1-关闭
     */
    @TableField("IS_SELECT_")
    @ApiModelProperty(name = "isSelect", notes = "是否开启指标查询，0-开启，1-关闭")
    private Integer isSelect;

    /**
     * 在同一层级的排序号
     */
    @TableField("SN_")
    @ApiModelProperty(name = "sn", notes = "在同一层级的排序号")
    private Integer sn;

    /**
     * 指标描述
     */
    @TableField("DESC_")
    @ApiModelProperty(name = "desc", notes = "指标描述")
    private String desc;

    /**
     * 实例id
     */
    @TableField("inst_id_")
    @ApiModelProperty(name = "instId", notes = "实例id")
    private String instId;

    /**
     * 是否参与汇总计算  0 否
     */
    @TableField("calculate_")
    @ApiModelProperty(name = "calculate", notes = "是否参与汇总计算  0 否")
    private Integer calculate;

    /**
     * Starts as an empty list, so getChildren returns a non-null list for leaf nodes unless
     * setChildren replaces it with null.
     */
    @TableField(exist = false)
    protected List<CasicIndex> children = new ArrayList<>();

    /**
     * 下标
     */
    @TableField(exist = false)
    @ApiModelProperty(name = "index", notes = "下标")
    private Integer index;

    /**
     * 层级
     */
    @TableField(exist = false)
    @ApiModelProperty(name = "level", notes = "层级")
    private Integer level;

    /**
     * 上级指标名称
     */
    @TableField(exist = false)
    @ApiModelProperty(name = "parentName", notes = "上级指标名称")
    private String parentName;

    public CasicIndex() {
    }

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

    /**
     * Returns the stored name unless every lookup hits. The grade must pass StringUtil.isNotEmpty,
     * reportFormId must be a key of SPECIAL_INDEX_CONFIG, indexCode must be a key under that form,
     * and the grade must be a key under that code. Example: form "tfcszxhysflzljcqk", code "04",
     * grade "province" returns the province label, while the same form with code "03" returns
     * indexName.
     */
    public String getIndexName() {
        // The grade comes from ThreadMsgUtil rather than from a field, so the same object can
        // return different names depending on what that utility holds when the getter runs.
        String threadGrade = ThreadMsgUtil.getMapMsg(THREAD_GRADE);
        // No null key is ever put into the table, so a row with a null reportFormId fails this
        // check and falls back to indexName.
        if (StringUtil.isNotEmpty(threadGrade) && SPECIAL_INDEX_CONFIG.containsKey(reportFormId)) {
            Map<String, Map<String, String>> map = SPECIAL_INDEX_CONFIG.get(reportFormId);
            // Both containsKey checks run before the get, so a code listed without the current
            // grade falls through to indexName instead of returning null.
            if (map.containsKey(indexCode) && map.get(indexCode).containsKey(threadGrade)) {
                return map.get(indexCode).get(threadGrade);
            }
        }
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getReportFormId() {
        return reportFormId;
    }

    public void setReportFormId(String reportFormId) {
        this.reportFormId = reportFormId;
    }

    public String getIndexCode() {
        return indexCode;
    }

    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    public String getIndexCompany() {
        return indexCompany;
    }

    public void setIndexCompany(String indexCompany) {
        this.indexCompany = indexCompany;
    }

    /**
     * indexState, indexType, isSubRole and indexCalculationType are all Strings, so their codes
     * must be compared as "0" or "1", never as numbers.
     */
    public String getIndexState() {
        return indexState;
    }

    public void setIndexState(String indexState) {
        this.indexState = indexState;
    }

    public String getIndexType() {
        return indexType;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getIsSubRole() {
        return isSubRole;
    }

    public void setIsSubRole(String isSubRole) {
        this.isSubRole = isSubRole;
    }

    /**
     * Its column INDEX_CALCULATION_TYPE has no trailing underscore, unlike the other columns of
     * this table, so the mapping must stay spelled exactly as written.
     */
    public String getIndexCalculationType() {
        return indexCalculationType;
    }

    public void setIndexCalculationType(String indexCalculationType) {
        this.indexCalculationType = indexCalculationType;
    }

    /**
     * hasChildren is a primitive boolean kept only in memory, so it reads false until a tree
     * builder sets it, whatever the children list contains.
     */
    public boolean getHasChildren() {
        return this.hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getIndexPath() {
        return indexPath;
    }

    public void setIndexPath(String indexPath) {
        this.indexPath = indexPath;
    }

    /**
     * indexLevel is a stored column, separate from the in-memory level field; this class never
     * keeps the two in step.
     */
    public Integer getIndexLevel() {
        return indexLevel;
    }

    public void setIndexLevel(Integer indexLevel) {
        this.indexLevel = indexLevel;
    }

    public Integer getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Integer isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Returns the live list, so a caller that adds to it changes this node's children directly.
     */
    public List<CasicIndex> getChildren() {
        return this.children;
    }

    /**
     * Reads the raw indexName field rather than calling getIndexName, so tree text never shows the
     * grade-specific label.
     */
    public String getText() {
        return this.indexName;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    /**
     * Replaces the list reference, so the list passed in becomes exactly the one that getChildren
     * returns.
     */
    public void setChildren(List children) {
        this.children = children;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * sn is the per-level sort number stored in SN_; as a boxed Integer it may be null for rows
     * that were never numbered.
     */
    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getInstId() {
        return instId;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    @Override
    public void setIsParent(String isParent) {

    }

    /**
     * calculate is a boxed Integer, so a null value has to be handled apart from the 0 that
     * excludes the indicator from summary totals.
     */
    public Integer getCalculate() {
        return calculate;
    }

    public void setCalculate(Integer calculate) {
        this.calculate = calculate;
    }
}
