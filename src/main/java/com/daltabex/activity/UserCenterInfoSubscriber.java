/*
 * Applies the user center response. A non-null result with a code of 1 or more and a non-null
 * result object removes the state view, stores the object in centerResult and refreshes the user
 * info. Anything else shows state view 1 over the container layout.
 */
package com.daltabex.activity;

import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.UserCenterResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

class UserCenterInfoSubscriber implements SubscriberOnNextListener {
    final UserCenterActivity activity;

    UserCenterInfoSubscriber(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleUserCenterInfo((HttpResult<UserCenterResult>) o);
    }


    public void handleUserCenterInfo(HttpResult<UserCenterResult> result) {
        if (result != null && result.getResult() >= 1 && result.getResultObject() != null) {
            activity.removeStateView(activity.containerLayout);
            // centerResult is assigned before refreshUserInfo is called, so the refresh runs with
            // the new data already in place.
            activity.centerResult = result.getResultObject();
            activity.refreshUserInfo();
        } else {
            activity.showStateView(1, activity.containerLayout);
        }
    }
}
