/*
 * Shows a paged product list for the projectType argument, with pull-to-refresh and load-more, and
 * opens a detail screen on tap. initViews sets up both gestures, the adapter and the status view,
 * then requestProducts loads the first page into initListener. Pulling down runs reloadProducts,
 * whose refreshListener replaces all rows; reaching the end runs requestNextPage, whose
 * loadMoreListener appends rows. All three requests share productParam, currentPage and
 * errorListener, and each success listener reads the number in the response's flag object to
 * decide whether more pages follow.
 */
package com.daltabex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.daltabex.activity.ProjectDetailActivity;
import com.daltabex.activity.ProjectDetailActivity_;
import com.daltabex.adapter.ProductsAdapter;
import com.daltabex.http.model.BaseModel;
import com.daltabex.http.params.ProductParam;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.ProductsResult;
import com.daltabex.http.result.info.ProductsItemInfo;
import com.daltabex.http.service.ProductsApiService;
import com.daltabex.http.subscribers.BaseSubscriber;
import com.daltabex.http.subscribers.OnErrorListener;
import com.daltabex.http.subscribers.SubscriberOnNextListener;
import com.daltabex.http.util.BaseServiceUtil;
import com.daltabex.http.util.NetUtil;
import com.daltabex.register.R;
import com.daltabex.rxlifecycle.RxSupportFragment;
import com.daltabex.widget.view.EmptyView;
import com.daltabex.widget.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import rx.Observable;

@EFragment(R.layout.fragment_products)
public class ProductsFragment extends RxSupportFragment {
    public static final String ARG_PROJECT_TYPE = "projectType";
    private final int ERROR_TYPE = 1;
    private final int EMPTY_TYPE = 2;

    @ViewById(R.id.lv_products)
    LoadMoreListView listView;
    @ViewById(R.id.refresh_view)
    PtrClassicFrameLayout refreshLayout;

    ProductsAdapter adapter;

    private ProductParam productParam;

    String projectType;

    /**
     * Next page to request. initListener and loadMoreListener advance it, refreshListener sets it
     * to 2, and retry and reload set it to 1.
     */
    int currentPage = 1;
    private final int pageSize = 10;

    private ViewGroup rootView;
    private EmptyView emptyView;

