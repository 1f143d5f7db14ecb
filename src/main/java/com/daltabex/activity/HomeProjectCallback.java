/*
 * Fills the featured-project card on HomeActivity from a JSON response. onSuccess reads
 * resultObject only when the result code is non-zero. It then sets the name, icon, rate, period,
 * unit and award text, and stores the start time, the financing days and an Intent to
 * DescriptionActivity carrying the projectID. Finally it sets the buy button's text, background
 * and click listener from the status code. projectNameView, rateView and periodView are static on
 * HomeActivity, while the other views belong to the instance. A parse error is printed and stops
 * processing where it occurs. Network failures are only logged.
 */
package com.daltabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.daltabex.register.R;
import com.daltabex.rqt.childactivity.DescriptionActivity;
import com.umeng.fb.example.proguard.ResponseCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONObject;
import org.json.JSONTokener;

class HomeProjectCallback implements ResponseCallback {
    final HomeActivity activity;

    HomeProjectCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {
        JSONTokener jsonParser_ = new JSONTokener(s);
        try {
            JSONObject jsonObject = (JSONObject) jsonParser_.nextValue();
            Log.e("首页新标", jsonObject + "");
            // optInt yields 0 for a missing or non-numeric result, so such responses are skipped
            // just like an explicit 0.
            if (jsonObject.optInt("result") != 0) {
                JSONObject jsonObject1 = jsonObject.optJSONObject("resultObject");
                HomeActivity.projectNameView.setText(jsonObject1.optString("projectName"));
                // projectType defaults to an empty string, which matches none of the codes below,
                // so it takes loanRate and the green_db icon.
                String projectType = jsonObject1.optString("projectType", "");
                String loanRate;
                // Type 131 takes its rate from lockupPeriodRate instead of loanRate; both default
                // to "0".
                if (projectType.equals("131")) {
                    loanRate = jsonObject1.optString("lockupPeriodRate", "0");
                } else {
                    loanRate = jsonObject1.optString("loanRate", "0");
                }
                if (projectType.equals("108")) {
                    activity.projectIcon.setImageResource(R.drawable.blue_zg);
                } else if (projectType.equals("122")) {
                    activity.projectIcon.setImageResource(R.drawable.blue_you);
                } else if (projectType.equals("111")) {
                    activity.projectIcon.setImageResource(R.drawable.red_xin);
                } else if (projectType.equals("131")) {
                    activity.projectIcon.setImageResource(R.drawable.green_bing);
                } else if (projectType.equals("123")) {
                    activity.projectIcon.setImageResource(R.drawable.lan_zhi);
                } else {
                    activity.projectIcon.setImageResource(R.drawable.green_db);
                }
                activity.bidAwardSource.setText(jsonObject1.optString("bid_award_source", ""));
                // Removes the run of trailing zeros and then a trailing dot. For example, "8.50"
                // becomes "8.5", and "12.00" becomes "12." and then "12".
                HomeActivity.rateView.setText(loanRate.replaceAll("0+?$", "").replaceAll("[.]$", ""));
                HomeActivity.periodView.setText(jsonObject1.optString("loanPeriod"));
                activity.unitView.setText(jsonObject1.optString("unit", ""));
                // startTime defaults to "0" and is parsed below only for status 9.
                activity.startTime = jsonObject1.optString("projectStartDate", "0");
                // financingDays falls back to 7 when the key is absent or not a number.
                activity.days = jsonObject1.optInt("financingDays", 7);
                // A new Intent replaces the previous one on every response, so a later use of
                // buyIntent opens the latest projectID.
                activity.buyIntent = new Intent(activity, DescriptionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("projectID", jsonObject1.optString("projectID"));
                activity.buyIntent.putExtras(bundle);
                // status defaults to "2", so a response without it takes the case 2 branch. A
                // non-numeric value makes Integer.valueOf throw, and the outer catch prints it,
                // leaving the button untouched.
                String status = jsonObject1.optString("status", "2");
                if (status != null) {
                    // Each handled case calls activity.onInit before changing the button. Statuses
                    // not listed, such as 1 or 8, leave the button as it was apart from the
                    // invalidate below.
                    switch (Integer.valueOf(status)) {
                        case 9://即时开抢
                            activity.onInit();
                            // The start time is parsed with the 12-hour hh pattern and shown as
                            // HH:mm:ss. A value that does not parse, such as the default "0", only
                            // prints the ParseException and sets no text, background or listener
                            // in this case.
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
                            try {
                                String time1 = sdf2.format(sdf1.parse(activity.startTime));
                                activity.buyButton.setText(time1 + "开抢");
                                activity.buyButton.setBackgroundResource(R.drawable.shape);
                                activity.buyButton.setOnClickListener(activity);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            break;
                        // Statuses 3 and 6 share one label. The listener is cleared so the button
                        // stops responding to taps.
                        case 3:
                        case 6:
                            activity.onInit();
                            activity.buyButton.setText("流标");
                            activity.buyButton.setBackgroundResource(R.drawable.shape_manbiao);
                            activity.buyButton.setOnClickListener(null);
                            break;
                        // Uses the shape_manbiao background and clears the listener, like the
                        // other closed states.
                        case 7://已结清
                            activity.onInit();
                            activity.buyButton.setText("已结清");
                            activity.buyButton.setBackgroundResource(R.drawable.shape_manbiao);
                            activity.buyButton.setOnClickListener(null);
                            break;
                        // Only this case and status 9 attach the activity as the button's click
                        // listener.
                        case 2://马上赚钱
                            activity.onInit();
                            activity.buyButton.setText("马上赚钱");
                            // Starts after one second and repeats every second on the activity's
                            // timer, which stops at destroy; each run only posts a message to the
                            // activity's handler.
                            activity.timer.schedule(new RefreshTimerTask(this), 1000, 1000);
                            activity.buyButton.setBackgroundResource(R.drawable.shape);
                            activity.buyButton.setOnClickListener(activity);
                            break;
                        // Statuses 4, 5 and 12 fall through to one label, with the shape_manbiao
                        // background and no listener.
                        case 4://回款中
                        case 5:
                        case 12:
                            activity.onInit();
                            activity.buyButton.setText("回款中");
                            activity.buyButton.setBackgroundResource(R.drawable.shape_manbiao);
                            activity.buyButton.setOnClickListener(null);
                            break;
                    }
                    // Runs after any parsed status, handled or not, to redraw the button.
                    activity.buyButton.invalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        // Only logs the failure body; the card keeps whatever it showed before.
        Log.e("eee", s);
    }
}
