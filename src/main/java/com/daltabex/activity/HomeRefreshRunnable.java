/*
 * Runs one home refresh: it reloads the user profile and login info, then closes the refresh
 * header as soon as those two calls return.
 */
package com.daltabex.activity;

class HomeRefreshRunnable implements Runnable {

    final HomePtrHandler owner;

    HomeRefreshRunnable(HomePtrHandler homePtrHandler) {
        owner = homePtrHandler;
    }

    @Override
    public void run() {
        owner.activity.loadUserProfile();
        owner.activity.loadLoginInfo();
        owner.activity.refreshFrame.refreshComplete();
    }
}
