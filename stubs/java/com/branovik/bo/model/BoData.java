package com.branovik.bo.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's BO instance: the main row as attribute name -> value, the sub-table
 * rows per sub entity name, and per sub entity name a map whose "initData" is an empty row
 * (attribute name -> "") for adding rows.
 */
public class BoData {

    private BoDef boDef;
    private String boDefAlias;
    private Map<String, Object> data = new HashMap<>();
    private Map<String, List<BoData>> subMap = new HashMap<>();
    private Map<String, Object> initDataMap = new HashMap<>();

    public BoDef getBoDef() {
        return boDef;
    }

    public void setBoDef(BoDef boDef) {
        this.boDef = boDef;
    }

    public String getBoDefAlias() {
        return boDefAlias;
    }

    public void setBoDefAlias(String boDefAlias) {
        this.boDefAlias = boDefAlias;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, List<BoData>> getSubMap() {
        return subMap;
    }

    public void setSubMap(Map<String, List<BoData>> subMap) {
        this.subMap = subMap;
    }

    public Map<String, Object> getInitDataMap() {
        return initDataMap;
    }

    public void setInitDataMap(Map<String, Object> initDataMap) {
        this.initDataMap = initDataMap;
    }
}
