package com.branovik.file.extend;

import com.deepoove.poi.XWPFTemplate;
import com.deepoove.poi.policy.HackLoopTableRenderPolicy;
import com.deepoove.poi.template.ElementTemplate;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in poi-tl policy for the sub-table tags ("sub_*"): the tag sits in a table row, the row
 * below is the row template with [attribute] tags, copied once per sub-table row (poi-tl's loop
 * table policy). A single row given as a map is printed as a one-row list.
 */
public class DetailTablePolicy extends HackLoopTableRenderPolicy {

    @Override
    public void render(ElementTemplate eleTemplate, Object data, XWPFTemplate template) {
        super.render(eleTemplate, data instanceof Map ? Collections.singletonList(data) : data, template);
    }
}
