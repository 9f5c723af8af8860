package com.core.video.upnp.util;

import java.util.Collection;

/**
 * 用于List集合操作工具
 *
 */
public class ListUtils {

    /**
     * 判断集合中是否包含元素
     *
     * @param c 指定集合
     * @return 集合为空或长度为0返回 true
     */
    public static boolean isEmpty(@SuppressWarnings("rawtypes") Collection c) {
        // A null collection counts as empty, so callers need no separate null check.
        return c == null || c.size() == 0;
    }
}
