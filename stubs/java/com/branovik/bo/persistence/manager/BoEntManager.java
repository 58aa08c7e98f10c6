package com.branovik.bo.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.bo.model.BoEnt;

import java.util.List;

/**
 * Stand-in for the platform's BO entity manager: only the members this project calls.
 */
public interface BoEntManager extends BaseManager<BoEnt> {

    /** Sub entities of the BO definitions bound to the forms with this key. */
    List<BoEnt> getSubEntByFormKey(String formKey);

    /** Main entity of a BO definition that holds this sub entity, or null. */
    BoEnt getMainBySubId(String subEntId);
}
