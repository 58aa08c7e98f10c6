/*
 * Holds one area's scores for one year as a MyBatis-Plus entity. The class maps to table
 * ExaminationDetail, and each field maps to the column named in its @TableField or @TableId. The
 * Swagger annotations describe the same properties for API documentation. Every month has four
 * double scores: three period scores and a monthly score. These are followed by yearly items,
 * report and materials scores, and a materials count. Values enter only through setters, which
 * store them unchecked, and getSumScore is the one method that derives anything, adding 53 score
 * fields on each call.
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
 *
 * <p>Title:ExaminationDetail</p>
 * <p>Description: ExaminationDetail对象</p>
 */
@TableName("ExaminationDetail")
@ApiModel(value = "ExaminationDetail对象", description = "ExaminationDetail对象")
public class ExaminationDetail extends BaseModel<ExaminationDetail> implements Serializable {

    /**
     * Fixed serialization version. Changing it makes streams written with the old value fail to
     * deserialize. Adding fields while keeping it lets old streams load, with defaults for the new
     * fields.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_",type = IdType.ASSIGN_ID)
    private String id;
    /**
     * 年度
     */
    @ApiModelProperty(value = "年度")
    @TableField(value = "YEAR_")
    private String year;
    /**
     * 省份名称
     */
    @ApiModelProperty(value = "省份名称")
    @TableField(value = "AREA_NAME_")
    private String areaName;
    /**
     * 省份code
     */
    @ApiModelProperty(value = "省份code")
    @TableField(value = "AREA_CODE_")
    private String areaCode;
    /**
     * 一月(上旬得分)
     */
    @ApiModelProperty(value = "一月(上旬得分)")
    @TableField(value = "JAN_SX_SCORE_")
    private double janSXScore;
    /**
     * 一月(中旬得分)
     */
    @ApiModelProperty(value = "一月(中旬得分)")
    @TableField(value = "JAN_ZX_SCORE_")
    private double janZXScore;
    /**
     * 一月(下旬得分)
     */
    @ApiModelProperty(value = "一月(下旬得分)")
    @TableField(value = "JAN_XX_SCORE_")
    private double janXXScore;
    /**
     * 一月(月度得分)
     */
    @ApiModelProperty(value = "一月(月度得分)")
    @TableField(value = "JAN_MONTHLY_SCORE_")
    private double janSMONTHLYScore;

    /**
     * 二月(上旬得分)
     */
    @ApiModelProperty(value = "二月(上旬得分)")
    @TableField(value = "FEB_SX_SCORE_")
    private double febSXScore;
    /**
     * 二月(中旬得分)
     */
    @ApiModelProperty(value = "二月(中旬得分)")
    @TableField(value = "FEB_ZX_SCORE_")
    private double febZXScore;
    /**
     * 二月(下旬得分)
     */
    @ApiModelProperty(value = "二月(下旬得分)")
    @TableField(value = "FEB_XX_SCORE_")
    private double febXXScore;
    /**
     * 二月(月度得分)
     */
    @ApiModelProperty(value = "二月(月度得分)")
    @TableField(value = "FEB_MONTHLY_SCORE_")
    private double febSMONTHLYScore;

    /**
     * 三月(上旬得分)
     */
    @ApiModelProperty(value = "三月(上旬得分)")
    @TableField(value = "MAR_SX_SCORE_")
    private double marSXScore;
    /**
     * 三月(中旬得分)
     */
    @ApiModelProperty(value = "三月(中旬得分)")
    @TableField(value = "MAR_ZX_SCORE_")
    private double marZXScore;
    /**
     * 三月(下旬得分)
     */
    @ApiModelProperty(value = "三月(下旬得分)")
    @TableField(value = "MAR_XX_SCORE_")
    private double marXXScore;
    /**
     * 三月(月度得分)
     */
    @ApiModelProperty(value = "三月(月度得分)")
    @TableField(value = "MAR_MONTHLY_SCORE_")
    private double marSMONTHLYScore;

