/*
 * Fragment that shows a paged list of MyInvestItemIinfo rows for one project type taken from its
 * arguments. initViews builds the query, the adapter and the empty view, then loadFirstPage sends
 * the request. The first-page and next-page listeners append rows and advance pageIndex, scrolling
 * for more calls loadNextPage, and failures go through MyInvestErrorHandler. showState puts an
 * EmptyView in front of the list for errors or no data, and hideEmptyView removes it once rows
 * arrive.
 */
package com.demo.fragment;

import android.view.ViewGroup;

import com.daltabex.adapter.MyInvestAdapter;
import com.daltabex.http.model.BaseModel;
import com.daltabex.http.params.MyInvestParam;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.MyInvestResult;
import com.daltabex.http.result.info.MyInvestItemIinfo;
import com.daltabex.http.service.MyInvestApiService;
import com.daltabex.http.subscribers.BaseSubscriber;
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

@EFragment(R.layout.fragment_myinvest)
public class MyInvestFragment extends RxSupportFragment {

    @ViewById(R.id.lv_products)
    LoadMoreListView listView;


    /**
     * Starts empty and is grown by the page listeners through expendData, and the item click
     * listener reads rows back from it by position.
     */
    MyInvestAdapter adapter;

    /**
     * Argument key for the project type, also reused as an intent extra key when an item's detail
     * screen is opened.
     */
    public static final String PROJECT_TYPE = "projectType";

    String projectType;

    //1:网络出错 2:没有数据
    private final int STATE_ERROR = 1;
    private final int STATE_NO_DATA = 2;
    private EmptyView emptyView;
    private ViewGroup container;

    /**
     * Page number for the next request, starting at 1; the page listeners raise it only after
     * receiving a full page of 10 rows.
     */
    int pageIndex = 1;
    private final int pageSize = 10;

    private MyInvestParam queryParam;


    @AfterViews
    void initViews() {
        // This needs an arguments bundle, because without one getArguments returns null and this
        // line throws.
        projectType = getArguments().getString(PROJECT_TYPE);
        // The query starts at page 1 with a page size of 10, matching the 10-row check the page
        // listeners use to detect the last page.
        queryParam = new MyInvestParam("" + pageIndex, projectType, "10");
        adapter = new MyInvestAdapter(getActivity(), new ArrayList<MyInvestItemIinfo>(), projectType);
        listView.setAdapter(adapter);
        listView.setLoadMoreListen(loadMoreListener);
        listView.setOnItemClickListener(new MyInvestItemClickListener(this));
        // The root view is cast to ViewGroup so that showState can insert the empty view into it.
        container = (ViewGroup) getView();
        emptyView = new EmptyView(getActivity());
        emptyView.setRetryListener(new MyInvestRetryListener(this));
        loadFirstPage();
    }

    final void loadFirstPage() {
        // Sends the list request with queryParam through BaseModel.sendRequest, bound to this
        // fragment; success goes to firstPageListener and errors go to errorListener.
        Observable<HttpResult<MyInvestResult>> projects = BaseServiceUtil.createService(MyInvestApiService.class).getMyInvestList(queryParam);
        BaseSubscriber<HttpResult<MyInvestResult>> subscriber = new BaseSubscriber<HttpResult<MyInvestResult>>(firstPageListener, getActivity(), false);
        subscriber.setOnErrorListener(errorListener);
        BaseModel.sendRequest(this, projects, subscriber);
    }

    /**
     * Field initialisers run when the fragment is constructed, before initViews, so these
     * listeners exist by the time any request is sent.
     */
    private final SubscriberOnNextListener<HttpResult<MyInvestResult>> firstPageListener = new MyInvestFirstPageListener(this);

    private final SubscriberOnNextListener<HttpResult<MyInvestResult>> nextPageListener = new MyInvestNextPageListener(this);

    final void loadNextPage() {
        // The page number is written into the shared queryParam before the request, so this
        // request carries the pageIndex raised by the last full page.
        queryParam.setCurrentPage(pageIndex + "");
        Observable<HttpResult<MyInvestResult>> projects = BaseServiceUtil.createService(MyInvestApiService.class).getMyInvestList(queryParam);
        BaseSubscriber<HttpResult<MyInvestResult>> subscriber = new BaseSubscriber<HttpResult<MyInvestResult>>(nextPageListener, getActivity(), false);
        subscriber.setOnErrorListener(errorListener);
        BaseModel.sendRequest(this, projects, subscriber);
    }

    private final LoadMoreListView.LoadMoreListener loadMoreListener = new MyInvestLoadMoreListener(this);
    private final OnErrorListener errorListener = new MyInvestErrorHandler(this);

    void showState(int state) {
        //填充错误状态码
        switch (state) {
            case STATE_ERROR:
                emptyView.showRetry();
                emptyView.setErrImgSrc(R.drawable.umeng_update_wifi_disable);
                emptyView.setErrMsg("");
                break;
            case STATE_NO_DATA:
                emptyView.hideRetry();
                emptyView.setErrImgSrc(R.drawable.noproject);
                emptyView.setErrMsg("");
                break;
        }
        // The empty view is added at index 0 only when it is not already the first child, so
        // repeated error or no-data calls do not add it twice.
        if (container.getChildAt(0) != emptyView) {
            container.addView(emptyView, 0);
        }
    }

    final void hideEmptyView() {
        container.removeView(emptyView);
    }


}
