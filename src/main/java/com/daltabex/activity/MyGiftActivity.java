/*
 * Shows the user's gifts in three tabs, one fragment per gift type, and handles withdrawing the
 * available red-envelope balance. Once the views are injected, the pager is set up and withdraw
 * info is requested. On every resume the stored user's registration info is requested too.
 * checkWithdrawQualification guards submitWithdraw: it requires registerResult to be present with
 * both of its flags at "1" before the amount shown in availableRedMoneyView is posted. The
 * activity is its own pager source, building and caching each tab's fragment on demand. The header
 * icons open a rules page or an exchange screen chosen by the current tab.
 */
package com.daltabex.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.astuetz.ColorTabStrip;
import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.adapter.FundPagerAdapter;
import com.daltabex.bean.model.User;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.fragment.MyGiftFragment;
import com.daltabex.fragment.MyGiftFragment_;
import com.daltabex.http.model.BaseModel;
import com.daltabex.http.params.HttpParam;
import com.daltabex.http.params.RegisterInfoParam;
import com.daltabex.http.params.WithdrawRedParam;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.RedEnvelopeWithdrawResult;
import com.daltabex.http.result.UserRegisterResult;
import com.daltabex.http.service.GiftApiService;
import com.daltabex.http.service.UserApiService;
import com.daltabex.http.subscribers.BaseSubscriber;
import com.daltabex.http.subscribers.OnErrorListener;
import com.daltabex.http.subscribers.SubscriberOnNextListener;
import com.daltabex.http.util.BaseServiceUtil;
import com.daltabex.register.R;
import com.daltabex.rqt.childactivity.ActRewardActivity;
import com.daltabex.rqt.childactivity.BandCardLDFirstActivity;
import com.daltabex.rqt.childactivity.VerifiedActivity;
import com.daltabex.rxlifecycle.RxActivity;
import com.umeng.fb.example.proguard.FastClick;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.Observable;

@EActivity(R.layout.activity_my_gift)
public class MyGiftActivity extends RxActivity implements FundPagerAdapter.PagerSource {


    @ViewById(R.id.sliding_tab)
    ColorTabStrip slidingTabStrip;
    @ViewById(R.id.vp_gift)
    ViewPager giftViewPager;

    @ViewById(R.id.tv_title)
    TextView titleView;
    @ViewById(R.id.iv_right1)
    ImageView rightIconFirst;
    @ViewById(R.id.iv_right)
    ImageView rightIconSecond;

    @ViewById(R.id.tv_available_red_money)
    TextView availableRedMoneyView;
    @ViewById(R.id.tv_withdraw)
    TextView withdrawView;

    /**
     * Passed in submitWithdraw as the second value of WithdrawRedParam, next to the displayed
     * amount.
     */
    String withdrawName;


    /**
     * Registration status read by checkWithdrawQualification; while it is null, every withdraw
     * attempt only shows a retry toast.
     */
    UserRegisterResult registerResult;

    /**
     * Filled from the launching intent's "realName" extra and forwarded unchanged to the bank-card
     * screen.
     */
    @Extra
    String realName;

    /**
     * Checks run in a fixed order: missing info, then real-name registration, then bank card. A
     * user lacking both is sent to VerifiedActivity, and only on a later try to
     * BandCardLDFirstActivity. For example, getLiandongRegister() "1" with getLiandongBankcard()
     * "0" skips the first two branches and opens the bank-card screen with realName. Only exactly
     * "1" counts as done, so any other value, null included, blocks the submit.
     */
    final void checkWithdrawQualification() {
        if (registerResult == null || !"1".equals(registerResult.getLiandongBankcard()) || !"1".equals(registerResult.getLiandongRegister())) {
            if (registerResult == null) {
                showShortToast("尚未获取到注册信息,请稍后重试");
            } else if (!"1".equals(registerResult.getLiandongRegister())) {
                showShortToast("尚未实名认证");
                startActivity(new Intent(this, VerifiedActivity.class));
            } else if (!"1".equals(registerResult.getLiandongBankcard())) {
                showShortToast("尚未绑定银行卡");
                Intent intent = new Intent(this, BandCardLDFirstActivity.class);
                intent.putExtra("realName", realName);
                startActivity(intent);
            }
        } else {
            submitWithdraw();
        }
    }

    /**
     * Receives the reply to loadWithdrawInfo; one listener object is created per activity and
     * reused by every such request.
     */
    SubscriberOnNextListener<HttpResult<RedEnvelopeWithdrawResult>> withdrawInfoListener = new WithdrawResultListener(this);

    /**
     * Receives the reply to submitWithdraw.
     */
    SubscriberOnNextListener<HttpResult> withdrawListener = new WithdrawSubmitListener(this);

