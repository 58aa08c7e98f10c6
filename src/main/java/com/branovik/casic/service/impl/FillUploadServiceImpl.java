/*
 * Turns a task's fill data into a downloadable Word or Excel file and reads such a file back into
 * fill data. Both directions resolve the task id to an assignee record, then its task instance,
 * the bound form key, the form's first business object and that object's attributes grouped by
 * entity. Written and read grids line up by entity position and header label, so uploads match
 * downloads only while entity order and attribute labels stay the same.
 */
package com.branovik.casic.service.impl;

import com.branovik.base.exception.BaseException;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.JsonUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.bo.model.BoDef;
import com.branovik.bo.persistence.manager.BoDefManager;
import com.branovik.bo.persistence.manager.BoEntManager;
import com.branovik.casic.manager.CasicTaskAssigneeManager;
import com.branovik.casic.manager.CasicTaskInstManager;
import com.branovik.casic.model.CasicTaskAssignee;
import com.branovik.casic.model.CasicTaskInst;
import com.branovik.casic.service.IFillUploadService;
import com.branovik.form.persistence.manager.FormManager;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 填报导入。模板按任务表单绑定的(第一个)业务对象生成：每个实体一个工作表(xlsx)或一个表格(docx)，主实体在前；
 * 首行为字段名称(描述)，其下为数据行(主实体一行，子实体每条一行)。
 * 填报数据的形式与任务填报(completeTask)相同：{ 业务对象别名: { 字段: 值, ..., "sub_"+子实体名: [ { 字段: 值 } ] } }
 */
@Service
public class FillUploadServiceImpl implements IFillUploadService {

    /**
     * When downType equals this, any passed data is ignored and only an empty main row is written.
     */
    private static final String EMPTY_TEMPLATE = "emptyTemplate";

    private static final String SUB_PREFIX = "sub_";

    @Resource
    CasicTaskInstManager casicTaskInstManager;

    @Resource
    FormManager formManager;

    @Resource
    BoDefManager boDefManager;

    @Resource
    BoEntManager boEntManager;

    @Override
    public void downloadTemplate(String taskId, String type, ObjectNode data, HttpServletResponse response, String downType) throws Exception {
        CasicTaskInst inst = getTaskInst(taskId);
        BoDef boDef = getBoDef(inst.getBindFormKey());
        Map<String, List<JsonNode>> entities = getEntities(boDef);
        // Null for an empty template or null data. Otherwise it takes the value under the business
        // object's alias if present, else data itself, so callers may pass {alias: {...}} or the
        // inner object.
        JsonNode fillData = null == data || EMPTY_TEMPLATE.equals(downType) ? null : data.has(boDef.getAlias()) ? data.get(boDef.getAlias()) : data;
        String formName = formManager.getMainByFormKey(inst.getBindFormKey()).getName();
        response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode(formName + "." + type, "utf-8"));

