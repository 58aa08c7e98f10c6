package com.branovik.form.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.form.model.FormPrintTemplate;

import java.util.List;

/**
 * Stand-in for the platform's print template manager: only the members this project calls.
 */
public interface FormPrintTemplateManager extends BaseManager<FormPrintTemplate> {

    /** The main print template of the form of this type ("word"/"excel"), or null. */
    FormPrintTemplate getMailPrintTemplates(String formKey, String type);

    /** The print templates of the form, of this type or (type null) of any. */
    List<FormPrintTemplate> getPrintTemplates(String formKey, String type);
}
