/*
 * Screen that lists a user's transfers in three tabbed pages, with header totals above them.
 * setupViews colours the tab strip, gives pagerAdapter to the ViewPager, binds the tabs to it and
 * then requests the header data. The adapter calls back into getFragment and getPageCount through
 * the PagerSource interface. TransferHeaderListener writes the four totals into the TextViews, and
 * TransferErrorListener receives any request error.
 */
package com.demo.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.astuetz.ColorTabStrip;
import com.daltabex.adapter.FundPagerAdapter;
import com.daltabex.fragment.MyTransferFragment;
import com.daltabex.fragment.MyTransferFragment_;
import com.daltabex.http.model.BaseModel;
import com.daltabex.http.params.HttpParam;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.MyTransferHeaderResult;
import com.daltabex.http.service.MyInvestApiService;
import com.daltabex.http.subscribers.BaseSubscriber;
import com.daltabex.http.subscribers.OnErrorListener;
import com.daltabex.http.subscribers.SubscriberOnNextListener;
import com.daltabex.http.util.BaseServiceUtil;
import com.daltabex.register.R;
import com.daltabex.rxlifecycle.RxActivity;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.Observable;

@EActivity(R.layout.activity_my_transfer)
public class MyTransferActivity extends RxActivity implements FundPagerAdapter.PagerSource {

    @ViewById(R.id.tabs)
    ColorTabStrip tabs;
    @ViewById(R.id.viewPager)
    ViewPager viewPager;

    @ViewById(R.id.transferedMoeny)
    TextView transferedMoneyView;
    @ViewById(R.id.transferableCount)
    TextView transferableCountView;
    @ViewById(R.id.transferableMoney)
    TextView transferableMoneyView;
    @ViewById(R.id.transferingMoney)
    TextView transferingMoneyView;

    /**
     * Cache of page fragments by position, so that each page's fragment is built once and reused
     * when the adapter asks again.
     */
    private Map<Integer, MyTransferFragment> fragments = new HashMap<>();
    /**
     * This activity serves as both the Context and the PagerSource for the adapter.
     */
    private FundPagerAdapter pagerAdapter = new MyTransferPagerAdapter(this, this, getSupportFragmentManager(), this);
    /**
     * Both listeners are created once per activity and reused by every loadTransferHeader call.
     */
    private final  SubscriberOnNextListener<HttpResult<MyTransferHeaderResult>> headerListener = new TransferHeaderListener(this);
    private final OnErrorListener errorListener = new TransferErrorListener(this);

    @AfterViews
    void setupViews() {
        tabs.setDefaultTextColor(getResources().getColor(R.color.font_black));
        tabs.setSelectedTextColor(getResources().getColor(R.color.red));
        // With three pages, a limit of 2 keeps all of them alive: from page 0, pages 1 and 2 are
        // both within two steps.
        viewPager.setOffscreenPageLimit(2);
        // The adapter must be set before setViewPager so that the tab strip can read the page
        // titles.
        viewPager.setAdapter(pagerAdapter);
        tabs.setViewPager(viewPager);
        loadTransferHeader();
    }

    @Click(R.id.layout_back)
    void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }

    public void loadTransferHeader() {
        //获取我的转让的头部数据
        Observable<HttpResult<MyTransferHeaderResult>> observable = BaseServiceUtil
                .createService(MyInvestApiService.class)
                .getMyTransferHeader(new HttpParam());
        // Results go to headerListener and errors go to errorListener.
        BaseSubscriber<HttpResult<MyTransferHeaderResult>> subscriber = new BaseSubscriber<>(headerListener, this, false);
        subscriber.setOnErrorListener(errorListener);
        BaseModel.sendRequest(this, observable, subscriber);
    }

    @Override
    public Fragment getFragment(int position) {
        MyTransferFragment fragment = fragments.get(position);
        if (fragment == null) {
            // The projectType argument is the position plus 4: page 0 gets "4", page 1 gets "5"
            // and page 2 gets "6".
            fragment = MyTransferFragment_.createBuilder()
                    .arg("projectType", String.valueOf((position + 4)))
                    .build();
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getPageCount() {
        // Must stay in step with the three title cases in MyTransferPagerAdapter and with the
        // projectType mapping above.
        return 3;
    }
}
