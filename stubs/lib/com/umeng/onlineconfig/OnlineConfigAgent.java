package com.umeng.onlineconfig;

import android.content.Context;

/**
 * Stand-in for the Umeng online config service: parameters are read from the SharedPreferences file
 * the SDK keeps the fetched ones in; nothing fetches them, so a key nobody stored reads as "".
 */
public class OnlineConfigAgent {

    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void updateOnlineConfig(Context context) {
    }

    public String getConfigParams(Context context, String key) {
        return context.getSharedPreferences("onlineconfig_agent_online_setting_" + context.getPackageName(), 0)
                .getString(key, "");
    }
}
