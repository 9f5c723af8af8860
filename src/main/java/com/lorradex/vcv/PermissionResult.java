package com.lorradex.vcv;

/**
 * The result of one permission request.
 */
public enum PermissionResult {
    GRANTED, DENIED, NOT_FOUND
}
