/*
 * Fills DescriptionActivity's project detail screen from the project-info reply. The parsed result
 * object is stored on the activity before the result code is checked, and result 1 drives the
 * rate, percent, minimum and period views. The period layout depends on whether the screen came
 * from the transfer source, and the unit text depends on the project type. Once the percent is
 * present, it fills the remaining views, stores the tags, calls requestSign and updateStatusView,
 * and then starts or hides the countdown.
 */
package com.daltabex.rqt.childactivity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.daltabex.bean.descmodle.Description;
import com.daltabex.register.R;
import com.umeng.fb.example.proguard.LoadingDialog;
import com.umeng.fb.example.proguard.ResponseCallback;

class DescriptionInfoCallback implements ResponseCallback {
    final DescriptionActivity activity;

    DescriptionInfoCallback(DescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
        // The loading dialog is hidden on both success and failure, so it does not stay up after a
        // reply.
        LoadingDialog.hide();
        Log.e("description", response);

        Description description = activity.parseDescription(response);
        // A reply that does not parse changes nothing.
        if (description == null) {
            return;
        }
        // resultObject is replaced even for result 0, so other listeners on the activity, such as
        // the focus listener, read this reply.
        activity.resultObject = description.getResultObject();
        if (description.getResult() == 0) {
            Toast.makeText(activity.getApplicationContext(), "服务器错误", Toast.LENGTH_SHORT)
                    .show();
        }
        else if (description.getResult() == 1) {
            activity.step = activity.resultObject.getMultiple();
            activity.projectType = "" + activity.resultObject.getProjectType();

            // Type 131 hides the expected view and shows the lockup-period rate; any other type
            // shows the loan rate.
            if (activity.projectType.equals("131")) {
                activity.expectedView.setVisibility(View.GONE);
                // The two regexes trim trailing zeros and then a trailing dot, so "8.500" becomes
                // "8.5" and "10.00" becomes "10".
                activity.profitView.setText("" + activity.resultObject.getLockupPeriodRate().replaceAll("0+?$", "").replaceAll("[.]$", ""));
            }
            else {
                activity.profitView.setText("" + activity.resultObject.getLoanRate().replaceAll("0+?$", "").replaceAll("[.]$", ""));
            }
            // String concatenation turns a null percent into the text "null", which the check
            // further down relies on.
            activity.remark = "" + activity.resultObject.getProjectPercent();

            activity.projectStatus = "" + activity.resultObject.getStatus();

            if (activity.fromSource.equals("transfer")) {
                activity.investPercentView.setText(activity.remark + "%");
                activity.minNumView.setText("" + activity.resultObject.getProjectMinNum());

                try {
                    String remainTime = "" + activity.resultObject.getFromEndTime();
                    int indexMonth = remainTime.indexOf("月");
                    // indexOf returns -1 when the character is absent, so the end indexes are only
                    // used behind the -1 checks below.
                    int indexMonthEnd = indexMonth + "月".length();

                    int indexDay = remainTime.indexOf("天");
                    int indexDayEnd = indexDay + "天".length();

                    SpannableStringBuilder style = new SpannableStringBuilder(remainTime);
                    if (indexMonth != -1) {
                        // Each found unit character gets the black text style.
                        style.setSpan(new TextAppearanceSpan(activity, R.style.blackstyle), indexMonth, indexMonthEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    if (indexDay != -1) {
                        style.setSpan(new TextAppearanceSpan(activity, R.style.blackstyle), indexDay, indexDayEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    activity.periodView.setText(style);
                } catch (Exception e) {
                    // Any failure while styling falls back to the plain remaining-time text.
                    Log.e("e", "" + e);
                    activity.periodView.setText("" + activity.resultObject.getFromEndTime());
                }
            }
            else {
                activity.investPercentView.setText(activity.remark + "%");
                activity.minNumView.setText("" + activity.resultObject.getProjectMinNum());
                activity.periodView.setText(activity.resultObject.getLoanPeriod());

                // Type 111 shows the period unit in days; any other type shows it in months.
                if (activity.projectType.equals("111")) {
                    activity.deadlineView.setText("天");
                }
                else {
                    activity.deadlineView.setText("个月");
                }
            }

            // Everything below is skipped when the percent was null, because Float.valueOf would
            // throw on that text.
            if (!activity.remark.equals("null")) {
                float percent = Float.valueOf(activity.remark);
                // The cast truncates, so a percent of 45.8 sets the progress to 45.
                activity.progressBar.setProgress((int) percent);
                activity.projectNameView.setText("" + activity.resultObject.getProjectName());
                activity.remainView.setText(activity.resultObject.getFormatProjectBalance() + "元");

                activity.typeView.setText("" + activity.resultObject.getRepaymentWay());
                activity.sourceTag = activity.resultObject.getProjectStartDate();
                activity.channelTag = "" + activity.resultObject.getFinancingDays();
                activity.amountEdit.setHint("" + activity.resultObject.getTextTooltip());
                activity.amountEdit.setTextSize(16);

                // These run only after projectStatus, the tags and the views above are set.
                activity.requestSign();
                activity.updateStatusView();

                // The remaining time is parsed as milliseconds; zero hides the timer row, and any
                // other value starts the countdown, which shows itself only when under a day is
                // left.
                long remainMillis = Long.valueOf(activity.resultObject.getRemainTime());
                if (remainMillis == 0) {
                    activity.timerLayout.setVisibility(View.GONE);
                }
                else {
                    activity.startCountdown(remainMillis);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
        // Hides the loading dialog on a failed request, just as the success path does.
        LoadingDialog.hide();
    }
}
