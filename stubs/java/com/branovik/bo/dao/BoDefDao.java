package com.branovik.bo.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.bo.model.BoDef;
import org.apache.ibatis.annotations.Select;

import java.util.List;

/**
 * Stand-in mapper of FORM_BO_DEF. A form version (FORM_DEFINITION row) reaches its BO definitions
 * through its DEF_ID_, which FORM_BO_RELATION.FORM_ID_ holds.
 */
public interface BoDefDao extends BaseMapper<BoDef> {

    @Select("SELECT d.* FROM FORM_BO_DEF d WHERE d.ID_ IN (SELECT r.BO_DEF_ID_ FROM FORM_BO_RELATION r"
            + " WHERE r.FORM_ID_ IN (SELECT f.DEF_ID_ FROM FORM_DEFINITION f WHERE f.ID_ = #{formId})) ORDER BY d.ID_")
    List<BoDef> getByFormDefinitionId(String formId);

    @Select("SELECT d.* FROM FORM_BO_DEF d WHERE d.ID_ IN (SELECT r.BO_DEF_ID_ FROM FORM_BO_RELATION r"
            + " WHERE r.FORM_ID_ IN (SELECT f.DEF_ID_ FROM FORM_DEFINITION f WHERE f.FORM_KEY_ = #{formKey})) ORDER BY d.ID_")
    List<BoDef> getByFormKey(String formKey);
}
