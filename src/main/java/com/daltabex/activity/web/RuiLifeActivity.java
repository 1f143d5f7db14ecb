/*
 * Shows the base web screen; its onCreate adds nothing beyond what BaseWebActivity does.
 */
package com.daltabex.activity.web;

import android.os.Bundle;

public class RuiLifeActivity extends BaseWebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
