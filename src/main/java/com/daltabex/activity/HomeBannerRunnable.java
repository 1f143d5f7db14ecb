/*
 * Posted work that starts the home refresh frame refreshing as if the user had pulled it.
 */
package com.daltabex.activity;

class HomeBannerRunnable implements Runnable {
    final HomeActivity activity;

    HomeBannerRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshFrame.autoRefresh();
    }
}
