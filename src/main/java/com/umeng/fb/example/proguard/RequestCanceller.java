package com.umeng.fb.example.proguard;

import com.loopj.android.http.RequestHandle;

public class RequestCanceller {

    private RequestHandle request;

    public RequestCanceller(RequestHandle request) {
        this.request = request;
    }

    public void cancelPending() {
        // A null handle does nothing; otherwise cancels only while the request is neither finished nor cancelled.
        if(request != null && !request.isFinished() && !request.isCancelled()) {
            request.cancel(true);
        }
    }
}
