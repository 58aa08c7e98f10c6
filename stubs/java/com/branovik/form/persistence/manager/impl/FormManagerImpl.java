package com.branovik.form.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.form.dao.FormDao;
import com.branovik.form.model.Form;
import com.branovik.form.persistence.manager.FormManager;
import org.springframework.stereotype.Service;

/**
 * Stand-in form manager over FORM_DEFINITION.
 */
@Service
public class FormManagerImpl extends BaseManagerImpl<FormDao, Form> implements FormManager {

    @Override
    public Form getMainByFormKey(String formKey) {
        return getOne(new QueryWrapper<Form>().eq("FORM_KEY_", formKey).eq("IS_MAIN_", "Y"), false);
    }

    @Override
    public String getMainFormIdByFormKey(String formKey) {
        Form form = getMainByFormKey(formKey);
        return form == null ? null : form.getId();
    }
}
