package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.example.proguard.ye;

/**
 * Stand-in for the Umeng feedback service's agent: hands out the default conversation.
 */
public class a {

    public a(Context context) {
    }

    /** the default conversation */
    public ye b() {
        return new ye();
    }
}
