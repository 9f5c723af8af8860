// Stand-in for the com.alley.openssl native key helper (not served here), on java.security:
//   stringSub(s)  = s without leading and trailing white space
//   stringKey(s)  = characters 8..24 of s (the middle 16 of a 32-character MD5 hex), or s itself
//                   when shorter than 24 characters
//   signJNI()     = "<key>+<iv>": the first and the next 16 lowercase hex characters of the SHA-256
//                   of the app's first signing certificate (of its package name when the package
//                   carries no certificate, as on a host without a signed APK)
// Nothing secret is built in: everything is derived from what the caller or the package gives.
package com.alley.openssl.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.nio.charset.StandardCharsets;

public final class JniManager {
    private static final JniManager INSTANCE = new JniManager();

    private JniManager() {
    }

    public static JniManager getInstance() {
        return INSTANCE;
    }

    public String stringSub(Context context, String text) {
        return text.trim();
    }

    public String stringKey(Context context, String text) {
        return text.length() < 24 ? text : text.substring(8, 24);
    }

    public String signJNI(Context context) {
        String hex = CryptoUtil.hex(CryptoUtil.digest("SHA-256", signingIdentity(context)));
        return hex.substring(0, 16) + "+" + hex.substring(16, 32);
    }

    @SuppressWarnings("deprecation")
    private static byte[] signingIdentity(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                return signatures[0].toByteArray();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return context.getPackageName().getBytes(StandardCharsets.UTF_8);
    }
}
