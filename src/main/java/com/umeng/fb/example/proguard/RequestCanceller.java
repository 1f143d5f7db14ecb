package com.umeng.fb.example.proguard;

import com.loopj.android.http.RequestHandle;

public class RequestCanceller {

    private RequestHandle request;

    public RequestCanceller(RequestHandle request) {
        this.request = request;
    }

    public void cancelPending() {
        // A null handle does nothing; otherwise cancels only while both b() and a() return false.
        if(request != null && !request.b() && !request.a()) {
            request.cancel(true);
        }
    }
}
