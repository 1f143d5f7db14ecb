package com.umeng.fb.example.proguard;

import com.umeng.fb.d;

/**
 * Stand-in for the Umeng feedback service's conversation: replies are not sent and no sync
 * answers.
 */
public class ye {

    /** adds a user reply */
    public void a(String content, String contact, String replyId, int type) {
    }

    /** syncs with the service */
    public void a(d listener) {
    }
}
