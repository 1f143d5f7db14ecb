/*
 * Sets up the operation-report line on HomeActivity from a configuration response. It stores
 * isShowArticle in isLoading and then reads only the first entry of the reports array. That
 * entry's content becomes the view's text, its show flag sets visibility, and its linkUrl is kept
 * in reportUrl. The activity then becomes the view's click listener. Errors are printed, and
 * network failures are ignored.
 */
package com.daltabex.activity;

import android.util.Log;
import android.view.View;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

class ReportsCallback implements ResponseCallback {
    final HomeActivity activity;

    ReportsCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {
        Log.e("配置数据", s);
        JSONObject jsonObject;
        JSONTokener jsonParser_ = new JSONTokener(s);
        try {
            jsonObject = (JSONObject) jsonParser_.nextValue();
            JSONObject resultObject = jsonObject.optJSONObject("resultObject");
            JSONArray jsonarray = resultObject.optJSONArray("reports");
            // isLoading is set before the array is read, so it is updated even when the reports
            // array is missing or empty.
            activity.isLoading = resultObject.optBoolean("isShowArticle", false);


            // getJSONObject(0) throws on an empty array, which skips reportUrl and every view
            // update below.
            String reportText = jsonarray.getJSONObject(0).optString("content", "");
            Boolean isReports = jsonarray.getJSONObject(0).optBoolean("isShowrReports", false);
            activity.reportUrl = jsonarray.getJSONObject(0).optString("linkUrl", "");
            if (isReports) {
                activity.operationReportView.setVisibility(View.VISIBLE);
            } else {
                activity.operationReportView.setVisibility(View.GONE);
            }
            activity.operationReportView.setText(reportText);
            activity.operationReportView.setOnClickListener(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {

    }
}
