/*
 * Binds BaseManager to CasicWrittenMaterialUser and declares no operations of its own.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicWrittenMaterialUser;

public interface CasicWrittenMaterialUserManager extends BaseManager<CasicWrittenMaterialUser> {
}
