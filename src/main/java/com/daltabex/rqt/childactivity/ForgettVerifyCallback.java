/*
 * Handles the server reply for a ForgettActivity request by parsing the JSON into a Code. Result 0
 * shows the server's errInfo as a toast and keeps the user on the screen. Result 1 shows the same
 * toast, then moves to MainActivity.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.widget.Toast;

import com.daltabex.bean.memodle.Code;
import com.daltabex.register.MainActivity;
import com.umeng.fb.example.proguard.ResponseCallback;

class ForgettVerifyCallback implements ResponseCallback {
    final ForgettActivity activity;

    ForgettVerifyCallback(ForgettActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String json) {
        Code code = activity.parseCode(json);
        // Results other than 0 and 1 do nothing, and neither do network failures, so the user
        // stays on this screen.
        if (code.getResult() == 0) {
            Toast.makeText(activity.getApplicationContext(), code.getErrInfo(), Toast.LENGTH_SHORT).show();
        } else if (code.getResult() == 1) {
            Toast.makeText(activity.getApplicationContext(), code.getErrInfo(), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            // Finishing after starting MainActivity removes this screen from the back stack, so
            // Back does not return to it.
            activity.finish();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {

    }
}
