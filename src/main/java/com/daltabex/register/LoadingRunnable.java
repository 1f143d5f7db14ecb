package com.daltabex.register;

class LoadingRunnable implements Runnable {
  final LoadingActivity activity;
  
  LoadingRunnable(LoadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Skip has already left the screen: no advert is asked for.
    if (!activity.isFinishing()) {
      activity.requestConfig();
    }
  }
}
