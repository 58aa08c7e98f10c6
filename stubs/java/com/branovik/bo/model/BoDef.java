package com.branovik.bo.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * Stand-in for the platform's business-object (BO) definition, over the stand-in's FORM_BO_DEF table.
 * Its entities (tables) are linked in FORM_BO_ENT_RELATION, its forms in FORM_BO_RELATION.
 */
@TableName("FORM_BO_DEF")
public class BoDef {

    @TableId("ID_")
    private String id;
    @TableField("ALIAS_")
    private String alias;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
