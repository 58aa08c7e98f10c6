package poi.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import javax.servlet.http.HttpServletResponse;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Excel export helper the controllers import: an XSSF sheet with a one- or
 * multi-row header, the rows below, and its download.
 */
public class ExcelUtil {

    /**
     * Workbook with one sheet named title. The header is the nested displayFields tree
     * ({name, desc, children}: a parent spans its leaves, a leaf spans the remaining header rows)
     * or, when displayFields is null, one header row of fieldMap's values. Columns (leaf names, or
     * fieldMap's keys in order) pick the row values; numbers become numeric cells.
     */
    public static XSSFWorkbook exportMultipleHeaderXlsx(String title, ArrayNode displayFields, int columnWidth, Map<String, String> fieldMap,
                                                        List<Map<String, Object>> rows, int headerRows, Object extra) throws Exception {
        XSSFWorkbook workbook = new XSSFWorkbook();
        XSSFSheet sheet = workbook.createSheet(title);
        CellStyle headerStyle = workbook.createCellStyle();
        XSSFFont bold = workbook.createFont();
        bold.setBold(true);
        headerStyle.setFont(bold);
        headerStyle.setAlignment(HorizontalAlignment.CENTER);
        headerStyle.setVerticalAlignment(VerticalAlignment.CENTER);

        List<String> columns = new ArrayList<>();
        int rowCount = displayFields == null ? 1 : Math.max(headerRows, 1);
        for (int r = 0; r < rowCount; r++) {
            sheet.createRow(r);
        }
        if (displayFields == null) {
            for (Map.Entry<String, String> e : fieldMap.entrySet()) {
                headerCell(sheet, 0, columns.size(), e.getValue(), headerStyle);
                columns.add(e.getKey());
            }
        } else {
            addHeader(sheet, displayFields, 0, rowCount, columns, headerStyle);
        }

        int r = rowCount;
        for (Map<String, Object> data : rows) {
            XSSFRow row = sheet.createRow(r++);
            for (int c = 0; c < columns.size(); c++) {
                Object value = data.get(columns.get(c));
                XSSFCell cell = row.createCell(c);
                if (value instanceof Number) {
                    cell.setCellValue(((Number) value).doubleValue());
                } else if (value != null) {
                    cell.setCellValue(value.toString());
                }
            }
        }
        for (int c = 0; c < columns.size(); c++) {
            sheet.setColumnWidth(c, columnWidth * 256);
        }
        return workbook;
    }

    /** Writes the header cells of nodes at row depth (and below), appending their leaf names to columns. */
    private static void addHeader(XSSFSheet sheet, JsonNode nodes, int depth, int rowCount, List<String> columns, CellStyle style) {
        for (JsonNode node : nodes) {
            int first = columns.size();
            JsonNode children = node.get("children");
            if (children != null && children.size() > 0) {
                addHeader(sheet, children, depth + 1, rowCount, columns, style);
                headerCell(sheet, depth, first, node.path("desc").asText(), style);
                if (columns.size() - 1 > first) {
                    sheet.addMergedRegion(new CellRangeAddress(depth, depth, first, columns.size() - 1));
                }
            } else {
                headerCell(sheet, depth, first, node.path("desc").asText(), style);
                if (rowCount - 1 > depth) {
                    sheet.addMergedRegion(new CellRangeAddress(depth, rowCount - 1, first, first));
                }
                columns.add(node.path("name").asText());
            }
        }
    }

    private static void headerCell(XSSFSheet sheet, int row, int col, String text, CellStyle style) {
        XSSFCell cell = sheet.getRow(row).createCell(col);
        cell.setCellValue(text);
        cell.setCellStyle(style);
    }

    /** Sends the workbook as the download fileName.xlsx. */
    public static void downloadXlsx(XSSFWorkbook workbook, String fileName, HttpServletResponse response) throws Exception {
        String name = URLEncoder.encode(fileName + ".xlsx", "utf-8").replace("+", "%20");
        response.setCharacterEncoding("UTF-8");
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");
        response.setHeader("Content-Disposition", "attachment;filename=" + name);
        try (OutputStream out = response.getOutputStream()) {
            workbook.write(out);
        } finally {
            workbook.close();
        }
    }

    /** The number with two decimals, as plain text (no exponent). */
    public static String bigDecimalConver2Str(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
