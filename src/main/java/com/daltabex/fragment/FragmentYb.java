/*
 * Shows a paged list of type "yuebiao" items in an XListView with a plain header, loaded by form
 * POST to AppConfig.loansV2Url. onCreateView requests page 1 if the network check passes, then
 * initViews binds the list and hands list events to a LicaiListListener built with this fragment.
 * scheduleRefresh and scheduleLoadMore post LicaiRefreshTask and LicaiLoadMoreTask on the shared
 * handler after fixed delays, and responses go to a LicaiLoadCallback with the action and page.
 * periodicTask, a LicaiPeriodicTask built with the fragment, is posted on resume and removed on
 * pause.
 */
package com.daltabex.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daltabex.adapter.LicaiAdapter;
import com.daltabex.bean.licaimodle.Licai;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;
import com.way.util.LoadStateUtil;
import com.way.util.xlistview.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentYb extends Fragment {
    View rootView;
    XListView listView;
    RelativeLayout layout;
    /**
     * Package-visible state the callback and task classes in this package can reach; currentPage
     * starts at 1.
     */
    List licaiList;
    LicaiAdapter adapter;
    List dataList = new ArrayList();
    int currentPage = 1;
    Handler handler = new Handler();
    /**
     * Built with a reference to this fragment; onResume and onPause post and remove this single
     * instance.
     */
    Runnable periodicTask = new LicaiPeriodicTask(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.finance_ziguan, null);
        layout = (RelativeLayout) rootView.findViewById(R.id.layout);
        if (LoadStateUtil.checkNetwork(getActivity(), layout)) {
            // Not guarded by a try, so a throw here skips initViews and the return.
            loadList("", "", 1, "");
        }
        initViews();
        return rootView;
    }

    public void initViews() {
        listView = (XListView) rootView.findViewById(R.id.ziguan_lv);
        // The header is added as inflated, with no image change and no parent for its layout
        // parameters.
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.activity_finance_header, null);
        listView.addHeaderView(head);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new LicaiListListener(this));
    }

    /**
     * The request depends on page alone; username and token are unused, and action goes to the
     * callback.
     */
    public void loadList(String username, String token, int page, final String action) {

        if (PreferenceStore.getUser() != null) {
            // getUsername's result is not used.
            PreferenceStore.getUser().getUsername();
        }
        Map params = new HashMap();
        params.put("type", "yuebiao");
        params.put("index", page + "");
        // Example: page 4 sends index "4" and size "10".
        params.put("size", "10");
        FormPost.post(AppConfig.loansV2Url, params, new LicaiLoadCallback(this, action, page));
    }

    final void finishRefresh() {
        listView.a();
        listView.b();
        // The label text means "just now".
        listView.setRefreshTime("刚刚");
    }

    /**
     * 下拉刷新延迟操作
     */
    public void scheduleRefresh() {
        // A 2000 ms delay, using a new task object on each call, so onPause does not cancel it.
        handler.postDelayed(new LicaiRefreshTask(this), 2000);
    }

    /**
     * 加载更多的延迟操作
     */
    public void scheduleLoadMore() {
        // A 1000 ms delay on the same handler as refresh and periodicTask.
        handler.postDelayed(new LicaiLoadMoreTask(this), 1000);
    }

    /**
     * String转成Licai
     */
    final Licai parseLicai(String result) {
        // New Moshi on each call; IOException, e.g. malformed JSON, gives null, a JSON null gives
        // null, and a JsonDataException propagates.
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<Licai> jsonAdapter = moshi.adapter(Licai.class);
        Licai licai;
        try {
            licai = jsonAdapter.fromJson(result);
        } catch (IOException e) {
            e.printStackTrace();
            licai = null;
        }
        return licai;
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(periodicTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts 1 s after resume; removeCallbacks in onPause drops it if it has not yet run.
        handler.postDelayed(periodicTask, 1000);
    }

    /**
     * 判断 fragment 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped until initViews sets listView; afterwards both true and false hints schedule a
        // refresh.
        if (listView != null) {
            scheduleRefresh();
        }
    }
}
