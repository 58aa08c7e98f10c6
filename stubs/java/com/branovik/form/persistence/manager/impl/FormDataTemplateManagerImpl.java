package com.branovik.form.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.CommonManager;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.JsonUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.bo.dao.BoEntDao;
import com.branovik.bo.model.BoDef;
import com.branovik.bo.model.BoEnt;
import com.branovik.bo.persistence.manager.BoAttributeManager;
import com.branovik.bo.persistence.manager.BoDefManager;
import com.branovik.form.dao.FormDataTemplateDao;
import com.branovik.form.model.Form;
import com.branovik.form.model.FormDataTemplate;
import com.branovik.form.param.DataTemplateQueryVo;
import com.branovik.form.persistence.manager.FormDataTemplateManager;
import com.branovik.form.persistence.manager.FormManager;
import com.branovik.form.service.TaskService;
import com.fasterxml.jackson.databind.JsonNode;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Stand-in data template (过录) manager over FORM_DATA_TEMPLATE: the rows come from the tables of
 * the BO bound to the template's form, through CommonManager (which adds the filter's conditions,
 * sorting and paging); the 灾情统计 and 经作综合查询 exports keep those of the reported tasks' data from
 * the project's TaskService.
 */
@Service
public class FormDataTemplateManagerImpl extends BaseManagerImpl<FormDataTemplateDao, FormDataTemplate> implements FormDataTemplateManager {

    @Resource
    CommonManager commonManager;
    @Resource
    BoDefManager boDefManager;
    @Resource
    BoEntDao boEntDao;
    @Resource
    BoAttributeManager boAttributeManager;
    @Resource
    FormManager formManager;

    @Override
    public PageList<Map<String, Object>> getList(FormDataTemplate template, DataTemplateQueryVo queryVo) throws Exception {
        return commonManager.query(querySql(template, queryVo, null), queryVo);
    }

