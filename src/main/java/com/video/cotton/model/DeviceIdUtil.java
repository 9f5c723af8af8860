/*
 * Builds a device identifier string. getDeviceId gathers the phone info, the Android ID, the Build
 * serial and a UUID made from Build fields, then joins the non-empty ones with '|'. It hashes the
 * joined text with SHA-1 and returns the digest as upper-case hex. If nothing was gathered, or
 * hashing yields no bytes, it returns a random dash-free UUID instead, which differs on each call.
 */
package com.video.cotton.model;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.drake.logcat.LogCat;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

/**
 * 获取设备机器码
 */
public class DeviceIdUtil {

    /**
     * 获取设备唯一标识符：各项信息以 "|" 连接后取 SHA1 大写十六进制，取不到时返回随机 UUID
     */
    public static String getDeviceId(Context context) {
        StringBuilder deviceId = new StringBuilder();
        // 电话信息（当前始终为空）
        String imeiOrImei2 = getPhoneInfo(context);
        // android id
        String androidId = getAndroidId(context);
        //序列号
        String serialNumber = getSerialNumber();
        // Dashes are dropped before appending; an empty string from a failed getHardwareUuid is
        // skipped below.
        String hardwareId = getHardwareUuid().replace("-", "");
        if (imeiOrImei2 != null && imeiOrImei2.length() > 0) {
            deviceId.append(imeiOrImei2);
            deviceId.append("|");
        }
        if (androidId != null && androidId.length() > 0) {
            deviceId.append(androidId);
            deviceId.append("|");
        }
        if (serialNumber != null && serialNumber.length() > 0) {
            deviceId.append(serialNumber);
            deviceId.append("|");
        }
        // The hardware id is appended last with no trailing separator, giving for example
        // androidId|serial|hardwareId.
        if (hardwareId.length() > 0) {
            deviceId.append(hardwareId);
        }
        if (deviceId.length() > 0) {
            try {
                byte[] hash = sha1Bytes(deviceId.toString());
                String sha1 = bytesToHex(hash);
                // An empty hex string means sha1Bytes caught an error and returned no bytes;
                // control then falls through to the random UUID.
                if (sha1.length() > 0) {
                    return sha1;
                }
            } catch (Exception e) {
                LogCat.e(e);
            }
        }
        // In this fallback the id is not stable across calls.
        String uuid = UUID.randomUUID().toString();
        return uuid.replace("-", "");
    }

    /**
     * 获取电话信息，当前不读取任何值，始终返回空串
     */
    private static String getPhoneInfo(Context context) {
        String imeiOrMeid = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
        }
        return imeiOrMeid;
    }

    /**
     * 获取android id
     */
    private static String getAndroidId(Context context) {
        String androidId;
        try {
            // getString may return null, which getDeviceId checks before appending.
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            LogCat.e(e);
            androidId = "";
        }
        return androidId;
    }

    /**
     * 获取serialNumber 序列号
     */
    private static String getSerialNumber() {
        String serialNumber;
        try {
            serialNumber = Build.SERIAL;
        } catch (Exception e) {
            serialNumber = "";
            LogCat.e(e);
        }
        return serialNumber;
    }

    /**
     * 获取系统硬件uuid
     */
    private static String getHardwareUuid() {
        try {
            String strings = "3883756" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                    Build.DEVICE.length() % 10 + Build.HARDWARE.length() % 10 + Build.ID.length() % 10 +
                    Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.SERIAL.length() % 10;
            // The most significant 64 bits come from the hash of the digit string and the least
            // significant from the serial's hash; if reading any field throws, the method returns
            // an empty string.
            return new UUID(strings.hashCode(), Build.SERIAL.hashCode()).toString();
        } catch (Exception e) {
            LogCat.e(e);
            return "";
        }
    }

    private static byte[] sha1Bytes(String str) {
        try {
            // Any failure here, such as no provider for the algorithm name, is caught and yields
            // an empty array.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.reset();
            md.update(str.getBytes("UTF-8"));
            return md.digest();
        } catch (Exception e) {
            return "".getBytes();
        }
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder md5str = new StringBuilder();

        for (int i = 0; i < bytes.length; ++i) {
            // Masking with 255 turns a signed byte such as -1 into 255, so toHexString gives "ff"
            // instead of "ffffffff".
            int digital = bytes[i] & 255;
            String hexstr = Integer.toHexString(digital);
            // Pads single digits, so 10 becomes "0a" instead of "a"; each byte takes two
            // characters and a 20-byte SHA-1 digest gives 40.
            if (hexstr.length() == 1) {
                md5str.append("0");
            }

            md5str.append(hexstr);
        }

        // Upper-casing with a fixed locale keeps the hex letters the same whatever the device
        // language is.
        return md5str.toString().toUpperCase(Locale.CHINA);
    }

}
