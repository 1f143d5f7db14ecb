/*
 * Handles the reply to a bid request by reading the integer result from the JSON. A result of 0
 * puts a wrong-password message in the result view. A result of 1 dismisses the activity's dialog,
 * shows a toast and saves the project id against the stored user's id.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.common.util.PreferenceStore;
import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

class DescriptionBidCallback implements ResponseCallback {
    final DescriptionActivity activity;

    DescriptionBidCallback(DescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
        JSONTokener jsonParser = new JSONTokener(response);
        JSONObject person;
        try {
            person = (JSONObject) jsonParser.nextValue();
            int result = person.optInt("result");
            // optInt yields 0 when the key is missing, so such a reply lands in the wrong-password
            // branch; values other than 0 and 1 leave the screen unchanged.
            if (result == 0) {
                activity.resultView.setText("投标密码错误！请致电客服找回密码,客服电话:400-0000-000");
            }
            else if (result == 1) {
                activity.dialog.dismiss();
                activity.showToastLong("约标成功");
                PreferenceStore.saveUserProject(PreferenceStore.getUser().getUserId(), activity.projectId);
            }
        } catch (Exception e) {
            // A reply that fails to parse or is not a JSON object ends here and shows a
            // server-error message instead.
            e.printStackTrace();
            activity.resultView.setText("服务器返回异常，请稍后重试");
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
    }
}
