/*
 * Classifies the device's active network using ConnectivityManager and, for mobile data, the
 * TelephonyManager radio type, then maps the result to a short label. getNetworkName chains
 * detection and naming, while isNetworkAvailable runs its own availability test. Both swallow
 * exceptions, but detection falls back to MOBILE whereas the availability check falls back to
 * false.
 */
package com.app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.lorradex.he.ClassId;
import com.app.model.NetworkStatus.NetworkType;

/**
 * 网络状态工具
 * <p>
 * 类注释: 提供静态方法，便于网络调用
 */
@ClassId({0, 1, 486, 145})
public final class NetworkUtil2 {

    // For example, an LTE connection gives MOBILE_4G and then "4g"; no connection gives NONE and
    // then "".
    public static String getNetworkName(Context context) {
        NetworkType netType = detectNetworkType(context);
        return toTypeName(netType);
    }

    public static String toTypeName(NetworkType netWorkType) {
        // A null type makes the switch throw a NullPointerException, which is caught and ends in
        // "".
        try {
            switch (netWorkType) {
                case NONE:
                    return "";
                case WIFI:
                    return "wifi";
                case MOBILE_2G:
                    return "2g";
                case MOBILE_3G:
                    return "3g";
                case MOBILE_4G:
                    return "4g";
                case MOBILE:
                    return "mobile";
                default:
                    break;
            }
        } catch (java.lang.Exception e) {
        }

        // NONE and any unlisted type both produce "", so callers cannot tell them apart.
        return "";
    }

    private static NetworkType detectNetworkType(Context context) {
        try {
            ConnectivityManager ConnMan = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing connectivity service is treated as no network.
            if (ConnMan == null) {
                return NetworkType.NONE;
            }
            NetworkInfo netInfo = ConnMan.getActiveNetworkInfo();
            // No active network, or one that is not available, counts as NONE.
            if (netInfo == null || !netInfo.isAvailable()) {
                return NetworkType.NONE;
            } else {
                int netType = netInfo.getType();
                if (ConnectivityManager.TYPE_WIFI == netType) {
                    return NetworkType.WIFI;
                } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                    // "phone" is the value of Context.TELEPHONY_SERVICE; a null manager throws
                    // here and ends in MOBILE through the outer catch.
                    TelephonyManager telephoneM = (TelephonyManager) context.getSystemService("phone");
                    switch (telephoneM.getNetworkType()) {
                        // GPRS, EDGE, CDMA, 1xRTT and iDEN are grouped as 2G.
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            return NetworkType.MOBILE_2G;
                        // The EVDO, HSPA family, eHRPD and UMTS types are grouped as 3G.
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                            return NetworkType.MOBILE_3G;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return NetworkType.MOBILE_4G;
                        // Any other radio type, including unknown ones, is reported as generic
                        // mobile.
                        default:
                            return NetworkType.MOBILE;
                    }
                } else {
                    // Active transports that are neither Wi-Fi nor mobile are also reported as
                    // MOBILE.
                    return NetworkType.MOBILE;
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a SecurityException from a missing permission, is reported as
            // MOBILE rather than NONE.
            return NetworkType.MOBILE;
        }
    }

    /**
     * 判断网络是否可用
     *
     * @param context context
     * @return boolean
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo networkinfo = cm.getActiveNetworkInfo();
            // This is the same test as detectNetworkType's NONE branch, so it returns true exactly
            // when detection would not return NONE there; exceptions give false.
            if (networkinfo != null && networkinfo.isAvailable()) {
                return true;
            }
        } catch (java.lang.Exception e) {
        }
        return false;
    }

}
