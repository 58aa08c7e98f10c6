/*
 * Spring service for ExaminationDetail records with no members of its own, so all data access
 * comes from the inherited BaseManagerImpl over ExaminationDetailDao.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.ExaminationDetailDao;
import com.branovik.casic.manager.ExaminationDetailManager;
import com.branovik.casic.model.ExaminationDetail;

import org.springframework.stereotype.Service;

@Service
public class ExaminationDetailManagerImpl extends BaseManagerImpl<ExaminationDetailDao, ExaminationDetail> implements ExaminationDetailManager {

}
