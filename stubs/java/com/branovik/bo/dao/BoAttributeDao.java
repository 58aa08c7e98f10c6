package com.branovik.bo.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.bo.model.BoAttribute;
import org.apache.ibatis.annotations.Select;

import java.util.List;

/**
 * Stand-in mapper of FORM_BO_ATTR.
 */
public interface BoAttributeDao extends BaseMapper<BoAttribute> {

    /** The number attributes of the entities of the BO definitions bound to the form key. */
    @Select("SELECT a.* FROM FORM_BO_ATTR a WHERE a.DATA_TYPE_ = 'number' AND a.ENT_ID_ IN"
            + " (SELECT r.REF_ENT_ID_ FROM FORM_BO_ENT_RELATION r WHERE r.BO_DEFID_ IN (SELECT b.BO_DEF_ID_"
            + " FROM FORM_BO_RELATION b JOIN FORM_DEFINITION f ON f.DEF_ID_ = b.FORM_ID_ WHERE f.FORM_KEY_ = #{formKey}))"
            + " ORDER BY a.ENT_ID_, a.SN_")
    List<BoAttribute> getReportAttrByFormKey(String formKey);
}
