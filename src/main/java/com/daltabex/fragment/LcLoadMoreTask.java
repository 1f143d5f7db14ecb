package com.daltabex.fragment;

/**
 * Asks for the next page; "loadmore" makes the callback append it.
 */
class LcLoadMoreTask implements Runnable {
    final FragmentLc fragment;

    LcLoadMoreTask(FragmentLc fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.currentPage++;
        fragment.loadList("", "", fragment.currentPage, "loadmore");
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.finishRefresh();
    }
}
