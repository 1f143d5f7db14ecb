/*
 * Shows a paged list of gift items, choosing one of three GiftApiService endpoints from the
 * giftType argument. onActivityCreated builds the status view and the list, then requestGiftList
 * loads the first page into dataListener, which fills the adapter or shows an error or empty
 * status. Stopping at the bottom of the list adds a footer and calls requestMoreGifts, whose
 * refreshListener appends rows. Both paths share currentPage, hasMoreData and isLoadingMore, and
 * giftParam carries the page number into every request.
 */
package com.daltabex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.daltabex.adapter.GiftAdapter;
import com.daltabex.http.model.BaseModel;
import com.daltabex.http.params.GiftParam;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.MyGiftResult;
import com.daltabex.http.result.info.GiftItemInfo;
import com.daltabex.http.service.GiftApiService;
import com.daltabex.http.subscribers.BaseSubscriber;
import com.daltabex.http.subscribers.OnErrorListener;
import com.daltabex.http.subscribers.SubscriberOnNextListener;
import com.daltabex.http.util.BaseServiceUtil;
import com.daltabex.http.util.NetUtil;
import com.daltabex.register.R;
import com.daltabex.rxlifecycle.RxSupportFragment;
import com.daltabex.widget.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;

import rx.Observable;

@EFragment
public class MyGiftFragment extends RxSupportFragment implements AbsListView.OnScrollListener {
    /**
     * Argument key read in onCreate. The value "1" selects getRedList and "3" selects
     * getMatterList; any other value uses getRatesTicketList.
     */
    public static final String ARG_GIFT_TYPE = "giftType";
    private final int ERROR_TYPE = 1;
    private final int EMPTY_TYPE = 2;

    ListView listView;

    GiftAdapter adapter;

    /**
     * True from the moment a load-more request is sent until its success or error callback runs,
     * so one bottom stop cannot send a second request.
     */
    boolean isLoadingMore;
    /**
     * Starts false and is set only by the two success listeners: it becomes true when a page holds
     * at least pageSize rows.
     */
    boolean hasMoreData;

    View footerView;

    private String giftType;

    /**
     * onScroll stores these so that onScrollStateChanged, which receives no positions, can tell
     * whether the last row is on screen.
     */
    private int lastVisibleItem;
    private int totalItemCount;
    private GiftParam giftParam;

    /**
     * 1-based number of the next page to request. It is copied into giftParam before each request
     * and raised after each non-empty page.
     */
    int currentPage = 1;
    private final int pageSize = 10;

    private ViewGroup rootView;
    private EmptyView emptyView;

