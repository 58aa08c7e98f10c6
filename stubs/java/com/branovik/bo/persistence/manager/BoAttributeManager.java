package com.branovik.bo.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.bo.model.BoAttribute;

import java.util.List;

/**
 * Stand-in for the platform's BO attribute manager: only the members this project calls.
 */
public interface BoAttributeManager extends BaseManager<BoAttribute> {

    /** Attributes of an entity in SN_ order. */
    List<BoAttribute> getByEntId(String entId);

    /** The report indicators of a form: the number attributes of its BO entities. */
    List<BoAttribute> getReportAttrByFormKey(String formKey);
}
