/*
 * Stores the result object of a register response in the activity's registerResult. The result
 * code is not checked, so a response with a failure code also overwrites the field with whatever
 * object it carries.
 */
package com.daltabex.activity;

import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.UserRegisterResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

class UserCenterRegisterSubscriber implements SubscriberOnNextListener {
    final UserCenterActivity activity;

    UserCenterRegisterSubscriber(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleRegisterResult((HttpResult<UserRegisterResult>) o);
    }

    public void handleRegisterResult(HttpResult<UserRegisterResult> result) {
        activity.registerResult = result.getResultObject();
    }
}
