package com.way.util;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stands in for the state-view helper of the author's com.way.util kit: shows a no-network,
 * empty or load-failed view over the given container (built in code, tagged, one at a time).
 */
public class LoadStateUtil {

    private static final String TAG = "load_state_view";

    /** Returns whether the network is up; when it is down, the no-network view is shown. */
    public static boolean checkNetwork(Context context, ViewGroup container) {
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            remove(container);
            return true;
        }
        show(context, container, "网络未连接，请检查网络设置");
        return false;
    }

    public static void showEmpty(Context context, ViewGroup container) {
        show(context, container, "暂无记录");
    }

    public static void showLoadFailed(Context context, ViewGroup container) {
        show(context, container, "加载失败，请稍后重试");
    }

    private static void remove(ViewGroup container) {
        View old = container.findViewWithTag(TAG);
        if (old != null) {
            container.removeView(old);
        }
    }

    private static void show(Context context, ViewGroup container, String text) {
        remove(container);
        TextView view = new TextView(context);
        view.setTag(TAG);
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        view.setClickable(true);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
