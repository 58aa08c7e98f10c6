package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * Stand-in for the platform's system property (alias -> value), over the stand-in's SYS_PROPERTIES table.
 */
@TableName("SYS_PROPERTIES")
public class SysProperties {

    @TableId("ID_")
    private String id;
    @TableField("ALIAS_")
    private String alias;
    @TableField("VALUE_")
    private String value;

    public String getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public String getValue() {
        return value;
    }
}
