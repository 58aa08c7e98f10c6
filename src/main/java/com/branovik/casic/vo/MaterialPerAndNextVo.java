package com.branovik.casic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * The previous or next item of a list (material or message): its id and title. An empty id with
 * the title "无数据" means there is none.
 */
@ApiModel(value = "上一条下一条Vo", description = "上一条下一条Vo")
public class MaterialPerAndNextVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("ID")
    private String id;

    @ApiModelProperty("标题")
    private String title;

    public MaterialPerAndNextVo() {
    }

    public MaterialPerAndNextVo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
