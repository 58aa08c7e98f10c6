package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicIndex;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：CasicIndex 数据库访问类定义
 * </pre>
 */
public interface CasicIndexDao extends BaseMapper<CasicIndex> {

    /**
     * 根据父级id获取统计数量
     * @param id
     * @return
     */
    Integer countByParentIdInteger(String id);

    /**
     * 根据formKey获取所有tree
     * @param formKey
     * @param orgId
     * @param instId
     * @return
     */
    List<CasicIndex> getCasicByFormKey(@Param("formKey") String formKey,@Param("orgId") String orgId,@Param("instId") String instId);


    /**
     * Takes only formKey, without the orgId and instId parameters that getCasicByFormKey binds.
     */
    List<CasicIndex> getAllCasicByFormKey(@Param("formKey") String formKey);
}
