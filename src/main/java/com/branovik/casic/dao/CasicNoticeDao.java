/*
 * Mapper for CasicNotice rows that adds batch saving and a parameter lookup by task ids.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicNotice;
import com.branovik.casic.vo.CasicNoticeParamVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 卫星数据填报任务通知数据 Mapper 接口
 * </p>
 */
@Mapper
public interface CasicNoticeDao extends BaseMapper<CasicNotice> {

    /**
     * Binds the whole list under the name "list" for the mapped statement.
     */
    void saveBatch(@Param("list") List<CasicNotice> noticeList);

    /**
     * Returns CasicNoticeParamVo rows rather than entities, with the ids bound as "ids".
     */
    List<CasicNoticeParamVo> queryNoticeParamByTaskIds(@Param("ids") List<String> ids);

}
