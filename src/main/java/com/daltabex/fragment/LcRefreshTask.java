package com.daltabex.fragment;

/**
 * Page 1 with "refresh": the callback replaces the list rather than appending.
 */
class LcRefreshTask implements Runnable {
    final FragmentLc fragment;

    LcRefreshTask(FragmentLc fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.currentPage = 1;
        fragment.loadList("", "", 1, "refresh");
        fragment.finishRefresh();
    }
}
