/*
 * Exposes GET endpoints that other modules call to read the signed-in user's organisation and
 * region details and to list region options. The user-info endpoint takes the current user and
 * group from ContextUtil and the role codes from Spring Security. It then looks up the user's
 * region organisation by code through the organisation manager. The region-list endpoints replace
 * absent optional parameters with defaults (false for child-only, the province grade code for
 * grade) and pass them to the task-assignee manager. Each of them wraps the result in a successful
 * CommonResult with an empty message. The last endpoint starts a bulk task-data update through the
 * same manager.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.constants.OrgGradeEnum;
import com.branovik.casic.dao.CasicTaskAssigneeDao;
import com.branovik.casic.manager.CasicTaskAssigneeManager;
import com.branovik.casic.util.UserInfoUtil;
import com.branovik.casic.vo.RegionChildrenVo;
import com.branovik.casic.vo.RegionVo;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.model.Org;
import com.branovik.uc.util.ContextUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.StringJoiner;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/otherModule/v1/")
@Api(tags = "其他模块的接口")
@ApiGroup(group = {"group_casic"})
public class OtherModuleController {

    // Used only in getCurrentUserInfo, to find the user's region organisation by its code.
    @Resource
    OrgManager orgManager;

    // Runs every region query and the task-type-2 data update; the endpoints here only choose
    // defaults and wrap the results.
    @Resource
    CasicTaskAssigneeManager casicTaskAssigneeManager;

    @Autowired
    CasicTaskAssigneeDao casicTaskAssigneeDao;

    /**
     * 获取用户相关信息，主要如：机构相关信息
     *
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "user/getCurrentUserInfo", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取用户组织相关信息", httpMethod = "GET", notes = "获取用户组织相关信息")
    public Map<String, Object> getCurrentUserInfo() throws Exception {
        // Builds a flat map that is serialised as the JSON response; the organisation and region
        // keys appear only when a current group exists, so clients must allow for them being
        // absent.
        Map<String, Object> currentUserInfo = new HashMap<>();
        currentUserInfo.put("fullName", ContextUtil.getCurrentUser().getFullname());
        currentUserInfo.put("mobile", ContextUtil.getCurrentUser().getMobile());
        // Role codes come from the Spring Security authentication bound to the current request
        // thread, not from the user object; each GrantedAuthority string becomes one entry in the
        // list.
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        Collection<? extends GrantedAuthority> authorities = authentication.getAuthorities();
        List<String> roleCodes = new ArrayList<>();
        // When BeanUtils reports the authorities as empty, roleCodes is still added as an empty
        // list rather than left out.
        if (BeanUtils.isNotEmpty(authorities)) {
            authorities.forEach(grantedAuthority -> {
                roleCodes.add(grantedAuthority.getAuthority());
            });
        }
        currentUserInfo.put("roleCodes", roleCodes);
        // Without a current group, the map carries only fullName, mobile and roleCodes.
        if (BeanUtils.isNotEmpty(ContextUtil.getCurrentGroup())) {
            currentUserInfo.put("orgId", ContextUtil.getCurrentGroup().getGroupId());
            currentUserInfo.put("orgName", ContextUtil.getCurrentGroup().getName());
            // The region is resolved separately from the current group: the org whose code matches
            // the user's region code supplies the id, name, grade and code put below.
            Org regionOrg = orgManager.getByCode(UserInfoUtil.getCurrentUserRegionCode());
            currentUserInfo.put("regionId", regionOrg.getId());
            currentUserInfo.put("regionName", regionOrg.getName());
            currentUserInfo.put("regionGrade", regionOrg.getGrade());
            currentUserInfo.put("regionCode", regionOrg.getCode());
            // regionPreCode keeps at most the first six characters of the region code; for
            // example, "110105002" becomes "110105", and a code of six or fewer characters passes
            // through unchanged.
            String regionPreCode = regionOrg.getCode();
            if (regionPreCode.length() > 6) {
                regionPreCode = regionPreCode.substring(0, 6);
            }
            currentUserInfo.put("regionPreCode", regionPreCode);
            // Drops the first two "/"-separated segments and joins the rest with spaces. For
            // example, "a/b/c/d" gives "c d". A leading "/" yields an empty first segment, so
            // "/a/b/c" gives "b c". A path name with no "/" is kept whole.
            String pathName = regionOrg.getPathName();
            String[] split = pathName.split("/");
            StringJoiner sj = new StringJoiner(" ");
            if (split.length >= 2) {
                for (int i = 2; i < split.length; i++) {
                    sj.add(split[i]);
                }
            } else {
                sj.add(split[0]);
            }
            // Both forms are returned: the full stored path name and the shortened, space-joined
            // form built above.
            currentUserInfo.put("regionPathName", regionOrg.getPathName());
            currentUserInfo.put("regionPathNameWithoutDept", sj.toString());
        }
        return currentUserInfo;
    }

    /**
     * 获取过录区域数据
     *
     * @param parentTaskId
     * @param onlyChildRegion
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "org/getRegionList", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取过录区域数据", httpMethod = "GET", notes = "获取过录区域数据")
    public CommonResult<List<RegionVo>> getRegionList(@ApiParam(name = "parentTaskId", value = "根据父级任务id获取下级及本级的区域选项", required = true) @RequestParam String parentTaskId,
                                                      @ApiParam(name = "onlyChildRegion", value = "只获取下级的区域", required = false) @RequestParam(required = false) Optional<Boolean> onlyChildRegion) throws Exception {
        // When StringUtil reports the parent task id as empty, the method returns a successful
        // empty list without calling the manager.
        if (StringUtil.isEmpty(parentTaskId)) {
            return new CommonResult(true, "", new ArrayList<>());
        }
        // If onlyChildRegion is omitted it becomes false, so the manager always receives a plain
        // boolean and never null.
        List<RegionVo> regionVoList = casicTaskAssigneeManager.getRegionList(parentTaskId, onlyChildRegion.orElse(false));
        return new CommonResult(true, "", regionVoList);
    }

    /**
     * 获取任务区域数据
     *
     * @param parentTaskId
     * @param onlyChildRegion
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "org/getTaskRegionList", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取任务区域数据", httpMethod = "GET", notes = "获取任务区域数据")
    public CommonResult<List<RegionVo>> getTaskRegionList(@ApiParam(name = "parentTaskId", value = "根据父级任务id获取下级及本级的区域选项", required = true) @RequestParam String parentTaskId,
                                                          @ApiParam(name = "onlyChildRegion", value = "只获取下级的区域", required = false) @RequestParam(required = false) Optional<Boolean> onlyChildRegion) throws Exception {
        // Unlike getRegionList, this method has no empty-id guard; the parent task id goes to the
        // manager exactly as received, and onlyChildRegion again defaults to false.
        List<RegionVo> regionVoList = casicTaskAssigneeManager.getTaskRegionList(parentTaskId, onlyChildRegion.orElse(false));
        return new CommonResult(true, "", regionVoList);
    }

    /**
     * 根据级别获取区域数据
     *
     * @param grade
     * @param regionId
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "org/getRegionListByGrade", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据级别获取区域数据", httpMethod = "GET", notes = "根据级别获取区域数据")
    public CommonResult<List<RegionVo>> getRegionListByGrade(@ApiParam(name = "grade", value = "级别,空时默认查询省级数据，如果要查询多个需要用逗号分隔 county,city,province,dept", required = false) @RequestParam(required = false) Optional<String> grade,
                                                             @ApiParam(name = "regionId", value = "区域id", required = false) @RequestParam(required = false) String regionId) throws Exception {
        // If grade is omitted it becomes the province grade code from OrgGradeEnum; a supplied
        // grade is passed on unchanged, and regionId is passed as null when absent.
        List<RegionVo> regionVoList = casicTaskAssigneeManager.getRegionListByGrade(grade.orElse(OrgGradeEnum.PROVINCE.getGradeCode()), regionId);
        return new CommonResult(true, "", regionVoList);
    }

    /**
     * 根据级别获取区域数据
     *
     * @param grade
     * @param regionId
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "org/getRegionListByGradeChildren", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据级别获取区域数据", httpMethod = "GET", notes = "根据级别获取区域数据")
    public CommonResult<List<RegionChildrenVo>> getRegionListByGradeChildren(@ApiParam(name = "grade", value = "级别,空时默认查询省级数据，如果要查询多个需要用逗号分隔 county,city,province,dept", required = false) @RequestParam(required = false) Optional<String> grade,
                                                                             @ApiParam(name = "regionId", value = "区域id", required = false) @RequestParam(required = false) String regionId) throws Exception {
        // Uses the same defaults as getRegionListByGrade, but the manager returns RegionChildrenVo
        // entries instead of flat RegionVo entries.
        List<RegionChildrenVo> regionChildrenVoList = casicTaskAssigneeManager.getRegionListByGradeChildren(grade.orElse(OrgGradeEnum.PROVINCE.getGradeCode()), regionId);
        return new CommonResult(true, "", regionChildrenVoList);
    }

    /**
     * 根据当前用户区域获取县级区域
     *
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "org/getTaskType2RegionList", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据当前用户区域获取县级区域", httpMethod = "GET", notes = "根据当前用户区域获取县级区域")
    public CommonResult<List<RegionVo>> getTaskType2RegionList() throws Exception {
        // Takes no request parameters: the grade is fixed to the province code and the region id
        // comes from the current user's context.
        List<RegionVo> regionVoList = casicTaskAssigneeManager.getTaskType2RegionListByGrade(OrgGradeEnum.PROVINCE.getGradeCode(), UserInfoUtil.getCurrentUserRegionId());
        return new CommonResult(true, "", regionVoList);
    }

    /**
     * 更新监测点任务数据
     *
     * @param instIds
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "updateTaskType2Data", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "更新监测点任务数据", httpMethod = "GET", notes = "更新监测点任务数据,请注意执行过的不要重复执行")
    public CommonResult<String> updateTaskType2Data(@ApiParam(name = "instIds", value = "实例id,如果不指定，默认查询监测点的所有实例", required = false) @RequestParam(required = false) Optional<List<String>> instIds) throws Exception {
        // If instIds is omitted, the manager receives an empty list instead of null; the response
        // holds only the success flag and no data.
        casicTaskAssigneeManager.updateTaskType2Data(instIds.orElse(new ArrayList<>()));
        return new CommonResult(true, "", null);
    }
}
