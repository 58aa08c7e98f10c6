package com.branovik.casic.service;

import com.fasterxml.jackson.databind.node.ObjectNode;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 填报导入
 */
public interface IFillUploadService {

    /**
     * 下载导入模板，写入response
     * @param type 模板类型 docx, xlsx
     * @param data 当前填报的数据，可为空
     * @param downType 下载类型 emptyTemplate
     */
    void downloadTemplate(String taskId, String type, ObjectNode data, HttpServletResponse response, String downType) throws Exception;

    /**
     * 导入填报数据
     */
    ObjectNode uploadFillData(MultipartFile file, String taskId) throws Exception;
}
