package com.daltabex.rxlifecycle;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the fragments that load their data through BaseModel.
 */
public abstract class RxSupportFragment extends Fragment {

    /** This fragment's requests (BaseModel adds them), unsubscribed when it is destroyed. */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    public void showToast(String text) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
