package com.branovik.form.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.form.model.Form;
import com.branovik.form.model.FormDataTemplate;
import com.branovik.form.param.DataTemplateQueryVo;

import javax.servlet.http.HttpServletResponse;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's data template (过录) manager: only the members this project calls.
 */
public interface FormDataTemplateManager extends BaseManager<FormDataTemplate> {

    /** The template's rows (main table "t" left-joined with its sub tables), filtered, sorted and paged by the query. */
    PageList<Map<String, Object>> getList(FormDataTemplate template, DataTemplateQueryVo queryVo) throws Exception;

    /**
     * Writes the rows of the template with this alias as an .xlsx download: columns exportField (or
     * the template's displayField when empty); getType "all" exports every row, else the filter's
     * page; with a taskId only the data of the task and its child tasks (column task_id_); exportType
     * "disasterStatistics" or "cashCropComprehensiveQuery" keeps only the rows of the reported tasks'
     * data (TaskService) in the filter's params regionIds and createTimes; the file is
     * named by the filter's "exportFileName" parameter or the template name. formKey and params are
     * not used.
     */
    void exportData(HttpServletResponse response, String alias, String getType, String formKey, String exportField,
                    QueryFilter queryFilter, String taskId, String exportType, Map<String, Object> params) throws Exception;

    List<String> getAliasByIds(List<String> ids);

    /** Published templates: params publish, publishPositions (list), taskType, formKey. */
    List<Map<String, String>> getTaskByPosition(Map<String, Object> params);

    /** Forms by params isMain, status, formType and typeId (list of type ids). */
    List<Form> getFormBySysTypekey(Map<String, Object> params);
}
