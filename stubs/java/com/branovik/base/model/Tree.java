package com.branovik.base.model;

import java.util.List;

/**
 * Stand-in for the platform's tree-node contract, as consumed by BeanUtils.listToTree.
 */
@SuppressWarnings("rawtypes")
public interface Tree {
    String getId();

    String getParentId();

    String getText();

    List getChildren();

    void setChildren(List children);

    void setIsParent(String isParent);
}