    @Override
    public void exportData(HttpServletResponse response, String alias, String getType, String formKey, String exportField,
                           QueryFilter queryFilter, String taskId, String exportType, Map<String, Object> params) throws Exception {
        FormDataTemplate template = getOne(new QueryWrapper<FormDataTemplate>().eq("ALIAS_", alias), false);
        if (template == null) {
            throw new BaseException("过录模板不存在: " + alias);
        }
        if ("all".equals(getType)) {
            queryFilter.setPageBean(new PageBean(1, PageBean.WITHOUT_PAGE));
        }
        List<Map<String, Object>> rows = commonManager.query(querySql(template, queryFilter, taskId), queryFilter).getRows();
        if ("disasterStatistics".equals(exportType) || "cashCropComprehensiveQuery".equals(exportType)) {
            rows = reportedRows(rows, template, exportType, queryFilter.getParams());
        }
        JsonNode columns = JsonUtil.getMapper().readTree(StringUtil.isNotEmpty(exportField) ? exportField : template.getDisplayField());
        Object fileName = queryFilter.getParams().get("exportFileName");
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            Row header = sheet.createRow(0);
            for (int i = 0; i < columns.size(); i++) {
                header.createCell(i).setCellValue(columns.get(i).path("desc").asText());
            }
            for (int r = 0; r < rows.size(); r++) {
                Map<String, Object> row = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                row.putAll(rows.get(r));
                Row line = sheet.createRow(r + 1);
                for (int i = 0; i < columns.size(); i++) {
                    Object value = row.get(columns.get(i).path("name").asText());
                    Cell cell = line.createCell(i);
                    if (value instanceof Number) {
                        cell.setCellValue(((Number) value).doubleValue());
                    } else if (value != null) {
                        cell.setCellValue(value.toString());
                    }
                }
            }
            String name = URLEncoder.encode((fileName == null ? template.getName() : fileName) + ".xlsx", "utf-8");
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");
            response.setHeader("Content-Disposition", "attachment;filename=" + name);
            workbook.write(response.getOutputStream());
        }
    }

    @Override
    public List<String> getAliasByIds(List<String> ids) {
        return listByIds(ids).stream().map(FormDataTemplate::getAlias).collect(Collectors.toList());
    }

    @Override
    public List<Map<String, String>> getTaskByPosition(Map<String, Object> params) {
        return baseMapper.getTaskByPosition(params);
    }

    @Override
    public List<Form> getFormBySysTypekey(Map<String, Object> params) {
        return formManager.list(new QueryWrapper<Form>().eq("IS_MAIN_", params.get("isMain")).eq("STATUS_", params.get("status"))
                .eq("FORM_TYPE_", params.get("formType")).in("TYPE_ID_", (Collection<?>) params.get("typeId")).orderByAsc("SN_"));
    }

    /**
     * 灾情统计 / 经作综合查询: the rows whose main-table row is among the reported tasks' data from
     * TaskService, in the regions (regionIds) and of the creation dates (createTimes, yyyy-MM-dd) of the
     * filter's params.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> reportedRows(List<Map<String, Object>> rows, FormDataTemplate template, String exportType, Map<String, Object> params) {
        BoEnt main = boEntDao.getMainByDefId(boDefManager.getByFormKey(template.getFormKey()).get(0).getId());
        List<String> regionIds = (List<String>) params.get("regionIds");
        List<String> createTimes = (List<String>) params.get("createTimes");
        TaskService taskService = AppUtil.getBean(TaskService.class);
        Set<Object> reported = ("disasterStatistics".equals(exportType) ? taskService.getDisasterStatisticsSql(template.getFormKey(), main, regionIds, createTimes)
                : taskService.cashCropComprehensiveQuery(template.getFormKey(), main, regionIds, createTimes, null)).getRows()
                .stream().map(row -> row.get(main.getPkKey())).collect(Collectors.toSet());
        return rows.stream().filter(row -> reported.contains(row.get(main.getPkKey()))).collect(Collectors.toList());
    }

    /**
     * SELECT of the main table (alias t) left-joined with each sub table (by its table name), the sub
     * tables' attribute columns that the main table lacks; with a taskId, limited to the rows of the
     * task and its child tasks.
     */
    private String querySql(FormDataTemplate template, QueryFilter<?> queryFilter, String taskId) {
        List<BoDef> boDefs = boDefManager.getByFormKey(template.getFormKey());
        if (boDefs.isEmpty()) {
            throw new BaseException("表单未绑定业务对象: " + template.getFormKey());
        }
        BoEnt main = boEntDao.getMainByDefId(boDefs.get(0).getId());
        Set<String> columns = new HashSet<>();
        boAttributeManager.getByEntId(main.getId()).forEach(attr -> columns.add((main.getFieldPrefix() + attr.getName()).toUpperCase()));
        StringBuilder select = new StringBuilder("SELECT t.*");
        StringBuilder from = new StringBuilder(" FROM ").append(main.getTableName()).append(" t");
        for (BoEnt sub : boEntDao.getSubByDefId(boDefs.get(0).getId())) {
            boAttributeManager.getByEntId(sub.getId()).forEach(attr -> {
                String column = sub.getFieldPrefix() + attr.getName();
                if (columns.add(column.toUpperCase())) {
                    select.append(", ").append(sub.getTableName()).append('.').append(column);
                }
            });
            from.append(" LEFT JOIN ").append(sub.getTableName()).append(" ON ").append(sub.getTableName()).append('.')
                    .append(sub.getFk()).append(" = t.").append(main.getPkKey());
        }
        if (StringUtil.isNotEmpty(taskId)) {
            List<String> taskIds = new ArrayList<>(AppUtil.getBean(TaskService.class).getChildrenTaskIds(taskId, null));
            taskIds.add(taskId);
            queryFilter.addFilter("t." + main.getFieldPrefix() + "task_id_", taskIds, QueryOP.IN);
        }
        return select.append(from).toString();
    }
}
