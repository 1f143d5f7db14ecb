/*
 * Shows the fund-detail screen: an expandable list of group and child titles, a paged list of fund
 * items fetched from FundDetailApiService, and recharge and withdraw buttons. initViews builds
 * both lists and starts the first page request. Later pages go through loadMoreFunds, and both
 * loaders share fundParam, fundItems and the fundSubscriber reference. Each onResume re-requests
 * the user-center data and the register info. onViewClick uses the register result to decide which
 * screen the recharge or withdraw button opens. Network responses and errors go to listener
 * objects that are each built with this activity.
 */
package com.daltabex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltabex.adapter.FundDetailAdapter;
import com.daltabex.adapter.FundExpandableAdapter;
import com.daltabex.bean.model.User;
import com.daltabex.bean.usercentermodel.ResultObject;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.http.model.BaseModel;
import com.daltabex.http.params.FundDetailParam;
import com.daltabex.http.params.RegisterInfoParam;
import com.daltabex.http.params.UserCenterParam;
import com.daltabex.http.result.FundDetailResult;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.UserRegisterResult;
import com.daltabex.http.result.info.FundDetailItemInfo;
import com.daltabex.http.service.FundDetailApiService;
import com.daltabex.http.service.UserApiService;
import com.daltabex.http.subscribers.BaseSubscriber;
import com.daltabex.http.subscribers.LoadMoreErrorListener;
import com.daltabex.http.subscribers.OnErrorListener;
import com.daltabex.http.subscribers.SubscriberOnNextListener;
import com.daltabex.http.util.BaseServiceUtil;
import com.daltabex.register.R;
import com.daltabex.rqt.childactivity.BandCardLDFirstActivity;
import com.daltabex.rqt.childactivity.RechargeActivity;
import com.daltabex.rqt.childactivity.ReflectLDActivity;
import com.daltabex.rqt.childactivity.VerifiedActivity;
import com.daltabex.rxlifecycle.RxActivity;
import com.daltabex.widget.view.LoadMoreListView;
import com.umeng.fb.example.proguard.FastClick;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.Observable;

@EActivity(R.layout.activity_fund_detail)
public class FundDetailActivity extends RxActivity {

    /**
     * Passed together to FundExpandableAdapter, where childTitles[g] holds the children of
     * groupTitles[g]: two groups, each with two children.
     */
    public static final String[] groupTitles = {"账户余额", "投资记录"};
    public static final String[][] childTitles = {{"充值记录", "提现记录"}, {"投标记录", "债权交易"}};
    @ViewById(R.id.tv_title)
    TextView titleView;
    @ViewById(R.id.img_type)
    ImageView typeImage;
    @ViewById(R.id.elv_title_group)
    ExpandableListView groupList;
    @ViewById(R.id.ll_content_container)
    LinearLayout contentContainer;
    @ViewById(R.id.tv_amount)
    TextView amountView;
    @ViewById(R.id.lv_fund_item)
    LoadMoreListView fundListView;
    FundExpandableAdapter groupAdapter;
    /**
     * Null until something assigns it; onViewClick adds its "b" value to the withdraw intent only
     * when it is non-null.
     */
    ResultObject userCenterResult;
    /**
     * Read by onViewClick to choose where recharge and withdraw lead; while it is null those
     * buttons show a toast and open nothing.
     */
    UserRegisterResult registerResult;

    @Extra
    String realName;

    private BaseSubscriber<HttpResult<FundDetailResult>> fundSubscriber;

    FundDetailAdapter fundAdapter;

    String dataType;

    /**
     * Codes sent as the request's dataType, indexed [group][child]; initViews starts with
     * dataTypes[0][0].
     */
    final String[][] dataTypes = {{"10", "11", "12"}, {"20", "21", "22"}};

    private User user;

    /**
     * Serves the first-page requests made by loadFundList; loadMoreListener below serves the
     * follow-up pages from loadMoreFunds.
     */
    private final SubscriberOnNextListener<HttpResult<FundDetailResult>> fundListListener = new FundDetailDataSubscriber(this);

    SubscriberOnNextListener<HttpResult<FundDetailResult>> loadMoreListener = new FundDetailLoadMoreSubscriber(this);

    private final LoadMoreListView.LoadMoreListener pageLoadListener = new FundDetailLoadMoreListener(this);

    private final OnErrorListener errorListener = new FundDetailErrorListener(this);

    /**
     * Sets the request page size and also divides fundItems.size() when the next page number is
     * worked out.
     */
    private final int pageSize = 10;

    @Click({R.id.rl_left, R.id.tv_recharge, R.id.tv_withdraw})
    void onViewClick(View view) {
        // Clicks are ignored while FastClick.isTooSoon() returns true.
        if (!FastClick.isTooSoon()) {
            switch (view.getId()) {
                case R.id.rl_left:
                    finish();
                    break;
                case R.id.tv_recharge:
                case R.id.tv_withdraw:
                    if (registerResult == null) {
                        showShortToast("尚未获取到注册信息,请稍后重试");
                        return;
                    }
                    Intent intent = new Intent();
                    // The checks run in a fixed order. When both flags are "1", the button's own
                    // screen opens. Otherwise a register flag other than "1" sends the user to
                    // verification, even if the bank-card flag is also missing. The bind-card
                    // screen, with realName, is reached only when registration is "1" and the bank
                    // card is not.
                    if ("1".equals(registerResult.getLiandongBankcard()) && "1".equals(registerResult.getLiandongRegister())) {
                        if (view.getId() == R.id.tv_recharge) {
                            intent.setClass(this, RechargeActivity.class);
                        } else {
                            intent.setClass(this, ReflectLDActivity.class);
                            if (userCenterResult != null) {
                                intent.putExtra("b", userCenterResult.getB());
                            }
                        }
                    } else if (!"1".equals(registerResult.getLiandongRegister())) {
                        showShortToast("尚未实名认证");
                        intent.setClass(this, VerifiedActivity.class);
                    } else if (!"1".equals(registerResult.getLiandongBankcard())) {
                        showShortToast("尚未绑定银行卡");
                        intent.setClass(this, BandCardLDFirstActivity.class);
                        intent.putExtra("realName", realName);
                    }
                    startActivity(intent);
                    break;
            }
        }
    }

