/*
 * Closes ImgLoopActivity when any image is tapped. The index is ignored, so every page behaves the
 * same.
 */
package com.daltabex.activity;

import com.daltabex.widget.viewPager.OnItemClickListener;

class ImgLoopFinishListener implements OnItemClickListener {
    final ImgLoopActivity activity;

    ImgLoopFinishListener(ImgLoopActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(int index) {
        activity.finish();
    }
}
