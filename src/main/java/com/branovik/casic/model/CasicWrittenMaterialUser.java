/*
 * Holds one reading record, linking a reading user's ID and reading time to a written-material ID,
 * mapped by MyBatis-Plus to the CASIC_WRITTEN_MATERIAL_USER table with each field bound to the
 * column named in its annotation.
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
import java.util.Date;

/**
*
* <p>
 * 文字材料人员阅读记录表
 * </p>
*
*/
@ApiModel(value = "文字材料人员阅读记录表", description = "文字材料人员阅读记录表")
@TableName("CASIC_WRITTEN_MATERIAL_USER")
public class CasicWrittenMaterialUser extends AutoFillModel<CasicWrittenMaterialUser> implements Serializable {

    /**
     * Fixed so that serialized instances stay compatible across recompiles while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID_", type = IdType.INPUT)
    @ApiModelProperty("主键")
    private String id;

    /**
     * 阅读用户ID
     */
    @ApiModelProperty("阅读用户ID")
    @TableField("READ_USER_ID")
    private String readUserId;

    /**
     * 阅读时间
     */
    @ApiModelProperty("阅读时间")
    @TableField("READ_TIME")
    private Date readTime;

    /**
     * 乐观锁
     */
    @ApiModelProperty("乐观锁")
    @TableField("REVISION_")
    private String revision;

    /**
     * 文字材料ID
     */
    @ApiModelProperty("文字材料ID")
    @TableField("WRITTEN_MATERIAL_ID_")
    private String writtenMaterialId;


    public String getId() {
        return id;
    }

    /**
     * With IdType.INPUT, MyBatis-Plus does not generate the key, so the caller must set it before
     * an insert.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getReadUserId() {
        return readUserId;
    }

    public void setReadUserId(String readUserId) {
        this.readUserId = readUserId;
    }

    public Date getReadTime() {
        return readTime;
    }

    /**
     * The Date reference is stored without copying, so later changes to the passed object also
     * change this record.
     */
    public void setReadTime(Date readTime) {
        this.readTime = readTime;
    }

    public String getRevision() {
        return revision;
    }

    /**
     * Stored and returned exactly as given; nothing in this class increments or compares it.
     */
    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getWrittenMaterialId() {
        return writtenMaterialId;
    }

    public void setWrittenMaterialId(String writtenMaterialId) {
        this.writtenMaterialId = writtenMaterialId;
    }

    @Override
    public String toString() {
        // Concatenates all five fields; null fields print as "null", and readTime uses Date's
        // default text form.
        return "CasicWrittenMaterialUser{" +
        "id=" + id +
        ", readUserId=" + readUserId +
        ", readTime=" + readTime +
        ", revision=" + revision +
        ", writtenMaterialId=" + writtenMaterialId +
        "}";
    }
}
