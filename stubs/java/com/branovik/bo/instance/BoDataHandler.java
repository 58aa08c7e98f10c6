package com.branovik.bo.instance;

import com.branovik.bo.model.BoData;

/**
 * Stand-in for the platform's BO data handler: loads and saves one BO instance (a main row and its
 * sub-table rows) in the W_... tables that the BO definition's entities name.
 */
public interface BoDataHandler {

    /** The instance whose main row has this primary key (an empty BoData when there is none). */
    BoData getById(String id, String boDefAlias);

    /**
     * Writes the main row (inserted under a new key when id is empty, under id when unknown, else
     * updated) and replaces the rows of the sub tables present in the subMap; returns the main row's
     * key. Only keys that are attributes of the entity are written.
     */
    String save(String id, BoData boData);
}
