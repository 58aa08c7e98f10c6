package com.branovik.form.util;

import com.branovik.base.util.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the platform's export-column helper of data templates.
 */
public class ExportDisplayFieldUtil {

    /**
     * The display columns (JSON array, see FormDataTemplate) kept for export: a column tagged with
     * an "indexItem" (项目) or "dataItem" (指标) stays only when that item was chosen; with nothing
     * chosen of a kind, all columns of that kind stay.
     */
    public static String getExoprtField(String displayField, List<String> indexItems, List<String> dataItems) throws IOException {
        ArrayNode fields = JsonUtil.createArrayNode();
        for (JsonNode field : JsonUtil.getMapper().readTree(displayField)) {
            if (chosen(field, "indexItem", indexItems) && chosen(field, "dataItem", dataItems)) {
                fields.add(field);
            }
        }
        return JsonUtil.toJson(fields);
    }

    private static boolean chosen(JsonNode field, String kind, List<String> items) {
        return items.isEmpty() || !field.hasNonNull(kind) || items.contains(field.get(kind).asText());
    }
}
