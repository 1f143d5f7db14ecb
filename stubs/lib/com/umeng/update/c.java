package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for the Umeng update agent: c(context) asks the stand-in server whether a version newer
 * than the installed one exists. A registered {@link k} gets the outcome (0 newer version, 1 none,
 * 3 no answer); without one a newer version shows the update dialog, whose buttons report to the
 * registered {@link UmengDialogButtonListener} (5 update now, which opens the APK's address; 6 not
 * now).
 */
public class c {

    static final String URL = "http://www.service.example/umeng/update";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static k updateListener;
    private static UmengDialogButtonListener dialogListener;

    /** back to the defaults: no update listener, so a newer version shows the dialog */
    public static void b(Context context) {
        updateListener = null;
    }

    /** update only on Wi-Fi (every caller passes false: the check runs on any network) */
    public static void b(boolean updateOnlyWifi) {
    }

    public static void a(k listener) {
        updateListener = listener;
    }

    public static void a(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    /** runs the check; the outcome arrives on the main thread */
    public static void c(final Context context) {
        final k listener = updateListener;
        final Handler handler = new Handler(Looper.getMainLooper());
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            installed = "";
        }
        CLIENT.newCall(new Request.Builder().url(URL)
                .post(new FormBody.Builder().add("version", installed).build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(3, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject answer = new JSONObject(response.body().string()).getJSONObject("resultObject");
                    report(answer.getBoolean("update") ? 0 : 1,
                            new UpdateResponse(answer.getString("version"), answer.getString("url")));
                } catch (Exception e) {
                    report(3, null);
                }
            }

            private void report(final int status, final UpdateResponse response) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onUpdateReturned(status, response);
                        } else if (status == 0) {
                            a(context, response);
                        }
                    }
                });
            }
        });
    }

    /** shows the update dialog */
    public static void a(final Context context, final UpdateResponse response) {
        new AlertDialog.Builder(context).setTitle("发现新版本").setMessage("最新版本：" + response.version)
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.url)));
                        clicked(5);
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clicked(6);
                    }
                }).show();
    }

    private static void clicked(int status) {
        if (dialogListener != null) {
            dialogListener.onClick(status);
        }
    }
}
