package com.branovik.bo.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.bo.model.BoDef;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the platform's BO definition manager: only the members this project calls.
 */
public interface BoDefManager extends BaseManager<BoDef> {

    /** BO definitions bound to the form version with this id. */
    List<BoDef> getByFormDefinitionId(String formId);

    /** BO definitions bound to the forms with this key. */
    List<BoDef> getByFormKey(String formKey);

    /** The definition as JSON: id, alias and "children", the attributes of all its entities (id, entId, name, desc, dataType). */
    ObjectNode getBOJson(String boDefId) throws IOException;
}
