/*
 * Reads data exception records by task id and exports them. Each record is copied into a
 * CasicDataValidationResult, and the list goes to the validation result manager's export with the
 * same task id, response and type.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.AppUtil;
import com.branovik.casic.dao.CasicDataExceptionDao;
import com.branovik.casic.manager.CasicDataExceptionManager;
import com.branovik.casic.manager.CasicDataValidationResultManager;
import com.branovik.casic.model.CasicDataException;
import com.branovik.casic.model.CasicDataValidationResult;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：数据异常 处理接口实现
 * </pre>
 */
@Service
public class CasicDataExceptionManagerImpl extends BaseManagerImpl<CasicDataExceptionDao, CasicDataException> implements CasicDataExceptionManager {

    @Override
    public List<CasicDataException> getByTaskId(String taskId) {
        QueryWrapper<CasicDataException> qw = new QueryWrapper<>();
        // Matches on TASK_ID_ only, so an unknown task id gives an empty list.
        qw.eq("TASK_ID_", taskId);
        return list(qw);
    }

    /**
     * The exceptions carry the same fields as validation results and go into the same
     * "数据异常说明" Word template, so they are exported through the validation result export
     * (type 1 Word, otherwise PDF).
     */
    @Override
    public void exportDataExceptionCurrent(String taskId, List<CasicDataException> dataExceptions, HttpServletResponse response, Integer type) throws Exception {
        List<CasicDataValidationResult> results = new ArrayList<>();
        for (CasicDataException dataException : dataExceptions) {
            CasicDataValidationResult result = new CasicDataValidationResult();
            // Spring's BeanUtils copies only the properties whose names and types line up on both
            // classes; anything else on the result stays at its default.
            BeanUtils.copyProperties(dataException, result);
            results.add(result);
        }
        // The manager is fetched from the application context at call time rather than injected as
        // a field.
        AppUtil.getBean(CasicDataValidationResultManager.class).exportDataExceptionCurrent(taskId, results, response, type);
    }
}
