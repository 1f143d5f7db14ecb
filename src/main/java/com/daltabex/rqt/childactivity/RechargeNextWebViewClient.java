/*
 * Watches the URLs loaded in the recharge page's WebView. When a URL contains the success marker,
 * it leaves RechargeNextActivity, either with a toast or by opening BaseSuccessActivity.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zhuge.analysis.stat.ZhugeSDK;

class RechargeNextWebViewClient extends WebViewClient {
    final RechargeNextActivity activity;

    RechargeNextWebViewClient(RechargeNextActivity rechargeNextActivity) {
        this.activity = rechargeNextActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // The payment page redirects to this address once the recharge is done
        if (str.contains("http://success")) {
            ZhugeSDK.a().b(this.activity, "recharge_success");
            // With source "desc" the activity only shows a fixed toast and closes. Any other
            // source opens BaseSuccessActivity with the recharge amount and "from" set to
            // "recharge".
            if (this.activity.fromSource.equals("desc")) {
                this.activity.showToastLong("\u5145\u503c\u6210\u529f");
                this.activity.finish();
            } else {
                Intent intent = new Intent(this.activity, BaseSuccessActivity.class);
                intent.putExtra("rechargeMoney", this.activity.moneyExtra);
                intent.putExtra("from", "recharge");
                this.activity.startActivity(intent);
                this.activity.finish();
            }
        }
        // The base method returns false, so the WebView still loads every URL, including the
        // success one.
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
