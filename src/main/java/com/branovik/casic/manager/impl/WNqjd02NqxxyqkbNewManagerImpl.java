/*
 * Lists and exports WNqjd02NqxxyqkbNew records limited by the current user's region. Both
 * getGradeByJcdList and export call getUserGradeList, which finds organisations whose path
 * contains the user's region id. It joins their codes and ids into one comma-separated string for
 * an IN filter on F_REGION_ID_. The list adds status filters and a fixed sort before the inherited
 * query. Export renames filter properties to the export form's column aliases and picks the form
 * from the f_sjfl filter value.
 */
package com.branovik.casic.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.Direction;
import com.branovik.base.query.FieldSort;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryField;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.dao.WNqjd02NqxxyqkbNewDao;
import com.branovik.casic.manager.WNqjd02NqxxyqkbNewManager;
import com.branovik.casic.model.WNqjd02NqxxyqkbNew;
import com.branovik.casic.util.UserInfoUtil;
import com.branovik.form.persistence.manager.FormDataTemplateManager;
import com.branovik.uc.dao.OrgDao;
import com.branovik.uc.model.Org;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringJoiner;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WNqjd02NqxxyqkbNewManagerImpl extends BaseManagerImpl<WNqjd02NqxxyqkbNewDao, WNqjd02NqxxyqkbNew> implements WNqjd02NqxxyqkbNewManager {

    @Autowired
    private FormDataTemplateManager formDataTemplateManager;

    /**
     * Injected through the constructor, while formDataTemplateManager is field-injected.
     */
    private final OrgDao orgDao;
    public WNqjd02NqxxyqkbNewManagerImpl(OrgDao orgDao){
        this.orgDao = orgDao;
    }

    /**
     * 列表查询
     */
    @Override
    public PageList<WNqjd02NqxxyqkbNew> getGradeByJcdList(QueryFilter<WNqjd02NqxxyqkbNew> queryFilter) throws Exception {
        String regionGrade = UserInfoUtil.getCurrentUserRegionGrade();
        // Empty or "dept" grades get no region limit, only F_ryzt = 1. Other grades are limited to
        // their region, and only "province" also adds F_ryzt = 1, so grades such as "county" see
        // every F_ryzt value.
        if (StringUtil.isNotEmpty(regionGrade) && !"dept".equals(regionGrade)) {
            StringJoiner orgIds = getUserGradeList();
            queryFilter.addFilter("F_REGION_ID_", orgIds.toString(), QueryOP.IN);
            if ("province".equals(regionGrade)) {
                queryFilter.addFilter("F_ryzt", 1, QueryOP.EQUAL);
            }
        } else {
            queryFilter.addFilter("F_ryzt", 1, QueryOP.EQUAL);
        }
        // Any sorter the caller set is replaced by these four keys, applied in this order.
        List<FieldSort> fieldSortList = new ArrayList<>();
        FieldSort zqdmSort = FieldSort.create("wnnn.F_zqdm",Direction.ASC.name());
        FieldSort createTimeSort = FieldSort.create("wnnn.F_CREATE_TIME_",Direction.DESC.name());
        FieldSort deptIdSort = FieldSort.create("wnnn.f_dept_id_", Direction.ASC.name());
        FieldSort xmSort = FieldSort.create("wn.f_xm",Direction.ASC.name());
        fieldSortList.add(zqdmSort);
        fieldSortList.add(createTimeSort);
        fieldSortList.add(deptIdSort);
        fieldSortList.add(xmSort);
        queryFilter.setSorter(fieldSortList);
        return query(queryFilter);
    }

    @Override
    public void export(HttpServletResponse response, HttpServletRequest request, QueryFilter<WNqjd02NqxxyqkbNew> queryFilter) throws Exception {
        String regionGrade = UserInfoUtil.getCurrentUserRegionGrade();
        // Same region limit as in getGradeByJcdList, but with no F_ryzt filter at this point.
        if (StringUtil.isNotEmpty(regionGrade) && !"dept".equals(regionGrade)) {
            StringJoiner orgIds = getUserGradeList();
            queryFilter.addFilter("F_REGION_ID_", orgIds.toString(), QueryOP.IN);
        }
        String formKey =null;
        if (BeanUtils.isNotEmpty(queryFilter)) {
            List<QueryField> querys = queryFilter.getQuerys();
            if (querys != null && querys.size() > 0) {
                // Blank placeholder kept when no query carries wnnn.f_sjfl; its value then decides
                // formKey below like any other.
                QueryField sjflQuery = new QueryField();
                for (QueryField query : querys) {
                    if ("wnnn.f_sjfl".equals(query.getProperty())) {
                        query.setProperty("t.f_sjfl");
                        sjflQuery=query;
                    } else if ("F_zqdm".equals(query.getProperty())) {
                        query.setProperty("W_nqxxyqkb.F_zqdm");
                    } else if ("wnnn.f_region_id_".equals(query.getProperty())) {
                        query.setProperty("t.f_region_id_");
                    } else if ("wnnn.f_dept_name_".equals(query.getProperty())) {
                        query.setProperty("t.f_dept_name_");
                    }else if ("wn.f_xm".equals(query.getProperty())) {
                        query.setProperty("W_nqxxyqkb.f_xm");
                    }else if ("wn.f_ryzt".equals(query.getProperty())) {
                        query.setProperty("W_nqxxyqkb.f_ryzt");
                    }
                }
                // Only "jcd" and "jdx" choose a form. For any other value formKey stays null, the
                // export call below is skipped and nothing is written to the response.
                if ("jcd".equals(sjflQuery.getValue())) {
                    formKey = "nqjd02_nqxxyqkb_jcd_x_";
                } else if ("jdx".equals(sjflQuery.getValue())) {
                    formKey = "nqjd02_nqxxyqkb_new";
                }
                // Added only when the filter already had query fields, and never for "county"
                // users.
                if (!"county".equals(regionGrade)) {
                    queryFilter.addFilter("W_nqxxyqkb.f_ryzt", 1, QueryOP.EQUAL);
                }
            }
        }
        if (StringUtil.isNotEmpty(formKey)) {
            formDataTemplateManager.exportData(response, formKey, "", "", "", queryFilter, "", "", new HashMap<>());
        }
    }

    @Override
    public void updateRyzt(String id, String ryzt) throws Exception {
        // The mapper takes the status first and the id second, the reverse of this method's
        // parameters.
        baseMapper.updateRyzt(ryzt, id);
    }

    private StringJoiner getUserGradeList() {
        String regionId = UserInfoUtil.getCurrentUserRegionId();
        QueryWrapper<Org> orgWrapper=new QueryWrapper();
        orgWrapper.lambda().like(Org::getPath, regionId);
        List<Org> orgList = orgDao.selectList(orgWrapper);
        StringJoiner orgIds = new StringJoiner(",");
        if (orgList != null && orgList.size() > 0) {
            // Each org adds its code then its id, so orgs (c1, 1) and (c2, 2) give "c1,1,c2,2".
            orgList.stream().forEach(item -> {
                orgIds.add(item.getCode());
                orgIds.add(item.getId());
            });
        }
        return orgIds;
    }
}
