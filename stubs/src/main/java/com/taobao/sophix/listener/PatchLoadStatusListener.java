// Stand-in for the Aliyun Sophix hot-fix SDK (not served here): the patch status callback.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
