/*
 * Mapper for CasicPlanData rows whose one extra query lists organisations as OrgVo objects and
 * takes no filter arguments.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicPlanData;
import com.branovik.uc.params.org.OrgVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CasicPlanDataDao extends BaseMapper<CasicPlanData> {

    /**
     * 获取组织列表
     */
    List<OrgVo> queryOrgVo();
}
