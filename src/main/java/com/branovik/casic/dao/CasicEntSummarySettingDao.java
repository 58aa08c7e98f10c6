/*
 * Data access for CasicEntSummarySetting rows: listing and deleting are keyed by form key, and a
 * second listing is keyed by form id.
 */
package com.branovik.casic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.casic.model.CasicEntSummarySetting;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CasicEntSummarySettingDao extends BaseMapper<CasicEntSummarySetting> {

    List<CasicEntSummarySetting> getSummarySettingByFormKey(@Param("formKey") String formKey);

    void removeByFormKey(@Param("formKey") String formKey);

    List<CasicEntSummarySetting> getSummarySettingListByFormId(@Param("formId") String formId);
}
