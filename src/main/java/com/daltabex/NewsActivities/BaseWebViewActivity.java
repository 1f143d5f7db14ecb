package com.daltabex.NewsActivities;

import android.os.Bundle;
import android.view.KeyEvent;

import com.daltabex.activity.web.BaseWebActivity;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.renrovel.apptrack.AppTracker;

/**
 * The app's web page: loads the "url" extra under the title "biaoti".
 * A site path ("/notice.jsp") is put under the site base unless "autoAddUrl" is false; the page
 * gets from=app and the user unless "autoAddParam" is false; a project page gets its "id" and
 * "isTransfer". "from_mark" tells where the page was opened from.
 */
public class BaseWebViewActivity extends BaseWebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView();
        setTitle(getIntent().getStringExtra("biaoti"));

        String url = "" + getIntent().getStringExtra("url");
        if (getIntent().getBooleanExtra("autoAddUrl", true) && !url.startsWith("http")) {
            url = AppConfig.rqbBaseUrl + url;
        }
        String id = getIntent().getStringExtra("id");
        if (id != null) {
            url += (url.contains("?") ? "&" : "?") + "id=" + id
                    + "&isTransfer=" + getIntent().getBooleanExtra("isTransfer", false);
        }
        if (getIntent().getBooleanExtra("autoAddParam", true)) {
            url += (url.contains("?") ? "&" : "?") + "from=app";
            if (PreferenceStore.getUser() != null) {
                url += "&user=" + PreferenceStore.getUser().getUsername();
            }
        }
        AppTracker.countView("BaseWebViewActivity", getIntent().getStringExtra("biaoti"), "&from_mark=" + getIntent().getStringExtra("from_mark"));
        loadUrl(url);
    }

    /**
     * Back walks the page history first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
