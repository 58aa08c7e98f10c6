/*
 * Persists per-task validation results and renders them as a Word report. Saving replaces a task's
 * results in one transaction: old rows are deleted by task id, then the new list is stamped with
 * the task and the current user and batch-inserted. The export looks up the assignee record, its
 * task instance and the bound form to build a title, and fills a classpath docx template with
 * easypoi. It then either sends the Word file or converts it to PDF with docx4j after mapping font
 * names to physical fonts.
 */
package com.branovik.casic.manager.impl;

import cn.afterturn.easypoi.word.WordExportUtil;
import cn.afterturn.easypoi.word.entity.MyXWPFDocument;
import cn.hutool.core.date.LocalDateTimeUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.AppUtil;
import com.branovik.casic.dao.CasicDataValidationResultDao;
import com.branovik.casic.manager.CasicDataValidationResultManager;
import com.branovik.casic.manager.CasicTaskAssigneeManager;
import com.branovik.casic.manager.CasicTaskInstManager;
import com.branovik.casic.model.CasicDataValidationResult;
import com.branovik.casic.model.CasicTaskAssignee;
import com.branovik.casic.model.CasicTaskInst;
import com.branovik.form.model.Form;
import com.branovik.form.persistence.manager.FormManager;
import com.branovik.uc.util.ContextUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.docx4j.Docx4J;
import org.docx4j.fonts.IdentityPlusMapper;
import org.docx4j.fonts.PhysicalFonts;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：数据校验结果 处理接口实现
 * </pre>
 */
@Service
public class CasicDataValidationResultManagerImpl extends BaseManagerImpl<CasicDataValidationResultDao, CasicDataValidationResult> implements CasicDataValidationResultManager {

    /**
     * Resolves the assignee record that the export's taskId names.
     */
    @Resource
    CasicTaskAssigneeManager casicTaskAssigneeManager;

    /**
     * Supplies the main form whose name goes into the report title.
     */
    @Resource
    FormManager formManager;

    /**
     * Loads the Word template from the classpath.
     */
    @Resource
    ResourceLoader resourceLoader;


    @Override
    @Transactional(rollbackFor = {Exception.class})
    public void saveResults(List<CasicDataValidationResult> results, String taskId) {
        // Deleting first makes the save a full replacement of the task's previous results.
        removeByTaskId(taskId);
        String userId = ContextUtil.getCurrentUserId();
        // Any task id or creator already on the incoming results is overwritten.
        for (CasicDataValidationResult result : results) {
            result.setTaskId(taskId);
            result.setCreator(userId);
        }
        this.saveBatch(results);
    }

    @Override
    public void removeByTaskId(String taskId) {
        QueryWrapper<CasicDataValidationResult> qw = new QueryWrapper<>();
        qw.eq("TASK_ID_", taskId);
        this.remove(qw);
    }

    @Override
    public List<CasicDataValidationResult> getByTaskId(String taskId) {
        QueryWrapper<CasicDataValidationResult> qw = new QueryWrapper<>();
        qw.eq("TASK_ID_", taskId);
        return list(qw);
    }

