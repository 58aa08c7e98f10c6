/*
 * Builds Excel workbooks with Apache POI and writes them to the HTTP response. One path turns a
 * page of query rows, each a map from column name to value, into a single sheet with a fixed
 * nine-column header and bordered, typed cells. The other takes the workbook built from the
 * current task's filled data and renames its first sheet. It then copies the first sheet of a
 * supplied workbook into a new second sheet, carrying styles, string and numeric values, merged
 * regions and column widths. Each path writes the resulting workbook straight to the response
 * output stream.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.query.PageList;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.casic.manager.CasicTaskAssigneeManager;
import com.branovik.casic.manager.IQueryExportService;
import com.branovik.casic.model.CasicTaskAssignee;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.BuiltinFormats;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Component;

/**
 * <pre>
 * 描述：查询导出服务实现类 查询导出服务
 * </pre>
 */
@Component
public class QueryExportServiceImpl implements IQueryExportService {

    @Override
    public void handleChoreBugExport(HttpServletResponse response, PageList<Map<String, Object>> pageResult) throws Exception {
        @SuppressWarnings("resource")
        XSSFWorkbook workbook = new XSSFWorkbook();
        XSSFSheet sheet = workbook.createSheet();

        // The file name is URL-encoded as UTF-8 so the Chinese name survives in the header.
        String fileName = URLEncoder.encode("杂食害虫查询结果.xlsx", "utf-8");
        response.setHeader("content-disposition", "attachment;filename=" + fileName);
        // An empty result still downloads a valid workbook with one blank sheet and no header row.
        if (BeanUtils.isEmpty(pageResult) || BeanUtils.isEmpty(pageResult.getRows())) {
            workbook.write(response.getOutputStream());
            return;
        }

        // Header and content styles clone this base and then set their own font, so changing one
        // font never alters the other style.
        XSSFCellStyle baseStyle = workbook.createCellStyle();

        baseStyle.setAlignment(HorizontalAlignment.LEFT);
        baseStyle.setBorderBottom(BorderStyle.MEDIUM);
        baseStyle.setBorderTop(BorderStyle.MEDIUM);
        baseStyle.setBorderLeft(BorderStyle.MEDIUM);
        baseStyle.setBorderRight(BorderStyle.MEDIUM);

        XSSFCellStyle headerStyle = workbook.createCellStyle();
        headerStyle.cloneStyleFrom(baseStyle);
        XSSFFont headerFont = workbook.createFont();
        headerFont.setBold(true);
        headerFont.setFontName("Calibri");
        headerFont.setFontHeightInPoints((short) 11);
        headerStyle.setFont(headerFont);

        XSSFCellStyle contentStyle = workbook.createCellStyle();
        contentStyle.cloneStyleFrom(baseStyle);
        XSSFFont contentFont = workbook.createFont();
        contentFont.setBold(false);
        contentFont.setFontName("等线");
        contentFont.setFontHeightInPoints((short) 11);
        contentStyle.setFont(contentFont);

        XSSFCellStyle valueStyle = workbook.createCellStyle();
        valueStyle.cloneStyleFrom(contentStyle);
        valueStyle.setAlignment(HorizontalAlignment.RIGHT);
        // The built-in "0.00" format shows 3.5 as 3.50 in the numeric columns.
        valueStyle.setDataFormat(BuiltinFormats.getBuiltinFormat("0.00"));


        XSSFRow row0 = sheet.createRow(0);
        List<String> headLabels = Arrays.asList(
                "作物名称", "期别", "地区", "指标名称", "发生面积（万亩次）",
                "防治面积（万亩次）", "挽回损失（吨）", "实际损失（吨）", "发生程度"
        );
        for (int i = 0; i < headLabels.size(); i++) {
            XSSFCell cell = row0.createCell(i);
            cell.setCellValue(headLabels.get(i));
            cell.setCellStyle(headerStyle);
            // Widths are in 1/256 of a character, so 34 * 128 = 4352 gives each column about 17
            // characters.
            sheet.setColumnWidth(i, 34 * 128);
        }
        // Column indexes must match the order of headLabels. The map's iteration order does not
        // matter, because every cell is created at its explicit index.
        Map<String, Integer> colIndexMapping = new HashMap<String, Integer>() {
            {
                put("f_cropsname", 0);
                put("periods_", 1);
                put("assignee_name_", 2);
                put("f_indexname", 3);
                put("f_fsmjwmc", 4);
                put("f_fzmjwmc", 5);
                put("f_whssd", 6);
                put("f_sjssd", 7);
                put("f_fscd", 8);
            }
        };
        for (int i = 0; i < pageResult.getRows().size(); i++) {
            Map<String, Object> data = pageResult.getRows().get(i);
            // Data row i goes to sheet row i + 1, below the header.
            XSSFRow row = sheet.createRow(i + 1);

            for (Map.Entry<String, Integer> entry : colIndexMapping.entrySet()) {
                // Each mapped cell is created and styled before the value checks, so missing or
                // null values still show bordered blank cells.
                XSSFCell cell = row.createCell(entry.getValue());

                // Columns 4 to 7 are the area and loss figures and are treated as numbers.
                boolean isNumber = 4 <= entry.getValue() && 7 >= entry.getValue();
                cell.setCellType(isNumber ? CellType.NUMERIC : CellType.STRING);
                cell.setCellStyle(isNumber ? valueStyle : contentStyle);

                if (!data.containsKey(entry.getKey())) {
                    continue;
                }
                Object rawValue = data.get(entry.getKey());
                if (null == rawValue){
                    continue;
                }
                if (isNumber){
                    // Values in numeric columns must be BigDecimal; any other type fails the cast.
                    BigDecimal decimal = (BigDecimal) rawValue;
                    cell.setCellValue(decimal.doubleValue());
                }else {
                    // 去掉包含的 (部、省、市) 字符串
                    String value = rawValue.toString().trim();
                    // For example, a period value of "第3期(省)" is written as "第3期".
                    if (1 == entry.getValue()){
                        value = value.replace("(部)","")
                                .replace("(省)","")
                                .replace("(市)","")
                        ;
                    }
                    cell.setCellValue(value);
                }
            }
        }
        // Freezes the header row so it stays visible while scrolling.
        sheet.createFreezePane(0, 1);
        workbook.write(response.getOutputStream());
    }

