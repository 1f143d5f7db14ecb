package com.daltabex.fragment;

/**
 * Refreshes the list every second (the rows show count-downs) and reposts itself.
 */
class LcPeriodicTask implements Runnable {
    final FragmentLc fragment;

    LcPeriodicTask(FragmentLc fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.handler.postDelayed(this, 1000);
    }
}
