/*
 * Shows the `ca` layout and nothing else; it has no listeners or logic.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;

public class GiftActivity extends BaseActivity  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca);
    }
}
