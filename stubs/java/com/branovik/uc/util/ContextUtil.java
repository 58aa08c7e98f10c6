package com.branovik.uc.util;

import com.branovik.base.util.AppUtil;
import com.branovik.uc.api.model.IGroup;
import com.branovik.uc.api.model.IUser;
import com.branovik.uc.dao.UserDao;
import com.branovik.uc.manager.OrgManager;

import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Stand-in for the platform's current-user access: the signed-in account of Spring Security, looked up in
 * UC_USER; the current group is the user's master org. Every member gives null when nobody is signed in.
 */
public class ContextUtil {

    private static String currentAccount() {
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        return auth == null || auth instanceof AnonymousAuthenticationToken ? null : auth.getName();
    }

    public static IUser getCurrentUser() {
        String account = currentAccount();
        return account == null ? null : AppUtil.getBean(UserDao.class).getByAccount(account);
    }

    public static String getCurrentUserId() {
        IUser user = getCurrentUser();
        return user == null ? null : user.getUserId();
    }

    public static IGroup getCurrentGroup() {
        String account = currentAccount();
        return account == null ? null : AppUtil.getBean(OrgManager.class).getOrgMaster(account);
    }

    public static String getCurrentGroupId() {
        IGroup group = getCurrentGroup();
        return group == null ? null : group.getGroupId();
    }
}
