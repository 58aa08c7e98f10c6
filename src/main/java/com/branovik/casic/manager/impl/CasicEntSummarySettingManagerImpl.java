/*
 * Builds and stores per-form summary settings for numeric fields of the business objects bound to
 * a form. getSummarySetting loads each business object's JSON, keeps only children that carry an
 * entId, and overlays defaults or saved settings onto the numeric ones. saveSummarySetting
 * replaces every stored row for a form key and then evicts that key from the "eip:summary:setting"
 * cache. getSummarySettingList fills that cache, and cleanSummarySettingByFormKey empties it.
 */
package com.branovik.casic.manager.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.cache.annotation.CacheEvict;
import com.branovik.base.cache.annotation.Cacheable;
import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.JsonUtil;
import com.branovik.bo.model.BoDef;
import com.branovik.bo.persistence.manager.BoDefManager;
import com.branovik.casic.dao.CasicEntSummarySettingDao;
import com.branovik.casic.manager.CasicEntSummarySettingManager;
import com.branovik.casic.model.CasicEntSummarySetting;
import com.branovik.form.model.Form;
import com.branovik.form.persistence.manager.FormManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CasicEntSummarySettingManagerImpl extends BaseManagerImpl<CasicEntSummarySettingDao, CasicEntSummarySetting> implements CasicEntSummarySettingManager {

    @Resource
    BoDefManager boDefManager;

    @Resource
    FormManager formManager;

    @Override
    public ArrayNode getSummarySetting(String formId) {
        ArrayNode boList = JsonUtil.getMapper().createArrayNode();
        List<BoDef> boDefs = boDefManager.getByFormDefinitionId(formId);
        // Settings are stored by form key, not form id, so the id is first resolved to its form's
        // key.
        Form form = formManager.get(formId);
        List<CasicEntSummarySetting> entSummarySettingList = baseMapper.getSummarySettingByFormKey(form.getFormKey());
        // Groups saved settings by entId and attrId joined with no separator, e.g. entId "e1" and
        // attrId "a2" give "e1a2"; a null list becomes an empty map.
        Map<String, List<CasicEntSummarySetting>> entSummarySettingMap = Optional.ofNullable(entSummarySettingList).orElse(new ArrayList<>()).stream().collect(Collectors.groupingBy(setting -> setting.getEntId() + setting.getAttrId()));
        boDefs.stream().forEach(boDef -> {
            try {
                // Each business object is read fresh, and its "children" array is rebuilt and set
                // back on it.
                ObjectNode boJson = boDefManager.getBOJson(boDef.getId());
                JsonNode children = boJson.get("children");
                ArrayNode newChildren = JsonUtil.getMapper().createArrayNode();
                for (Object obj : children) {
                    ObjectNode json = (ObjectNode) obj;
                    String attrId = json.get("id").asText();
                    if (!json.has("entId")) {
                        continue;
                    }
                    String entId = json.get("entId").asText();
                    String key = entId + attrId;
                    // 只有数字型才开配置运算规则
                    if (json.has("dataType") && "number".equals(json.get("dataType").asText())) {
                        // "sum" is written only when the form has no saved settings at all; when
                        // some exist but none matches this key, calculationRules is not set here.
                        if (BeanUtils.isEmpty(entSummarySettingList)) {
                            json.put("calculationRules", "sum");
                        }
                        json.put("floatingInterval", 0);
                        json.put("samePeriodLastYear", "");
                        json.put("samePeriod", "");
                        // Only the first setting in a key's group is applied, overwriting the
                        // defaults written just above.
                        if (entSummarySettingMap.containsKey(key) && entSummarySettingMap.get(key).size() > 0) {
                            CasicEntSummarySetting casicEntSummarySetting = entSummarySettingMap.get(key).get(0);
                            json.put("calculationRules", casicEntSummarySetting.getCalculationRules());
                            json.put("customFun", casicEntSummarySetting.getCustomFun());
                            json.put("floatingInterval", casicEntSummarySetting.getFloatingInterval());
                            json.put("samePeriodLastYear", casicEntSummarySetting.getSamePeriodLastYear());
                            json.put("samePeriod", casicEntSummarySetting.getSamePeriod());
                        }
                    }
                    newChildren.add(json);
                }
                boJson.set("children", newChildren);
                boList.add(boJson);
            } catch (IOException e) {
                // The IOException is wrapped so it can leave the lambda, and it aborts the whole
                // call.
                throw new BaseException("获取建模信息失败", e);
            }
        });
        return boList;
    }

    @Override
    public void saveSummarySetting(List<CasicEntSummarySetting> casicEntSummarySettingList, String formKey) {
        if (BeanUtils.isEmpty(casicEntSummarySettingList)) {
            baseMapper.removeByFormKey(formKey);
            // The cache evict is called through the container bean rather than on this, so the
            // annotation on cleanSummarySettingByFormKey can be intercepted; a direct self-call
            // would skip the proxy.
            AppUtil.getBean(CasicEntSummarySettingManager.class).cleanSummarySettingByFormKey(formKey);
            return;
        }
        casicEntSummarySettingList.stream().forEach(casicEntSummarySetting -> {
            casicEntSummarySetting.setFormKey(formKey);
        });
        // 先删除
        baseMapper.removeByFormKey(formKey);
        // Rows for the form key were deleted just before, so this batch becomes the complete set
        // for that key.
        saveBatch(casicEntSummarySettingList);
        // 清理缓存
        AppUtil.getBean(CasicEntSummarySettingManager.class).cleanSummarySettingByFormKey(formKey);
    }

    /**
     * getSummarySetting reads through the mapper directly; only callers of this method use the
     * cache.
     */
    @Override
    @Cacheable(value = "eip:summary:setting", key = "#formKey")
    public List<CasicEntSummarySetting> getSummarySettingList(String formKey) {
        return baseMapper.getSummarySettingByFormKey(formKey);
    }

    @Override
    @CacheEvict(value = "eip:summary:setting", key = "#formKey")
    public List<CasicEntSummarySetting> cleanSummarySettingByFormKey(String formKey) {
        // The body does nothing; removing the cached entry for formKey comes from the annotation.
        return null;
    }
}
