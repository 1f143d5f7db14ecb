package com.daltabex.register;

class LoadingRunnable implements Runnable {
  final LoadingActivity activity;
  
  LoadingRunnable(LoadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.requestConfig();
  }
}
