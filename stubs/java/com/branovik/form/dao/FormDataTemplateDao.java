package com.branovik.form.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.form.model.FormDataTemplate;
import org.apache.ibatis.annotations.Select;

import java.util.List;
import java.util.Map;

/**
 * Stand-in mapper of FORM_DATA_TEMPLATE.
 */
public interface FormDataTemplateDao extends BaseMapper<FormDataTemplate> {

    /** Templates by publish flag, publish positions (a non-empty list), task type and form key (each filter only when given). */
    @Select("<script>SELECT ID_ \"id\", NAME_ \"name\", ALIAS_ \"alias\", FORM_KEY_ \"formKey\", TASK_TYPE_ \"taskType\","
            + " PUBLISH_POSITION_ \"publishPosition\" FROM FORM_DATA_TEMPLATE WHERE PUBLISH_ = #{publish}"
            + "<if test=\"publishPositions != null\"> AND PUBLISH_POSITION_ IN"
            + "<foreach collection=\"publishPositions\" item=\"p\" open=\"(\" separator=\",\" close=\")\">#{p}</foreach></if>"
            + "<if test=\"taskType != null and taskType != ''\"> AND TASK_TYPE_ = #{taskType}</if>"
            + "<if test=\"formKey != null and formKey != ''\"> AND FORM_KEY_ = #{formKey}</if>"
            + " ORDER BY NAME_</script>")
    List<Map<String, String>> getTaskByPosition(Map<String, Object> params);
}
