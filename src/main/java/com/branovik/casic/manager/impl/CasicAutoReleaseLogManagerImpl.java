/*
 * Exposes the generic base manager operations for auto-release log entries as a Spring service,
 * adding no behaviour beyond BaseManagerImpl.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.CasicAutoReleaseLogDao;
import com.branovik.casic.manager.CasicAutoReleaseLogManager;
import com.branovik.casic.model.CasicAutoReleaseLog;

import org.springframework.stereotype.Service;

@Service
public class CasicAutoReleaseLogManagerImpl extends BaseManagerImpl<CasicAutoReleaseLogDao, CasicAutoReleaseLog> implements CasicAutoReleaseLogManager {

}
