/*
 * Tracks the selected page of ImgLoopActivity's image banner. On each selection, the zoom of the
 * previously selected holder is reset and selectedIndex is updated. The position label is then
 * rewritten as "current/total" with the current number colored.
 */
package com.daltabex.activity;

import android.support.v4.view.ViewPager;

import com.daltabex.common.util.LogUtil;
import com.umeng.fb.example.proguard.StringUtils;
import com.umeng.fb.example.proguard.PinchBannerHolder;

class ImgLoopPageListener implements ViewPager.OnPageChangeListener {
    final ImgLoopActivity activity;

    ImgLoopPageListener(ImgLoopActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A negative selectedIndex skips the reset, so that selection only records the position.
        if (activity.selectedIndex >= 0) {
            PinchBannerHolder oldHolder = (PinchBannerHolder) activity.banner.getViewPager().getAdapter().getHolders()
                    .get(activity.selectedIndex);
            if (oldHolder != null) {
                // A failure while resetting the zoom is logged and does not stop the label update.
                try {
                    oldHolder.resetZoom();
                } catch (Exception e) {
                    LogUtil.logError(e);
                }
            }
        }
        activity.selectedIndex = position;
        StringBuilder sb = new StringBuilder();
        // The position is shown 1-based: index 2 with 5 images gives "3/5", and the colored range
        // runs from 0 to the slash's index, covering "3".
        sb.append((position + 1)).append("/")
                .append(activity.imageUrls.size());
        activity.positionDesc.setText(StringUtils.colorText(sb.toString(), activity.currentPosition, 0, sb.indexOf("/")));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
