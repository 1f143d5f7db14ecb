/*
 * Screen with three tabbed MyInvestFragment pages and a header of summary text views. Once its
 * views are bound, it styles the tab strip, attaches the pager adapter and requests the header
 * data. The pager adapter gets its page count and each page's fragment from this activity, acting
 * as PagerSource. Each page's fragment is created once per position and then cached. The header
 * request is built from MyInvestApiService and sent through BaseModel with a subscriber carrying
 * this activity's listeners.
 */
package com.demo.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.astuetz.ColorTabStrip;
import com.demo.fragment.MyInvestFragment;
import com.demo.fragment.MyInvestFragment_;
import com.daltabex.adapter.FundPagerAdapter;
import com.daltabex.http.model.BaseModel;
import com.daltabex.http.params.HttpParam;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.MyInvestHeaderResult;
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

@EActivity(R.layout.activity_my_invest)
public class MyInvestActivity extends RxActivity implements FundPagerAdapter.PagerSource{

    @ViewById(R.id.tabs)
    ColorTabStrip tabStrip;

    @ViewById(R.id.viewPager)
    ViewPager viewPager;

    @ViewById(R.id.receivedPrincipal)
    TextView receivedPrincipalView;
    @ViewById(R.id.nextPaymentDate)
    TextView nextPaymentDateView;
    @ViewById(R.id.nextPaymentMoney)
    TextView nextPaymentMoneyView;
    @ViewById(R.id.frozenFunds)
    TextView frozenFundsView;
    @ViewById(R.id.receivedMoney)
    TextView receivedMoneyView;
    @ViewById(R.id.accumulatedEarnings)
    TextView accumulatedEarningsView;

    /**
     * Maps page position to its fragment, so repeated getFragment calls for one position return
     * the same instance.
     */
    private Map<Integer,MyInvestFragment> fragmentCache = new HashMap<>();
    /**
     * Built with this activity as three of its arguments, including the PagerSource that supplies
     * pages and their count.
     */
    private FundPagerAdapter pagerAdapter = new MyInvestTitleAdapter(this,this,this.getSupportFragmentManager(),this);
    /**
     * Created once with the activity and reused by every header request.
     */
    private final SubscriberOnNextListener<HttpResult<MyInvestHeaderResult>> headerListener = new MyInvestHeaderListener(this);
    private final OnErrorListener errorListener = new MyInvestErrorListener(this);


    @AfterViews
    void initViews(){
        tabStrip.setDefaultTextColor(getResources().getColor(R.color.font_black));
        tabStrip.setSelectedTextColor(getResources().getColor(R.color.red));
        // Keeps two pages on each side alive, so with three pages all of them stay attached once
        // loaded.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);

        // Called from onViewChanged(HasViews) after the view fields are bound, so the header request starts only
        // once the views exist.
        loadHeader();
    }

    /**
     * 加载头部
     */
    private void loadHeader(){
        Observable<HttpResult<MyInvestHeaderResult>> observable = BaseServiceUtil.
                createService(MyInvestApiService.class).getMyInvestHeader(new HttpParam());
        BaseSubscriber<HttpResult<MyInvestHeaderResult>> baseSubscriber = new BaseSubscriber<>(headerListener,this,false);
        // Errors go to the separate errorListener, while successful results go to headerListener.
        baseSubscriber.setOnErrorListener(errorListener);
        BaseModel.sendRequest(this,observable,baseSubscriber);
    }

    @Click(R.id.layout_back)
    void onClick(View view){
        switch (view.getId()){
            case R.id.layout_back:
                finish();
                break;

        }
    }

    @Override
    public Fragment getFragment(int position) {
        MyInvestFragment fragment = fragmentCache.get(position);
        if(fragment == null){
            // Positions start at 0 but projectType starts at 1: position 0 gives "1" and position
            // 2 gives "3".
            MyInvestFragment_.MyInvestFragmentFactory fragmentFactory = MyInvestFragment_.builder().
                    arg("projectType", String.valueOf(position + 1));
            fragment = fragmentFactory.createFragment();
            // Cached only on first creation; later calls skip the builder entirely.
            fragmentCache.put(position,fragment);
        }
        return fragment;
    }

    @Override
    public int getPageCount() {
        // Fixed at 3, which limits the projectType values built in getFragment to "1" through "3".
        return 3;
    }
}
