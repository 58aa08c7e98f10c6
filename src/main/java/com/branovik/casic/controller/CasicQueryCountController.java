/*
 * Serves statistics queries and their spreadsheet exports over POST. The pest query takes the
 * caller's QueryFilter and adds default conditions and sort orders to it: the current user's
 * region, the pests index classification, ended process instances and passed or reported
 * assignments. It then runs a fixed SELECT through the common manager. The advanced query finds
 * the sub-entity for a form key and builds the whole SQL text itself, with conditions written
 * inline; a fresh filter carries only the paging and sorting. Both queries lowercase the result
 * map keys, and the advanced export relies on those lowercase keys to place values in workbook
 * columns. Each export endpoint reruns its query: the pest export hands the rows to the export
 * service, and the advanced export writes an XLSX with POI.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.manager.CommonManager;
import com.branovik.base.query.Direction;
import com.branovik.base.query.FieldRelation;
import com.branovik.base.query.FieldSort;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryField;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.bo.model.BoAttribute;
import com.branovik.bo.model.BoEnt;
import com.branovik.bo.persistence.manager.BoAttributeManager;
import com.branovik.bo.persistence.manager.BoEntManager;
import com.branovik.casic.manager.CasicRegionManager;
import com.branovik.casic.manager.IQueryExportService;
import com.branovik.casic.model.CasicRegion;
import com.branovik.casic.util.CasicUtil;
import com.branovik.casic.util.DownloadResponse;
import com.branovik.casic.vo.SeniorQuerySearchVo;
import com.branovik.form.persistence.manager.FormManager;
import com.branovik.uc.exception.BaseException;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.model.Org;
import com.branovik.uc.util.ContextUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.net.URLEncoder;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFDataFormat;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**<pre>
 * 描述：查询统计 控制器定义
 * </pre>
 */
@RestController
@RequestMapping("/casic/queryCount/v1/")
@Api(tags = "查询统计")
@ApiGroup(group = "group_casic")
public class CasicQueryCountController {

    /**
     * getQuerySql starts its condition text with this keyword and then switches to AND, so exactly
     * one WHERE appears, before the first condition.
     */
    private static final String WHERE = "WHERE";
    private static final String AND = "AND";

    @Resource
    CommonManager commonManager;
    @Resource
    BoEntManager boEntManager;
    @Resource
    BoAttributeManager boAttributeManager;
    @Resource
    OrgManager orgManager;
    @Resource
    FormManager formManager;
    @Resource
    CasicRegionManager casicRegionManager;
    /**
     * Writes the pest export from the query's page of rows.
     */
    @Resource
    IQueryExportService queryExportService;

