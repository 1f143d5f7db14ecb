package com.umeng.fb.example.proguard;

import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.d;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for the Umeng feedback service's conversation: a sync sends the user's new replies to
 * the stand-in server, which keeps them, and reports on the main thread what was sent and the
 * developer's replies the server holds for the contact. A failed sync keeps the replies for the
 * next one and reports nothing.
 */
public class ye {

    static final String URL = "http://www.service.example/umeng/feedback";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final List<yo> pending = new ArrayList<yo>();
    private String contact = "";

    /** adds a user reply */
    public void a(String content, String contact, String replyId, int type) {
        pending.add(new yo(content, contact, "user_reply"));
        this.contact = contact;
    }

    /** syncs with the service */
    public void a(final d listener) {
        final List<yo> sent = new ArrayList<yo>(pending);
        JSONArray replies = new JSONArray();
        try {
            for (yo reply : sent) {
                replies.put(new JSONObject().put("content", reply.content).put("contact", reply.contact)
                        .put("type", reply.type));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(URL).post(new FormBody.Builder().add("contact", contact)
                .add("replies", replies.toString()).build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final List<yo> dev = new ArrayList<yo>();
                try {
                    JSONObject answer = new JSONObject(response.body().string());
                    JSONArray list = answer.getJSONArray("resultObject");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject r = list.getJSONObject(i);
                        dev.add(new yo(r.optString("content"), r.optString("contact"), r.optString("type")));
                    }
                } catch (Exception e) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pending.removeAll(sent);
                        listener.onSendUserReply(sent);
                        listener.onReceiveDevReply(dev);
                    }
                });
            }
        });
    }
}