        Map<String, List<List<String>>> grids = new LinkedHashMap<>();
        // grids.isEmpty() is read before the put, so only the first entity is treated as main and
        // gets the one-row grid.
        entities.forEach((name, attrs) -> grids.put(name, toGrid(name, attrs, grids.isEmpty(), fillData)));
        if ("docx".equals(type)) {
            try (XWPFDocument document = new XWPFDocument()) {
                document.createParagraph().createRun().setText(formName);
                for (Map.Entry<String, List<List<String>>> grid : grids.entrySet()) {
                    document.createParagraph().createRun().setText(grid.getKey());
                    // Every grid has its header row, and every row has one cell per attribute, so
                    // the header width fits all rows.
                    XWPFTable table = document.createTable(grid.getValue().size(), grid.getValue().get(0).size());
                    for (int i = 0; i < grid.getValue().size(); i++) {
                        for (int j = 0; j < grid.getValue().get(i).size(); j++) {
                            table.getRow(i).getCell(j).setText(grid.getValue().get(i).get(j));
                        }
                    }
                }
                document.write(response.getOutputStream());
            }
            return;
        }
        // Any type other than docx yields an XLSX workbook, with one sheet per entity.
        try (Workbook workbook = new XSSFWorkbook()) {
            for (Map.Entry<String, List<List<String>>> grid : grids.entrySet()) {
                Sheet sheet = workbook.createSheet(grid.getKey());
                for (int i = 0; i < grid.getValue().size(); i++) {
                    Row row = sheet.createRow(i);
                    for (int j = 0; j < grid.getValue().get(i).size(); j++) {
                        row.createCell(j).setCellValue(grid.getValue().get(i).get(j));
                    }
                }
            }
            workbook.write(response.getOutputStream());
        }
    }

    @Override
    public ObjectNode uploadFillData(MultipartFile file, String taskId) throws Exception {
        BoDef boDef = getBoDef(getTaskInst(taskId).getBindFormKey());
        Map<String, List<JsonNode>> entities = getEntities(boDef);
        // 按实体顺序读出各表格/工作表的单元格文本
        List<List<List<String>>> grids = new ArrayList<>();
        // String.valueOf turns a null name into the text null, which matches neither extension and
        // ends in the format error. Lower-casing lets .DOCX and .XLSX match too.
        String fileName = String.valueOf(file.getOriginalFilename()).toLowerCase();
        if (fileName.endsWith(".docx")) {
            // Each table becomes one grid, in document order; text outside tables, including the
            // entity headings, is ignored.
            try (XWPFDocument document = new XWPFDocument(file.getInputStream())) {
                for (XWPFTable table : document.getTables()) {
                    List<List<String>> grid = new ArrayList<>();
                    for (XWPFTableRow row : table.getRows()) {
                        List<String> cells = new ArrayList<>();
                        for (XWPFTableCell cell : row.getTableCells()) {
                            cells.add(cell.getText().trim());
                        }
                        grid.add(cells);
                    }
                    grids.add(grid);
                }
            }
        } else if (fileName.endsWith(".xlsx")) {
            DataFormatter formatter = new DataFormatter();
            try (Workbook workbook = new XSSFWorkbook(file.getInputStream())) {
                // The row iterator skips rows that were never created, so empty rows between data
                // rows drop out before matching.
                for (Sheet sheet : workbook) {
                    List<List<String>> grid = new ArrayList<>();
                    for (Row row : sheet) {
                        List<String> cells = new ArrayList<>();
                        // getLastCellNum is one past the last cell index. With cells in A and C, j
                        // runs 0..2 and the missing B is formatted as an empty string.
                        for (int j = 0; j < row.getLastCellNum(); j++) {
                            cells.add(formatter.formatCellValue(row.getCell(j)).trim());
                        }
                        grid.add(cells);
                    }
                    grids.add(grid);
                }
            }
        } else {
            throw new BaseException("仅支持docx、xlsx格式的文件");
        }

        ObjectNode result = JsonUtil.createObjectNode();
        ObjectNode main = result.putObject(boDef.getAlias());
        int index = 0;
        for (Map.Entry<String, List<JsonNode>> entity : entities.entrySet()) {
            // The n-th table or sheet feeds the n-th entity; an entity without a grid gets no
            // rows.
            List<List<String>> grid = index < grids.size() ? grids.get(index) : new ArrayList<>();
            // 表头的字段名称对应到字段
            List<String> columns = new ArrayList<>();
            // Each header is compared with every attribute label. Without a break the last match
            // wins, and an unknown header stays null so its column is skipped; for example, header
            // 姓名 maps to the attribute whose desc is 姓名.
            for (String header : grid.isEmpty() ? new ArrayList<String>() : grid.get(0)) {
                String column = null;
                for (JsonNode attr : entity.getValue()) {
                    if (header.equals(label(attr))) {
                        column = attr.get("name").asText();
                    }
                }
                columns.add(column);
            }
            List<ObjectNode> rows = new ArrayList<>();
            // Skips the header row; for an empty grid min(1, 0) is 0, which gives an empty
            // sublist.
            for (List<String> cells : grid.subList(Math.min(1, grid.size()), grid.size())) {
                ObjectNode row = JsonUtil.createObjectNode();
                boolean blank = true;
                // Extra cells past the header are dropped and short rows leave fields unset; every
                // value is stored as a string.
                for (int j = 0; j < cells.size() && j < columns.size(); j++) {
                    if (null != columns.get(j)) {
                        row.put(columns.get(j), cells.get(j));
                        blank = blank && cells.get(j).isEmpty();
                    }
                }
                // Rows whose mapped cells are all empty are dropped; unmapped columns do not
                // count.
                if (!blank) {
                    rows.add(row);
                }
            }
            // The first entity fills main from its first kept row only; every other entity becomes
            // a sub_ array, present even when empty.
            if (index++ == 0) {
                if (!rows.isEmpty()) {
                    main.setAll(rows.get(0));
                }
            } else {
                main.putArray(SUB_PREFIX + entity.getKey()).addAll(rows);
            }
        }
        return result;
    }

    private CasicTaskInst getTaskInst(String taskId) {
        // taskId is an assignee record id; an empty id and an unknown id end in the same error.
        CasicTaskAssignee task = StringUtil.isEmpty(taskId) ? null : AppUtil.getBean(CasicTaskAssigneeManager.class).get(taskId);
        if (null == task) {
            throw new BaseException("任务不存在");
        }
        return casicTaskInstManager.getById(task.getTaskInstId());
    }

    /** 表单绑定的第一个业务对象 */
    private BoDef getBoDef(String formKey) {
        List<BoDef> boDefs = boDefManager.getByFormKey(formKey);
        if (boDefs.isEmpty()) {
            throw new BaseException("表单未绑定业务对象");
        }
        return boDefs.get(0);
    }

    /** 业务对象的实体名 -> 字段(id, entId, name, desc, dataType)，主实体在前 */
    private Map<String, List<JsonNode>> getEntities(BoDef boDef) throws Exception {
        Map<String, List<JsonNode>> byEntId = new LinkedHashMap<>();
        // Groups attributes by entId, keeping the order in which each entId first appears.
        for (JsonNode attr : boDefManager.getBOJson(boDef.getId()).get("children")) {
            byEntId.computeIfAbsent(attr.get("entId").asText(), k -> new ArrayList<>()).add(attr);
        }
        Map<String, List<JsonNode>> entities = new LinkedHashMap<>();
        byEntId.forEach((entId, attrs) -> entities.put(boEntManager.getById(entId).getName(), attrs));
        return entities;
    }

    /** 表头一行，再加数据行：主实体一行(无数据时为空行)，子实体为data中该实体的各条 */
    private static List<List<String>> toGrid(String entity, List<JsonNode> attrs, boolean isMain, JsonNode data) {
        List<List<String>> grid = new ArrayList<>();
        List<String> header = new ArrayList<>();
        attrs.forEach(attr -> header.add(label(attr)));
        grid.add(header);
        List<JsonNode> rows = new ArrayList<>();
        // The main grid always has one data row, with blank cells throughout when there is no
        // data.
        if (isMain) {
            rows.add(null == data ? JsonUtil.createObjectNode() : data);
        } else if (null != data && data.get(SUB_PREFIX + entity) instanceof ArrayNode) {
            // Child rows come only from an array under sub_ plus the entity name.
            data.get(SUB_PREFIX + entity).forEach(rows::add);
        }
        for (JsonNode row : rows) {
            List<String> cells = new ArrayList<>();
            for (JsonNode attr : attrs) {
                JsonNode value = row.get(attr.get("name").asText());
                // Absent or JSON null values give empty cells; asText yields an empty string for
                // objects and arrays.
                cells.add(null == value || value.isNull() ? "" : value.asText());
            }
            grid.add(cells);
        }
        return grid;
    }

    private static String label(JsonNode attr) {
        // path gives a missing node when desc is absent, and asText("") makes it empty, so the
        // field name becomes the fallback label. Both the download headers and the upload matching
        // use this label.
        String desc = attr.path("desc").asText("");
        return desc.isEmpty() ? attr.get("name").asText() : desc;
    }
}
