/*
 * Shows the referral rules as a web page in a JavaScript-enabled WebView and closes when the back
 * layout is tapped.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.daltabex.activity.BaseActivity;
import com.daltabex.common.util.AppConfig;
import com.daltabex.register.R;

public class FriendsRuleActivity extends BaseActivity implements OnClickListener{

	LinearLayout backLayout;
	WebView webView;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_rule);
        // initViews must come first, because it assigns webView and turns on JavaScript before the
        // page loads.
        initViews();
        // Appends the query "from=app" to the configured rules page address.
        webView.loadUrl(AppConfig.friendsRulePage+"?from=app");
    }
    
    public void initViews() {
    	backLayout=(LinearLayout)findViewById(R.id.back_friends);
    	backLayout.setOnClickListener(this);
    	
    	webView = (WebView)findViewById(R.id.mWebView);
    	webView.getSettings().setJavaScriptEnabled(true);//设置支持Javascript    	
    }
    

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_friends: 
			finish();
			break;
		}
		
	}

}
