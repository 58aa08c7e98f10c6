package com.branovik.form.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.form.model.Form;

/**
 * Stand-in mapper of FORM_DEFINITION.
 */
public interface FormDao extends BaseMapper<Form> {
}