    /**
     * The passed filter is changed in place: conditions and sorters are appended to it, so reusing
     * one filter object for a second call adds them again.
     */
    @RequestMapping(value = "choreBugQuery", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "杂食害虫统计查询", httpMethod = "POST", notes = "杂食害虫统计查询")
    public PageList<Map<String, Object>> choreBugQuery(@ApiParam(name = "param", value = "查询参数") @RequestBody QueryFilter filter) throws Exception {
        // 查询build
        StringBuilder sql = new StringBuilder("SELECT " +
                "tzb.*, cti.periods_, " +
                "cta.assignee_name_ " +
                " FROM " +
                "w_chfsfzjsszb tzb " +
                "LEFT JOIN w_chfsfzjss t ON tzb.REF_ID_ = t.ID_ " +
                "\tLEFT JOIN casic_task_assignee cta ON cta.BUSINESSKEY_STR_ = t.ID_ " +
                "LEFT JOIN casic_task_inst cti ON cti.ID_ = cta.TASK_INST_ID_ " +
                "LEFT JOIN form_definition form on form.form_key_ = cti.BIND_FORM_KEY_ ");

        // 是否按地区查询标志
        boolean filterByRegion = false;
        // 是否查询杂食害虫的标志
        boolean filterByBug = false;


        // Only caller conditions with a non-empty value count. The region property must match
        // exactly, while the index-name expression is compared ignoring case.
        if (BeanUtils.isNotEmpty(filter.getQuerys())) {
            List<QueryField> queries = filter.getQuerys();
            for (QueryField query : queries) {
                if ("cta.ASSIGNEE_ID_".equals(query.getProperty()) && BeanUtils.isNotEmpty(query.getValue())) {
                    filterByRegion = true;
                }
                if (BeanUtils.isNotEmpty(query.getValue()) && "ltrim(tzb.f_indexname)".equalsIgnoreCase(query.getProperty())) {
                    filterByBug = true;
                }
            }
        }

        // 若没有设置地区查询
        if (!filterByRegion) {
            // With no explicit region condition, results are limited to the region of the current
            // user's master organisation. A missing organisation or an unknown region code stops
            // the request with a BaseException.
            Org org = orgManager.getOrgMaster(ContextUtil.getCurrentUser().getAccount());
            if (BeanUtils.isEmpty(org)) {
                throw new BaseException("当前用户未设置主组织");
            }

            CasicRegion region = casicRegionManager.getByCode(org.getRegionCode());
            if (null == region)
                throw new BaseException(String.format("根据行政编码【%s】未找到对应的行政区划", org.getRegionCode()));

            // The join must be added to the SQL text here because the o.PATH_ condition added next
            // refers to alias o; without a region scope the join is not needed.
            sql.append(" LEFT JOIN CASIC_REGION o ON o.ID_ = cta.ASSIGNEE_ID_ ");

            // In getQuerySql the same scoping is written explicitly as a LIKE on the path followed
            // by %, which takes in the region and every region whose path extends it.
            filter.addFilter("o.PATH_", region.getPath(), QueryOP.RIGHT_LIKE);

        }


        // When the caller did not choose an index name, only rows whose trimmed name matches a
        // CASIC_INDEX entry in the pests classification with IS_SELECT_ '0' are kept. The ltrim
        // lets names stored with leading spaces still match.
        if (!filterByBug) {
            // 默认只查询杂食害虫指标，按 pests 分类筛选
            sql.append(" LEFT JOIN CASIC_INDEX ci on ltrim(tzb.F_indexname) = ci.INDEX_NAME_ ");
            filter.addFilter("ci.CLASSIFICATION_", "pests", QueryOP.EQUAL);
            filter.addFilter("ci.IS_SELECT_", "0", QueryOP.EQUAL);
        }

        // 只显示流程已经结束的数据
        filter.addFilter("cti.STATUS_", "end", QueryOP.EQUAL);


        // Both conditions carry the same group name and FieldRelation.OR, so a row qualifies if
        // either the parent approval passed or the assignment was reported.
        filter.addFilter("cta.PARENT_APPROVE_STATUS_", "pass", QueryOP.EQUAL, FieldRelation.OR, "ctaStatus");
        filter.addFilter("cta.STATUS_", "reported", QueryOP.EQUAL, FieldRelation.OR, "ctaStatus");
        // These sorts come after any sort the caller sent. The order is region path, then form
        // sequence, then index code, then newest period first.
        List<FieldSort> sorter = filter.getSorter();
        sorter.add(new FieldSort("cta.PATH_", Direction.ASC));
        sorter.add(new FieldSort("form.sn_", Direction.ASC));
        sorter.add(new FieldSort("tzb.F_indexcode", Direction.ASC));
        sorter.add(new FieldSort("cti.PERIODS_", Direction.DESC));

        // The manager adds the filter's conditions, paging and sorting to the SQL. The lowercasing
        // turns column names such as PERIODS_ into periods_.
        PageList<Map<String, Object>> query = commonManager.query(sql.toString(), filter);

        return CasicUtil.mapPageListKeyTolower(query);

    }


    /**
     * The export uses whatever page bean the filter carries, so only that page of rows is written
     * unless the filter turns paging off.
     */
    @RequestMapping(value = "choreBugExport", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "杂食害虫统计导出", httpMethod = "POST", notes = "杂食害虫统计导出")
    @DownloadResponse
    public void choreBugExport(@ApiParam(name = "param", value = "查询参数") @RequestBody QueryFilter filter, HttpServletResponse response) throws Exception {
        PageList<Map<String, Object>> pageList = choreBugQuery(filter);
        queryExportService.handleChoreBugExport(response, pageList);

    }


