/*
 * Describes one indicator by three strings, an alias code, a display name and its unit, with plain
 * getters and setters and Swagger notes.
 */
package com.branovik.casic.vo;

import io.swagger.annotations.ApiModelProperty;

public class CasicIndexItemVo {

    /**
     * All three fields start null, and nothing here checks or trims values, so a null or empty
     * code passes through as given.
     */
    @ApiModelProperty(name = "indexCode", notes = "指标别名")
    private String indexCode;
    @ApiModelProperty(name = "indexName", notes = "指标名称")
    private String indexName;
    /**
     * The Swagger note labels this field as the unit of measure.
     */
    @ApiModelProperty(name = "indexCompany", notes = "单位")
    private String indexCompany;

    public String getIndexCode() {
        return indexCode;
    }

    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexCompany() {
        return indexCompany;
    }

    public void setIndexCompany(String indexCompany) {
        this.indexCompany = indexCompany;
    }
}
