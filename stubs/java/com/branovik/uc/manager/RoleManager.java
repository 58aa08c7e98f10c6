package com.branovik.uc.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.uc.model.Role;

import java.util.List;

/**
 * Stand-in for the platform's role manager: only the member this project calls, over UC_ROLE / UC_USER_ROLE.
 */
public interface RoleManager extends BaseManager<Role> {

    List<Role> getListByUserId(String userId);
}
