package com.branovik.form.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.form.model.Form;

/**
 * Stand-in for the platform's form manager: only the members this project calls.
 */
public interface FormManager extends BaseManager<Form> {

    /** The main version of the form with this key, or null. */
    Form getMainByFormKey(String formKey);

    String getMainFormIdByFormKey(String formKey);
}
