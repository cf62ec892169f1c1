package com.renlanex.pos.device;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.renlanex.pos.utils.logger.L;

/**
 * Facts about the device from android.os.Build and the manifest. Every getter returns a non-null
 * string, because callers compare the results with equals.
 */
public class DeviceInfoUtils {

    /**
     * The hardware serial. Without READ_PHONE_STATE (or on Android 10+, where apps may not read
     * it) it falls back to Build.SERIAL, which is then "unknown".
     */
    @SuppressWarnings("deprecation")
    public static String getSerial() {
        String serial = Build.SERIAL;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                serial = Build.getSerial();
            } catch (SecurityException e) {
                L.e(e, "读取序列号失败");
            }
        }
        return serial == null ? Build.UNKNOWN : serial;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemDevice() {
        return Build.DEVICE;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * The manifest's application meta-data value for key, or "" when it is not there.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            L.e(e, "读取meta-data失败");
        }
        return "";
    }

    /**
     * Opens this app's page through a market:// link; with no market installed only a log line
     * is written.
     */
    public static void openLandiMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            L.e(e, "没有应用市场");
        }
    }
}
