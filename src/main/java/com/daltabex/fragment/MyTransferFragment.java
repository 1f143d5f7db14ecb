/*
 * Shows a paged list from MyInvestApiService.getMyInvestList for the projectType argument in a
 * LoadMoreListView. initViews runs once the views are bound; it builds the request param, the
 * adapter and the status view, then requestInvestList loads the first page into dataListener. The
 * list's load-more callback calls requestNextInvestPage, whose refreshListener appends later
 * pages. Both listeners decide whether more pages exist by comparing the number in the response's
 * flag object with the rows just received, and both share currentPage and investParam.
 */
package com.daltabex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.daltabex.adapter.MyTransferAdapter;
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
import com.daltabex.http.util.NetUtil;
import com.daltabex.register.R;
import com.daltabex.rxlifecycle.RxSupportFragment;
import com.daltabex.widget.view.EmptyView;
import com.daltabex.widget.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import rx.Observable;

@EFragment(R.layout.fragment_myinvest)
public class MyTransferFragment extends RxSupportFragment {
    public static final String ARG_PROJECT_TYPE = "projectType";
    private final int ERROR_TYPE = 1;
    private final int EMPTY_TYPE = 2;

    @ViewById(R.id.lv_products)
    LoadMoreListView listView;

    MyTransferAdapter adapter;

    private MyInvestParam investParam;

    String projectType;

    /**
     * Next page to request; requestNextInvestPage copies it into investParam as a string.
     */
    int currentPage = 1;
    private final int pageSize = 10;

    private ViewGroup rootView;
    private EmptyView emptyView;

    @AfterViews
    void initViews(){
        projectType = getArguments().getString(ARG_PROJECT_TYPE);
        // The page, the type and a page size of "10" are all sent as strings.
        investParam = new MyInvestParam(currentPage + "", projectType, "10");
        adapter = new MyTransferAdapter(getActivity(), new ArrayList<MyInvestItemIinfo>(),
                projectType);
        listView.setAdapter(adapter);
        // loadMoreCallback is the only route to requestNextInvestPage.
        listView.setLoadMoreListen(loadMoreCallback);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // getView() already returns the inflated layout because initViews runs after the view is
        // created. The status view is inserted into it.
        rootView = (ViewGroup) getView();
        emptyView = new EmptyView(getActivity());
        emptyView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideStatusView();
                requestInvestList();
            }
        });

        requestInvestList();
    }

    final void requestInvestList() {
        // Unlike requestNextInvestPage, this does not set a page on investParam; a retry sends
        // whatever page the param last carried.
        Observable<HttpResult<MyInvestResult>> observable = BaseServiceUtil.createService(MyInvestApiService.class)
                .getMyInvestList(investParam);
        BaseSubscriber<HttpResult<MyInvestResult>> subscriber = new BaseSubscriber<HttpResult<MyInvestResult>>(dataListener, getActivity(), false);
        subscriber.setOnErrorListener(errorListener);
        BaseModel.sendRequest(this, observable, subscriber);
    }

    final void requestNextInvestPage(){
        investParam.setCurrentPage(currentPage + "");
        Observable<HttpResult<MyInvestResult>> observable = BaseServiceUtil.createService(MyInvestApiService.class)
                .getMyInvestList(investParam);
        BaseSubscriber<HttpResult<MyInvestResult>> subscriber = new BaseSubscriber<HttpResult<MyInvestResult>>(refreshListener, getActivity(), false);
        // A load-more failure first ends the list's loading state, then reuses errorListener so
        // that a network error also shows the error status.
        subscriber.setOnErrorListener(new OnErrorListener() {
            @Override public void onError(Throwable throwable) {
                listView.finishLoading();
                errorListener.onError(throwable);
            }
        });
        BaseModel.sendRequest(this, observable, subscriber);
    }


    private final SubscriberOnNextListener<HttpResult<MyInvestResult>> dataListener = new SubscriberOnNextListener<HttpResult<MyInvestResult>>() {
        @Override public void onNext(HttpResult<MyInvestResult> result) {
            // A null result, a code below 1 or a null list shows the error status; an empty list
            // shows the empty status.
            if (result != null && result.getResult() >= 1) {
                List<MyInvestItemIinfo> tmpL = result.getResultObject().getMyInvestList();
                if (tmpL == null) {
                    showStatusView(ERROR_TYPE);
                } else if (tmpL.size() == 0) {
                    showStatusView(EMPTY_TYPE);
                } else {
                    adapter.expendData(tmpL);
                    hideStatusView();
                    //显示加载更多 OR 是否有更多数据
                    currentPage++;
                    // The flag object must parse as a decimal int, or parseInt throws
                    // NumberFormatException. For example, flag 25 with 10 rows gives 15 > 0, so
                    // loading stays on; flag 10 with 10 rows turns it off.
                    int countToLoad = Integer.parseInt(result.getFlagObject());
                    if (countToLoad - tmpL.size() > 0) {
                        listView.setHasMoreData(true);
                    } else {
                        listView.setHasMoreData(false);
                    }
                }
            } else {
                showStatusView(ERROR_TYPE);
            }
        }
    };

    private final SubscriberOnNextListener<HttpResult<MyInvestResult>> refreshListener = new SubscriberOnNextListener<HttpResult<MyInvestResult>>() {
        @Override public void onNext(HttpResult<MyInvestResult> result) {
            // Ending the loading state first covers every outcome, the toast branches included.
            listView.finishLoading();
            if (result.getResult() > 0) {
                List<MyInvestItemIinfo> tmpL = result.getResultObject().getMyInvestList();
                if (tmpL != null) {
                    adapter.expendData(tmpL);
                    // The flag is compared with this page's row count alone, and currentPage
                    // advances only when more data is expected. For example, page 2 with flag 25
                    // and 10 rows makes the next request ask for page 3.
                    int countToLoad = Integer.parseInt(result.getFlagObject());
                    if (countToLoad - tmpL.size() > 0) {
                        listView.setHasMoreData(true);
                        currentPage++;
                    } else {
                        listView.setHasMoreData(false);
                    }

                } else {
                    showToast("未获取到数据");
                }
            } else {
                showToast(result.getErrInfo());
            }
        }
    };

    private final LoadMoreListView.LoadMoreListener loadMoreCallback = new LoadMoreListView.LoadMoreListener() {
        @Override public void onLoadMore() {//LoadMoreListView 加载更多回调
            requestNextInvestPage();
        }
    };

    private final OnErrorListener errorListener = new OnErrorListener() {
        @Override public void onError(Throwable throwable) {
            // Non-network errors leave the screen unchanged.
            if(NetUtil.isNetError(throwable,getActivity())){
                showStatusView(ERROR_TYPE);
            }
        }
    };




    private void showStatusView(int statusType){
        switch (statusType){
            case ERROR_TYPE:
                emptyView.showRetry();
                emptyView.setErrImgSrc(R.drawable.umeng_update_wifi_disable);
                emptyView.setErrMsg("网络错误");
                break;
            case EMPTY_TYPE:
                emptyView.hideRetry();
                emptyView.setErrImgSrc(R.drawable.noproject);
                emptyView.setErrMsg("暂无数据");
                break;
        }
        // The status view is added at index 0 only once; later calls change only its content.
        if(rootView.getChildAt(0) != emptyView){
            rootView.addView(emptyView, 0);
        }
    }

    final void hideStatusView(){
        // Removal is how the status view is hidden; showStatusView re-adds the same instance.
        rootView.removeView(emptyView);
    }
}
