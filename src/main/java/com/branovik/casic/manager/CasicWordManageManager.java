/*
 * Binds BaseManager to CasicWordManage, adding no methods of its own.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicWordManage;

public interface CasicWordManageManager extends BaseManager<CasicWordManage> {
}
