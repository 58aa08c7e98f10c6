package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.WNqjd09Jcdjbqkb;

/**
 * 监测点基本信息
 */
public interface WNqjd09JcdjbqkbManager extends BaseManager<WNqjd09Jcdjbqkb> {
}
