/*
 * Reports errors and messages. Each report method returns at once unless the "enable_monitor"
 * setting is 1, which is also its default when absent. It may throw in a debug build, then builds
 * a JSON object with "msg" and "stack" and calls SdkContext.flush(). One shared instance is
 * reached through getInstance.
 */
package com.lorradex.monitor;

import android.text.TextUtils;
import android.util.Log;

import com.lorradex.he.ClassId;
import com.lorradex.core.SdkContext;
import com.lorradex.env.DebugUtils;
import com.lorradex.json.JsonUtils;
import com.lorradex.report.IReporter;

import org.json.JSONObject;

/**
 * 错误上报：组装 msg 与 stack，受 enable_monitor 开关控制；调试环境下直接抛出异常。
 */
@ClassId({0, 1, 500 ,3})
public class ErrorReporter implements IReporter {

  // The holder is initialised, and the instance created, on the first getInstance call, since
  // class initialisation runs once.
  @ClassId({0, 1, 500 ,67})
  private static class SingletonHolder {
    public static com.lorradex.monitor.ErrorReporter instance = new com.lorradex.monitor.ErrorReporter();

    public static com.lorradex.monitor.ErrorReporter getInstance() {
      return instance;
    }

    public SingletonHolder() {
    }
  }

  public static com.lorradex.monitor.ErrorReporter getInstance() {
    return com.lorradex.monitor.ErrorReporter.SingletonHolder.getInstance();
  }

  @Override
  public void report(final Throwable e, final String msg) {
    reportWithFlag(true, e, msg);
  }

  public void reportWithFlag(boolean debug, Throwable e, final String msg) {
    if (isMonitorDisabled()) {
      return;
    }
    // A null throwable is replaced so a message and a stack can still be read.
    if (e == null) {
      e = new Throwable();
    }
    // The no-flag methods pass true. If the app is also a debug build, throwIfDebug throws a
    // BaseKeys around e and nothing below runs.
    if (debug) {
      throwIfDebug(e);
    }
    JSONObject jsonObject = new JSONObject();
    // A null or empty msg falls back to the throwable's own message.
    JsonUtils.put(jsonObject, "msg", TextUtils.isEmpty(msg) ? e.getMessage() : msg);
    JsonUtils.put(jsonObject, "stack", Log.getStackTraceString(e));
    SdkContext.flush();
  }

  public void reportMessage(String msg) {
    reportMessageWithFlag(true, msg);
  }

  public void reportMessageWithFlag(boolean debug, String msg) {
    if (isMonitorDisabled()) {
      return;
    }
    if (debug) {
      throwIfDebug(new RuntimeException(msg));
    }
    JSONObject jsonObject = new JSONObject();
    JsonUtils.put(jsonObject, "msg", msg);
    // This new Throwable records the current call stack, so "stack" shows where the report was
    // made.
    JsonUtils.put(jsonObject, "stack", getStackTrace(new Throwable()));
    SdkContext.flush();
  }

  public void reportError(String msg) {
    reportErrorWithFlag(true, msg);
  }

  public void reportErrorWithFlag(boolean debug, String msg) {
    if (isMonitorDisabled()) {
      return;
    }
    if (debug) {
      throwIfDebug(new RuntimeException(msg));
    }
    JSONObject jsonObject = new JSONObject();
    JsonUtils.put(jsonObject, "msg", msg);
    JsonUtils.put(jsonObject, "stack", getStackTrace(new Throwable()));
    SdkContext.flush();
  }

  private void throwIfDebug(Throwable e) {
    if (DebugUtils.isDebug(com.lorradex.ra.AppContext.getContext())) {
      throw new BaseKeys(e);
    }
  }

  public static String getStackTrace(Throwable e) {
    try {
      return Log.getStackTraceString(e);
    } catch (Exception ignored) {
    }
    // Null is returned when Log.getStackTraceString throws.
    return null;
  }

  private boolean isMonitorDisabled() {
    return SdkContext.getSettings().optInt("enable_monitor",1)!=1;
  }
}
