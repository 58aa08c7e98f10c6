package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * Stand-in for the platform's category/type tree node, over the stand-in's SYS_TYPE table.
 */
@TableName("SYS_TYPE")
public class SysType {

    @TableId("ID_")
    private String id;
    @TableField("PARENT_ID_")
    private String parentId;
    /** Category group (see CategoryConstants). */
    @TableField("GROUP_KEY_")
    private String groupKey;
    @TableField("TYPE_KEY_")
    private String typeKey;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public String getTypeKey() {
        return typeKey;
    }
}
