package com.branovik.uc.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.uc.model.Org;

import java.util.List;

/**
 * Stand-in for the platform's org manager: only the members this project calls, over the stand-in's UC_ORG table.
 */
public interface OrgManager extends BaseManager<Org> {

    Org getByCode(String code);

    /** The master org of the user with this account, or null. */
    Org getOrgMaster(String account);

    /** The user's org whose grade is one of grades (the master org first), or null. */
    Org getRegionByUserId(String userId, List<String> grades);

    List<Org> getOrgsByparentId(String parentId);

    /** Ids of the orgs with the given codes, the codes coming in chunks. */
    List<String> getIdsByCodes(List<List<String>> codeChunks);
}