    List<GiftItemInfo> giftList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, as the builder in MyGiftFragment_ ensures. The ""
        // default keeps the later switch on giftType from getting null when the key is absent.
        giftType = getArguments().getString(ARG_GIFT_TYPE,"");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without a parent. The root must be a ViewGroup because showStatusView inserts
        // the status view into it.
        rootView = (ViewGroup) inflater.inflate(R.layout.frg_my_gift, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        emptyView = new EmptyView(getActivity());
        // Retry removes the status view and repeats the first-load request for whatever page
        // currentPage holds at that moment.
        emptyView.setRetryListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                hideStatusView();
                requestGiftList();
            }
        });

        // initViews must run before requestGiftList, because the request reads giftParam and
        // initViews creates it.
        initViews();
        requestGiftList();
    }

    final void requestGiftList() {
        giftParam.setCurrent(currentPage);
        Observable<HttpResult<MyGiftResult>> observable = null;
        BaseSubscriber<HttpResult<MyGiftResult>> subscriber = null;
        // The third BaseSubscriber argument is true only for giftType "1" on page 1; every other
        // combination passes false.
        if ("1".equals(giftType) && currentPage == 1) {//红包第一页
            subscriber = new BaseSubscriber<HttpResult<MyGiftResult>>(dataListener, getActivity(),
                    true);
        } else {
            subscriber = new BaseSubscriber<HttpResult<MyGiftResult>>(dataListener, getActivity(),
                    false);
        }
        subscriber.setOnErrorListener(errorListener);
        switch (giftType) {
            case "1":
                observable = BaseServiceUtil.createService(GiftApiService.class)
                        .getRedList(giftParam);
                break;
            case "3":
                observable = BaseServiceUtil.createService(GiftApiService.class)
                        .getMatterList(giftParam);
                break;
            default:
                observable = BaseServiceUtil.createService(GiftApiService.class)
                        .getRatesTicketList(giftParam);
                break;
        }
        BaseModel.sendRequest(this, observable, subscriber);
    }

    private final OnErrorListener errorListener = new OnErrorListener() {
        @Override public void onError(Throwable throwable) {
            // Only network errors change the screen; other failures leave the list as it was.
            if (NetUtil.isNetError(throwable, getActivity())) {
                showStatusView(ERROR_TYPE);
            }
        }
    };

    private SubscriberOnNextListener<HttpResult<MyGiftResult>> dataListener = new SubscriberOnNextListener<HttpResult<MyGiftResult>>() {
        @Override public void onNext(HttpResult<MyGiftResult> result) {
            // A null result, a code below 1 or a null list shows the error status; an empty list
            // shows the empty status.
            if (result != null && result.getResult() >= 1) {
                List<GiftItemInfo> tmpL = result.getResultObject().getGiftList();
                if (tmpL == null) {
                    showStatusView(ERROR_TYPE);
                } else if (tmpL.size() == 0) {
                    showStatusView(EMPTY_TYPE);
                } else {
                    adapter.expendData(tmpL);
                    hideStatusView();
                    //显示加载更多 OR 是否有更多数据
                    currentPage++;
                    // currentPage has just moved on, for example from 1 to 2. A page of 10 rows
                    // sets hasMoreData true, while 6 rows sets it false, so the next bottom stop
                    // only shows a toast.
                    if (tmpL.size() < pageSize) {
                        hasMoreData = false;
                    } else {
                        hasMoreData = true;
                    }

                }
            } else {
                showStatusView(ERROR_TYPE);
            }
        }
    };

    private void requestMoreGifts() {
        giftParam.setCurrent(currentPage);
        Observable<HttpResult<MyGiftResult>> observable = null;
        BaseSubscriber<HttpResult<MyGiftResult>> subscriber = null;
        if (currentPage == 1 && "1".equals(giftType)) {
            subscriber = new BaseSubscriber<HttpResult<MyGiftResult>>(refreshListener,
                    getActivity(), true);
        } else {
            subscriber = new BaseSubscriber<HttpResult<MyGiftResult>>(refreshListener,
                    getActivity(), false);
        }
        // The error path clears isLoadingMore and removes the footer so a later bottom stop can
        // try again, then shows a toast.
        subscriber.setOnErrorListener(new OnErrorListener() {
            @Override public void onError(Throwable throwable) {
                isLoadingMore = false;
                listView.removeFooterView(footerView);
                showToast("网络错误");
            }
        });
        switch (giftType) {
            case "1":
                observable = BaseServiceUtil.createService(GiftApiService.class)
                        .getRedList(giftParam);
                break;
            case "3":
                observable = BaseServiceUtil.createService(GiftApiService.class)
                        .getMatterList(giftParam);
                break;
            default:
                observable = BaseServiceUtil.createService(GiftApiService.class)
                        .getRatesTicketList(giftParam);
                break;
        }
        BaseModel.sendRequest(this, observable, subscriber);
    }

    private SubscriberOnNextListener<HttpResult<MyGiftResult>> refreshListener = new SubscriberOnNextListener<HttpResult<MyGiftResult>>() {
        @Override public void onNext(HttpResult<MyGiftResult> result) {
            // The flag and footer are cleared before the result is examined, so every success
            // callback ends the loading state, the toast branches included.
            isLoadingMore = false;
            listView.removeFooterView(footerView);
            // Unlike dataListener, failures here only toast and keep the rows already shown.
            if (result.getResult() > 0) {
                List<GiftItemInfo> tmpL = result.getResultObject().getGiftList();
                if (tmpL != null) {
                    adapter.expendData(tmpL);
                    currentPage++;
                    if (tmpL.size() < pageSize) {
                        hasMoreData = false;
                    } else {
                        hasMoreData = true;
                    }
                } else {
                    showToast("未获取到数据");
                }
            } else {
                showToast(result.getErrInfo());
            }

        }
    };

    private void initViews() {
        // The param starts with page currentPage (1 at this point) and size 10; later requests
        // change only its page.
        giftParam = new GiftParam(currentPage, pageSize);
        footerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.footer_load_more, null);
        listView = (ListView) rootView.findViewById(R.id.lv_my_gift);
        giftList = new ArrayList<>();
        adapter = new GiftAdapter(getActivity(), giftList, giftType);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // Rows up to and including the last visible one. For example, first 5 with 5 visible gives
        // 10, which equals a total of 10 once the bottom is reached.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load-more fires only when scrolling stops with the last row visible and no load-more is
        // already running.
        if ((totalItemCount == lastVisibleItem)
                && scrollState == SCROLL_STATE_IDLE && !isLoadingMore)
        {
            if (hasMoreData) {
                isLoadingMore = true;
                listView.addFooterView(footerView);
                requestMoreGifts();
            } else {
                showToast("无更多数据");
            }
        }
    }

    /**
     * Resets the page counter, drops the rows shown and requests page 1 through the same path as
     * the first load.
     */
    public void reload(){
        currentPage=1;
        // Rows are cleared first, so page 1 replaces them instead of being appended after them.
        adapter.clear();
        requestGiftList();
    }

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
        // The status view is inserted at index 0 only when it is not already there, so repeat
        // calls just update its image and message.
        if(rootView.getChildAt(0) != emptyView){
            rootView.addView(emptyView,0);
        }
    }

    final void hideStatusView(){
        rootView.removeView(emptyView);
    }
}
