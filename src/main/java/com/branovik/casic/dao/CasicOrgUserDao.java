package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.branovik.casic.model.CasicOrgUser;
import com.branovik.casic.vo.CasicOrgUserVo;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 卫星数据填报组织架构用户表 Mapper 接口
 * </p>
 */
@Mapper
public interface CasicOrgUserDao extends BaseMapper<CasicOrgUser> {

    /**
     * The wrapper is bound under Constants.WRAPPER so custom SQL can reference it as ew. Its conditions
     * are typed on CasicOrgUser, while rows map to CasicOrgUserVo.
     */
    IPage<CasicOrgUserVo> pageList(IPage<CasicOrgUser> page, @Param(Constants.WRAPPER) Wrapper<CasicOrgUser> wrapper);

}
