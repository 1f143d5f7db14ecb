package com.daltabex.fragment;

import com.daltabex.adapter.LicaiAdapter;
import com.daltabex.bean.licaimodle.Licai;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.LoadStateUtil;

/**
 * One page of the list: "loadmore" appends it, "refresh" or "" replaces the list.
 */
class XsLoadCallback implements ResponseCallback {
    final FragmentXs fragment;
    final String loadType;
    final int page;

    XsLoadCallback(FragmentXs fragment, String loadType, int page) {
        this.fragment = fragment;
        this.loadType = loadType;
        this.page = page;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        Licai entity = fragment.parseLicai(result);
        if (entity == null) {
            LoadStateUtil.showLoadFailed(fragment.getActivity(), fragment.layout);
            return;
        }
        // An empty page shows the empty view only for the first page; later empty pages keep the list.
        if (entity.getResultObject() == null || entity.getResultObject().size() == 0) {
            if (page <= 1) {
                LoadStateUtil.showEmpty(fragment.getActivity(), fragment.layout);
            }
        } else {
            fragment.licaiList = entity.getResultObject();
            int i = 0;
            if (loadType.equals("loadmore")) {
                int size = fragment.dataList.size();
                for (i = 0; i < fragment.licaiList.size(); i++) {
                    fragment.dataList.add(fragment.licaiList.get(i));
                }
                // Scroll to the first appended row.
                i = size;
            } else if (loadType.equals("refresh") || loadType.equals("")) {
                fragment.dataList = fragment.licaiList;
            }
            fragment.adapter = new LicaiAdapter(fragment.getActivity(), fragment.dataList, "1");
            fragment.listView.setAdapter(fragment.adapter);
            fragment.listView.setSelection(i);
            fragment.handler.postDelayed(fragment.periodicTask, 1000);
        }
    }

    @Override
    public void onFailure(Throwable ex, String strMsg) {
        LoadStateUtil.showLoadFailed(fragment.getActivity(), fragment.layout);
        // The failed page is asked for again by the next load-more.
        if (loadType.equals("loadmore") && fragment.currentPage == page) {
            fragment.currentPage--;
        }
    }
}
