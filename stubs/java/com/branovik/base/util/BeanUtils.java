package com.branovik.base.util;

import com.branovik.base.model.Tree;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's bean helpers: emptiness checks, tree linking, bean copy.
 */
public class BeanUtils {

    /** True for null, "", an empty collection, map or array. */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        return o.getClass().isArray() && Array.getLength(o) == 0;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }

    /**
     * Links every node into its parent's children (by id/parentId), in place, and returns the
     * nodes whose parent is not in the list.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Tree> List<T> listToTree(List<T> list) {
        Map<String, T> byId = new HashMap<>();
        for (T node : list) {
            byId.put(node.getId(), node);
        }
        List<T> roots = new ArrayList<>();
        for (T node : list) {
            T parent = node.getParentId() == null ? null : byId.get(node.getParentId());
            if (parent == null || parent == node) {
                roots.add(node);
                continue;
            }
            List children = parent.getChildren();
            if (children == null) {
                children = new ArrayList<>();
                parent.setChildren(children);
            }
            children.add(node);
            parent.setIsParent("true");
        }
        return roots;
    }

    /** Shallow copy of a bean (new instance of its class, properties copied). */
    @SuppressWarnings("unchecked")
    public static <T> T cloneBean(T bean) {
        T copy = (T) org.springframework.beans.BeanUtils.instantiateClass(bean.getClass());
        org.springframework.beans.BeanUtils.copyProperties(bean, copy);
        return copy;
    }
}