    /**
     * 四月(上旬得分)
     */
    @ApiModelProperty(value = "四月(上旬得分)")
    @TableField(value = "APR_SX_SCORE_")
    private double aprSXScore;
    /**
     * 四月(中旬得分)
     */
    @ApiModelProperty(value = "四月(中旬得分)")
    @TableField(value = "APR_ZX_SCORE_")
    private double aprZXScore;
    /**
     * 四月(下旬得分)
     */
    @ApiModelProperty(value = "四月(下旬得分)")
    @TableField(value = "APR_XX_SCORE_")
    private double aprXXScore;
    /**
     * 四月(月度得分)
     */
    @ApiModelProperty(value = "四月(月度得分)")
    @TableField(value = "APR_MONTHLY_SCORE_")
    private double aprSMONTHLYScore;

    /**
     * 五月(上旬得分)
     */
    @ApiModelProperty(value = "五月(上旬得分)")
    @TableField(value = "MAY_SX_SCORE_")
    private double maySXScore;
    /**
     * 五月(中旬得分)
     */
    @ApiModelProperty(value = "五月(中旬得分)")
    @TableField(value = "MAY_ZX_SCORE_")
    private double mayZXScore;
    /**
     * 五月(下旬得分)
     */
    @ApiModelProperty(value = "五月(下旬得分)")
    @TableField(value = "MAY_XX_SCORE_")
    private double mayXXScore;
    /**
     * 五月(月度得分)
     */
    @ApiModelProperty(value = "五月(月度得分)")
    @TableField(value = "MAY_MONTHLY_SCORE_")
    private double maySMONTHLYScore;

    /**
     * 六月(上旬得分)
     */
    @ApiModelProperty(value = "六月(上旬得分)")
    @TableField(value = "JUN_SX_SCORE_")
    private double junSXScore;
    /**
     * 六月(中旬得分)
     */
    @ApiModelProperty(value = "六月(中旬得分)")
    @TableField(value = "JUN_ZX_SCORE_")
    private double junZXScore;
    /**
     * 六月(下旬得分)
     */
    @ApiModelProperty(value = "六月(下旬得分)")
    @TableField(value = "JUN_XX_SCORE_")
    private double junXXScore;
    /**
     * 六月(月度得分)
     */
    @ApiModelProperty(value = "六月(月度得分)")
    @TableField(value = "JUN_MONTHLY_SCORE_")
    private double junSMONTHLYScore;

    /**
     * 七月(上旬得分)
     */
    @ApiModelProperty(value = "七月(上旬得分)")
    @TableField(value = "JUL_SX_SCORE_")
    private double julSXScore;
    /**
     * 七月(中旬得分)
     */
    @ApiModelProperty(value = "七月(中旬得分)")
    @TableField(value = "JUL_ZX_SCORE_")
    private double julZXScore;
    /**
     * 七月(下旬得分)
     */
    @ApiModelProperty(value = "七月(下旬得分)")
    @TableField(value = "JUL_XX_SCORE_")
    private double julXXScore;
    /**
     * 七月(月度得分)
     */
    @ApiModelProperty(value = "七月(月度得分)")
    @TableField(value = "JUL_MONTHLY_SCORE_")
    private double julSMONTHLYScore;

    /**
     * 八月(上旬得分)
     */
    @ApiModelProperty(value = "八月(上旬得分)")
    @TableField(value = "AUG_SX_SCORE_")
    private double augSXScore;
    /**
     * 八月(中旬得分)
     */
    @ApiModelProperty(value = "八月(中旬得分)")
    @TableField(value = "AUG_ZX_SCORE_")
    private double augZXScore;
    /**
     * 八月(下旬得分)
     */
    @ApiModelProperty(value = "八月(下旬得分)")
    @TableField(value = "AUG_XX_SCORE_")
    private double augXXScore;
    /**
     * 八月(月度得分)
     */
    @ApiModelProperty(value = "八月(月度得分)")
    @TableField(value = "AUG_MONTHLY_SCORE_")
    private double augSMONTHLYScore;

    /**
     * 九月(上旬得分)
     */
    @ApiModelProperty(value = "九月(上旬得分)")
    @TableField(value = "SEP_SX_SCORE_")
    private double sepSXScore;
    /**
     * 九月(中旬得分)
     */
    @ApiModelProperty(value = "九月(中旬得分)")
    @TableField(value = "SEP_ZX_SCORE_")
    private double sepZXScore;
    /**
     * 九月(下旬得分)
     */
    @ApiModelProperty(value = "九月(下旬得分)")
    @TableField(value = "SEP_XX_SCORE_")
    private double sepXXScore;
    /**
     * 九月(月度得分)
     */
    @ApiModelProperty(value = "九月(月度得分)")
    @TableField(value = "SEP_MONTHLY_SCORE_")
    private double sepSMONTHLYScore;

