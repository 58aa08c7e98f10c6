package com.branovik.bo.instance.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.exception.BaseException;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.bo.dao.BoDefDao;
import com.branovik.bo.dao.BoEntDao;
import com.branovik.bo.instance.BoDataHandler;
import com.branovik.bo.model.BoAttribute;
import com.branovik.bo.model.BoData;
import com.branovik.bo.model.BoDef;
import com.branovik.bo.model.BoEnt;
import com.branovik.bo.persistence.manager.BoAttributeManager;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import javax.annotation.Resource;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in BO data handler over JdbcTemplate: table and column names come from FORM_BO_ENT and
 * FORM_BO_ATTR (column = fieldPrefix + attribute name), values are bound as parameters.
 */
@Service
public class BoDataHandlerImpl implements BoDataHandler {

    @Resource
    JdbcTemplate jdbcTemplate;
    @Resource
    BoDefDao boDefDao;
    @Resource
    BoEntDao boEntDao;
    @Resource
    BoAttributeManager boAttributeManager;

    @Override
    public BoData getById(String id, String boDefAlias) {
        BoDef boDef = getBoDef(boDefAlias);
        BoData boData = new BoData();
        boData.setBoDef(boDef);
        boData.setBoDefAlias(boDef.getAlias());
        BoEnt main = boEntDao.getMainByDefId(boDef.getId());
        List<Map<String, Object>> rows = jdbcTemplate.queryForList(
                "SELECT * FROM " + main.getTableName() + " WHERE " + main.getPkKey() + " = ?", id);
        if (!rows.isEmpty()) {
            boData.setData(toData(rows.get(0), main, boAttributeManager.getByEntId(main.getId())));
        }
        for (BoEnt sub : boEntDao.getSubByDefId(boDef.getId())) {
            List<BoAttribute> attrs = boAttributeManager.getByEntId(sub.getId());
            List<BoData> subRows = new ArrayList<>();
            for (Map<String, Object> row : jdbcTemplate.queryForList("SELECT * FROM " + sub.getTableName()
                    + " WHERE " + sub.getFk() + " = ? ORDER BY " + sub.getPkKey(), id)) {
                BoData subRow = new BoData();
                subRow.setData(toData(row, sub, attrs));
                subRows.add(subRow);
            }
            boData.getSubMap().put(sub.getName(), subRows);
            HashMap<String, Object> initData = new HashMap<>();
            attrs.forEach(attr -> initData.put(attr.getName(), ""));
            boData.getInitDataMap().put(sub.getName(), Collections.singletonMap("initData", initData));
        }
        return boData;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String save(String id, BoData boData) {
        BoDef boDef = getBoDef(boData.getBoDefAlias());
        BoEnt main = boEntDao.getMainByDefId(boDef.getId());
        boolean exists = StringUtil.isNotEmpty(id) && jdbcTemplate.queryForObject("SELECT COUNT(*) FROM "
                + main.getTableName() + " WHERE " + main.getPkKey() + " = ?", Integer.class, id) > 0;
        String key = StringUtil.isNotEmpty(id) ? id : UniqueIdUtil.getSuid();
        write(main, boAttributeManager.getByEntId(main.getId()), key, null, boData.getData(), exists);
        for (BoEnt sub : boEntDao.getSubByDefId(boDef.getId())) {
            if (!boData.getSubMap().containsKey(sub.getName())) {
                continue;
            }
            List<BoAttribute> attrs = boAttributeManager.getByEntId(sub.getId());
            jdbcTemplate.update("DELETE FROM " + sub.getTableName() + " WHERE " + sub.getFk() + " = ?", key);
            for (BoData row : boData.getSubMap().get(sub.getName())) {
                write(sub, attrs, UniqueIdUtil.getSuid(), key, row.getData(), false);
            }
        }
        return key;
    }

    private BoDef getBoDef(String alias) {
        BoDef boDef = boDefDao.selectOne(new QueryWrapper<BoDef>().eq("ALIAS_", alias));
        if (boDef == null) {
            throw new BaseException("业务对象不存在: " + alias);
        }
        return boDef;
    }

    /** Attribute name -> column value; dates become "yyyy-MM-dd HH:mm:ss" strings. */
    private static Map<String, Object> toData(Map<String, Object> row, BoEnt ent, List<BoAttribute> attrs) {
        Map<String, Object> data = new HashMap<>();
        for (BoAttribute attr : attrs) {
            Object value = row.get(ent.getFieldPrefix() + attr.getName());
            if (value instanceof Date) {
                value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value);
            }
            data.put(attr.getName(), value);
        }
        return data;
    }

    /** Inserts (with the foreign key when fk is given) or updates one row of the entity's table. */
    private void write(BoEnt ent, List<BoAttribute> attrs, String key, String fk, Map<String, Object> data, boolean update) {
        List<String> columns = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (BoAttribute attr : attrs) {
            if (data.containsKey(attr.getName())) {
                columns.add(ent.getFieldPrefix() + attr.getName());
                values.add(toColumnValue(data.get(attr.getName()), attr));
            }
        }
        if (update) {
            if (columns.isEmpty()) {
                return;
            }
            values.add(key);
            jdbcTemplate.update("UPDATE " + ent.getTableName() + " SET " + String.join(" = ?, ", columns)
                    + " = ? WHERE " + ent.getPkKey() + " = ?", values.toArray());
            return;
        }
        columns.add(0, ent.getPkKey());
        values.add(0, key);
        if (fk != null) {
            columns.add(1, ent.getFk());
            values.add(1, fk);
        }
        jdbcTemplate.update("INSERT INTO " + ent.getTableName() + " (" + String.join(", ", columns) + ") VALUES ("
                + String.join(", ", Collections.nCopies(columns.size(), "?")) + ")", values.toArray());
    }

    /** Blank -> null, number attributes -> BigDecimal, anything else as its text. */
    private static Object toColumnValue(Object value, BoAttribute attr) {
        if (value == null || value.toString().trim().isEmpty()) {
            return null;
        }
        return "number".equals(attr.getDataType()) ? new BigDecimal(value.toString().trim()) : value.toString();
    }
}
