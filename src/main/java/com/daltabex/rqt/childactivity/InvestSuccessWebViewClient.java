/*
 * Watches URL loads in LdInvestWebActivity's web view. When the configured invest-success page
 * appears, it flags the activity so that Back goes home, and it records invest_success analytics
 * events with the user's mobile number and amount.
 */
package com.daltabex.rqt.childactivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltabex.common.util.AppConfig;
import com.zhuge.analysis.stat.ZhugeSDK;

class InvestSuccessWebViewClient extends WebViewClient {
    final LdInvestWebActivity activity;
    InvestSuccessWebViewClient(LdInvestWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(url.contains(AppConfig.investSuccessPage)){
            // InvestWebBackClickListener reads finishToMain to choose goHome() over finish().
            activity.finishToMain = true;
            ZhugeSDK.a().b(activity, "invest_success");
            com.renrovel.apptrack.AppTracker.countView("InvestActivity", "invest_success", "&userMobile=" + activity.mobile + "&investMoney=" + activity.money);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