    /**
     * 十月(上旬得分)
     */
    @ApiModelProperty(value = "十月(上旬得分)")
    @TableField(value = "OCT_SX_SCORE_")
    private double octSXScore;
    /**
     * 十月(中旬得分)
     */
    @ApiModelProperty(value = "十月(中旬得分)")
    @TableField(value = "OCT_ZX_SCORE_")
    private double octZXScore;
    /**
     * 十月(下旬得分)
     */
    @ApiModelProperty(value = "十月(下旬得分)")
    @TableField(value = "OCT_XX_SCORE_")
    private double octXXScore;
    /**
     * 十月(月度得分)
     */
    @ApiModelProperty(value = "十月(月度得分)")
    @TableField(value = "OCT_MONTHLY_SCORE_")
    private double octSMONTHLYScore;

    /**
     * 十一月(上旬得分)
     */
    @ApiModelProperty(value = "十一月(上旬得分)")
    @TableField(value = "NOV_SX_SCORE_")
    private double novSXScore;
    /**
     * 十一月(中旬得分)
     */
    @ApiModelProperty(value = "十一月(中旬得分)")
    @TableField(value = "NOV_ZX_SCORE_")
    private double novZXScore;
    /**
     * 十一月(下旬得分)
     */
    @ApiModelProperty(value = "十一月(下旬得分)")
    @TableField(value = "NOV_XX_SCORE_")
    private double novXXScore;
    /**
     * 十一月(月度得分)
     */
    @ApiModelProperty(value = "十一月(月度得分)")
    @TableField(value = "NOV_MONTHLY_SCORE_")
    private double novSMONTHLYScore;

    /**
     * 十二月(上旬得分)
     */
    @ApiModelProperty(value = "十二月(上旬得分)")
    @TableField(value = "DEC_SX_SCORE_")
    private double decSXScore;
    /**
     * 十二月(中旬得分)
     */
    @ApiModelProperty(value = "十二月(中旬得分)")
    @TableField(value = "DEC_ZX_SCORE_")
    private double decZXScore;
    /**
     * 十二月(下旬得分)
     */
    @ApiModelProperty(value = "十二月(下旬得分)")
    @TableField(value = "DEC_XX_SCORE_")
    private double decXXScore;
    /**
     * 十二月(月度得分)
     */
    @ApiModelProperty(value = "十二月(月度得分)")
    @TableField(value = "DEC_MONTHLY_SCORE_")
    private double decSMONTHLYScore;

    /**
     * 蔬菜年度得分
     */
    @ApiModelProperty(value = "蔬菜年度得分")
    @TableField(value = "VEGETABLE_YEAR_")
    private double vegetableYear;
    /**
     * 设施年度得分
     */
    @ApiModelProperty(value = "设施年度得分")
    @TableField(value = "FACILITY_YEAR_")
    private double facilityYear;

    /**
     * 年度报告得分
     */
    @ApiModelProperty(value = "年度报告得分")
    @TableField(value = "YEAR_REPORT_")
    private double yearReport;

    /**
     * 报表(得分)
     */
    @ApiModelProperty(value = "报表(得分)")
    @TableField(value = "REPORT_SCORE_")
    private double reportScore;
    /**
     * 报表(加分)
     */
    @ApiModelProperty(value = "报表(加分)")
    @TableField(value = "REPORT_AWARDED_")
    private double reportAwarded;
    /**
     * 材料(得分)
     */
    @ApiModelProperty(value = "材料(得分)")
    @TableField(value = "MATERIALS_SCORE_")
    private double materialsScore;
    /**
     * 材料(上报数量)
     */
    @ApiModelProperty(value = "材料(上报数量)")
    @TableField(value = "MATERIALS_REPORT_NUM_")
    private int materialsReportNum;
    /**
     * 总分
     */
    @ApiModelProperty(value = "总分")
    @TableField(value = "SUM_SCORE_")
    private double sumScore;

    /**
     * 排名
     */
    @ApiModelProperty(value = "排名")
    @TableField(exist = false)
    private int rank;


