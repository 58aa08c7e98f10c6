/*
 * Data access for CasicDataItem rows by cash-crop alias: one call removes items for an alias and
 * the other lists them.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicDataItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CasicDataItemDao extends BaseMapper<CasicDataItem> {

    void removeByCashCropAlias(@Param("cashCropAlias") String cashCropAlias);

    /**
     * The Java argument cashCropTableAlias reaches the SQL under the name cashCropAlias.
     */
    List<CasicDataItem> getByCashCropAlias(@Param("cashCropAlias") String cashCropTableAlias);
}
