package com.daltabex.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the app's plain fragments.
 */
public abstract class BaseFragment extends Fragment {
}