    @AfterViews
    void initViews() {
        // Cached here for loadUserCenter; initViews runs before onResume, so the field is set by
        // the time loadUserCenter reads it.
        user = PreferenceStore.getUser();
        titleView.setText("资金明细");
        setRetryListener(new FundDetailClickListener(this));
        groupAdapter = new FundExpandableAdapter(this, groupTitles, childTitles);
        groupList.setAdapter(groupAdapter);
        groupList.setGroupIndicator(null);
        groupList.setOnGroupExpandListener(new FundDetailGroupExpandListener(this));
        groupList.setOnGroupClickListener(new FundDetailGroupClickListener(this));
        groupList.setOnChildClickListener(new FundDetailChildClickListener(this));
        // Group 0 starts expanded, and the first load uses that group's first code.
        groupList.expandGroup(0);
        dataType = dataTypes[0][0];
        // The adapter gets the fundItems list itself, so the page arithmetic in both loaders
        // counts whatever that list currently holds.
        fundAdapter = new FundDetailAdapter(this, fundItems);
        fundListView.setLoadMoreListen(pageLoadListener);
        fundListView.setAdapter(fundAdapter);
        loadFundList();
    }

    /**
     * Reads the user fresh from PreferenceStore rather than the cached field. With no stored user
     * nothing is sent, and registerResult keeps its previous value.
     */
    private void loadRegisterInfo() {
        User user = PreferenceStore.getUser();
        if (user != null) {
            RegisterInfoParam param = new RegisterInfoParam(user.getUsername(), user.getPassword());
            Observable<HttpResult<UserRegisterResult>> observable = BaseServiceUtil.createService(UserApiService.class).getRegisterInfo(param);
            BaseModel.sendRequest(this, observable, new BaseSubscriber<>(new FundDetailRegisterListener(this), this, false));
        }
    }

    /**
     * One parameter object is shared by both loaders; each request overwrites its dataType and
     * currentPage before sending.
     */
    FundDetailParam fundParam = new FundDetailParam(pageSize);

    List<FundDetailItemInfo> fundItems = new ArrayList<>();

    final void loadFundList() {
        // Unsubscribing the previous subscriber, whether from a first-page or a load-more request,
        // stops a request still in flight from delivering into its listener after this new load
        // starts.
        if (fundSubscriber != null) {
            fundSubscriber.unsubscribe();
        }
        fundParam.setDataType(dataType);
        // page to request, derived from the number of items already loaded
        int currentPage = fundItems.size() / pageSize;
        currentPage += (fundItems.size() % pageSize > 0) ? 2 : 1;
        fundParam.setCurrentPage(currentPage);
        Observable<HttpResult<FundDetailResult>> observable = BaseServiceUtil.createService(FundDetailApiService.class).getFundList(fundParam);
        BaseSubscriber<HttpResult<FundDetailResult>> subscriber = new BaseSubscriber<>(fundListListener, this, false);
        // Failures go to errorListener; loadMoreFunds uses a LoadMoreErrorListener bound to the
        // list view instead.
        subscriber.setOnErrorListener(errorListener);
        fundSubscriber = subscriber;
        BaseModel.sendRequest(this, observable, subscriber);
    }


    /**
     * Uses the same page arithmetic as loadFundList but does not unsubscribe an earlier request.
     * It only replaces the fundSubscriber reference, so a later loadFundList can still cancel this
     * one.
     */
    final void loadMoreFunds() {
        fundParam.setDataType(dataType);
        int currentPage = fundItems.size() / pageSize;
        currentPage += (fundItems.size() % pageSize > 0) ? 2 : 1;
        fundParam.setCurrentPage(currentPage);
        Observable<HttpResult<FundDetailResult>> observable = BaseServiceUtil.createService(FundDetailApiService.class).getFundList(fundParam);
        BaseSubscriber<HttpResult<FundDetailResult>> subscriber = new BaseSubscriber<>(loadMoreListener, this, false);
        subscriber.setOnErrorListener(new LoadMoreErrorListener(fundListView));
        fundSubscriber = subscriber;
        BaseModel.sendRequest(this, observable, subscriber);
    }

    /**
     * Uses the user cached by initViews. When it is null, this shows a long toast and sends
     * nothing.
     */
    private void loadUserCenter() {
        if (user == null) {
            showLongToast("用户信息为空");
            return;
        }
        FundDetailUserInfoErrorListener listener = new FundDetailUserInfoErrorListener(this);
        FundDetailUserInfoSubscriber subscriber = new FundDetailUserInfoSubscriber(this);
        Observable<HttpResult<ResultObject>> observable = BaseServiceUtil.createService(UserApiService.class).getUserCenter(new UserCenterParam(user.getUsername()));
        BaseSubscriber<HttpResult<ResultObject>> baseSubscriber = new BaseSubscriber<>(subscriber, this, false);
        baseSubscriber.setOnErrorListener(listener);
        BaseModel.sendRequest(this, observable, baseSubscriber);
    }

    /**
     * Both requests run on every return to the foreground, including after the screens started
     * from onViewClick, so registerResult and the user-center data are fetched again each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUserCenter();
        loadRegisterInfo();
    }

}