    @Override
    public void handleB6SummaryExport(Workbook workbook, String taskId, HttpServletResponse response) throws Exception {
        CasicTaskAssigneeManager assigneeManager = AppUtil.getBean(CasicTaskAssigneeManager.class);
        CasicTaskAssignee task = assigneeManager.get(taskId);
        // The returned workbook is the one written out; the workbook parameter only supplies the
        // sheet to copy.
        Workbook curTaskWb = assigneeManager.getFillDataWorkBook(task, response);
        Sheet curSheet = workbook.getSheetAt(0);
        curTaskWb.setSheetName(0,"本级");
        Sheet target = curTaskWb.createSheet("下级");

        Iterator<Row> rowIterator = curSheet.rowIterator();
        Map<Integer, CellStyle> styleMap = new HashMap<>();
        int maxColumnSize = 0;
        while (rowIterator.hasNext()
        ){
            Row curRow = rowIterator.next();
            // Target rows keep the source row numbers, so gaps stay in place and merged regions
            // copied later line up.
            Row targetRow = target.createRow(curRow.getRowNum());
            // getLastCellNum is one past the last cell index, so the maximum equals the number of
            // columns whose widths are copied.
            if (maxColumnSize < curRow.getLastCellNum()){
                maxColumnSize = curRow.getLastCellNum();
            }
            target.setDefaultRowHeight(curSheet.getDefaultRowHeight());
            Iterator<Cell> cellIterator = curRow.cellIterator();
            while (cellIterator.hasNext()){
                Cell curCell = cellIterator.next();

                CellStyle curCellStyle = curCell.getCellStyle();
                // A style from another workbook cannot be assigned directly, so each distinct
                // source style is cloned into curTaskWb once and reused for every cell that shares
                // it.
                Integer hashCode = curCellStyle.hashCode();
                CellStyle cellStyle;
                if (styleMap.containsKey(hashCode)){
                    cellStyle = styleMap.get(hashCode);
                }else {
                    cellStyle = curTaskWb.createCellStyle();
                    cellStyle.cloneStyleFrom(curCellStyle);
                    styleMap.put(hashCode, cellStyle);
                }
                Cell targetRowCell = targetRow.createCell(curCell.getColumnIndex());
                targetRowCell.setCellStyle(cellStyle);
                // Only string and numeric values are copied; formula, boolean and blank cells keep
                // only their style.
                if (CellType.STRING.equals(curCell.getCellType())){
                    targetRowCell.setCellValue(curCell.getStringCellValue());
                    continue;
                }
                if (CellType.NUMERIC.equals(curCell.getCellType())){
                    targetRowCell.setCellValue(curCell.getNumericCellValue());
                }
            }
        }

        List<CellRangeAddress> mergedRegions = curSheet.getMergedRegions();
        // Regions are reused at the same addresses, which stay valid because row and column
        // indexes are unchanged.
        for (CellRangeAddress mergedRegion : mergedRegions) {
            target.addMergedRegion(mergedRegion);
        }

        for (int i = 0; i < maxColumnSize; i++) {
            target.setColumnWidth(i, curSheet.getColumnWidth(i));
        }

        curTaskWb.write(response.getOutputStream());
    }
}
