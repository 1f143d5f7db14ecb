package com.umeng.onlineconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for the Umeng online config service: updateOnlineConfig fetches the app's online
 * parameters from the stand-in server (the hosts file points its host at this machine) and keeps
 * them in the SharedPreferences file getConfigParams reads; a key the server has not given reads
 * as "".
 */
public class OnlineConfigAgent {

    static final String URL = "http://www.service.example/umeng/onlineconfig";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    /** Fetches the parameters; they replace the kept ones on the main thread. A failed fetch keeps them. */
    public void updateOnlineConfig(Context context) {
        final SharedPreferences prefs = prefs(context);
        final Handler handler = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(URL).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            final JSONObject params = new JSONObject(response.body().string())
                                    .getJSONObject("resultObject");
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    SharedPreferences.Editor editor = prefs.edit().clear();
                                    for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                                        String key = keys.next();
                                        editor.putString(key, params.optString(key));
                                    }
                                    editor.commit();
                                }
                            });
                        } catch (Exception e) {
                            // no parameters in the answer: the kept ones stay
                        }
                    }
                });
    }

    public String getConfigParams(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("onlineconfig_agent_online_setting_" + context.getPackageName(), 0);
    }
}
