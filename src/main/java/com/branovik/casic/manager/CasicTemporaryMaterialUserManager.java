/*
 * Binds BaseManager to CasicTemporaryMaterialUser and declares no operations of its own.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicTemporaryMaterialUser;

public interface CasicTemporaryMaterialUserManager extends BaseManager<CasicTemporaryMaterialUser> {
}
