package com.branovik.casic.manager;

import com.branovik.base.query.PageList;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * Both methods write their output to the response. The B6 variant is given a prepared Workbook,
 * while the other receives rows as column-to-value maps.
 */
public interface IQueryExportService {
    
    /**
     * 处理查询结果导出请求
     * 
     * @param response HTTP响应对象
     * @param pageList 查询结果数据
     * @throws Exception 导出异常
     */
    void handleChoreBugExport(HttpServletResponse response, PageList<Map<String, Object>> pageList) throws Exception;
    
    /**
     * 处理B6汇总表导出请求
     * 
     * @param workbook 原始工作簿
     * @param taskId 任务id
     * @param response HTTP响应对象
     * @throws Exception 导出异常
     */
    void handleB6SummaryExport(Workbook workbook, String taskId, HttpServletResponse response) throws Exception;
}