    /**
     * 获取主键
     */
    public String getId() {
        // id is a String mapped to ID_. With IdType.ASSIGN_ID, MyBatis-Plus generates a value on
        // insert when this field is null.
        return id;
    }
    /**
     * 设置主键
     */
    public void setId(String id) {
        // An id set before insert is kept instead of a generated one. On update by id, this value
        // selects which row changes.
        this.id = id;
    }
    /**
     * 获取年度
     */
    public String getYear() {
        // year is held as text, not a number, so comparing or sorting years follows string rules:
        // for example "10" sorts before "9".
        return year;
    }
    /**
     * 设置年度
     */
    public void setYear(String year) {
        // No format check is made; any string, including null, is stored.
        this.year = year;
    }
    /**
     * 获取省份名称
     */
    public String getAreaName() {
        // Area name and code are separate columns. Nothing here keeps them consistent, so setting
        // one leaves the other unchanged.
        return areaName;
    }
    /**
     * 设置省份名称
     */
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
    /**
     * 获取省份code
     */
    public String getAreaCode() {
        // areaCode maps to AREA_CODE_. Like areaName it is an object field with no default, so it
        // stays null until set.
        return areaCode;
    }
    /**
     * 设置省份code
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
    /**
     * 获取一月(上旬得分)
     */
    public double getJanSXScore() {
        // January's four fields set the pattern repeated for every month. Each is a primitive
        // double that starts at 0.0, so an unset score adds nothing to getSumScore.
        return janSXScore;
    }
    /**
     * 设置一月(上旬得分)
     */
    public void setJanSXScore(double janSXScore) {
        // No range check is made: a negative value lowers the total, and NaN makes getSumScore
        // return NaN for the whole record.
        this.janSXScore = janSXScore;
    }
    /**
     * 获取一月(中旬得分)
     */
    public double getJanZXScore() {
        return janZXScore;
    }
    /**
     * 设置一月(中旬得分)
     */
    public void setJanZXScore(double janZXScore) {
        this.janZXScore = janZXScore;
    }
    /**
     * 获取一月(下旬得分)
     */
    public double getJanXXScore() {
        return janXXScore;
    }
    /**
     * 设置一月(下旬得分)
     */
    public void setJanXXScore(double janXXScore) {
        this.janXXScore = janXXScore;
    }
    /**
     * 获取一月(月度得分)
     */
    public double getJanSMONTHLYScore() {
        // The monthly score is its own stored field, not computed from the three period scores,
        // and setting those leaves it unchanged. getSumScore adds all four, so a month with
        // periods 2, 3, 1 and monthly 6 contributes 12.
        return janSMONTHLYScore;
    }
    /**
     * 设置一月(月度得分)
     */
    public void setJanSMONTHLYScore(double janSMONTHLYScore) {
        // Stores the value as given; it is not checked against the January period scores.
        this.janSMONTHLYScore = janSMONTHLYScore;
    }
    /**
     * 获取二月(上旬得分)
     */
    public double getFebSXScore() {
        // February repeats the January layout, with columns named FEB_ plus the same suffixes.
        return febSXScore;
    }
    /**
     * 设置二月(上旬得分)
     */
    public void setFebSXScore(double febSXScore) {
        this.febSXScore = febSXScore;
    }
    /**
     * 获取二月(中旬得分)
     */
    public double getFebZXScore() {
        return febZXScore;
    }
    /**
     * 设置二月(中旬得分)
     */
    public void setFebZXScore(double febZXScore) {
        this.febZXScore = febZXScore;
    }
    /**
     * 获取二月(下旬得分)
     */
    public double getFebXXScore() {
        return febXXScore;
    }
    /**
     * 设置二月(下旬得分)
     */
    public void setFebXXScore(double febXXScore) {
        this.febXXScore = febXXScore;
    }
    /**
     * 获取二月(月度得分)
     */
    public double getFebSMONTHLYScore() {
        // Like January's, febSMONTHLYScore is stored as given and is not derived from the February
        // period scores.
        return febSMONTHLYScore;
    }
    /**
     * 设置二月(月度得分)
     */
    public void setFebSMONTHLYScore(double febSMONTHLYScore) {
        this.febSMONTHLYScore = febSMONTHLYScore;
    }
    /**
     * 获取三月(上旬得分)
     */
    public double getMarSXScore() {
        // March columns use the MAR_ prefix. Like every month, all four March fields are summed in
        // getSumScore.
        return marSXScore;
    }
    /**
     * 设置三月(上旬得分)
     */
    public void setMarSXScore(double marSXScore) {
        this.marSXScore = marSXScore;
    }
    /**
     * 获取三月(中旬得分)
     */
    public double getMarZXScore() {
        return marZXScore;
    }
    /**
     * 设置三月(中旬得分)
     */
    public void setMarZXScore(double marZXScore) {
        this.marZXScore = marZXScore;
    }
    /**
     * 获取三月(下旬得分)
     */
    public double getMarXXScore() {
        return marXXScore;
    }
    /**
     * 设置三月(下旬得分)
     */
    public void setMarXXScore(double marXXScore) {
        this.marXXScore = marXXScore;
    }
    /**
     * 获取三月(月度得分)
     */
    public double getMarSMONTHLYScore() {
        return marSMONTHLYScore;
    }
    /**
     * 设置三月(月度得分)
     */
    public void setMarSMONTHLYScore(double marSMONTHLYScore) {
        this.marSMONTHLYScore = marSMONTHLYScore;
    }
    /**
     * Accessors from April on keep the same shape: a plain read or write of one field, which maps
     * to an APR_ column here.
     */
    public double getAprSXScore() {
        return aprSXScore;
    }

