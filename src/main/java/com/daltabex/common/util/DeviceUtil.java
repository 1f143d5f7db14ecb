/*
 * Derives a device identifier string and answers small device queries through Android system
 * services. getDeviceId tries the Wi-Fi MAC, then the IMEI, then the SIM serial, and finally falls
 * back to a UUID kept through PreferenceStore. Each result is prefixed with "a" plus a source
 * marker, so the source can be read from the value.
 */
package com.daltabex.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class DeviceUtil {
    private static final String TAG = "SystemUtil";

    public static String getOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // 查询运营商名字
        String operator = manager.getNetworkOperatorName();
        return operator;
    }

    /**
     * @param context
     *            获取设备的唯一识别码,依次尝试wifi mac地址、imei、sim卡序列号，都获取不到则使用保存在
     *            preference中的uuid（没有则生成一个新的）
     * @return
     */
    public static String getDeviceId(Context context) {
        // Every result starts with "a" and a source marker; for a MAC of aa:bb:cc:dd:ee:ff the
        // result is "awifiaa:bb:cc:dd:ee:ff".
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String m_szWLANMAC = wm.getConnectionInfo().getMacAddress();
            // An empty MAC and the fixed 02:00:00:00:00:00 value both count as unavailable, so the
            // lookup moves on to the IMEI.
            if (!TextUtils.isEmpty(m_szWLANMAC) && !"02:00:00:00:00:00".equals(m_szWLANMAC)) {
                sb.append("wifi");
                sb.append(m_szWLANMAC);
                Log.e("getDeviceId : ", sb.toString());
                return sb.toString();
            }
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                sb.append("imei");
                sb.append(imei);
                Log.e("getDeviceId : ", sb.toString());
                return sb.toString();
            }
            String sn = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(sn)) {
                sb.append("sn");
                sb.append(sn);
                Log.e("getDeviceId : ", sb.toString());
                return sb.toString();
            }
            // getOrCreateUuid replaces an empty value with a new UUID, so this branch returns and
            // the code after the try is reached only through the catch.
            String uuid = getOrCreateUuid(context);
            if (!TextUtils.isEmpty(uuid)) {
                sb.append("id");
                sb.append(uuid);
                Log.e("getDeviceId : ", sb.toString());
                return sb.toString();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any failure in the system-service lookups ends here, giving "aid" plus the stored or
            // newly created UUID.
            sb.append("id").append(getOrCreateUuid(context));
        }
        Log.e("getDeviceId : ", sb.toString());
        return sb.toString();
    }

    /**
     * Generates a random UUID only when none is stored, then saves it. Later calls return the same
     * value until the uuid preferences are cleared, and clearUser does not touch them.
     */
    private static String getOrCreateUuid(Context context) {
        String uuid = PreferenceStore.getUuid();
        // "0" is the default returned when no uuid has been stored yet
        if (TextUtils.isEmpty(uuid) || "0".equals(uuid)) {
            uuid = UUID.randomUUID().toString();
            PreferenceStore.saveUuid(uuid);
        }
        Log.e(TAG, "getUUID : " + uuid);
        return uuid;
    }

    /**
     * True when at least one activity accepts the intent under MATCH_DEFAULT_ONLY, that is, one
     * that startActivity could resolve.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }
}
