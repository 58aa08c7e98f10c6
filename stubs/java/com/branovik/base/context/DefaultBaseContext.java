package com.branovik.base.context;

import com.branovik.uc.api.model.IUser;
import com.branovik.uc.util.ContextUtil;
import org.springframework.stereotype.Component;

/**
 * Stand-in implementation of BaseContext over the user centre's ContextUtil.
 */
@Component
public class DefaultBaseContext implements BaseContext {

    @Override
    public String getCurrentUserId() {
        return ContextUtil.getCurrentUserId();
    }

    @Override
    public String getCurrentOrgId() {
        return ContextUtil.getCurrentGroupId();
    }

    @Override
    public String getCurrentUserAccout() {
        IUser user = ContextUtil.getCurrentUser();
        return user == null ? null : user.getAccount();
    }
}
