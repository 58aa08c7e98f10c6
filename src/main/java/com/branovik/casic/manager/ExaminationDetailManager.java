package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.ExaminationDetail;

/**
 * 据采详情类
 */
public interface ExaminationDetailManager extends BaseManager<ExaminationDetail> {
}
