/*
 * Looks up the logged-in user's region org and roles through managers fetched from the Spring
 * context, since every method is static. Each region method asks OrgManager for the user's org
 * among the county, city, province and dept grades and throws BaseException when none comes back;
 * the methods differ in which field they return, and getCurrentUserRegionPathName also trims the
 * org's path name into a space-separated string.
 */
package com.branovik.casic.util;

import com.branovik.base.exception.BaseException;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.casic.constants.OrgGradeEnum;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.manager.RoleManager;
import com.branovik.uc.model.Org;
import com.branovik.uc.model.Role;
import com.branovik.uc.util.ContextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

/**
 * 用户角色工具类
 *
 */
public class UserInfoUtil {

    /**
     * 获取当前登陆人所属地区编码
     *
     * @return
     */
    public static String getCurrentUserRegionCode() {
        // Only orgs with one of these four grades count as the user's region; the same list is
        // rebuilt in each region lookup, so a grade added here must be added in the other three
        // places as well.
        List<String> grades = new ArrayList<>();
        grades.add(OrgGradeEnum.COUNTY.getGradeCode());
        grades.add(OrgGradeEnum.CITY.getGradeCode());
        grades.add(OrgGradeEnum.PROVINCE.getGradeCode());
        grades.add(OrgGradeEnum.DEPT.getGradeCode());
        // The manager is fetched from the application context on each call, as a static method
        // cannot have it injected.
        OrgManager orgManager = AppUtil.getBean(OrgManager.class);
        Org mainGroup = orgManager.getRegionByUserId(ContextUtil.getCurrentUserId(), grades);
        // A missing region is an error rather than a null result, so callers get an exception
        // instead of a null org.
        if (BeanUtils.isEmpty(mainGroup)) {
            throw new BaseException("当前用户没有设置组织");
        }
        return mainGroup.getCode();
    }

    /**
     * 获取当前登陆人所属地区等级
     *
     * @return
     */
    public static String getCurrentUserRegionGrade() {
        List<String> grades = new ArrayList<>();
        grades.add(OrgGradeEnum.COUNTY.getGradeCode());
        grades.add(OrgGradeEnum.CITY.getGradeCode());
        grades.add(OrgGradeEnum.PROVINCE.getGradeCode());
        grades.add(OrgGradeEnum.DEPT.getGradeCode());
        OrgManager orgManager = AppUtil.getBean(OrgManager.class);
        Org mainGroup = orgManager.getRegionByUserId(ContextUtil.getCurrentUserId(), grades);
        if (BeanUtils.isEmpty(mainGroup)) {
            throw new BaseException("当前用户没有设置组织");
        }
        return mainGroup.getGrade();
    }

    /**
     * 获取当前登陆人所属地区id
     *
     * @return
     */
    public static String getCurrentUserRegionId() {
        return getCurrentUserRegion().getId();
    }

    /**
     * Returns the parent id of the same region org that getCurrentUserRegionId reads its id from.
     */
    public static String getCurrentUserParentRegionId() {
        return getCurrentUserRegion().getParentId();
    }

    private static Org getCurrentUserRegion() {
        List<String> grades = new ArrayList<>();
        grades.add(OrgGradeEnum.COUNTY.getGradeCode());
        grades.add(OrgGradeEnum.CITY.getGradeCode());
        grades.add(OrgGradeEnum.PROVINCE.getGradeCode());
        grades.add(OrgGradeEnum.DEPT.getGradeCode());
        OrgManager orgManager = AppUtil.getBean(OrgManager.class);
        Org mainGroup = orgManager.getRegionByUserId(ContextUtil.getCurrentUserId(), grades);
        if (BeanUtils.isEmpty(mainGroup)) {
            throw new BaseException("当前用户没有设置组织");
        }
        return mainGroup;
    }

    /**
     * BoDataUtil uses this for the region name column of taskType2 and taskType3 records.
     */
    public static String getCurrentUserRegionPathName() {
        Org regionOrg = getCurrentUserRegion();
        String pathName = regionOrg.getPathName();
        // For a path beginning with "/", element 0 is empty. So "/A/B/C" splits into ["", "A",
        // "B", "C"] and gives "B C". With exactly two elements the result is empty; a path name
        // with no "/" is kept whole.
        String[] split = pathName.split("/");
        StringJoiner sj = new StringJoiner(" ");
        if (split.length >= 2) {
            for (int i = 2; i < split.length; i++) {
                sj.add(split[i]);
            }
        } else {
            sj.add(split[0]);
        }
        return sj.toString();
    }

    /**
     * 获取当前登陆人所属地区名称
     *
     * @return
     */
    public static String getCurrentUserRegionName() {
        List<String> grades = new ArrayList<>();
        grades.add(OrgGradeEnum.COUNTY.getGradeCode());
        grades.add(OrgGradeEnum.CITY.getGradeCode());
        grades.add(OrgGradeEnum.PROVINCE.getGradeCode());
        grades.add(OrgGradeEnum.DEPT.getGradeCode());
        OrgManager orgManager = AppUtil.getBean(OrgManager.class);
        Org mainGroup = orgManager.getRegionByUserId(ContextUtil.getCurrentUserId(), grades);
        if (BeanUtils.isEmpty(mainGroup)) {
            throw new BaseException("当前用户没有设置组织");
        }
        return mainGroup.getName();
    }

    /**
     * Returns the roles assigned to the current user, read through RoleManager; unlike the region
     * methods it adds no emptiness check of its own.
     */
    public static List<Role> getListByCurrentUser() {
        RoleManager roleManager = AppUtil.getBean(RoleManager.class);
        return roleManager.getListByUserId(ContextUtil.getCurrentUserId());
    }

}