    public void setAprSXScore(double aprSXScore) {
        this.aprSXScore = aprSXScore;
    }
    public double getAprZXScore() {
        return aprZXScore;
    }

    public void setAprZXScore(double aprZXScore) {
        this.aprZXScore = aprZXScore;
    }
    public double getAprXXScore() {
        return aprXXScore;
    }

    public void setAprXXScore(double aprXXScore) {
        this.aprXXScore = aprXXScore;
    }
    /**
     * aprSMONTHLYScore is independent of the three April period scores; writing any of them never
     * touches it.
     */
    public double getAprSMONTHLYScore() {
        return aprSMONTHLYScore;
    }

    public void setAprSMONTHLYScore(double aprSMONTHLYScore) {
        this.aprSMONTHLYScore = aprSMONTHLYScore;
    }
    /**
     * getSumScore reads the May fields directly rather than through these getters, so overriding a
     * getter in a subclass does not change the total.
     */
    public double getMaySXScore() {
        return maySXScore;
    }

    public void setMaySXScore(double maySXScore) {
        this.maySXScore = maySXScore;
    }
    public double getMayZXScore() {
        return mayZXScore;
    }

    public void setMayZXScore(double mayZXScore) {
        this.mayZXScore = mayZXScore;
    }
    public double getMayXXScore() {
        return mayXXScore;
    }

    public void setMayXXScore(double mayXXScore) {
        this.mayXXScore = mayXXScore;
    }
    public double getMaySMONTHLYScore() {
        return maySMONTHLYScore;
    }

    public void setMaySMONTHLYScore(double maySMONTHLYScore) {
        this.maySMONTHLYScore = maySMONTHLYScore;
    }
    /**
     * June's monthly score is added after its three period scores. Order does not change the total
     * beyond double rounding.
     */
    public double getJunSXScore() {
        return junSXScore;
    }

    public void setJunSXScore(double junSXScore) {
        this.junSXScore = junSXScore;
    }
    public double getJunZXScore() {
        return junZXScore;
    }

    public void setJunZXScore(double junZXScore) {
        this.junZXScore = junZXScore;
    }
    public double getJunXXScore() {
        return junXXScore;
    }

    public void setJunXXScore(double junXXScore) {
        this.junXXScore = junXXScore;
    }
    public double getJunSMONTHLYScore() {
        return junSMONTHLYScore;
    }

    public void setJunSMONTHLYScore(double junSMONTHLYScore) {
        this.junSMONTHLYScore = junSMONTHLYScore;
    }
    /**
     * A July score as large as Double.MAX_VALUE, together with any other positive score, pushes
     * getSumScore to Infinity, since the total is plain double addition.
     */
    public double getJulSXScore() {
        return julSXScore;
    }

    public void setJulSXScore(double julSXScore) {
        this.julSXScore = julSXScore;
    }
    public double getJulZXScore() {
        return julZXScore;
    }

    public void setJulZXScore(double julZXScore) {
        this.julZXScore = julZXScore;
    }
    public double getJulXXScore() {
        return julXXScore;
    }

    public void setJulXXScore(double julXXScore) {
        this.julXXScore = julXXScore;
    }
    public double getJulSMONTHLYScore() {
        return julSMONTHLYScore;
    }

