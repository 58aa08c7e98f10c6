package com.branovik.form.param;

import com.branovik.base.query.QueryFilter;

import java.util.Map;

/**
 * Stand-in for the platform's 过录 query: the template id plus the usual paging, conditions
 * (columns of the template's tables: main table alias "t", sub tables by their table names) and sorting.
 */
public class DataTemplateQueryVo extends QueryFilter<Map<String, Object>> {

    private String templateId;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