    private OnErrorListener errorListener = new EmptyErrorListener(this);

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the verification or bank-card screen asks the
        // server again for the status that checkWithdrawQualification reads.
        loadRegisterInfo();
    }

    /**
     * Runs after the annotated view fields are assigned, so setupViews can use them; the withdraw
     * info request is sent after the pager is ready.
     */
    @AfterViews
    void initViews() {

        FastClick.bind(findViewById(R.id.tv_withdraw), new GiftRefreshCallback(this));
        setupViews();
        loadWithdrawInfo();

    }

    private void loadWithdrawInfo() {
        // Sends an empty HttpParam; the reply reaches withdrawInfoListener through a
        // BaseSubscriber bound to this activity.
        BaseModel.sendRequest(this, BaseServiceUtil.createService(GiftApiService.class).getRedWithdrawInfo(new HttpParam()), new BaseSubscriber(withdrawInfoListener, this, true));
    }

    private void submitWithdraw() {
        // The amount is the current text of availableRedMoneyView, so whatever that view shows is
        // what gets requested; the subscriber carries the "提取中" label.
        BaseModel.sendRequest(this, BaseServiceUtil.createService(GiftApiService.class).withdrawRedEnvelope(new WithdrawRedParam(availableRedMoneyView.getText().toString(), withdrawName)), new BaseSubscriber(withdrawListener, this, true, "提取中"));
    }

    private void setupViews() {
        titleView.setText(getString(R.string.my_gift));
        withdrawView.setTextColor(getResources().getColor(R.color.white));
        findViewById(R.id.rl_right).setVisibility(View.VISIBLE);
        rightIconFirst.setBackgroundResource(R.drawable.ma);
        rightIconFirst.setVisibility(View.VISIBLE);
        rightIconSecond.setBackgroundResource(R.drawable.ic_tip1);
        rightIconSecond.setVisibility(View.VISIBLE);

        // With three pages, a limit of 2 keeps every page alive from any selected one (from page
        // 0, pages 1 and 2 both stay), so no tab's fragment view is torn down while swiping.
        giftViewPager.setOffscreenPageLimit(2);
        giftViewPager.setAdapter(pagerAdapter);
        slidingTabStrip.setDefaultTextColor(getResources().getColor(R.color.font_black));
        slidingTabStrip.setSelectedTextColor(getResources().getColor(R.color.red));
        slidingTabStrip.setViewPager(giftViewPager);
    }

    /**
     * Keyed by page position, so each tab gets the same fragment instance every time the adapter
     * asks.
     */
    Map<Integer, MyGiftFragment> fragmentCache = new HashMap<>();

    @Override
    public Fragment getFragment(int position) {
        MyGiftFragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            // giftType is position + 1: page 0 gets "1", page 1 "2" and page 2 "3", the same
            // numbering onHeaderClick uses for codeType.
            fragment = MyGiftFragment_.createBuilder()
                    .arg("giftType", String.valueOf(position + 1))
                    .build();
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getPageCount() {
        return 3; // 依次为现金红包，加息券，实物
    }

    private FundPagerAdapter pagerAdapter = new GiftTabAdapter(this, this, getSupportFragmentManager(), this);

    /**
     * Without a stored user no request is sent, and registerResult keeps whatever value it already
     * had.
     */
    private void loadRegisterInfo() {
        User user = PreferenceStore.getUser();

        if (user != null) {
            // The stored username and password are sent as the request parameters.
            RegisterInfoParam registerInfoParam = new RegisterInfoParam(user.getUsername(), user.getPassword());
            Observable<HttpResult<UserRegisterResult>> observable = BaseServiceUtil.createService(UserApiService.class).getRegisterInfo(registerInfoParam);
            RegisterInfoListener listener = new RegisterInfoListener(this);
            // Each call creates a fresh RegisterInfoListener for its reply.
            BaseModel.sendRequest(this, observable, new BaseSubscriber<>(listener, this, false));
        }
    }

    /**
     * rl_left closes the screen; the two icons open pages chosen by the current tab index.
     */
    @Click({R.id.rl_left, R.id.iv_right1, R.id.iv_right})
    void onHeaderClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                this.finish();
                break;
            case R.id.iv_right:

                Intent intent1 = new Intent(this, BaseWebViewActivity.class);
                intent1.putExtra("autoAddParam", false);
                String str = "";
                if (giftViewPager.getCurrentItem() == 0) {
                    intent1.putExtra("biaoti", "红包使用规则");
                    str = "redEvp";

                } else if (giftViewPager.getCurrentItem() == 1) {
                    intent1.putExtra("biaoti", "加息券使用规则");
                    str = "ticket";
                } else if (giftViewPager.getCurrentItem() == 2) {
                    intent1.putExtra("biaoti", "使用规则");
                    str = "goods";
                }
                // For tab 0 this gives "/coupons_rule.jsp?couponType=redEvp&from=app", and
                // "biaoti" carries the matching rules title; if the index were outside 0 to 2,
                // couponType would be empty and no title would be set.
                intent1.putExtra("url", "/coupons_rule.jsp?couponType=" + str + "&from=app");
                startActivity(intent1);
                break;
            case R.id.iv_right1:
                Intent intent = new Intent(this, ActRewardActivity.class);
                // codeType is the tab index plus one, so it matches the giftType given to that
                // tab's fragment.
                String codeType = "";
                if (giftViewPager.getCurrentItem() == 0) {
                    codeType = "1";
                } else if (giftViewPager.getCurrentItem() == 1) {
                    codeType = "2";
                } else if (giftViewPager.getCurrentItem() == 2) {
                    codeType = "3";
                }

                intent.putExtra("codeType", codeType);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
}
