package com.branovik.bo.util;

import com.branovik.base.util.JsonUtil;
import com.branovik.bo.model.BoData;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's BO data helpers: only the members this project calls.
 */
public class BoUtil {

    /**
     * Print data of BO instances: { boDefAlias: { attribute: value, ..., "sub_" + subEntityName: [ { attribute: value } ] } }.
     * Missing values become "" so every value can be printed.
     */
    public static JsonNode hanlerData(List<BoData> boDatas) {
        ObjectNode json = JsonUtil.createObjectNode();
        for (BoData boData : boDatas) {
            ObjectNode main = json.putObject(boData.getBoDefAlias());
            putAll(main, boData.getData());
            boData.getSubMap().forEach((subName, rows) -> {
                ArrayNode subRows = main.putArray("sub_" + subName);
                rows.forEach(row -> putAll(subRows.addObject(), row.getData()));
            });
        }
        return json;
    }

    private static void putAll(ObjectNode node, Map<String, Object> data) {
        data.forEach((key, value) -> node.set(key, JsonUtil.getMapper().valueToTree(value == null ? "" : value)));
    }
}
