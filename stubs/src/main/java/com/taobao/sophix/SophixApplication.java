// Stand-in for the Aliyun Sophix hot-fix SDK (not served here): the stub Application that the SDK's
// entry point extends. There is no patch service here, so it loads nothing and runs as a plain
// Application; it does not swap in the @SophixEntry class, so the manifest names the app's real
// Application.
package com.taobao.sophix;

import android.app.Application;

public class SophixApplication extends Application {
}
