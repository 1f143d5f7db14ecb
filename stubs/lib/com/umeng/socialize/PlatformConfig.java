package com.umeng.socialize;

/**
 * Stand-in for the Umeng share service's platform keys: nothing is registered.
 */
public class PlatformConfig {

    public static void setQQZone(String id, String key) {
    }

    public static void setWeixin(String id, String secret) {
    }

    public static void setSinaWeibo(String key, String secret) {
    }
}