    @AfterViews
    void initViews() {
        initPullToRefresh();
        projectType = getArguments().getString(ARG_PROJECT_TYPE);
        // The page, the size "10" and the type are sent as strings; every later request changes
        // this same object.
        productParam = new ProductParam(currentPage + "", "10",projectType);
        adapter = new ProductsAdapter(getActivity(), new ArrayList<ProductsItemInfo>(), projectType);
        listView.setAdapter(adapter);
        listView.setLoadMoreListen(loadMoreCallback);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into the adapter's list. The row's project id and this
                // fragment's projectType go to the detail screen.
                ProductsItemInfo info = adapter.getList().get(position);
                ProjectDetailActivity_.newIntent(getActivity()).withProjectId(info.getProjectId())
                        .withProjectType(projectType).start();
            }
        });

        rootView = (ViewGroup) getView();
        emptyView = new EmptyView(getActivity());
        emptyView.setRetryListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Retry restarts from page 1 with an emptied adapter, so the first-load path fills
                // the list again instead of appending to old rows.
                hideStatusView();
                currentPage = 1;
                productParam.setCurrentPage(currentPage + "");
                adapter.refreshData(new ArrayList<ProductsItemInfo>());
                requestProducts();
            }
        });
        requestProducts();
    }

    private void initPullToRefresh() {
        // Horizontal drags do not start a pull, and the header's last-refresh time is kept per
        // this fragment.
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                    View header)
            {
                // Refresh may start only when the content cannot scroll further up, that is, when
                // the list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override public void onRefreshBegin(PtrFrameLayout frame) {
                reloadProducts();
            }
        });
        // A pull needs extra finger travel (resistance 1.7), must reach 1.2 header heights and
        // starts refreshing on release; the header stays visible until refreshComplete.
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
    }

    final void requestProducts() {
        Observable<HttpResult<ProductsResult>> observable = BaseServiceUtil.createService(
                ProductsApiService.class).getProductsList(productParam);
        BaseSubscriber<HttpResult<ProductsResult>> subscriber = new BaseSubscriber<HttpResult<ProductsResult>>(
                initListener, getActivity(), false);
        subscriber.setOnErrorListener(errorListener);
        BaseModel.sendRequest(this, observable, subscriber);
    }


    final void reloadProducts() {
        // The reset to page 1 does not touch the rows; refreshListener swaps them in only on
        // success.
        currentPage = 1;
        productParam.setCurrentPage(currentPage + "");
        Observable<HttpResult<ProductsResult>> observable = BaseServiceUtil.createService(
                ProductsApiService.class).getProductsList(productParam);
        BaseSubscriber<HttpResult<ProductsResult>> subscriber = new BaseSubscriber<HttpResult<ProductsResult>>(
                refreshListener, getActivity(), false);
        subscriber.setOnErrorListener(errorListener);
        BaseModel.sendRequest(this, observable, subscriber);
    }

    final void requestNextPage() {
        // Sends the current page, which the success listeners have already moved past the last
        // page received.
        productParam.setCurrentPage(currentPage + "");
        Observable<HttpResult<ProductsResult>> observable = BaseServiceUtil.createService(
                ProductsApiService.class).getProductsList(productParam);
        BaseSubscriber<HttpResult<ProductsResult>> subscriber = new BaseSubscriber<HttpResult<ProductsResult>>(
                loadMoreListener, getActivity(), false);
        subscriber.setOnErrorListener(errorListener);
        BaseModel.sendRequest(this, observable, subscriber);
    }


    private final SubscriberOnNextListener<HttpResult<ProductsResult>> initListener = new SubscriberOnNextListener<HttpResult<ProductsResult>>() {
        @Override public void onNext(HttpResult<ProductsResult> result) {
            // A null result, a code below 1 or a null list shows the error status; an empty list
            // shows the empty status.
            if (result != null && result.getResult() >= 1) {
                List<ProductsItemInfo> tmpL = result.getResultObject().getProductsList();
                if (tmpL == null) {
                    showStatusView(ERROR_TYPE);
                } else if (tmpL.size() == 0) {
                    showStatusView(EMPTY_TYPE);
                } else {
                    adapter.expendData(tmpL);
                    hideStatusView();
                    //显示加载更多 OR 是否有更多数据
                    currentPage++;
                    // parseInt throws NumberFormatException unless the flag is a decimal int. For
                    // example, flag 25 with 10 rows gives 15 > 0, so loading stays on; flag 8 with
                    // 8 rows turns it off.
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

    private final SubscriberOnNextListener<HttpResult<ProductsResult>> refreshListener = new SubscriberOnNextListener<HttpResult<ProductsResult>>() {
        @Override public void onNext(HttpResult<ProductsResult> result) {
            if (result != null && result.getResult() >= 1) {
                adapter.refreshData(result.getResultObject().getProductsList());
                refreshLayout.refreshComplete();
                // Page 1 was just loaded, so the next load-more asks for page 2.
                currentPage = 2;
                int countToLoad = Integer.parseInt(result.getFlagObject());
                // Here the flag is compared with every row now in the adapter; for example, flag
                // 25 with 10 rows means more pages follow.
                if (countToLoad - adapter.getCount() > 0) {
                    listView.setHasMoreData(true);
                } else {
                    listView.setHasMoreData(false);
                }
            } else {
                // A failed code still ends the pull animation but keeps the old rows, showing the
                // refresh_failed string as a toast.
                refreshLayout.refreshComplete();
                showToast(getResources().getString(R.string.refresh_failed));
            }
        }
    };


    private final SubscriberOnNextListener<HttpResult<ProductsResult>> loadMoreListener = new SubscriberOnNextListener<HttpResult<ProductsResult>>() {
        @Override public void onNext(HttpResult<ProductsResult> result) {
            // Ending the loading state first covers every outcome, the toast branches included.
            listView.finishLoading();
            if (result.getResult() > 0) {
                List<ProductsItemInfo> tmpL = result.getResultObject().getProductsList();
                if (tmpL != null) {
                    adapter.expendData(tmpL);
                    int countToLoad = Integer.parseInt(result.getFlagObject());
                    // Only this page's rows are compared with the flag, and currentPage advances
                    // only while more data is expected.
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
            requestNextPage();
        }
    };

    private final OnErrorListener errorListener = new OnErrorListener() {
        @Override public void onError(Throwable throwable) {
            // errorListener serves all three requests and cannot tell which one failed, so it ends
            // both the pull animation and the load-more state.
            refreshLayout.refreshComplete();
            listView.finishLoading();
            // A network error puts up the retry status; any other error keeps the rows and shows
            // the refresh_failed string as a toast.
            if (NetUtil.isNetError(throwable, getActivity())) {
                showStatusView(ERROR_TYPE);
            } else {
                showToast(getResources().getString(R.string.refresh_failed));
            }
        }
    };


    private void showStatusView(int statusType) {
        switch (statusType) {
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
        // The status view is added at index 0 only once; repeat calls change only its image,
        // message and retry button.
        if (rootView.getChildAt(0) != emptyView) {
            rootView.addView(emptyView, 0);
        }
    }

    final void hideStatusView() {
        // Removal is how the status view is hidden; showStatusView re-adds the same instance.
        rootView.removeView(emptyView);
    }
}
