package com.branovik.bo.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.bo.model.BoEnt;
import org.apache.ibatis.annotations.Select;

import java.util.List;

/**
 * Stand-in mapper of FORM_BO_ENT. FORM_BO_ENT_RELATION links an entity (REF_ENT_ID_) to a BO
 * definition (BO_DEFID_) as its main table (TYPE_ 'main') or as a sub table (any other TYPE_).
 */
public interface BoEntDao extends BaseMapper<BoEnt> {

    @Select("SELECT e.* FROM FORM_BO_ENT e JOIN FORM_BO_ENT_RELATION r ON r.REF_ENT_ID_ = e.ID_"
            + " WHERE r.BO_DEFID_ = #{boDefId} AND r.TYPE_ = 'main'")
    BoEnt getMainByDefId(String boDefId);

    @Select("SELECT e.* FROM FORM_BO_ENT e JOIN FORM_BO_ENT_RELATION r ON r.REF_ENT_ID_ = e.ID_"
            + " WHERE r.BO_DEFID_ = #{boDefId} AND r.TYPE_ <> 'main' ORDER BY e.ID_")
    List<BoEnt> getSubByDefId(String boDefId);

    @Select("SELECT e.* FROM FORM_BO_ENT e JOIN FORM_BO_ENT_RELATION r ON r.REF_ENT_ID_ = e.ID_"
            + " WHERE r.TYPE_ <> 'main' AND r.BO_DEFID_ IN (SELECT b.BO_DEF_ID_ FROM FORM_BO_RELATION b"
            + " JOIN FORM_DEFINITION f ON f.DEF_ID_ = b.FORM_ID_ WHERE f.FORM_KEY_ = #{formKey}) ORDER BY e.ID_")
    List<BoEnt> getSubEntByFormKey(String formKey);

    @Select("SELECT e.* FROM FORM_BO_ENT e JOIN FORM_BO_ENT_RELATION r ON r.REF_ENT_ID_ = e.ID_"
            + " WHERE r.TYPE_ = 'main' AND r.BO_DEFID_ IN (SELECT s.BO_DEFID_ FROM FORM_BO_ENT_RELATION s"
            + " WHERE s.REF_ENT_ID_ = #{subEntId} AND s.TYPE_ <> 'main') ORDER BY e.ID_")
    List<BoEnt> getMainBySubId(String subEntId);
}
