package com.daltabex.rxlifecycle;

import android.view.View;
import android.widget.LinearLayout;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;
import com.daltabex.widget.view.EmptyView;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens that load their data through BaseModel: toasts, and one state view (network
 * error with retry, or no data) shown at the top of a content container.
 */
public abstract class RxActivity extends BaseActivity {

    private static final int STATE_ERROR = 1;
    private static final int STATE_EMPTY = 2;

    private EmptyView stateView;

    /** This screen's requests (BaseModel adds them), unsubscribed when it is destroyed. */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    /** Non-generic, so the `_` subclasses implement AndroidAnnotations' HasViews with it. */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public void showShortToast(String text) {
        showToast(text);
    }

    public void showLongToast(String text) {
        showToastLong(text);
    }

    private EmptyView getStateView() {
        if (stateView == null) {
            stateView = new EmptyView(this);
        }
        return stateView;
    }

    public void setRetryListener(View.OnClickListener listener) {
        getStateView().setRetryListener(listener);
    }

    /**
     * @param state 1 = network error (with retry), 2 = no data
     */
    public void showStateView(int state, LinearLayout container) {
        EmptyView view = getStateView();
        switch (state) {
            case STATE_ERROR:
                view.showRetry();
                view.setErrImgSrc(R.drawable.umeng_update_wifi_disable);
                view.setErrMsg("网络错误");
                break;
            case STATE_EMPTY:
                view.hideRetry();
                view.setErrImgSrc(R.drawable.noproject);
                view.setErrMsg("暂无数据");
                break;
        }
        if (container.getChildAt(0) != view) {
            container.addView(view, 0);
        }
    }

    public void removeStateView(LinearLayout container) {
        if (stateView != null) {
            container.removeView(stateView);
        }
    }
}
