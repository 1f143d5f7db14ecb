/*
 * Shows a paged list of frozen items in a LoadMoreListView, with one EmptyView overlay for error
 * and no-data states. initViews reads the dataType argument into a FreezingParam, attaches an
 * empty adapter and the load-more listener, and requests the current page. requestFreezingList and
 * refreshFreezingList send the same request for currentPage but use different result and error
 * listeners, each built with this fragment. The container and emptyView that initViews sets are
 * what showState and removeEmptyView work on, so initViews must come first.
 */
package com.daltabex.fragment;

import android.view.ViewGroup;

import com.daltabex.adapter.FreezingAdapter;
import com.daltabex.http.model.BaseModel;
import com.daltabex.http.params.FreezingParam;
import com.daltabex.http.result.FreezingResult;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.service.FreezingApiService;
import com.daltabex.http.subscribers.BaseSubscriber;
import com.daltabex.http.subscribers.LoadMoreErrorListener;
import com.daltabex.http.subscribers.OnErrorListener;
import com.daltabex.http.subscribers.SubscriberOnNextListener;
import com.daltabex.http.util.BaseServiceUtil;
import com.daltabex.register.R;
import com.daltabex.rxlifecycle.RxSupportFragment;
import com.daltabex.widget.view.EmptyView;
import com.daltabex.widget.view.LoadMoreListView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import rx.Observable;

@EFragment(R.layout.frg_freezing)
public class FreezingFragment extends RxSupportFragment {

    /**
     * Argument key read in initViews; when absent, the list type defaults to "0".
     */
    public static final String DATA_TYPE = "dataType";

    @ViewById(R.id.lv_freezing)
    LoadMoreListView listView;

    private EmptyView emptyView;
    private ViewGroup container;

    FreezingAdapter adapter;
    private FreezingParam listParam;

    /**
     * showState handles only these two codes; other values still attach the EmptyView with
     * whatever content it had.
     */
    private final int STATE_ERROR = 1;
    private final int STATE_EMPTY = 2;

    /**
     * Written into listParam before every request; package-visible so listener classes in this
     * package can change it.
     */
    int currentPage = 1;
    private final int PAGE_SIZE = 10;

    private final SubscriberOnNextListener<HttpResult<FreezingResult>> loadListener
            = new FreezingResultListener(this);

    private final SubscriberOnNextListener<HttpResult<FreezingResult>> refreshListener
            = new FreezingRefreshListener(this);

    private final LoadMoreListView.LoadMoreListener loadMoreListener
            = new FreezingLoadMoreListener(this);

    private final OnErrorListener errorListener
            = new FreezingErrorListener(this);

    // Lets the separate listener classes reach showState.
    static void access$2000(FreezingFragment fragment, int state) {
        fragment.showState(state);
    }

    @AfterViews
    void initViews() {

        // The fragment's root view, which will hold the EmptyView at index 0 when a state is
        // shown.
        container = (ViewGroup) getView();

        emptyView = new EmptyView(getActivity());
        emptyView.setRetryListener(new FreezingRetryListener(this));
        // getArguments must not be null; FreezingFragment_'s builder sets a bundle. Page size is
        // fixed at 10.
        listParam = new FreezingParam(getArguments().getString(DATA_TYPE, "0"), PAGE_SIZE);

        // initViews runs each time the view is recreated, so the page goes back to 1 and the
        // adapter starts empty.
        currentPage = 1;
        adapter = new FreezingAdapter(getActivity(), new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setLoadMoreListen(loadMoreListener);

        requestFreezingList();
    }

    void requestFreezingList() {
        listParam.setCurrentPage(currentPage);//设置当前页
        Observable<HttpResult<FreezingResult>> observable =
                BaseServiceUtil.createService(FreezingApiService.class).getFreezingList(listParam);

        // Load results go to loadListener and failures to errorListener, each a single instance
        // reused for every call.
        BaseSubscriber subscriber = new BaseSubscriber<>(loadListener, getActivity(), false);
        subscriber.setOnErrorListener(errorListener);

        BaseModel.sendRequest(this, observable, subscriber);
    }

    void refreshFreezingList() {
        listParam.setCurrentPage(currentPage);
        Observable<HttpResult<FreezingResult>> observable =
                BaseServiceUtil.createService(FreezingApiService.class).getFreezingList(listParam);
        BaseSubscriber subscriber = new BaseSubscriber(refreshListener, getActivity(), false);
        // Refresh failures go to a LoadMoreErrorListener bound to the list view instead of
        // errorListener.
        subscriber.setOnErrorListener(new LoadMoreErrorListener(listView));
        BaseModel.sendRequest(this, observable, subscriber);
    }

    void showState(int state) {
        switch (state) {
            case STATE_ERROR:
                emptyView.showRetry();
                emptyView.setErrImgSrc(R.drawable.umeng_update_wifi_disable);
                emptyView.setErrMsg("网络错误");
                break;
            case STATE_EMPTY:
                emptyView.hideRetry();
                emptyView.setErrImgSrc(R.drawable.noproject);
                emptyView.setErrMsg("暂无数据");
                break;
        }
        // The view is only ever added at index 0, so checking that slot is enough to avoid adding
        // it twice, which would throw IllegalStateException. Example: STATE_ERROR then STATE_EMPTY
        // swaps the image and message without a second add.
        if (container.getChildAt(0) != emptyView) {
            container.addView(emptyView, 0);
        }
    }

    void removeEmptyView() {
        // Has no effect when the EmptyView is not attached.
        container.removeView(emptyView);
    }

}
