/*
 * Contract for CasicDataValidationResult records: saving, removing and reading them per task, plus
 * export.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicDataValidationResult;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/** 
 * 
 * <pre> 
 * 描述：CasicDataValidationResult 处理接口
 * </pre>
 */
public interface CasicDataValidationResultManager extends BaseManager<CasicDataValidationResult>{

    /**
     * Takes the task id separately from the list of results it saves.
     */
    void saveResults(List<CasicDataValidationResult> results, String taskId);

    void removeByTaskId(String taskId);

    List<CasicDataValidationResult> getByTaskId(String taskId);

    /**
     * Same signature as the export in CasicDataExceptionManager, but it works on validation
     * results.
     */
    void exportDataExceptionCurrent(String taskId, List<CasicDataValidationResult> dataExceptions, HttpServletResponse response,Integer type) throws Exception;
    
}
