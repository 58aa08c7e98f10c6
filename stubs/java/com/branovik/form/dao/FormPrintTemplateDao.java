package com.branovik.form.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.form.model.FormPrintTemplate;

/**
 * Stand-in mapper of FORM_PRINT_TEMPLATE.
 */
public interface FormPrintTemplateDao extends BaseMapper<FormPrintTemplate> {
}
