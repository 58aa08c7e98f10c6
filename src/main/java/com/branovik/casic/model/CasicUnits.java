/*
 * Maps one CASIC_UNITS row, a unit of measure with code, name and sort number, through
 * MyBatis-Plus annotations. The Swagger annotations describe each field for the API docs, and the
 * getters and setters hold no logic.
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
 * <p>
 * 计量单位
 * </p>
 */
@TableName("CASIC_UNITS")
@ApiModel(value = "CasicUnits对象", description = "计量单位")
public class CasicUnits extends BaseModel<CasicUnits> {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the key on insert whenever id is still null, so
     * callers normally leave it unset.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "编码")
    @TableField("CODE_")
    private String code;

    @ApiModelProperty(value = "名称")
    @TableField("NAME_")
    private String name;

    /**
     * A boxed Integer with no default, so a unit saved without a sort number keeps null here.
     */
    @ApiModelProperty(value = "排序")
    @TableField("SN_")
    private Integer sn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    /**
     * Gives the base model the id as the primary key value for its by-id operations.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        return "CasicUnits{" +
                "id=" + id +
                ", code=" + code +
                ", name=" + name +
                ", sn=" + sn +
                "}";
    }
}
