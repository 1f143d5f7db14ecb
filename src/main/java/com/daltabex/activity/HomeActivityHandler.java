/*
 * Runs UI work for HomeActivity according to Message.what: code 1 refreshes a countdown, code 2
 * swaps the ticker text between two pages, and any other code is ignored. The handler only reacts
 * to messages and posts none itself.
 */
package com.daltabex.activity;

import android.os.Handler;
import android.os.Message;

import com.daltabex.register.R;
import com.umeng.fb.example.proguard.StringUtils;

class HomeActivityHandler extends Handler
{
    final HomeActivity homeActivity;

    HomeActivityHandler(HomeActivity homeactivity)
    {
        homeActivity = homeactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
        case 1:
            homeActivity.updateCountdown();
            break;
        case 2:
            // Both strings must be non-empty; otherwise the tick is skipped and pageIndex stays
            // put, so the rotation later resumes on the same page.
            if (!homeActivity.linkUrl.equals("") && !homeActivity.subtitle.equals(""))
            {
                homeActivity.interestText.startSwitchAnimation();
                if (homeActivity.pageIndex == 0)
                {
                    String s = (new StringBuilder()).append("\u7D2F\u8BA1\u6210\u4EA4\u91D1\u989D\t").append(homeActivity.linkUrl).append(" \u5143").toString();
                    // The span passed to colorText starts at 6 (at 4 on page 1) and ends at length
                    // minus one, so the final character is left out.
                    homeActivity.interestText.setText(StringUtils.colorText(s, homeActivity.getResources().getColor(R.color.red), 6, -1 + s.length()));
                } else
                if (homeActivity.pageIndex == 1)
                {
                    String s1 = (new StringBuilder()).append("\u5B89\u5168\u8FD0\u8425 ").append(homeActivity.userKey).append(" \u5929").toString();
                    homeActivity.interestText.setText(StringUtils.colorText(s1, homeActivity.getResources().getColor(R.color.red), 4, -1 + s1.length()));
                }
                // pageIndex cycles 0, 1, 0, and so on: after page 1 it reaches 2 and wraps back to
                // 0.
                homeActivity.pageIndex = 1 + homeActivity.pageIndex;
                if (homeActivity.pageIndex == 2)
                    homeActivity.pageIndex = 0;
            }
            break;
        default:
            break;
        }
    }
}
