/*
 * Parses the JSON configuration string given to onSuccess and writes two rates and a period label
 * into the finance activity's views. The response must hold resultObject.financingPageItem, whose
 * first entry carries a xinshou array and whose second carries a dingqi array, and only element 0
 * of each is read. Any parse or shape failure is caught and printed. Views set before the failure
 * keep their new text, and later views are left untouched. onStart and onFailure do nothing.
 */
package com.daltabex.activity;

import android.util.Log;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

class FinanceConfigCallback implements ResponseCallback {
    final FinanceActivity activity;

    FinanceConfigCallback(FinanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String id) {
        Log.e("配置数据",id);
        JSONTokener jsonParser = new JSONTokener(id);
        JSONObject object;
        try {
            object = (JSONObject) jsonParser.nextValue();
            JSONObject resultObject = object.optJSONObject("resultObject");
            JSONArray deposit = resultObject.optJSONArray("financingPageItem");

            JSONObject xinshou = deposit.getJSONObject(0).optJSONArray("xinshou").getJSONObject(0);
            activity.xsRateText.setText(xinshou.optString("rate", ""));
            String xsPerioText = xinshou.optString("period", "") + "期限";
            // The label is the period value with a suffix appended, and the span utility is given
            // the character range 0 to 1 of it.
            com.way.util.TextSpanUtil.setSpanText(activity, activity.xsPeriodText, xsPerioText, 0,1);

            JSONObject dingqi = deposit.getJSONObject(1).optJSONArray("dingqi").getJSONObject(0);
            activity.lcRateText.setText(dingqi.optString("rate", ""));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Throwable tr, String content) {

    }
}
