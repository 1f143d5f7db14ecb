package com.umeng.onlineconfig;

import android.content.Context;

/**
 * Stand-in for the Umeng online config service: there are no online parameters, every key
 * reads as "".
 */
public class OnlineConfigAgent {

    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void updateOnlineConfig(Context context) {
    }

    public String getConfigParams(Context context, String key) {
        return "";
    }
}