    /**
     * Only the first sub-entity bound to the form key is queried. When the form has none, the
     * method returns null, and handleSeniorQueryExport turns that into an empty workbook.
     */
    @RequestMapping(value = "seniorQuery", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "植保专业统计高级查询", httpMethod = "POST", notes = "植保专业统计高级查询")
    public PageList<Map<String, Object>> seniorQuery (@ApiParam(name = "searchVo", value = "查询参数") @RequestBody SeniorQuerySearchVo searchVo) throws Exception {

        String formKey = searchVo.getFormKey();
        List<BoEnt> subEnts = boEntManager.getSubEntByFormKey(formKey);
        if (BeanUtils.isNotEmpty(subEnts) && subEnts.size() > 0) {
            String tableName = subEnts.get(0).getTableName();
            QueryFilter queryFilter = QueryFilter.build();
            queryFilter.setPageBean(searchVo.getPageBean());
            // getQuerySql adds its sort fields to this filter's sorter list, so sorting reaches
            // the manager through the filter while all conditions are already inline in the SQL.
            String sql = getQuerySql(tableName, searchVo, subEnts.get(0), queryFilter.getSorter());

            PageList<Map<String, Object>> query = commonManager.query(sql, queryFilter);
            return CasicUtil.mapPageListKeyTolower(query);

        }
        return null;

    }

    /**
     * 高级查询 sql 构建
     * @param tableName
     * @param searchVo
     * @param subEnt
     * @param sorters
     * @return
     */
    private String getQuerySql(String tableName, SeniorQuerySearchVo searchVo, BoEnt subEnt, List<FieldSort> sorters) {
        // The SELECT, the joins and the conditions are built in separate builders and joined at
        // the end. This keeps every join ahead of the WHERE clause, whichever conditions are
        // chosen.
        StringBuilder sql = new StringBuilder();
        boAttributeManager.getByEntId(subEnt.getId());
        // The assignee name is aliased REGION_ and the period PERIODS_. After lowercasing these
        // become region_ and periods_, the keys the export puts in columns 0 and 1.
        sql.append(" select t.*, ti.PERIODS_ PERIODS_, ta.ASSIGNEE_NAME_ REGION_ , ta.ASSIGNEE_ID_ ASSIGNEE_ID  from ");
        sql.append(subEnt.getTableName()).append(" t ");
        String concatValue = WHERE;

        // 处理表连接
        StringBuilder joinSql = new StringBuilder();
        // The main table is joined on its primary key against the sub table's foreign key. Task
        // assignments are then matched by business key, and through them the task instance and
        // region.
        BoEnt main = boEntManager.getMainBySubId(subEnt.getId());
        joinSql.append(" left join ").append(main.getTableName()).append(" mainTable on mainTable.")
                .append(main.getPkKey()).append(" = t.").append(subEnt.getFk());     // 拼接主附表连接
        // assignee 和 inst 连接
        joinSql.append(" left join casic_task_assignee ta on ta.BUSINESSKEY_STR_ = mainTable.")
                .append(subEnt.getPkKey())
                .append(" left join casic_task_inst ti on ti.ID_ = ta.TASK_INST_ID_ ")
                .append("left join casic_region o on o.id_ = ta.ASSIGNEE_ID_ ");  // assignee与地区连接

        // 处理sql语句
        StringBuilder conditionSql = new StringBuilder();

        // 处理单位查询
        if (BeanUtils.isNotEmpty(searchVo.getRegion())) {
            // The region list is non-empty at this point, so handleQueryIn always writes a
            // condition after WHERE. For example, ids a and b give WHERE ta.ASSIGNEE_ID_ IN
            // ('a','b').
            conditionSql.append(concatValue);
            handleQueryIn(searchVo.getRegion(), conditionSql, "ta.ASSIGNEE_ID_");
        } else {
            // Without selected regions, the current user's master organisation region is used
            // instead, as in choreBugQuery. A missing organisation or region stops the request
            // with a BaseException.
            Org org = orgManager.getOrgMaster(ContextUtil.getCurrentUser().getAccount());
            if (BeanUtils.isEmpty(org)) {
                throw new BaseException("当前用户未设置主组织");
            }
            CasicRegion region = casicRegionManager.getByCode(org.getRegionCode());
            if (BeanUtils.isEmpty(region)) {
                throw new BaseException(String.format("根据行政编码【%s】未找到相关行政区划", org.getRegionCode()));
            }
            conditionSql.append(concatValue);


            conditionSql.append(" o.PATH_ LIKE '").append(region.getPath()).append("%' ");
        }

        // 对于具体业务数据，根据 bind_form_key_ 进行筛选
        concatValue = AND;
        // The form key is escaped before being quoted, so a single quote in it is doubled and does
        // not end the string literal.
        if (StringUtil.isNotEmpty(searchVo.getFormKey())) {
            conditionSql.append(concatValue).append(" ti.bind_form_key_ = '").append(escapeSql(searchVo.getFormKey())).append("' ");
        }

        // 期别条件 --- 文本
        if (BeanUtils.isNotEmpty(searchVo.getPeriodId())) {
            // Period ids are matched as quoted text through an IN list.
            conditionSql.append(concatValue);
            handleQueryIn(searchVo.getPeriodId(), conditionSql, "ti.PERIODS_");
        }


        // ASSIGNEE_ID is the alias from the SELECT list, so the sort names the selected column
        // rather than the table column.
        sorters.add(new FieldSort("ASSIGNEE_ID", Direction.ASC));
        sorters.add(new FieldSort("t.id_", Direction.ASC));

        if (BeanUtils.isNotEmpty(searchVo.getColIndex())) {
            conditionSql.append(concatValue);
            // The indexcode column name is built from the sub-entity's field prefix: with prefix p
            // the condition is p followed by indexcode IN (...).
            handleQueryIn(searchVo.getColIndex(), conditionSql, subEnt.getFieldPrefix() + "indexcode");
        }


        // 上报时间范围条件 ---- 时间类型
        if (BeanUtils.isNotEmpty(searchVo.getStartDate()) && BeanUtils.isNotEmpty(searchVo.getEndDate())) {

            // With both dates set, the range is half-open, from the start day up to but not
            // including the day after the end day. This way every time within the end day is
            // included.
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            conditionSql.append(concatValue).append(" ta.submit_time_ >= '")
                    .append(searchVo.getStartDate().format(dtf))
                    .append("' AND ta.submit_time_ < '").append(searchVo.getEndDate().plusDays(1).format(dtf)).append("'");
        } else if (BeanUtils.isNotEmpty(searchVo.getStartDate())) {
            DateTimeFormatter dft = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            // With only a start date, the comparison is strict: it is greater than the start day
            // written as yyyy-MM-dd text.
            conditionSql.append(concatValue).append(" ta.submit_time_ > '")
                    .append(searchVo.getStartDate().format(dft))
                    .append("' ");
        } else if (BeanUtils.isNotEmpty(searchVo.getEndDate())) {
            DateTimeFormatter dft = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            // With only an end date, the bound is the day after it, so the whole end day is still
            // included.
            conditionSql.append(concatValue).append(" ta.submit_time_ < '")
                    .append(searchVo.getEndDate().plusDays(1).format(dft))
                    .append("' ");
        }


        // 只查询流程结束的情况
        conditionSql.append(concatValue).append(" ti.STATUS_ = '").append("end").append("' ");
        // 上报状态
        conditionSql.append(concatValue).append(" ((ta.PARENT_APPROVE_STATUS_ = '").append("pass").append("'").append(" OR ta.STATUS_ =  'complete') or (ta.STATUS_ = 'reported' and o.GRADE_ = 'dept'))");


        // concatValue is AND by now, and a WHERE was always written by the region step. Appending
        // joins before conditions therefore gives valid clause order.
        sql.append(joinSql);
        sql.append(conditionSql);
        return sql.toString();
    }


