package com.umeng.fb;

import com.umeng.fb.example.proguard.yo;

import java.util.List;

/**
 * Stand-in for the Umeng feedback service's sync listener.
 */
public interface d {

    void onSendUserReply(List<yo> replies);

    void onReceiveDevReply(List<yo> replies);
}
