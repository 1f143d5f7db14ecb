package com.daltabex.rxlifecycle;

import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Base of the fragments that load their data through BaseModel.
 */
public abstract class RxSupportFragment extends Fragment {

    public void showToast(String text) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