    /**
     * 植保统计 导出
     * 高级查询导出
     *
     * @param searchVo
     * @param response
     * @throws Exception
     */
    @RequestMapping(value = "seniorQueryExport", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "高级查询导出", httpMethod = "POST", notes = "高级查询导出")
    @DownloadResponse
    public void seniorQueryExport(@ApiParam(name = "searchVo", value = "查询参数") @RequestBody SeniorQuerySearchVo searchVo,
                                  HttpServletResponse response) throws Exception {
        // Page 1 with WITHOUT_PAGE asks for every matching row, so the export is not limited to
        // one page.
        searchVo.setPageBean(new PageBean(1, PageBean.WITHOUT_PAGE, false));

        // The export calls seniorQuery directly, so its region defaults and status conditions
        // apply here too.
        PageList<Map<String, Object>> pageList = seniorQuery(searchVo);
        handleSeniorQueryExport(pageList, searchVo, response);


    }

    /**
     * 使用 poi 对数据库查出的 list 进行 excel 的填充
     *
     * @param pageList
     * @param response
     * @throws Exception
     */
    private void handleSeniorQueryExport(PageList<Map<String, Object>> pageList, SeniorQuerySearchVo searchVo, HttpServletResponse response) throws Exception {


        // 生成 workBook 的逻辑
        {
            // 处理响应头
            String fileName = URLEncoder.encode("高级查询结果.xlsx", "utf-8");
            // content-disposition
            response.setHeader("content-disposition", "attachment;filename=" + fileName);

            // A null page list means the form has no sub-entity. A workbook with one blank sheet
            // is still written after the download header.
            if (null == pageList) {
                XSSFWorkbook workbook = new XSSFWorkbook();
                workbook.createSheet();
                workbook.write(response.getOutputStream());
                return;
            }

        }


        // The same first sub-entity that seniorQuery used is looked up again. Its attributes,
        // keyed by name, decide which requested columns exist and whether each is numeric.
        BoEnt boEnt = boEntManager.getSubEntByFormKey(searchVo.getFormKey()).get(0);
        List<BoAttribute> attributes = boAttributeManager.getByEntId(boEnt.getId());
        // key是数据库字段名, value是属性类
        Map<String, BoAttribute> entNameAttr = new HashMap<>();
        for (BoAttribute attribute : attributes) {
            entNameAttr.put(attribute.getName(), attribute);
        }

        XSSFWorkbook workbook = new XSSFWorkbook();
        XSSFSheet sheet = workbook.createSheet();


        // 设置基础的样式
        XSSFCellStyle baseCellStyle = workbook.createCellStyle();
        // The base style sets left alignment and thin borders on all four sides. The other three
        // styles copy it.
        baseCellStyle.setAlignment(HorizontalAlignment.LEFT);
        baseCellStyle.setBorderBottom(BorderStyle.THIN);
        baseCellStyle.setBorderLeft(BorderStyle.THIN);
        baseCellStyle.setBorderRight(BorderStyle.THIN);
        baseCellStyle.setBorderTop(BorderStyle.THIN);

        // 表头的样式
        XSSFCellStyle borderStyle = workbook.createCellStyle();
        // Each style is a separate workbook style built by copying, so adding bold here or a
        // number format below does not change the base style.
        borderStyle.cloneStyleFrom(baseCellStyle);

        XSSFFont borderFont = workbook.createFont();
        borderFont.setBold(true);
        borderStyle.setFont(borderFont);

        // 内容的样式
        XSSFCellStyle contentStyle = workbook.createCellStyle();
        contentStyle.cloneStyleFrom(baseCellStyle);

        // 数字Cell的样式
        XSSFCellStyle dataStyle = workbook.createCellStyle();
        XSSFDataFormat df = workbook.createDataFormat();
        dataStyle.cloneStyleFrom(baseCellStyle);
        // Numeric cells show two decimals and are right-aligned, so 3 is displayed as 3.00.
        dataStyle.setDataFormat(df.getFormat("0.00"));
        dataStyle.setAlignment(HorizontalAlignment.RIGHT);


        // Row 0 is the header. fieldColIndexMapping maps a lowercased result key to a column, and
        // colIndexCellTypeMapping maps that column to the type used for its cells.
        XSSFRow row0 = sheet.createRow(0);
        Map<String, Integer> fieldColIndexMapping = new HashMap<>();
        Map<Integer, CellType> colIndexCellTypeMapping = new HashMap<>();

        // 写入第一列：地区
        XSSFCell regionCell = row0.createCell(0);
        regionCell.setCellValue("地区");
        fieldColIndexMapping.put("region_", 0);
        colIndexCellTypeMapping.put(0, CellType.STRING);


        // 写入期别
        XSSFCell periodCell = row0.createCell(1);
        periodCell.setCellValue("期别");
        fieldColIndexMapping.put("periods_", 1);
        colIndexCellTypeMapping.put(1, CellType.STRING);


        // 写入指标名称
        XSSFCell indexNameCell = row0.createCell(2);
        indexNameCell.setCellValue("指标名称");
        // The prefix is lowercased because the result keys were lowercased by
        // mapPageListKeyTolower.
        String prefix = boEnt.getFieldPrefix().toLowerCase();
        fieldColIndexMapping.put(prefix + "indexname", 2);
        colIndexCellTypeMapping.put(2, CellType.STRING);


        // 写入表头
        int curIndex = 3;
        // Requested names that are not attributes of the entity are skipped without using up a
        // column. For example, a, unknown, b gives a column 3 and b column 4. An attribute whose
        // data type is number gets a numeric column.
        List<String> rowIndex = searchVo.getRowIndex();
        for (String rowIndexName : rowIndex == null ? new ArrayList<String>() : rowIndex) {
            if (!entNameAttr.containsKey(rowIndexName)) {
                continue;
            }
            fieldColIndexMapping.put(prefix + rowIndexName, curIndex);
            XSSFCell cell = row0.createCell(curIndex);
            BoAttribute boAttribute = entNameAttr.get(rowIndexName);
            String desc = boAttribute.getDesc();
            colIndexCellTypeMapping.put(curIndex, boAttribute.getDataType().equals("number") ? CellType.NUMERIC : CellType.STRING);
            curIndex++;

            cell.setCellValue(desc);

        }

        // getLastCellNum is one past the highest header column index. The styling loop below uses
        // it as an exclusive bound.
        short lastCellNum = row0.getLastCellNum();

        // 写入内容
        if (BeanUtils.isNotEmpty(pageList.getRows())) {
            int baseRowNum = 1;

            // Data row i is written at sheet row i + 1, just below the header.
            for (int i = 0; i < pageList.getRows().size(); i++) {

                int curRowNum = baseRowNum + i;
                XSSFRow row = sheet.createRow(curRowNum);
                // 获取每一条数据
                Map<String, Object> data = pageList.getRows().get(i);

                // 将其对应的数据填入对应的位置
                for (String s : data.keySet()) {
                    // Result keys with no header column, such as assignee_id, are left out of the
                    // sheet.
                    if (fieldColIndexMapping.containsKey(s)) {

                        Integer colIndex = fieldColIndexMapping.get(s);
                        CellType cellType = colIndexCellTypeMapping.get(colIndex);


                        // The cell is created and styled before the null check, so a null value
                        // still leaves a bordered empty cell in its column.
                        XSSFCell dataCell = row.createCell(colIndex);
                        dataCell.setCellType(cellType);
                        if (CellType.NUMERIC.equals(cellType))
                            dataCell.setCellStyle(dataStyle);
                        else
                            dataCell.setCellStyle(contentStyle);

                        Object value = data.get(s);

                        // 空值不填充
                        if (null == value) {
                            continue;
                        }

                        if (CellType.STRING.equals(cellType)) {
                            // Index names are trimmed, matching the ltrim used when index names
                            // are compared in the pest query.
                            if ((prefix + "indexname").equals(s))
                                dataCell.setCellValue(value.toString().trim());     // 单独处理指标名称
                            else
                                dataCell.setCellValue(value.toString());
                        } else if (CellType.NUMERIC.equals(cellType)) {
                            // Numeric values are parsed from their text form. Text that is not a
                            // number throws NumberFormatException and ends the export.
                            dataCell.setCellValue(Double.parseDouble(value.toString()));
                        }
                    }
                }

            }
        }


        // 上述代码运行结束，表格应当已经添加完毕, 调用方法设置自动行宽
        for (short i = 0; i < lastCellNum; i++) {
            // Every header cell exists at this point, because columns are numbered without gaps
            // from 0. Each column is auto-sized and then widened by 1.7; for example, a width of
            // 2000 becomes 3400.
            XSSFCell cell = row0.getCell(i);
            cell.setCellStyle(borderStyle);

            sheet.autoSizeColumn(i);
            int curWidth = sheet.getColumnWidth(i);
            sheet.setColumnWidth(i, curWidth * 17 / 10);

        }

        // Freezes the header row so it stays visible while scrolling.
        sheet.createFreezePane(0, 1);

        // 结束 写入 workbook
        workbook.write(response.getOutputStream());

    }

    /**
     * 处理数据库in语句
     * @param list list集合
     * @param stringBuilder 字符串构建
     * @param field 数据库字段
     */
    private void handleQueryIn(List<?> list, StringBuilder stringBuilder, String field) {
        // A null or empty list adds nothing. Callers check the list is non-empty before writing
        // WHERE or AND, so no keyword is left without a condition.
        if (BeanUtils.isEmpty(list))
            return;
        stringBuilder.append(" ").append(field).append(" IN (");
        for (int i = 0; i < list.size(); i++) {
            // Each element goes in through toString, is escaped and then quoted. For example, 1
            // and o'k give field IN ('1','o''k').
            stringBuilder.append("'").append(escapeSql(list.get(i).toString())).append("'");
            if (i != list.size() - 1)
                stringBuilder.append(",");

        }
        stringBuilder.append(") ");
    }

    /**
     * 转义拼入 sql 字符串常量的值中的反斜杠和单引号
     * @param value 原始值
     * @return 转义后的值
     */
    private String escapeSql(String value) {
        // A backslash is doubled and a single quote becomes two quotes. For example, a'b\ becomes
        // a''b\\ inside the quoted literal.
        return value.replace("\\", "\\\\").replace("'", "''");
    }
}
