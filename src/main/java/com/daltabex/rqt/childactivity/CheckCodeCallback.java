/*
 * Handles the verification-code request for the user check screen. On HTTP failure it shows a long
 * toast with the library's message followed by a not-connected notice; on success it shows the
 * parsed errInfo from the server.
 */
package com.daltabex.rqt.childactivity;

import android.widget.Toast;

import com.daltabex.bean.memodle.Code;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CheckCodeCallback extends RequestCallBack<String> {
    final CheckUserActivity activity;

    CheckCodeCallback(CheckUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        Toast.makeText(activity.getApplicationContext(), arg1 + "网络未连接！", Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        Code code = activity.parseCode(arg0.result);
        activity.showToastLong(code.getErrInfo());
    }
}