    public void setJulSMONTHLYScore(double julSMONTHLYScore) {
        this.julSMONTHLYScore = julSMONTHLYScore;
    }
    /**
     * Scores may hold fractions: 0.5 here and 0.25 in the August monthly score add 0.75 to the
     * total.
     */
    public double getAugSXScore() {
        return augSXScore;
    }

    public void setAugSXScore(double augSXScore) {
        this.augSXScore = augSXScore;
    }
    public double getAugZXScore() {
        return augZXScore;
    }

    public void setAugZXScore(double augZXScore) {
        this.augZXScore = augZXScore;
    }
    public double getAugXXScore() {
        return augXXScore;
    }

    public void setAugXXScore(double augXXScore) {
        this.augXXScore = augXXScore;
    }
    public double getAugSMONTHLYScore() {
        return augSMONTHLYScore;
    }

    public void setAugSMONTHLYScore(double augSMONTHLYScore) {
        this.augSMONTHLYScore = augSMONTHLYScore;
    }
    /**
     * Each getter returns the stored value exactly. Rounding happens only in the double sums of
     * getSumScore.
     */
    public double getSepSXScore() {
        return sepSXScore;
    }

    public void setSepSXScore(double sepSXScore) {
        this.sepSXScore = sepSXScore;
    }
    public double getSepZXScore() {
        return sepZXScore;
    }

    public void setSepZXScore(double sepZXScore) {
        this.sepZXScore = sepZXScore;
    }
    public double getSepXXScore() {
        return sepXXScore;
    }

    public void setSepXXScore(double sepXXScore) {
        this.sepXXScore = sepXXScore;
    }
    public double getSepSMONTHLYScore() {
        return sepSMONTHLYScore;
    }

    public void setSepSMONTHLYScore(double sepSMONTHLYScore) {
        this.sepSMONTHLYScore = sepSMONTHLYScore;
    }
    /**
     * Writing an October period score never touches octSMONTHLYScore; each setter changes exactly
     * one field.
     */
    public double getOctSXScore() {
        return octSXScore;
    }

    public void setOctSXScore(double octSXScore) {
        this.octSXScore = octSXScore;
    }
    public double getOctZXScore() {
        return octZXScore;
    }

    public void setOctZXScore(double octZXScore) {
        this.octZXScore = octZXScore;
    }
    public double getOctXXScore() {
        return octXXScore;
    }

    public void setOctXXScore(double octXXScore) {
        this.octXXScore = octXXScore;
    }
    public double getOctSMONTHLYScore() {
        return octSMONTHLYScore;
    }

    public void setOctSMONTHLYScore(double octSMONTHLYScore) {
        this.octSMONTHLYScore = octSMONTHLYScore;
    }
    /**
     * November scores map to NOV_ columns and are summed like the others.
     */
    public double getNovSXScore() {
        return novSXScore;
    }

    public void setNovSXScore(double novSXScore) {
        this.novSXScore = novSXScore;
    }
    public double getNovZXScore() {
        return novZXScore;
    }

    public void setNovZXScore(double novZXScore) {
        this.novZXScore = novZXScore;
    }
    public double getNovXXScore() {
        return novXXScore;
    }

    public void setNovXXScore(double novXXScore) {
        this.novXXScore = novXXScore;
    }
    public double getNovSMONTHLYScore() {
        return novSMONTHLYScore;
    }

    public void setNovSMONTHLYScore(double novSMONTHLYScore) {
        this.novSMONTHLYScore = novSMONTHLYScore;
    }
    /**
     * December's four fields are the last month terms in getSumScore, followed by the five yearly
     * and report terms.
     */
    public double getDecSXScore() {
        return decSXScore;
    }

    public void setDecSXScore(double decSXScore) {
        this.decSXScore = decSXScore;
    }
    public double getDecZXScore() {
        return decZXScore;
    }

    public void setDecZXScore(double decZXScore) {
        this.decZXScore = decZXScore;
    }
    public double getDecXXScore() {
        return decXXScore;
    }

    public void setDecXXScore(double decXXScore) {
        this.decXXScore = decXXScore;
    }
    public double getDecSMONTHLYScore() {
        return decSMONTHLYScore;
    }

    public void setDecSMONTHLYScore(double decSMONTHLYScore) {
        this.decSMONTHLYScore = decSMONTHLYScore;
    }

