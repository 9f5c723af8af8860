package com.lorradex.multiprocess;

import com.lorradex.he.ClassId;
import com.lorradex.xz.ApiRouter;
import com.lorradex.olv.KeyValueStore;

/**
 * MultiProcessConfig: 多进程配置，开关状态持久化在 sp_multi_info 中。
 */
@ClassId({0, 1, 982 ,26})
public class MultiProcessConfig {
  public static boolean multiProcessEnabled;
  public static boolean multiProcessInitialized;

  // 首次使用时才创建存储
  @ClassId({0, 1, 982 ,266})
  static class SpHolder {
    public static final KeyValueStore
        sp = ApiRouter.createStore("sp_multi_info");

    public SpHolder() {
    }
  }

  /**
   * Turn on the multi process mode.
   */
  public static void enableMultiProcess() {
    // The value is always written to the store and to the cached flag.
    SpHolder.sp.put("is_support_multi_process", true);
    multiProcessEnabled = true;
    multiProcessInitialized = true;
  }

  /**
   * Turn off the multi process mode.
   */
  public static void disableMultiProcess() {
    SpHolder.sp.put("is_support_multi_process", false);
    multiProcessEnabled = false;
    multiProcessInitialized = true;
  }

  /**
   * 首次调用时从存储读取开关状态，之后使用缓存值。
   */
  public static boolean isMultiProcessEnabled() {
    if (!multiProcessInitialized) {
      // An absent key reads as disabled.
      multiProcessEnabled = SpHolder.sp.get("is_support_multi_process", false);
      multiProcessInitialized = true;
    }
    return multiProcessEnabled;
  }
}
