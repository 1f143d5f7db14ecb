/*
 * Abstract base for the app's activities. Each instance registers with the application singleton
 * in onCreate and unregisters in onDestroy. Pause, resume and touch events are forwarded to
 * analytics and bug-reporting libraries. It also offers toast and soft-keyboard helpers. The
 * string toast helpers share one Toast per activity, so a new message replaces the text of the
 * current one instead of queuing a second toast.
 */
package com.daltabex.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bugtags.library.Bugtags;
import com.daltabex.rqt.application.RQTApplication;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

public abstract class BaseActivity extends FragmentActivity {

	private BaseActivity mActivity ;
	private Toast toast;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		RQTApplication.getInstance().registerActivity(this);
		super.onCreate(savedInstanceState);
		// mActivity stays null until this line, so subclasses must call super.onCreate before
		// using the toast helpers.
		mActivity = this;
	}


	public FragmentActivity getActivity(){
		return mActivity;
	}
	
	public void showToast(String text){
		// The first string toast creates the shared instance. Later calls only reset its text and
		// duration, so it may be one first built by showToastLong with the application context.
		if(toast == null){
			toast = Toast.makeText(mActivity, text, Toast.LENGTH_SHORT);
		}else{
			toast.setText(text);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		toast.show();
	}
	
	/**
	 * The resource-id overloads always build a fresh Toast and leave the shared one untouched.
	 */
	public void showToast(int resID){
		Toast.makeText(mActivity, resID, Toast.LENGTH_SHORT).show();
	}
	
	public void showToastLong(String text){
		if(toast == null){
			// When this call creates the shared toast it uses the application context, while
			// showToast uses the activity.
			toast = Toast.makeText(mActivity.getApplicationContext(), text, Toast.LENGTH_LONG);
		}else{
			toast.setText(text);
			toast.setDuration(Toast.LENGTH_LONG);
		}
		toast.show();
	}
	
	public void showToastLong(int resID){
		Toast.makeText(mActivity, resID, Toast.LENGTH_LONG).show();
	} 

    protected void hideInputMethod(){
        View curView = this.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (curView != null){
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(curView.getWindowToken(), 0);
        }
    }

    protected void showInputMethod(){
        View view = this.getCurrentFocus();
        if (view != null){
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

	@Override
	protected void onPause() {
		super.onPause();
		Bugtags.onPause(this);
		MobclickAgent.a(this);
		com.renrovel.apptrack.AppTracker.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		ZhugeSDK.a().a(getApplicationContext());
		Bugtags.onResume(this);
		MobclickAgent.b(this);
		com.renrovel.apptrack.AppTracker.onResume(this);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
		Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
	public void onDestroy() {
		RQTApplication.getInstance().unregisterActivity(this);
		super.onDestroy();
	}
}
