/*
 * Tracks a set of permission names still awaiting a result and turns each result into at most one
 * posted callback. Callers fill the set with addPending, then report each outcome through
 * onRequestResult or dispatchResult. All three share the instance lock, while onAllGranted and
 * onDenied run later on the main handler, outside that lock.
 */
package com.lorradex.vcv;

import android.content.pm.PackageManager;

import com.lorradex.he.ClassId;
import com.app.cipher.LooperProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@ClassId(value = {0, 1, 1419, 15})
public abstract class PermissionRequester {

    // Duplicate names collapse to one entry, so a permission listed twice needs only one granted
    // result.
    public final Set<String> pendingPermissions = new HashSet<>(1);
    public static final String TAG = "qd";

    public abstract void onAllGranted();

    public abstract void onDenied(String deniedPermission);

    // Consulted only for NOT_FOUND results; returning false turns such a result into a denial.
    public synchronized boolean shouldRequest(String permission) {
        return true;
    }

    public final synchronized boolean onRequestResult(final String permission, int grantResult) {
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            return dispatchResult(permission, PermissionResult.GRANTED);
        } else {
            return dispatchResult(permission, PermissionResult.DENIED);
        }
    }

    // Callbacks are posted to the main thread; returns true once a final callback was posted
    public final synchronized boolean dispatchResult(final String permission,
                                                            final PermissionResult permissionResult) {
        // Removed first for every outcome, so the emptiness checks below see the set without this
        // permission.
        this.pendingPermissions.remove(permission);
        switch (permissionResult) {
            case GRANTED:
                // For example, after addPending({A, B}), granting A leaves {B} and returns false;
                // granting B empties the set, posts onAllGranted and returns true.
                if (this.pendingPermissions.isEmpty()) {
                    LooperProvider.mainHandler().post(new Runnable() {
                        public void run() {
                            PermissionRequester.this.onAllGranted();
                        }
                    });
                    return true;
                }
                break;
            case DENIED:
                // A single denial is reported at once, even if other names remain in the pending
                // set.
                LooperProvider.mainHandler().post(new Runnable() {
                    public void run() {
                        PermissionRequester.this.onDenied(permission);
                    }
                });
                return true;
            case NOT_FOUND:
                if (!PermissionRequester.this.shouldRequest(permission)) {
                    LooperProvider.mainHandler().post(new Runnable() {
                        public void run() {
                            PermissionRequester.this.onDenied(permission);
                        }
                    });
                    return true;
                }

                if (this.pendingPermissions.isEmpty()) {
                    LooperProvider.mainHandler().post(new Runnable() {
                        public void run() {
                            PermissionRequester.this.onAllGranted();
                        }
                    });
                    return true;
                }
        }

        return false;
    }

    public final synchronized void addPending(String[] permission) {
        Collections.addAll(this.pendingPermissions, permission);
    }

}