    /**
     * vegetableYear is a yearly score, counted once in getSumScore beside the 48 monthly terms.
     */
    public double getVegetableYear() {
        return vegetableYear;
    }

    public void setVegetableYear(double vegetableYear) {
        this.vegetableYear = vegetableYear;
    }

    /**
     * facilityYear maps to FACILITY_YEAR_ and is added to the total once, like vegetableYear.
     */
    public double getFacilityYear() {
        return facilityYear;
    }

    public void setFacilityYear(double facilityYear) {
        this.facilityYear = facilityYear;
    }

    /**
     * yearReport maps to YEAR_REPORT_ and is added to the total like the other yearly scores.
     */
    public double getYearReport() {
        return yearReport;
    }

    public void setYearReport(double yearReport) {
        this.yearReport = yearReport;
    }

    /**
     * reportScore counts toward the total, while reportAwarded next to it does not.
     */
    public double getReportScore() {
        return reportScore;
    }

    public void setReportScore(double reportScore) {
        this.reportScore = reportScore;
    }

    /**
     * reportAwarded is stored in REPORT_AWARDED_ but left out of getSumScore. For example,
     * reportScore 8 with reportAwarded 2 adds 8, not 10, to the total.
     */
    public double getReportAwarded() {
        return reportAwarded;
    }

    public void setReportAwarded(double reportAwarded) {
        this.reportAwarded = reportAwarded;
    }

    /**
     * materialsScore is the last term summed into the total.
     */
    public double getMaterialsScore() {
        return materialsScore;
    }

    public void setMaterialsScore(double materialsScore) {
        this.materialsScore = materialsScore;
    }

    /**
     * materialsReportNum is an int count stored in MATERIALS_REPORT_NUM_, and getSumScore ignores
     * it. Reporting more materials changes the total only through materialsScore.
     */
    public int getMaterialsReportNum() {
        return materialsReportNum;
    }

    public void setMaterialsReportNum(int materialsReportNum) {
        this.materialsReportNum = materialsReportNum;
    }

    /**
     * Builds the total on every call by adding, left to right, the 48 monthly fields and then
     * vegetableYear, facilityYear, yearReport, reportScore and materialsScore; the stored sumScore
     * field is not read. Example: janSXScore 1.5, janZXScore 2, reportScore 4, materialsReportNum
     * 7 and all else 0 gives 7.5. Double rounding applies, so 0.1 plus 0.2 yields
     * 0.30000000000000004, not 0.3. A new score field changes the total only once it is added to
     * this expression.
     */
    public double getSumScore() {
        // 总分由各项得分累加得出，不含报表加分
        return this.janSXScore + this.janZXScore + this.janXXScore + this.janSMONTHLYScore+
                this.febSXScore + this.febZXScore + this.febXXScore +this.febSMONTHLYScore+
                this.marSXScore + this.marZXScore + this.marXXScore +this.marSMONTHLYScore+
                this.aprSXScore + this.aprZXScore + this.aprXXScore + this.aprSMONTHLYScore+
                this.maySXScore + this.mayZXScore + this.mayXXScore + this.maySMONTHLYScore+
                this.junSXScore + this.junZXScore + this.junXXScore + this.junSMONTHLYScore+
                this.julSXScore + this.julZXScore + this.julXXScore + this.julSMONTHLYScore+
                this.augSXScore + this.augZXScore + this.augXXScore + this.augSMONTHLYScore+
                this.sepSXScore + this.sepZXScore + this.sepXXScore + this.sepSMONTHLYScore+
                this.octSXScore + this.octZXScore + this.octXXScore + this.octSMONTHLYScore+
                this.novSXScore + this.novZXScore + this.novXXScore + this.novSMONTHLYScore+
                this.decSXScore + this.decZXScore + this.decXXScore + this.decSMONTHLYScore+
                this.vegetableYear + this.facilityYear + this.yearReport +
                this.reportScore + this.materialsScore;
    }

    /**
     * Stores into sumScore, which is mapped to SUM_SCORE_. getSumScore does not return this value;
     * it recomputes from the score fields each time.
     */
    public void setSumScore(double sumScore) {
        this.sumScore = sumScore;
    }

    public int getRank() {
        return rank;
    }

    /**
     * No check is made on the value; whatever rank the caller computes, including ties or 0, is
     * kept as given.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }
}
