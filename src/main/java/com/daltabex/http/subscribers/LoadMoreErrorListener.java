package com.daltabex.http.subscribers;

import android.widget.Toast;

import com.daltabex.widget.view.LoadMoreListView;

/**
 * Ends a failed load-more page, so that the list can load again, and shows the network error toast.
 */
public class LoadMoreErrorListener implements OnErrorListener {
    final LoadMoreListView listView;

    public LoadMoreErrorListener(LoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onError(Throwable throwable) {
        listView.finishLoading();
        Toast.makeText(listView.getContext(), "网络错误", Toast.LENGTH_SHORT).show();
    }
}
