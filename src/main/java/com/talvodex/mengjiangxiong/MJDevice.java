/*
 * Static wrappers with no state that forward device and app requests to AppActivity's static
 * methods: device ID, MAC address, clipboard copy, shutdown, package name and version, joining a
 * group, back key and saving a photo. Only the address and shutdown calls add debug logging.
 */
package com.talvodex.mengjiangxiong;

import android.util.Log;

import org.cocos2dx.lua.AppActivity;

public class MJDevice {
    public MJDevice() {}

    public static String getDeviceId() {
        return AppActivity.getAndroidId();
    }

    public static String getDeviceAddress() {
        Log.d("mjDevice","getDeviceAddress");
        return AppActivity.macAddress();
    }

    public static void copy(String data) {
        AppActivity.copy(data);
    }

    public static void shutDown() {
        Log.d("", "mjdevice shutDown");
        AppActivity.shutDown();
    }

    public static String getPackName() {
        return AppActivity.getPackName();
    }

    public static String getPackVersion() {
        return AppActivity.getPackVersion();
    }

    /**
     * Passes both arguments through unchanged and returns AppActivity's result as is.
     */
    public static boolean joinQQGroup(String key, String str) {
        return AppActivity.joinQQGroup(key, str);
    }

    public static void onKeyBack() {
      AppActivity.onKeyBack();
    }

    public static void savePhoto(String path, String title) {
      AppActivity.savePhoto(path, title);
    }
}
