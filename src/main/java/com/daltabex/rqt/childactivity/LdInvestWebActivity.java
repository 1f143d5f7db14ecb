/*
 * Hosts the investment web page named by the "url" extra in a WebView with JavaScript enabled. It
 * registers four bridge names the page can call, each mapped to a handler bound to this activity.
 * Page events go to InvestSuccessWebViewClient, and reportShare posts the share flag for the
 * cached user.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bridge.jsb.JavascriptBridge;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.MainActivity;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.umeng.fb.example.proguard.FormPost;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;

import java.util.HashMap;
import java.util.Map;

public class LdInvestWebActivity extends BaseActivity {

	LinearLayout backButton;
	WebView webView;
	TextView titleText;
	ShareAction shareAction;
	/**
	 * When true, any key press opens MainActivity and finishes this page before the key is passed
	 * on as usual.
	 */
	boolean finishToMain = false;
	UMShareListener shareListener = new ShareResultListener(this);
    String come, money;
	Map<String, String> params;
	String mobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        RQTApplication.getInstance().registerActivity(this);//保存活动到容器
		setContentView(R.layout.openyb);
		initViews();
        if (PreferenceStore.getUser() != null) {
            // mobile is read only with a cached user and stays null otherwise.
            mobile = PreferenceStore.getUser().getMobile();
        }
		String url = getIntent().getStringExtra("url");
		webView.loadUrl(url);
		// Page events of this load and of later navigations go to InvestSuccessWebViewClient with
		// this activity.
		webView.setWebViewClient(new InvestSuccessWebViewClient(this));
	}

	public void initViews() {
		come = getIntent().getStringExtra("come");
		money = getIntent().getStringExtra("money");
		params = (Map<String, String>) getIntent().getSerializableExtra("map");
		shareAction = new ShareAction(this);
        //设定布局页面
		titleText = (TextView) findViewById(R.id.txt_yb);
		titleText.setText("投资");
		backButton = (LinearLayout) findViewById(R.id.img_back_yb);
		
	    webView = (WebView) findViewById(R.id.webview_yb);
	    WebSettings webSettings = webView.getSettings();
	    webSettings.setSavePassword(false);
	    webSettings.setUseWideViewPort(true);
	    webSettings.setLoadWithOverviewMode(true);
	    webSettings.setBuiltInZoomControls(true);
	    webSettings.setSupportZoom(true);
	    // 启用JavaScript
	    webSettings.setJavaScriptEnabled(true);
	    
	    backButton.setOnClickListener(new InvestWebBackClickListener(this));

	    //注册与js交互的函数
        registerJsBridge(new JavascriptBridge(webView));
	}

    private void registerJsBridge(JavascriptBridge webView) {
        // Each first argument is the name the page's JavaScript calls through the bridge; the
        // parameter is the bridge despite being named webView.
        webView.addJavaMethod("investFinishToShare",new ShareJsFunction(this));
        webView.addJavaMethod("investFinishToUserCenter",new OpenMainTabFunction(this));
        webView.addJavaMethod("invest",new OpenMainMarkFunction(this));
        webView.addJavaMethod("investFinishToMyGift",new OpenGiftFunction(this));
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if(finishToMain){
			goHome();
		}
	    return super.onKeyDown(keyCode, event);
	}

    /**
     * 调至主页
     */
    public void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        Bundle mbundle = new Bundle();
        // MainActivity receives "verified" set to "ver" in its extras.
        mbundle.putString("verified", "ver");
        intent.putExtras(mbundle);
        startActivity(intent);
        this.finish();
    }

    public void reportShare(String fx) {
        // Requires a cached user. fx is sent unchanged as isShare, and the response goes to
        // InvestWebEmptyCallback.
        String userId = PreferenceStore.getUser().getUserId();
        Map<String, String> postData = new HashMap<String, String>();
        postData.put("userId", userId);
        postData.put("isShare", fx);
        FormPost.post(
                AppConfig.shareAward2Url,
                postData,
                new InvestWebEmptyCallback(this)
        );
    }
}
