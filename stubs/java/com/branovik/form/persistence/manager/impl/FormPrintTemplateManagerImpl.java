package com.branovik.form.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.form.dao.FormPrintTemplateDao;
import com.branovik.form.model.FormPrintTemplate;
import com.branovik.form.persistence.manager.FormPrintTemplateManager;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * Stand-in print template manager over FORM_PRINT_TEMPLATE.
 */
@Service
public class FormPrintTemplateManagerImpl extends BaseManagerImpl<FormPrintTemplateDao, FormPrintTemplate> implements FormPrintTemplateManager {

    @Override
    public FormPrintTemplate getMailPrintTemplates(String formKey, String type) {
        return getOne(new QueryWrapper<FormPrintTemplate>().eq("FORM_KEY_", formKey).eq("TYPE_", type).eq("IS_MAIN_", "Y"), false);
    }

    @Override
    public List<FormPrintTemplate> getPrintTemplates(String formKey, String type) {
        return list(new QueryWrapper<FormPrintTemplate>().eq("FORM_KEY_", formKey).eq(type != null, "TYPE_", type).orderByAsc("ID_"));
    }
}
