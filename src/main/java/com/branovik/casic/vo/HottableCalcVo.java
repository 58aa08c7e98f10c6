/*
 * Describes one calculation formula with a description, a code, the expression text, the row or
 * column it applies to, and an integer sort order.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModelProperty;

public class HottableCalcVo {
    @ApiModelProperty(name = "desc", notes = "描述")
    private String desc;
    @ApiModelProperty(name = "code", notes = "编码")
    private String code;
    @ApiModelProperty(name = "mathExp", notes = "计算公式")
    private String mathExp;
    @ApiModelProperty(name = "mathField", notes = "计算行（列）")
    private String mathField;
    /**
     * Being a primitive int, sn defaults to 0 rather than null when never set, while the String
     * fields default to null.
     */
    @ApiModelProperty(name = "sn", notes = "排序")
    private int sn;


    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMathExp() {
        return mathExp;
    }

    public void setMathExp(String mathExp) {
        this.mathExp = mathExp;
    }

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMathField() {
        return mathField;
    }

    public void setMathField(String mathField) {
        this.mathField = mathField;
    }

    /**
     * Leaves every field at its default, to be filled through the setters.
     */
    public HottableCalcVo() {
    }

    /**
     * Arguments run desc, mathExp, code, mathField, sn, unlike the field order, so new
     * HottableCalcVo("Total", "A+B", "SUM", "row", 1) sets mathExp to "A+B" and code to "SUM".
     */
    public HottableCalcVo(String desc, String mathExp, String code, String mathField, int sn) {
        this.desc = desc;
        this.mathExp = mathExp;
        this.code = code;
        this.mathField = mathField;
        this.sn = sn;
    }
}
