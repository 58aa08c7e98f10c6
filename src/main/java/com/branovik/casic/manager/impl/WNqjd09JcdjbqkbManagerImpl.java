/*
 * Spring service for WNqjd09Jcdjbqkb records with no members of its own, so every operation is
 * inherited from BaseManagerImpl over WNqjd09JcdjbqkbDao.
 */
package com.branovik.casic.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.casic.dao.WNqjd09JcdjbqkbDao;
import com.branovik.casic.manager.WNqjd09JcdjbqkbManager;
import com.branovik.casic.model.WNqjd09Jcdjbqkb;

import org.springframework.stereotype.Service;

@Service
public class WNqjd09JcdjbqkbManagerImpl extends BaseManagerImpl<WNqjd09JcdjbqkbDao, WNqjd09Jcdjbqkb> implements WNqjd09JcdjbqkbManager {
}
