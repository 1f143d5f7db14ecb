/*
 * Shows a paged list of type "guoqi" items in an XListView with a header image, loaded by form
 * POST to AppConfig.loansV2Url. onCreateView requests page 1 when the network check passes, then
 * initViews binds the list and sends pull-to-refresh and load-more to scheduleRefresh and
 * scheduleLoadMore, which post task objects on the shared handler after fixed delays. The response
 * goes to a GqLoadCallback that carries the action and page, and parseLicai turns a JSON string
 * into a Licai. While resumed, periodicTask is posted on the same handler.
 */
package com.daltabex.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltabex.adapter.LicaiAdapter;
import com.daltabex.bean.licaimodle.Licai;
import com.daltabex.common.util.AppConfig;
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

public class FragmentGq extends Fragment {
    View rootView;
    XListView listView;
    RelativeLayout layout;
    /**
     * Package-visible list state for the callback and task classes in this package; licaiList
     * starts null, dataList empty, currentPage at 1.
     */
    List licaiList;
    LicaiAdapter adapter;
    List dataList = new ArrayList();
    int currentPage = 1;
    Handler handler = new Handler();
    /**
     * adapter is not assigned in this class, so it may still be null when the task runs; the check
     * then skips the notify.
     */
    Runnable periodicTask = new RepeatingTask(handler, () -> { if (adapter != null) adapter.notifyDataSetChanged(); });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.finance_ziguan, null);
        layout = (RelativeLayout) rootView.findViewById(R.id.layout);
        if (LoadStateUtil.checkNetwork(getActivity(), layout)) {
            // Any exception from starting the request is swallowed so the view is still built and
            // returned.
            try {
                loadList("", "", 1, "");
            } catch (Exception e) {
            }
        }
        initViews();
        return rootView;
    }

    public void initViews() {
        listView = (XListView) rootView.findViewById(R.id.ziguan_lv);
        // The header image is set to the guoqi drawable before the header is added.
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.activity_finance_header, null);
        ImageView image = (ImageView) head.findViewById(R.id.imageView);
        image.setImageResource(R.drawable.guoqi);
        listView.addHeaderView(head);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new ListRefreshListener(this::scheduleRefresh, this::scheduleLoadMore));
    }

    /**
     * Only page goes into the request; username and token are not read, and action is handed on to
     * the callback.
     */
    public void loadList(String username, String token, int page, final String action) {
        Map params = new HashMap();
        params.put("type", "guoqi");
        params.put("index", page + "");
        // Example: page 3 sends index "3" with size "10".
        params.put("size", "10");
        FormPost.post(AppConfig.loansV2Url, params, new GqLoadCallback(this, action, page));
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
        // Pull-to-refresh waits 2000 ms and load-more 1000 ms. These task objects are not
        // periodicTask, so onPause does not cancel them.
        handler.postDelayed(new GqRefreshTask(this), 2000);
    }

    /**
     * 加载更多的延迟操作
     */
    public void scheduleLoadMore() {
        handler.postDelayed(new GqLoadMoreTask(this), 1000);
    }

    /**
     * String转成Licai
     */
    final Licai parseLicai(String result) {
        // A new Moshi is built on each call. Malformed JSON raises an IOException and yields null,
        // a JSON null also yields null, and a JsonDataException from mismatched types reaches the
        // caller.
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
        // Removes any pending post of periodicTask, the same instance onResume posts.
        handler.removeCallbacks(periodicTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(periodicTask, 1000);
    }

    /**
     * 判断 fragment 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // listView is set only in initViews, so hints before the view exists are ignored; after
        // that, every hint change, visible or not, schedules a refresh.
        if (listView != null) {
            scheduleRefresh();
        }
    }
}
