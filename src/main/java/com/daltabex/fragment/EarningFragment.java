/*
 * Shows a paged earnings list in a LoadMoreListView, with one EmptyView overlay for error and
 * no-data states. initViews builds the request parameters from the dataType argument, attaches an
 * empty adapter and the load-more listener, then requests the current page. requestEarningList and
 * refreshEarningList send the same request for currentPage but pass different result and error
 * listeners. Those listeners are built with this fragment, and showState and removeEmptyView rely
 * on the container and emptyView that initViews sets, so initViews must run first.
 */
package com.daltabex.fragment;

import android.view.ViewGroup;

import com.daltabex.adapter.EarningAdapter;
import com.daltabex.http.model.BaseModel;
import com.daltabex.http.params.EarningListParam;
import com.daltabex.http.result.EarningDetailResult;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.service.EarningApiService;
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

/**
 * 收益明细
 */
@EFragment(R.layout.frg_earning)
public class EarningFragment extends RxSupportFragment {

    /**
     * Argument key read in initViews; if the bundle has no such key, the list type falls back to
     * "0".
     */
    public static final String DATA_TYPE = "dataType";

    @ViewById(R.id.lv_earning)
    LoadMoreListView listView;

    private EmptyView emptyView;
    private ViewGroup container;

    EarningAdapter adapter;
    private EarningListParam listParam;

    /**
     * The only state codes showState reacts to; any other value leaves the EmptyView content
     * unchanged but still attaches it.
     */
    private final int STATE_ERROR = 1;
    private final int STATE_EMPTY = 2;

    /**
     * Page number copied into listParam before each request; package-visible, so the listener
     * classes in this package can change it.
     */
    int currentPage = 1;
    private final int PAGE_SIZE = 10;

    private final SubscriberOnNextListener<HttpResult<EarningDetailResult>> loadListener
            = new EarningResultListener(this);

    private final SubscriberOnNextListener<HttpResult<EarningDetailResult>> refreshListener
            = new EarningRefreshListener(this);

    private final LoadMoreListView.LoadMoreListener loadMoreListener
            = new EarningLoadMoreListener(this);

    private final OnErrorListener errorListener
            = new EarningErrorListener(this);

    // Lets the separate listener classes reach showState.
    static void access$2000(EarningFragment fragment, int state) {
        fragment.showState(state);
    }

    @AfterViews
    void initViews() {

        // Root view of the fragment, where the EmptyView is inserted and removed.
        container = (ViewGroup) getView();

        emptyView = new EmptyView(getActivity());
        emptyView.setRetryListener(new EarningRetryListener(this));
        // getArguments must be non-null here, and the builder in EarningFragment_ sets a bundle.
        // The page size of 10 is fixed in the parameter object.
        listParam = new EarningListParam(getArguments().getString(DATA_TYPE, "0"), PAGE_SIZE);

        adapter = new EarningAdapter(getActivity(), new ArrayList<>());
        // initViews runs again whenever the view is recreated, so each new view starts from page 1
        // with a fresh, empty adapter.
        currentPage = 1;
        listView.setAdapter(adapter);
        listView.setLoadMoreListen(loadMoreListener);

        requestEarningList();
    }

    void requestEarningList() {
        listParam.setCurrentPage(currentPage);//设置当前页
        Observable<HttpResult<EarningDetailResult>> observable =
                BaseServiceUtil.createService(EarningApiService.class).getEarningList(listParam);

        // Page loads report results to loadListener and failures to errorListener, both shared by
        // every call.
        BaseSubscriber subscriber = new BaseSubscriber<>(loadListener, getActivity(), false);
        subscriber.setOnErrorListener(errorListener);

        BaseModel.sendRequest(this, observable, subscriber);
    }

    void refreshEarningList() {
        listParam.setCurrentPage(currentPage);
        Observable<HttpResult<EarningDetailResult>> observable =
                BaseServiceUtil.createService(EarningApiService.class).getEarningList(listParam);
        BaseSubscriber subscriber = new BaseSubscriber(refreshListener, getActivity(), false);
        // A refresh failure goes to a LoadMoreErrorListener bound to the list view instead of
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
        // Only index 0 is checked because the view is only ever added there, and adding a view
        // that already has a parent throws IllegalStateException. Example: two
        // showState(STATE_EMPTY) calls in a row set the message twice but attach the view once.
        if (container.getChildAt(0) != emptyView) {
            container.addView(emptyView, 0);
        }
    }

    void removeEmptyView() {
        // Has no effect when the EmptyView is not currently a child of the container.
        container.removeView(emptyView);
    }

}
