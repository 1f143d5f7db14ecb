/*
 * Alternates the notice line on HomePageActivity between the operating-day count and the
 * cumulative trading amount. On each run where homeResult and both values are present, it animates
 * the switch, colors the number, flips bannerIndex between 0 and 1, and asks the activity to
 * schedule the next switch. Otherwise it does nothing and does not reschedule, so the rotation
 * stops.
 */
package com.daltabex.activity;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.umeng.fb.example.proguard.StringUtils;

class MarqueeRunnable implements Runnable {
    final HomePageActivity activity;

    MarqueeRunnable(HomePageActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.homeResult != null
                && !TextUtils.isEmpty(activity.homeResult
                .getOperationDate())
                && !TextUtils.isEmpty(activity.homeResult
                .getTotalTradingAmount())) {
            activity.noticeText.startSwitchAnimation();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            switch (activity.bannerIndex) {
                case 0:
                    String text1 = "安全运营 "
                            + activity.homeResult.getOperationDate()
                            + " 天";
                    // Colors the range from index 4 to length - 2, the part between the
                    // four-character label and the two-character unit suffix, so only the number
                    // is highlighted.
                    sb = StringUtils.colorText(text1, activity.redColor, 4, text1.length() - 2);
                    break;

                case 1:
                    String text2 = "累计成交金额 "
                            + activity.homeResult
                            .getTotalTradingAmount() + " 元";
                    sb = StringUtils.colorText(text2, activity.redColor, 6, text2.length() - 2);
                    break;

                default:
                    break;
            }
            activity.noticeText.setText(sb);
            // Pre-increment and then modulo 2 keep the index at 0 or 1: 0 becomes 1 and 1 becomes
            // 0. Any other value sets an empty text once and is then brought back into range.
            activity.bannerIndex = (++activity.bannerIndex) % 2;
            activity.scheduleBannerSwitch();
        }
    }
}
