package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * Stand-in for the platform's data-dictionary entry of a SysType, over the stand-in's SYS_DATA_DICT table.
 */
@TableName("SYS_DATA_DICT")
public class DataDict {

    @TableId("ID_")
    private String id;
    @TableField("TYPE_ID_")
    private String typeId;
    @TableField("KEY_")
    private String key;
    @TableField("NAME_")
    private String name;
    /** Order within the type. */
    @TableField("SN_")
    private Integer sn;

    public String getId() {
        return id;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public Integer getSn() {
        return sn;
    }
}
