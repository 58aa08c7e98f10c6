package com.branovik.casic.util;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * Excel export of annotated row classes (EasyPOI @Excel).
 */
public class ExcelUtils {

    /**
     * Writes the rows as one sheet, with a title row, and sends the workbook as the download
     * fileName (.xls).
     *
     * @param list      rows, instances of pojoClass
     * @param title     title row text
     * @param sheetName sheet name
     * @param pojoClass row class carrying the @Excel column annotations
     * @param fileName  download name, with extension
     * @param response  the response the workbook is written to
     * @throws IOException when the response cannot be written
     */
    public static void exportExcel(List<?> list, String title, String sheetName, Class<?> pojoClass, String fileName,
                                   HttpServletResponse response) throws IOException {
        try (Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams(title, sheetName), pojoClass, list)) {
            String name = URLEncoder.encode(fileName, "utf-8").replace("+", "%20");
            response.setCharacterEncoding("UTF-8");
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");
            response.setHeader("Content-Disposition", "attachment;filename=" + name);
            workbook.write(response.getOutputStream());
        }
    }
}