    @Override
    public void exportDataExceptionCurrent(String taskId, List<CasicDataValidationResult> dataExceptions, HttpServletResponse response, Integer action) throws Exception {

        // Fetched from the application context at call time rather than injected as a field.
        CasicTaskInstManager casicTaskInstManager = AppUtil.getBean(CasicTaskInstManager.class);
        // The taskId here is an assignee record id; its task instance supplies the filing year and
        // the bound form key.
        CasicTaskAssignee task = casicTaskAssigneeManager.getById(taskId);
        CasicTaskInst taskInst = casicTaskInstManager.getById(task.getTaskInstId());
        String bindFormKey = taskInst.getBindFormKey();
        Form form = formManager.getMainByFormKey(bindFormKey);
        // Filing year Y and form name F give the title Y_F问题说明.
        String topTitle = String.format("%s_%s问题说明", taskInst.getFilingYear(), form.getName());
        String region = task.getAssigneeName();
        // Today's date is formatted with Chinese year, month and day markers.
        String dateTimeStr = LocalDateTimeUtil.format(LocalDate.now(), "yyyy年MM月dd日");

        org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:template/word/dataExceptionTemplate.docx");
        InputStream inputStream = resource.getInputStream();

        // These keys name the template placeholders being filled; DateTimeStr is capitalised,
        // unlike the others.
        Map<String, Object> renderParam = new HashMap<>(4);
        renderParam.put("topTitle", topTitle);
        renderParam.put("region", region);
        renderParam.put("DateTimeStr", dateTimeStr);
        // Rows are numbered from 1 in list order on the caller's own objects; three rows get 1, 2
        // and 3.
        for (int i = 0; i < dataExceptions.size(); i++) {
            dataExceptions.get(i).setIndex(i + 1);
        }
        // Only an action of exactly 1 sends Word, and any other value yields PDF; a null action
        // throws when it is unboxed.
        boolean isExport = 1 == action;
        renderParam.put("list", dataExceptions);
        MyXWPFDocument xwpfDocument = new MyXWPFDocument(inputStream);
        // Fills the placeholders and the list rows into the loaded document in place.
        WordExportUtil.exportWord07(xwpfDocument, renderParam);

        inputStream.close();
        if (isExport) {
            String fileName = URLEncoder.encode("数据异常说明.doc", "utf-8");
            response.setHeader("content-disposition", "attachment;filename=" + fileName);
            // The Word branch streams the rendered document straight to the response.
            xwpfDocument.write(response.getOutputStream());
        } else {
            String fileName = URLEncoder.encode("数据异常说明.pdf", "utf-8");
            response.setHeader("content-disposition", "attachment-print;filename=" + fileName);

            // docx4j works on its own package type, so the rendered document is serialised to
            // memory and reloaded from there.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            xwpfDocument.write(byteArrayOutputStream);

            // 把 doc 文件渲染完之后通过转换工具转换为 pdf 文件
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray()); // 新建 流 通道
            byteArrayOutputStream.close(); // 关闭 doc 文件输出流
            WordprocessingMLPackage mlPackage = WordprocessingMLPackage.load(byteArrayInputStream); // 渲染 流 -> doc4J

            // Font mapping is applied before conversion so that the PDF renderer resolves the
            // document's Chinese font names to the physical fonts set below.
            setFontMapper(mlPackage);

            Docx4J.toPDF(mlPackage, response.getOutputStream());
            byteArrayInputStream.close();
        }

    }

    /**
     * Maps font names as they appear in the document to physical fonts known to docx4j; several
     * names, such as 等线 and 新細明體, fall back to SimSun.
     */
    private void setFontMapper(WordprocessingMLPackage mlPackage) throws Exception {
        IdentityPlusMapper fontMapper = new IdentityPlusMapper();
        fontMapper.put("隶书", PhysicalFonts.get("LiSu"));
        fontMapper.put("宋体", PhysicalFonts.get("SimSun"));
        fontMapper.put("微软雅黑", PhysicalFonts.get("Microsoft Yahei"));
        fontMapper.put("黑体", PhysicalFonts.get("SimHei"));
        fontMapper.put("楷体", PhysicalFonts.get("KaiTi"));
        fontMapper.put("新宋体", PhysicalFonts.get("NSimSun"));
        fontMapper.put("华文行楷", PhysicalFonts.get("STXingkai"));
        fontMapper.put("华文仿宋", PhysicalFonts.get("STFangsong"));
        fontMapper.put("仿宋", PhysicalFonts.get("FangSong"));
        fontMapper.put("幼圆", PhysicalFonts.get("YouYuan"));
        fontMapper.put("华文宋体", PhysicalFonts.get("STSong"));
        fontMapper.put("华文中宋", PhysicalFonts.get("STZhongsong"));
        fontMapper.put("等线", PhysicalFonts.get("SimSun"));
        fontMapper.put("等线 Light", PhysicalFonts.get("SimSun"));
        fontMapper.put("华文琥珀", PhysicalFonts.get("STHupo"));
        fontMapper.put("华文隶书", PhysicalFonts.get("STLiti"));
        fontMapper.put("华文新魏", PhysicalFonts.get("STXinwei"));
        fontMapper.put("华文彩云", PhysicalFonts.get("STCaiyun"));
        fontMapper.put("方正姚体", PhysicalFonts.get("FZYaoti"));
        fontMapper.put("方正舒体", PhysicalFonts.get("FZShuTi"));
        fontMapper.put("华文细黑", PhysicalFonts.get("STXihei"));
        fontMapper.put("宋体扩展", PhysicalFonts.get("simsun-extB"));
        fontMapper.put("仿宋_GB2312", PhysicalFonts.get("FangSong_GB2312"));
        fontMapper.put("新細明體", PhysicalFonts.get("SimSun"));
        // These two calls change docx4j's static PhysicalFonts registry, so the aliases last
        // beyond this document and this request.
        PhysicalFonts.put("PMingLiU", PhysicalFonts.get("SimSun"));
        PhysicalFonts.put("新細明體", PhysicalFonts.get("SimSun"));
        mlPackage.setFontMapper(fontMapper);
    }
}
