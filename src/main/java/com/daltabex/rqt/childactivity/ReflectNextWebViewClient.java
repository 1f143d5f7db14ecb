/*
 * Watches URL loads in the withdrawal page's WebView. On the success marker it opens
 * BaseSuccessActivity and closes ReflectNextActivity.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zhuge.analysis.stat.ZhugeSDK;

class ReflectNextWebViewClient extends WebViewClient {
    final ReflectNextActivity activity;

    ReflectNextWebViewClient(ReflectNextActivity reflectNextActivity) {
        this.activity = reflectNextActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // The withdrawal page redirects to this address once it is done
        if (str.contains("http://success")) {
            // The activity and the fixed label "withdraw_success" are passed to ZhugeSDK.a().b
            // before the new screen starts.
            ZhugeSDK.a().b(this.activity, "withdraw_success");
            Intent intent = new Intent(this.activity, BaseSuccessActivity.class);
            intent.putExtra("from", "reflect");
            // BaseSuccessActivity receives "from" as "reflect" and the amount kept in the
            // activity's money field.
            intent.putExtra("reflectMoney", this.activity.money);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
