/*
 * Shows a bundled asset page in a WebView with JavaScript enabled, passing a fixed k value in the
 * query, and finishes when the back image is tapped.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;

public class ZqChangeWebActivity extends BaseActivity implements View.OnClickListener {
    WebView webView;
    ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zqchange);
        initViews();
        // The load runs after initViews, which finds the WebView and turns JavaScript on first, so
        // the page's scripts can run when it loads.
        webView.loadUrl("file:///android_asset/web/artview.html?k=21a3eedca1cf4197bbcd499ea5c62fba");
    }

    public void initViews() {
        backButton = (ImageView) findViewById(R.id.img_back_zq);
        webView = (WebView) findViewById(R.id.webview_zq);
        webView.getSettings().setJavaScriptEnabled(true);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.img_back_zq:
                finish();
                break;
            default:
                break;
        }
    }
}
