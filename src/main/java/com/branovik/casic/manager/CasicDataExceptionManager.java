/*
 * Contract for CasicDataException records: lookup by task and export to an HTTP response.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicDataException;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/** 
 * 
 * <pre> 
 * 描述：CasicDataException 处理接口
 * </pre>
 */
public interface CasicDataExceptionManager extends BaseManager<CasicDataException>{

    List<CasicDataException> getByTaskId(String taskId);

    /**
     * The exceptions to export arrive as an argument, alongside the task id and an Integer type.
     */
    void exportDataExceptionCurrent(String taskId, List<CasicDataException> dataExceptions, HttpServletResponse response,Integer type) throws Exception;
}
