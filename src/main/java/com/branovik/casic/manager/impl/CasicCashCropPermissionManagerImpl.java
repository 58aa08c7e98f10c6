/*
 * Builds, reads and saves the grid of cash-crop permissions, meaning which users hold each
 * cash-crop type for each organisation. The columns come from the data-dictionary entries under
 * one dictionary type, and the rows come from organisations of selected grades. queryCropPer lists
 * the child organisations of an org and asks the mapper, per organisation and column key, for the
 * user set. getPermissionUsers2 runs the mapper's joined query with tenant filtering switched off,
 * and queryUsersByOrgId reshapes its first row into one entry per crop type. batchSave uses that
 * reshaped parent data to reject admins for types the parent area leaves unassigned, then replaces
 * the org's records.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.handler.MultiTenantHandler;
import com.branovik.base.handler.MultiTenantIgnoreResult;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.casic.constants.OrgGradeEnum;
import com.branovik.casic.dao.CasicCashCropPermissionDao;
import com.branovik.casic.manager.CasicCashCropPermissionManager;
import com.branovik.casic.model.CasicCashCropPermission;
import com.branovik.casic.vo.CashCropPermissionHeadVo;
import com.branovik.casic.vo.CashCropPermissionSaveVo;
import com.branovik.casic.vo.CashCropPermissionUserOrgVo;
import com.branovik.sys.constants.CategoryConstants;
import com.branovik.sys.persistence.manager.DataDictManager;
import com.branovik.sys.persistence.manager.SysTypeManager;
import com.branovik.sys.persistence.model.DataDict;
import com.branovik.sys.persistence.model.SysType;
import com.branovik.uc.exception.BaseException;
import com.branovik.uc.manager.OrgManager;
import com.branovik.uc.model.Org;
import com.branovik.uc.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CasicCashCropPermissionManagerImpl extends BaseManagerImpl<CasicCashCropPermissionDao, CasicCashCropPermission> implements CasicCashCropPermissionManager {

    /**
     * Group key of the dictionary type whose entries become the crop columns; queryCropPer,
     * getPermissionUsers2 and getPermissionUsersFront all resolve the type through it.
     */
    private final static String DIC_TYPE_KEY = "cashCropType";

    /**
     * Parent id used when no orgId is given, so queryCropPer then lists the organisations directly
     * under this root id.
     */
    private final static String ROOT_ORG_ID = "0";

    @Resource
    private DataDictManager dataDictManager;

    @Resource
    private SysTypeManager sysTypeManager;

    @Autowired
    private OrgManager orgService;

    /**
     * 查询经作权限表的数据
     *
     * @return
     */
    @Override
    public Map<String, Object> queryCropPer(String orgId, String cashCropAlias) {
        //缓存查询到的Head信息，然后赋值表头
        Map<String, Object> root = new HashMap<>();
        // Heads keep insertion order: the "orgname" region column first, then one column per
        // dictionary entry in the order the dictionary returns them.
        List<CashCropPermissionHeadVo> headVos = new ArrayList<>();
        //经作字典分类
        SysType dictType = sysTypeManager.getByTypeKeyAndGroupKey(CategoryConstants.CAT_DIC.key(), DIC_TYPE_KEY);
        List<DataDict> dataDictList = dataDictManager.getByTypeId(dictType.getId(), null);
        // Holds the same keys as the heads and drives which cells each body row gets; because
        // "orgname" is among them, the mapper is also queried with that key, and its value is
        // replaced by the org name further down.
        Map<String, Object> dicMap = new HashMap<>();
        dicMap.put("orgname", "区域");
        CashCropPermissionHeadVo quyuvo = new CashCropPermissionHeadVo("orgname", "区域");
        headVos.add(quyuvo);
        //根据经作二级目录来添加表头
        dataDictList.stream().forEach(item -> {
            dicMap.put(item.getKey(), item.getName());
            CashCropPermissionHeadVo vo = new CashCropPermissionHeadVo(item.getKey(), item.getName());
            headVos.add(vo);
        });
        root.put("heads", headVos);
        //查询当前部门下的组织结构
        List<Org> oldorgs = orgService.getOrgsByparentId(StringUtils.isNotBlank(orgId) ? orgId : ROOT_ORG_ID);
        // Keeps only organisations whose grade equals one of four grade codes (department,
        // province, city, county); any other grade is left out of the grid.
        List<Org> orgs = oldorgs.stream().filter(s -> s.getGrade().equals(OrgGradeEnum.DEPT.getGradeCode()) ||
                s.getGrade().equals(OrgGradeEnum.PROVINCE.getGradeCode()) || s.getGrade().equals(OrgGradeEnum.CITY.getGradeCode()) || s.getGrade().equals(OrgGradeEnum.COUNTY.getGradeCode())).collect(Collectors.toList());
        List<Map<String, Object>> bodylist = new ArrayList<>();
        orgs.stream().forEach(item -> {
            // Counts direct children of each org; a count above zero sets isParent to 1, which is
            // returned as the row's hasChildren flag.
            int num = orgService.count(new QueryWrapper<Org>().lambda().eq(Org::getParentId, item.getId()));
            if (num > 0) {
                item.setIsParent(1);
            }
            Map<String, Object> dataMap = new HashMap<>();
            dicMap.forEach((key, value) -> {
                Map<String, Object> params = new HashMap<>();
                params.put("orgId", item.getId());
                params.put("cashCropAlias", key);
                // Users holding this crop key in this org; null yields an empty cell, otherwise
                // the set is comma-joined, e.g. {"u1","u2"} becomes "u1,u2".
                Set<String> users = baseMapper.queryUsersByOrgidAndCashCropAlias(params);
                if (null != users) {
                    String userStr = String.join(",", users);
                    dataMap.put(key, userStr);
                } else {
                    dataMap.put(key, "");
                }
            });
            dataMap.put("id", item.getId());
            dataMap.put("parentId", item.getParentId());
            dataMap.put("hasChildren", item.isIsParent());
            dataMap.put("code", item.getCode());
            dataMap.put("orgname", item.getName());
            bodylist.add(dataMap);
        });
        dicMap.clear();
        root.put("data", bodylist);
        return root;
    }

    /**
     * 查询本部门各经作权限的用户
     *
     * @param orgId
     * @return
     */
    @Override
    public List<Map<String, Object>> queryUsersByOrgId(String orgId) {
        // Returns one map per dictionary entry for the given org, taking names and ids from the
        // first row of getPermissionUsers2 called with the org's parent; that result list must not
        // be empty, or list.get(0) throws.
        List<Map<String, Object>> bodylist = new ArrayList<>();
        Org org = orgService.getById(orgId);
        Map<String, Object> result = getPermissionUsers2(orgId, org.getParentId());
        List<DataDict> dataDictList = (List<DataDict>) result.get("dataDictList");
        List<Map<String, Object>> list = (List<Map<String, Object>>) result.get("list");
        Map<String, Object> row = list.get(0);
        dataDictList.stream().forEach(item -> {
            Map<String, Object> dataMap = new HashMap<>();
            Map<String, Object> params = new HashMap<>();
            params.put("orgId", orgId);
            params.put("cashCropAlias", item.getKey());
            // The row stores names under the dict key and ids under key + "UserIds";
            // String.valueOf turns a missing value into the text "null", which the check below
            // maps to empty strings for both.
            String userNames = String.valueOf(row.get(item.getKey()));
            String userIds = String.valueOf(row.get(item.getKey() + "UserIds"));
            if ("null".equals(userNames)) {
                userNames = "";
                userIds = "";
            }
            String[] names = userNames.split(",");
            String[] uids = userIds.split(",");
            dataMap.put("userIds",userIds);
            dataMap.put("names", userNames);
            dataMap.put("id", org.getId());
            dataMap.put("orgname", org.getName());
            dataMap.put("key", item.getKey());
            dataMap.put("value", item.getName());
            bodylist.add(dataMap);

        });
        return bodylist;

    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchSave(List<CashCropPermissionSaveVo> vos) throws BaseException {
        List<CasicCashCropPermission> list = new ArrayList<>();
        // The org of the first element is the one whose records get deleted and validated, so vos
        // must be non-empty.
        String orgId = vos.get(0).getOrgId();
        Org org = orgService.get(orgId);
        List<Map<String, Object>> superReginonList = null;
        // Only orgs below department grade are checked against their parent area's per-crop rows.
        if (!OrgGradeEnum.DEPT.getGradeCode().equals(org.getGrade())) {
            // 当前区域非部门级别，需要判断上级区域是否存在数据
            superReginonList = this.queryUsersByOrgId(org.getParentId());
        }
        List<String> cashCropTypeAlias = new ArrayList<>();
        // A vo with users expands into one record per user id, each with a fresh id and revision
        // "1"; a vo with a null or empty user list instead adds its type alias to the list for
        // cascade deletion.
        vos.stream().forEach(t -> {
            if (null != t.getUserId() && t.getUserId().size() > 0) {
                t.getUserId().stream().forEach(item -> {
                    CasicCashCropPermission permission = new CasicCashCropPermission();
                    permission.setId(UniqueIdUtil.getSuid());
                    permission.setRevision("1");
                    permission.setCashCropAlias(t.getCashCropAlias());
                    permission.setCashCropTypeAlias(t.getCashCropTypeAlias());
                    permission.setUserId(item);
                    permission.setOrgId(t.getOrgId());
                    list.add(permission);
                });
            } else {
                cashCropTypeAlias.add(t.getCashCropTypeAlias());
            }
        });

        // 保存记录的时候判断上级区域，如果没有设置管理员，就不能设置
        if (BeanUtils.isNotEmpty(superReginonList)) {
            // Maps each parent row's "key" to the row itself, keeping only rows whose "names" is
            // empty, i.e. crop types the parent area has no admin for; toMap throws if two rows
            // share a key.
            Map<String, Map<String, Object>> parentCropsWithoutAdmin = superReginonList.stream().filter(row -> StringUtils.isEmpty(String.valueOf(row.getOrDefault("names",""))))
                    .collect(Collectors.toMap(row -> String.valueOf(row.get("key")), row -> row));
            StringJoiner cashCropTypeAliasSJ = new StringJoiner(",");
            // The predicate returns true for every element, so the stream only serves to gather
            // the display names ("value") of blocked types; e.g. a record for type "t" whose
            // parent row has empty names adds that row's value.
            List<CasicCashCropPermission> checkedPermissions = list.stream().filter(permission -> {
                if (parentCropsWithoutAdmin.containsKey(permission.getCashCropTypeAlias()) && StringUtil.isNotEmpty(permission.getUserId())) {
                    cashCropTypeAliasSJ.add(String.valueOf(parentCropsWithoutAdmin.get(permission.getCashCropTypeAlias()).get("value")));
                }
                return true;
            }).collect(Collectors.toList());
            // Any blocked type aborts before the deletes, and the exception also triggers rollback
            // through rollbackFor.
            if(StringUtil.isNotEmpty(cashCropTypeAliasSJ.toString())) {
                throw new BaseException(String.format("上级经作[%s]未设置管理员，当前区域也不能设置", cashCropTypeAliasSJ.toString()));
            }
        }
        // All of the org's records are removed first, then cleared types are removed with the
        // cascade call, and the new list is inserted last, so the saved list replaces the prior
        // state.
        baseMapper.deleteByOrgId(orgId);
        if (BeanUtils.isNotEmpty(cashCropTypeAlias)) {
            baseMapper.deleteByCashCropTypeAliasCascadeOrgId(cashCropTypeAlias, orgId);
        }
        saveBatch(list);
    }

    /**
     * 获取部门经作权限
     *
     * @param orgId
     * @param parentId
     * @return
     */
    @Override
    public Map<String, Object> getPermissionUsers2(String orgId, String parentId) {
        // Loads the dictionary entries and passes them with orgId, parentId and false to the
        // mapper; the returned map carries the rows under "list" and the entries under
        // "dataDictList".
        Map<String, Object> result = new HashMap<>();
        SysType dictType = sysTypeManager.getByTypeKeyAndGroupKey(CategoryConstants.CAT_DIC.key(), DIC_TYPE_KEY);
        List<DataDict> dataDictList = dataDictManager.getByTypeId(dictType.getId());
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        try {
            // Tenant filtering is ignored only inside this block, because try-with-resources
            // closes the ignore result afterwards; any failure is rethrown as BaseException with
            // the original message.
            try (MultiTenantIgnoreResult ignoreResult = MultiTenantHandler.setThreadLocalIgnore()) {
                list = baseMapper.getPermissionUsers2(orgId, parentId, dataDictList, false);
            }
        } catch (Exception e) {
            throw new BaseException("查询经作权限失败：" + e.getMessage());
        }
        result.put("list", list);
        result.put("dataDictList", dataDictList);
        return result;
    }

    /**
     * 获取经作权限(当前区域包含，不包含可使用参数containsCurrentRegion)
     *
     * @param parentId
     * @param containsCurrentRegion
     * @return
     */
    @Override
    public Map<String, Object> getPermissionUsersFront(String parentId, boolean containsCurrentRegion) {
        // Same query as getPermissionUsers2, but with a null orgId and the caller's
        // containsCurrentRegion flag passed through.
        Map<String, Object> result = new HashMap<>();
        SysType dictType = sysTypeManager.getByTypeKeyAndGroupKey(CategoryConstants.CAT_DIC.key(), DIC_TYPE_KEY);
        List<DataDict> dataDictList = dataDictManager.getByTypeId(dictType.getId());
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        try {
            try (MultiTenantIgnoreResult ignoreResult = MultiTenantHandler.setThreadLocalIgnore()) {
                // OrgId传null，各个地方自己调用
                list = baseMapper.getPermissionUsers2(null, parentId, dataDictList, containsCurrentRegion);
            }
        } catch (Exception e) {
            throw new BaseException("查询经作权限失败：" + e.getMessage());
        }
        result.put("list", list);
        result.put("dataDictList", dataDictList);
        return result;
    }

    @Override
    public List<User> curLevelUser(String orgId) {
        return baseMapper.curLevelUser(orgId);
    }

    /**
     * 根据用户id获取经作管理员表中的信息
     *
     * @param userId
     * @return
     */
    @Override
    public List<CashCropPermissionUserOrgVo> getPermissionByUserId(String userId) {
        return baseMapper.getPermissionByUserId(userId);
    }

    /**
     * 根据用户id与所属的orgId获取是否为经作管理员
     *
     * @param userId
     * @param orgId
     * @return
     */
    @Override
    public CashCropPermissionUserOrgVo getPermissionByUserIdOrgId(String userId, String orgId) {
        return baseMapper.getPermissionByUserIdOrgId(userId, orgId);
    }
}
