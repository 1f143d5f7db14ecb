/*
 * Shows one investment project's details and lets the user enter an amount, pick coupons and
 * submit an investment. After the views are injected, init wires tabs, input watchers and
 * adapters. Network calls go through BaseModel.sendRequest, with results handed to the listener
 * objects held in fields. onResume clears accountInfo and registerInfo and requests both again;
 * validateInvest refuses to submit until both of those and projectDetail are present.
 * dispatchTouchEvent resizes the top header on vertical drags and opens or closes the coupon
 * panel, whose coupon list is fetched for the amount currently typed.
 */
package com.daltabex.activity;

import android.content.Intent;
import android.database.DataSetObserver;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltabex.adapter.CouponAdapter;
import com.daltabex.adapter.GvCouponAdapter;
import com.daltabex.adapter.ProofAdapter;
import com.daltabex.adapter.RyInvestAdapter;
import com.daltabex.bean.model.User;
import com.daltabex.bean.usercentermodel.ResultObject;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.LogUtil;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.http.model.BaseModel;
import com.daltabex.http.params.CouponParam;
import com.daltabex.http.params.LdInvestingParam;
import com.daltabex.http.params.ProjectDetailParam;
import com.daltabex.http.params.RegisterInfoParam;
import com.daltabex.http.params.RyInvestParam;
import com.daltabex.http.params.UserCenterParam;
import com.daltabex.http.result.CouponResult;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.LdInvestingResult;
import com.daltabex.http.result.ProjectDetailResult;
import com.daltabex.http.result.RyInvestResult;
import com.daltabex.http.result.UserRegisterResult;
import com.daltabex.http.result.info.CouponInfo;
import com.daltabex.http.result.info.RyInvestItemInfo;
import com.daltabex.http.service.ProjectDetailApiService;
import com.daltabex.http.service.UserApiService;
import com.daltabex.http.subscribers.BaseSubscriber;
import com.daltabex.http.subscribers.OnErrorListener;
import com.daltabex.http.subscribers.SubscriberOnNextListener;
import com.daltabex.http.util.BaseServiceUtil;
import com.daltabex.register.R;
import com.daltabex.rqt.childactivity.BandCardLDFirstActivity;
import com.daltabex.rqt.childactivity.VerifiedActivity;
import com.daltabex.rxlifecycle.RxActivity;
import com.daltabex.widget.view.CustomRadioGroup;
import com.daltabex.widget.view.EmptyView;
import com.daltabex.widget.view.GridViewForScrollView;
import com.daltabex.widget.view.LoadMoreListView;
import com.daltabex.widget.view.SmoothSeekBar;
import com.umeng.fb.example.proguard.FastClick;
import com.umeng.fb.example.proguard.DialogHelper;
import com.umeng.fb.example.proguard.StringUtils;
import com.way.util.AppUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.Observable;

@EActivity(R.layout.activity_project_detail)
public class ProjectDetailActivity extends RxActivity {

    /**
     * Identifies the project in every request: detail, invest records, coupons and the submitted
     * loan id.
     */
    @Extra
    String projectId;
    /**
     * Passed to the detail and record requests; the value "2" also makes submitInvest call the
     * transfer invest endpoint instead of the regular one.
     */
    @Extra
    String projectType;


    /**
     * Null until a detail response arrives; bindProjectDetail, calcIncome, checkAmountRange and
     * validateInvest all check it first.
     */
    ProjectDetailResult projectDetail;
    List<RyInvestItemInfo> investRecords;
    //用户账户信息
    ResultObject accountInfo;
    /**
     * Cleared in onResume; checkRealNameAndCard reads its two "1"/not-"1" flags to decide where to
     * send a user whose balance is short.
     */
    UserRegisterResult registerInfo;

    /**
     * One parameter object is reused for every page; requestInvestList writes currentPage into it
     * before each call.
     */
    RyInvestParam investParam;
    @ViewById(R.id.view_title)
    View titleView;

    @ViewById(R.id.ll_top)
    LinearLayout topLayout;
    //簡介部分
    @ViewById(R.id.tv_residual_amount_desc)
    TextView residualAmountDesc;

    @ViewById(R.id.content_container)
    View contentContainer;
    @ViewById(R.id.detail_container)
    RelativeLayout detailContainer;

    @ViewById(R.id.layout_info)
    View infoLayout;
    @ViewById(R.id.layout_detail)
    View detailLayout;
    @ViewById(R.id.layout_risk_control)
    View riskControlLayout;
    @ViewById(R.id.lv_invest_record)
    LoadMoreListView investRecordList;

    /**
     * Error view with a retry action, added to and removed from detailContainer as requests fail
     * or restart.
     */
    private EmptyView emptyView2;
    //四个tab选择按钮
    @ViewById(R.id.rbg_tab)
    CustomRadioGroup tabGroup;

    @ViewById(R.id.view_shade)
    View shadeView;

    @ViewById(R.id.ll_bottom)
    LinearLayout bottomLayout;

    @ViewById(R.id.et_invest_money)
    EditText investMoneyInput;

    @ViewById(R.id.tv_invest)
    TextView investButton;

    @ViewById(R.id.ckb_coupon_trigger)
    CheckBox couponTrigger;
    @ViewById(R.id.gv_selected_coupon)
    GridView selectedCouponGrid;
    @ViewById(R.id.ll_coupon_group)
    LinearLayout couponGroup;
    @ViewById(R.id.ll_coupon_container)
    LinearLayout couponContainer;
    @ViewById(R.id.tv_coupon_tip)
    TextView couponTip;
    @ViewById(R.id.lv_coupon)
    ListView couponList;
    @ViewById(R.id.tv_balance)
    TextView balanceText;
    @ViewById(R.id.tv_anticipated_income)
    TextView anticipatedIncomeText;


    /**
     * Lower bound checked by checkAmountRange, together with investUnit as the required multiple.
     */
    int minInvest = 100;
    int investUnit = 100;
    private final int pageSize = 10;
    int currentPage = 1;
    /**
     * Upper bound in checkAmountRange. While it stays ZERO, any positive amount fails with the
     * "exceeds remaining amount" toast.
     */
    BigDecimal maxInvestable = BigDecimal.ZERO;

    private User currentUser;
    RyInvestAdapter investAdapter;
    CouponAdapter couponAdapter;
    GvCouponAdapter gvCouponAdapter;
    /**
     * Registered on gvCouponAdapter in initAdapters and unregistered in onDestroy, so the pair
     * must stay matched.
     */
    private final DataSetObserver gvObserver = new EmptyViewDataObserver(this);
    /**
     * The listener objects are created once, take this activity, and are reused by every request
     * of their kind.
     */
    private final OnErrorListener projectDetailErrorListener = new NetErrorListener(this);
    private final SubscriberOnNextListener<HttpResult<ProjectDetailResult>> projectDetailListener = new ProjectDetailSubscriber(this);
    private final LoadMoreListView.LoadMoreListener loadMoreListener = new ProjectDetailLoadMoreListener(this);
    private final SubscriberOnNextListener<HttpResult<RyInvestResult>> investRecordsListener = new ProjectDetailInvestRecordSubscriber(this);
    private final OnErrorListener couponErrorListener = new ProjectDetailErrorListener(this);
    private final SubscriberOnNextListener<HttpResult<CouponResult>> couponListener = new ProjectDetailCouponSubscriber(this);
    /**
     * Holds the latest coupon request so requestCoupons can unsubscribe it before starting
     * another.
     */
    private BaseSubscriber<HttpResult<CouponResult>> couponSubscriber;
    private final SubscriberOnNextListener<HttpResult<LdInvestingResult>> submitListener = new ProjectDetailInvestSubscriber(this);
    /**
     * Raw Y position and header height captured on ACTION_DOWN; each later move computes the new
     * header height from these two.
     */
    float touchStartY;
    int touchStartHeight = 0;
    int maxHeight;

    ViewGroup.LayoutParams layoutParams;

    @Click({R.id.rl_left})
    void onBackClick(View view) {
        // Only the left title button is bound here; any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_left:
                this.finish();
                break;
        }
    }

    @AfterViews
    void init() {
        // The stored user is read once here; requestUserCenter and requestRegisterInfo use this
        // copy and toast instead when it is null.
        currentUser = PreferenceStore.getUser();
        // projectId and projectType are already injected at this point, so the paging parameter
        // can be built before any list request.
        investParam = new RyInvestParam(currentPage, pageSize, projectId, projectType);
        emptyView2 = new EmptyView(this);
        // emptyView2 must exist before any request runs, because every request calls
        // hideNetworkError, which removes this view.
        emptyView2.setRetryListener(new ProjectDetailReloadClickListener(this));
        initListeners();
        initTabs();
        initInputListeners();

        initAdapters();

    }

    private void initListeners() {
        ((TextView) titleView.findViewById(R.id.tv_title)).setText("项目详情");
        // The global layout listener receives this activity, giving it a place to act once the
        // header has been measured.
        topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutMeasureListener(this));


        //投资按钮事件
        FastClick.bind(findViewById(R.id.tv_invest), new ProjectRefreshCallback(this));
        setRetryListener(new ProjectDetailClickListener(this));
        investRecordList.setLoadMoreListen(loadMoreListener);

    }

    private void initTabs() {
        // The listener is attached before the default tab is checked, so it is already in place
        // when that first selection is made.
        tabGroup.setOnCheckedChangeListener(new ProjectTabCheckListener(this));
        tabGroup.setCheckedButton(R.id.rb_base_info);
    }

    private void initInputListeners() {
        investMoneyInput.setOnFocusChangeListener(new InputFocusListener(this));
        investMoneyInput.addTextChangedListener(new AmountTextWatcher(this));
    }

    private void initAdapters() {
        // Each adapter starts with an empty list and is filled later by the response listeners.
        investAdapter = new RyInvestAdapter(this, new ArrayList<RyInvestItemInfo>());
        couponAdapter = new CouponAdapter(this, new ArrayList<CouponInfo>());
        gvCouponAdapter = new GvCouponAdapter(this, new ArrayList<CouponInfo>());
        gvCouponAdapter.registerDataSetObserver(gvObserver);
        CouponSelectListener couponSelectListener = new CouponSelectListener(this);

        investRecordList.setAdapter(investAdapter);

        couponAdapter.setOnItemCheckedChangeListener(couponSelectListener);
        couponList.setAdapter(couponAdapter);

        selectedCouponGrid.setAdapter(gvCouponAdapter);
    }

    /**
     * Hides all four tab content sections; the caller then shows the one it wants.
     */
    final void hideDetailSections() {
        infoLayout.setVisibility(View.GONE);
        detailLayout.setVisibility(View.GONE);
        riskControlLayout.setVisibility(View.GONE);
        investRecordList.setVisibility(View.GONE);
    }

    final void showIndicators() {
        findViewById(R.id.indicator_0).setVisibility(View.VISIBLE);
        findViewById(R.id.indicator_1).setVisibility(View.VISIBLE);
        findViewById(R.id.indicator_2).setVisibility(View.VISIBLE);
        findViewById(R.id.indicator_3).setVisibility(View.VISIBLE);
    }

    /**
     * Makes the dividers INVISIBLE rather than GONE, so they keep their space in the layout.
     */
    final void hideDividers() {
        findViewById(R.id.divider_0).setVisibility(View.INVISIBLE);
        findViewById(R.id.divider_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.divider_2).setVisibility(View.INVISIBLE);
    }

    /**
     * Fills the header. The subsidy rate and its "+" sign appear only when the rate parses to more
     * than zero. The description also needs non-empty text.
     */
    private void bindHeader() {
        TextView projectName = (TextView) this.findViewById(R.id.tv_project_name);
        TextView yield = (TextView) this.findViewById(R.id.tv_yield);
        TextView period = (TextView) this.findViewById(R.id.tv_period);
        TextView periodUnit = (TextView) this.findViewById(R.id.tv_period_unit);
        ImageView level = (ImageView) this.findViewById(R.id.img_level);
        ImageView type = (ImageView) this.findViewById(R.id.img_type);
        projectName.setText(projectDetail.getProjectName());
        yield.setText(projectDetail.getRate());
        period.setText(projectDetail.getProjectPeriod());
        periodUnit.setText(projectDetail.getDeadlineDetail());

        if (StringUtils.toBigDecimal(projectDetail.getSubsidyRate()).compareTo(BigDecimal.ZERO) > 0) {
            TextView subsidy = (TextView) this.findViewById(R.id.tv_subsidy_rate);
            this.findViewById(R.id.tv_plus_sign).setVisibility(View.VISIBLE);
            subsidy.setText(projectDetail.getSubsidyRate());
        }

        if (StringUtils.toBigDecimal(projectDetail.getSubsidyRate()).compareTo(BigDecimal.ZERO) > 0
                && !TextUtils.isEmpty(projectDetail.getSubsidyDesc())) {
            TextView subsidyDesc = (TextView) this.findViewById(R.id.tv_subsidy_desc);
            subsidyDesc.setVisibility(View.VISIBLE);
            subsidyDesc.setText(projectDetail.getSubsidyDesc());
        }

        // Images are loaded only when a URL is present; an empty URL leaves the image view as laid
        // out.
        if (!TextUtils.isEmpty(projectDetail.getLevleImgUrl())) {
            Glide.with(this).load(projectDetail.getLevleImgUrl()).into(level);
        }
        if (!TextUtils.isEmpty(projectDetail.getProjectTypeImgUrl())) {
            Glide.with(this).load(projectDetail.getProjectTypeImgUrl()).into(type);
        }

        try {

            TextView tvProgress = (TextView) findViewById(R.id.tv_progress);
            SmoothSeekBar smoothSeekBar = (SmoothSeekBar) findViewById(R.id.invest_progress);

            // The text shows the raw value while the seek bar gets it truncated: "37.8" shows
            // "已加入37.8%" and sets progress 37. A value that fails to parse is caught and logged.
            if (!TextUtils.isEmpty(projectDetail.getProgress())) {
                tvProgress.setText("已加入" + projectDetail.getProgress() + "%");
                smoothSeekBar.setProgress(Double.valueOf(projectDetail.getProgress()).intValue());
            }
        } catch (Exception e) {
            LogUtil.logError(e);

        }


    }

    final void bindProjectDetail() {
        // Guards all four binders below, which read projectDetail without checking it.
        if (projectDetail != null) {

            // The invest controls are enabled and restyled only when the status string equals "2";
            // for any other value they keep their layout state.
            if ("2".equals(projectDetail.getProjectStatus())) {
                investButton.setEnabled(true);
                investButton.setTextColor(getResources().getColor(R.color.white));
                investButton.setBackgroundResource(R.drawable.bg_corner_red);
                couponTrigger.setEnabled(true);
                investMoneyInput.setEnabled(true);
            }
            bindHeader();
            bindResidualInfo();
            bindDetailInfo();
            bindSafeguardInfo();
        }
    }

    private void bindResidualInfo() {
        // Example: residual "5000", total "10000", unit "元" gives "剩余5000/10000元". Red runs from
        // index 2 to the index of "/" (6), covering "5000".
        StringBuilder amountRate = new StringBuilder();
        amountRate.append("剩余")
                .append(projectDetail.getResidualAmount())
                .append("/").append(projectDetail.getTotalAmount()).append(projectDetail.getMoneyUnit());
        SpannableStringBuilder toString = StringUtils.colorText(amountRate.toString(), this.getResources().getColor(R.color.red), 2, amountRate.indexOf("/"));

        residualAmountDesc.setText(toString);

        TextView residualAmount = (TextView) this.infoLayout.findViewById(R.id.tv_residual_amount);
        TextView remainDate = (TextView) this.infoLayout.findViewById(R.id.tv_remain_date);
        TextView anticipated = (TextView) this.infoLayout.findViewById(R.id.tv_anticipated);

        TextView payMethod = (TextView) this.infoLayout.findViewById(R.id.tv_payment_method);
        if (!TextUtils.isEmpty(projectDetail.getResidualAmount())) {
            try {
                // Formats with exactly two decimals using the default locale, so "12345.6" becomes
                // "12,345.60元" in a comma-grouping locale. Red covers everything but the final
                // "元". A non-numeric value is caught and logged.
                NumberFormat numberInstance = NumberFormat.getNumberInstance();
                numberInstance.setMaximumFractionDigits(2);
                numberInstance.setMinimumFractionDigits(2);

                String amount = numberInstance
                        .format(Double.valueOf(projectDetail.getResidualAmount())) + "元";
                SpannableStringBuilder colorBalance = StringUtils.colorText(amount, this.getResources().getColor(R.color.red), 0, amount.length() - 1);
                residualAmount.setText(colorBalance);
            } catch (Exception e) {
                LogUtil.logError(e);
            }

        }


        if (!TextUtils.isEmpty(projectDetail.getRemainingTime())) {
            // Here only the appended "天" gets the black colour: the span runs from the number's
            // length to one past it.
            SpannableStringBuilder colorRemainDate = StringUtils.colorText(
                    projectDetail.getRemainingTime() + "天",
                    this.getResources().getColor(R.color.font_black),
                    projectDetail.getRemainingTime().length(),
                    projectDetail.getRemainingTime().length() + 1);
            remainDate.setText(colorRemainDate);
        }

        if (!TextUtils.isEmpty(projectDetail.getIncomePerMyriad())) {
            SpannableStringBuilder colorAnticipated = StringUtils.colorText(
                    projectDetail.getIncomePerMyriad() + "元", this.getResources().getColor(R.color.red),
                    0, projectDetail.getIncomePerMyriad().length());
            anticipated.setText(colorAnticipated);
        }
        payMethod.setText(projectDetail.getPaymentMethod());

        // The discount rows stay hidden unless the server sends a non-empty value for them.
        if (!TextUtils.isEmpty(projectDetail.getDiscountAmount())) {
            this.infoLayout.findViewById(R.id.rl_discount_amount).setVisibility(View.VISIBLE);
            TextView discount = (TextView) this.infoLayout.findViewById(R.id.tv_discount_amount);
            SpannableStringBuilder colorDiscount = StringUtils.colorText(projectDetail.getDiscountAmount() + "元",
                    this.getResources().getColor(R.color.red), 0, projectDetail.getDiscountAmount().length());
            discount.setText(colorDiscount);
        }

        if (!TextUtils.isEmpty(projectDetail.getDiscountDesc())) {
            this.infoLayout.findViewById(R.id.rl_discount_desc).setVisibility(View.VISIBLE);
            TextView desc = (TextView) this.infoLayout.findViewById(R.id.tv_discount_desc);
            desc.setText(projectDetail.getDiscountDesc());
        }
    }

    private void bindDetailInfo() {
        // Every row below is revealed only when its text is non-empty, and its text is parsed as
        // HTML.
        TextView projectName = (TextView) this.detailLayout.findViewById(R.id.tv_project_name);
        TextView company = (TextView) this.detailLayout.findViewById(R.id.tv_company_name);
        TextView fundPurp = (TextView) this.detailLayout.findViewById(R.id.tv_fund_purpose);
        TextView paySource = (TextView) this.detailLayout.findViewById(R.id.tv_payment_source);
        TextView mortgageInfo = (TextView) this.detailLayout.findViewById(R.id.tv_mortgage_info);
        TextView authInfo = (TextView) this.detailLayout.findViewById(R.id.tv_auth_register_info);
        TextView transferLimit = (TextView) this.detailLayout.findViewById(R.id.tv_transfer_limit);
        GridViewForScrollView gvProof = (GridViewForScrollView) this.detailLayout.findViewById(R.id.gv_proof);


        if (!TextUtils.isEmpty(projectDetail.getProjectName())) {
            this.detailLayout.findViewById(R.id.ll_project_name).setVisibility(View.VISIBLE);
            projectName.setText(Html.fromHtml(projectDetail.getProjectName()));
        }
        if (!TextUtils.isEmpty(projectDetail.getCompanyName())) {
            this.detailContainer.findViewById(R.id.ll_company).setVisibility(View.VISIBLE);
            company.setText(Html.fromHtml(projectDetail.getCompanyName()));
        }
        if (!TextUtils.isEmpty(projectDetail.getFundPurpose())) {
            this.detailContainer.findViewById(R.id.ll_fund_purpose).setVisibility(View.VISIBLE);
            fundPurp.setText(Html.fromHtml(projectDetail.getFundPurpose()));
        }
        if (!TextUtils.isEmpty(projectDetail.getPaymentSource())) {
            this.detailContainer.findViewById(R.id.ll_payment_source).setVisibility(View.VISIBLE);
            paySource.setText(Html.fromHtml(projectDetail.getPaymentSource()));
        }
        if (!TextUtils.isEmpty(projectDetail.getMortgageInfo())) {
            this.detailContainer.findViewById(R.id.ll_mortgage_info).setVisibility(View.VISIBLE);
            mortgageInfo.setText(Html.fromHtml(projectDetail.getMortgageInfo()));
        }
        if (!TextUtils.isEmpty(projectDetail.getAuthRegisterInfo())) {
            this.detailContainer.findViewById(R.id.ll_auth_register).setVisibility(View.VISIBLE);
            authInfo.setText(Html.fromHtml(projectDetail.getAuthRegisterInfo()));
        }
        if (!TextUtils.isEmpty(projectDetail.getTransferLimit())) {
            this.detailContainer.findViewById(R.id.ll_transfer_limit).setVisibility(View.VISIBLE);
            transferLimit.setText(Html.fromHtml(projectDetail.getTransferLimit()));
        }

        // The proof image grid gets an adapter and a click listener only when the URL list is
        // non-null and non-empty.
        if (projectDetail.getProofUrlList() != null && projectDetail.getProofUrlList().size() > 0) {
            this.detailContainer.findViewById(R.id.ll_proof).setVisibility(View.VISIBLE);
            ProofAdapter proofAdapter = new ProofAdapter(this, projectDetail.getProofUrlList());
            gvProof.setAdapter(proofAdapter);
            gvProof.setOnItemClickListener(new ProofImageClickListener(this));

        }
    }

    private void bindSafeguardInfo() {
        TextView safeguard1 = (TextView) this.riskControlLayout.findViewById(R.id.tv_safeguard1);
        TextView safeguard2 = (TextView) this.riskControlLayout.findViewById(R.id.tv_safeguard2);
        TextView safeguard3 = (TextView) this.riskControlLayout.findViewById(R.id.tv_safeguard3);
        TextView guaranteeInst = (TextView) this.riskControlLayout.findViewById(R.id.tv_guarantee_institution);
        TextView guaranteeIntro = (TextView) this.riskControlLayout.findViewById(R.id.tv_guarantee_institution_intro);

        // Unlike bindDetailInfo, these five values are set without an emptiness check.
        safeguard1.setText(Html.fromHtml(projectDetail.getSafeguard1()));
        safeguard2.setText(Html.fromHtml(projectDetail.getSafeguard2()));
        safeguard3.setText(Html.fromHtml(projectDetail.getSafeguard3()));
        guaranteeInst.setText(Html.fromHtml(projectDetail.getGuaranteeInstitution()));
        guaranteeIntro.setText(Html.fromHtml(projectDetail.getGuaranteeInstitutionIntro()));
    }

    //对tabcontent的布局设定高度
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The bottom bar and content positions are measured on every event. The title, shade,
        // input and coupon trigger are measured only on ACTION_DOWN, the only branch that reads
        // them.
        int[] bottomLoc = {0, 0};
        int[] titleLoc = {0, 0};
        int[] shadeLoc = {0, 0};
        int[] contentLoc = {0, 0};
        int[] inputLoc = {0, 0};
        int[] couponLoc = {0, 0};
        bottomLayout.getLocationOnScreen(bottomLoc);
        contentContainer.getLocationOnScreen(contentLoc);
        float deltaX = ev.getRawX();
        float deltaY = ev.getRawY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartHeight = topLayout.getHeight();
                touchStartY = ev.getRawY();
                titleView.getLocationOnScreen(titleLoc);
                shadeView.getLocationOnScreen(shadeLoc);
                investMoneyInput.getLocationOnScreen(inputLoc);
                couponTrigger.getLocationOnScreen(couponLoc);

                // A touch inside the amount input breaks out to the default dispatch, so the field
                // still gets focus and the keyboard.
                if (deltaX >= inputLoc[0] && deltaX <= inputLoc[0] + investMoneyInput.getWidth()
                        && deltaY >= inputLoc[1] && deltaY <= inputLoc[1] + investMoneyInput.getHeight()) {
                    break;
                }
                // While the shade is showing, a touch anywhere between the title and the bottom
                // bar closes the panel and is consumed.
                if (deltaY > titleLoc[1] && deltaY < bottomLoc[1]
                        && shadeView.getVisibility() == View.VISIBLE) {
                    setInvestPanelVisible(false);
                    return true;
                }
                // A touch on the coupon trigger is consumed, so the CheckBox never toggles itself.
                // Checked means close. Unchecked opens only if the amount passes the format and
                // range checks, each of which toasts on failure.
                if (deltaX > couponLoc[0] && deltaX < couponLoc[0] + couponTrigger.getWidth()) {
                    if (deltaY > couponLoc[1] && deltaY < couponLoc[1] + couponTrigger.getHeight()) {
                        if (couponTrigger.isChecked()) {
                            setInvestPanelVisible(false);
                        } else if (this.checkAmountFormat() && this.checkAmountRange()) {
                            setInvestPanelVisible(true);
                        }
                        return true;
                    }
                }
            // ACTION_DOWN falls through into this case when no branch above returned. The move
            // length is then 0, so neither resize branch matches and the event reaches the break.
            case MotionEvent.ACTION_MOVE:
                float mMoveLenght = ev.getRawY() - touchStartY;
                // Drags resize the header only when the finger is between the content top and the
                // bottom bar; anywhere else the event goes to the default dispatch.
                if (ev.getRawY() > contentLoc[1] && ev.getRawY() < bottomLoc[1]) {
                    if (topLayout.getHeight() > 0 && mMoveLenght < 0) {//上滑动并且headact没有被隐藏
                        // Dragging up shrinks the header, clamped at zero. A start height of 300
                        // and a 120 px drag give 180; a 400 px drag gives 0. layoutParams must be
                        // set before touches arrive.
                        layoutParams.height = mMoveLenght + touchStartHeight >= 0 ? touchStartHeight + (int) mMoveLenght : 0;
                        topLayout.setLayoutParams(layoutParams);
                        return true;
                    } else if (topLayout.getHeight() < maxHeight && mMoveLenght > 0) {
                        // Dragging down grows it, clamped at maxHeight. With a start of 100, a 250
                        // px drag and maxHeight 300, the height becomes 300.
                        layoutParams.height = mMoveLenght + touchStartHeight > maxHeight ? maxHeight : touchStartHeight + (int) mMoveLenght;
                        topLayout.setLayoutParams(layoutParams);
                        return true;
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * shadeView - 半透明背景
     * couponGroup - 下半部分:优惠券选择、输入框、确认投资
     * couponContainer - 优惠券选择列表
     */
    private void setInvestPanelVisible(boolean visible) {
        // The checkbox is set to match the panel so later taps on the trigger read the right
        // state. Clearing focus moves it away from the amount input.
        couponTrigger.setChecked(visible);
        investMoneyInput.clearFocus();
        if (visible) {
            // Coupons are fetched only when the list is empty, so reopening the panel reuses
            // coupons already loaded for an earlier amount.
            if (couponAdapter.getCount() == 0) {
                this.requestCoupons();
            }
            shadeView.setVisibility(View.VISIBLE);
            couponGroup.setVisibility(View.VISIBLE);
            couponContainer.setVisibility(View.VISIBLE);
        } else {
            shadeView.setVisibility(View.GONE);
            couponGroup.setVisibility(View.GONE);
            couponContainer.setVisibility(View.GONE);
        }
    }

    final void requestProjectDetail() {
        // Any error view left from a failed attempt is removed before retrying.
        this.hideNetworkError();
        Observable<HttpResult<ProjectDetailResult>> projectInfo = BaseServiceUtil
                .createService(ProjectDetailApiService.class)
                .getProjectDetailInfo(new ProjectDetailParam(projectId, projectType));
        BaseSubscriber<HttpResult<ProjectDetailResult>> subscriber
                = new BaseSubscriber<>(projectDetailListener, this, true);
        subscriber.setOnErrorListener(projectDetailErrorListener);
        BaseModel.sendRequest(this, projectInfo, subscriber);
    }

    final void requestInvestList() {
        this.hideNetworkError();
        // currentPage must be set before calling; the shared parameter object carries it to the
        // request.
        investParam.setCurrentPage(currentPage);
        OnErrorListener errorListener = new InvestInfoErrorListener(this);
        BaseSubscriber<HttpResult<RyInvestResult>> subscriber
                = new BaseSubscriber<>(investRecordsListener, this, false);
        subscriber.setOnErrorListener(errorListener);
        BaseModel.sendRequest(this, BaseServiceUtil
                .createService(ProjectDetailApiService.class).getRyInvestList(investParam), subscriber);
    }

    final void requestCoupons() {
        // Both coupon lists are emptied and the previous request cancelled, so a response for an
        // older amount cannot fill the list after a newer request starts.
        clearCoupons();
        if (couponSubscriber != null) {
            couponSubscriber.unsubscribe();
        }
        BaseSubscriber<HttpResult<CouponResult>> subscriber
                = new BaseSubscriber<>(couponListener, this, false);
        couponSubscriber = subscriber;
        subscriber.setOnErrorListener(couponErrorListener);

        BaseModel.sendRequest(this, BaseServiceUtil
                .createService(ProjectDetailApiService.class)
                .getCouponList(new CouponParam(investMoneyInput.getText().toString(), projectId)), subscriber);
    }

    /**
     * 确认投资
     */
    private void submitInvest() {
        // The three id fields default to empty strings, and only one of coupon or rate-increase
        // ids is ever filled.
        LdInvestingParam param = new LdInvestingParam();
        param.setAmount(investMoneyInput.getText().toString());
        param.setChannel(AppUtils.getChannel(this));
        param.setLoanId(this.projectId);
        param.setMorerateId("");
        param.setTicketId("");
        param.setCouponId("");
        List<CouponInfo> couponSelected = couponAdapter.getSelectedItem();
        if (couponSelected.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (CouponInfo couponInfo : couponSelected) {
                builder.append(couponInfo.getCouponId()).append(",");
            }
            // Removes the trailing comma: selected ids 11 and 12 give "11,12".
            builder.deleteCharAt(builder.length() - 1);
            // Only the first selected coupon's type decides the field: "1" puts every id in
            // couponId, any other value puts them in morerateId.
            if ("1".equals(couponSelected.get(0).getCouponType())) {//优惠券
                param.setCouponId(builder.toString());
            } else {//加息券
                param.setMorerateId(builder.toString());
            }
        }
        param.setRetUrl(AppConfig.investSuccessPage);
        // The login name comes from a fresh read of the stored user, not from currentUser; a null
        // user leaves it unset.
        User user = PreferenceStore.getUser();
        if (user != null) {
            param.setLoginName(user.getUsername());
        }
        BaseModel.sendRequest(this, "2".equals(projectType) ? BaseServiceUtil
                .createService(ProjectDetailApiService.class).getLdTransferInvestInfo(param)
                : BaseServiceUtil
                .createService(ProjectDetailApiService.class).getLdInvestInfo(param), new BaseSubscriber<>(submitListener, this, true));

    }

    /**
     * Income = incomePerMyriad × amount / 10000. For 85.5 and input "2000" that is 17.1, formatted
     * as "17.1" since only a maximum of two decimals is set. Without project data it returns "0".
     * When project data exists, inputText must parse as a number.
     */
    String calcIncome(String inputText) {
        double income = 0;
        if (projectDetail != null && !TextUtils.isEmpty(projectDetail.getIncomePerMyriad())) {
            income = Double.valueOf(projectDetail.getIncomePerMyriad()) * Double.valueOf(inputText) / 10000;
        }
        NumberFormat numberInstance = NumberFormat.getNumberInstance();
        numberInstance.setMaximumFractionDigits(2);
        return numberInstance.format(income);
    }

    private void requestUserCenter() {
        // With no stored user this only toasts, and accountInfo stays null, so validateInvest
        // keeps refusing.
        if (currentUser != null) {
            OnErrorListener errorListener = new UserInfoErrorListener(this);
            SubscriberOnNextListener<HttpResult<ResultObject>> subscriberOnNextListener = new UserInfoResultListener(this);
            Observable<HttpResult<ResultObject>> userCenter = BaseServiceUtil
                    .createService(UserApiService.class)
                    .getUserCenter(new UserCenterParam(currentUser.getUsername()));
            BaseSubscriber<HttpResult<ResultObject>> subscriber = new BaseSubscriber<>(subscriberOnNextListener, this, false);
            subscriber.setOnErrorListener(errorListener);
            BaseModel.sendRequest(this, userCenter, subscriber);
        } else {
            showLongToast("用户信息为空");
        }
    }

    private void requestRegisterInfo() {
        if (currentUser != null) {
            OnErrorListener errorListener = new RegisterErrorListener(this);
            // The registration query sends the stored username and password.
            RegisterInfoParam registerInfoParam = new RegisterInfoParam(currentUser.getUsername(), currentUser.getPassword());
            Observable<HttpResult<UserRegisterResult>> userRegisterResult = BaseServiceUtil
                    .createService(UserApiService.class)
                    .getRegisterInfo(registerInfoParam);
            SubscriberOnNextListener<HttpResult<UserRegisterResult>> subscriberOnNextListener = new RegisterResultListener(this);

            BaseSubscriber<HttpResult<UserRegisterResult>> subscriber = new BaseSubscriber<>(subscriberOnNextListener, this, false);
            subscriber.setOnErrorListener(errorListener);
            BaseModel.sendRequest(this, userRegisterResult, subscriber);
        } else {
            showLongToast("用户信息为空");
        }

    }

    final void confirmInvest() {
        //检查是否可以正常投资
        if (this.validateInvest()) {
            // The panel is closed before submitting, and only after every check in validateInvest
            // has passed.
            this.setInvestPanelVisible(false);
            /**
             * 确认投资
             */
            submitInvest();
        }
    }

    private boolean validateInvest() {
        // Checks run in order and stop at the first failure, so only one toast appears. Balance is
        // checked before range, so a short balance leads to checkRealNameAndCard even when the
        // amount is also out of range.
        boolean result = false;
        if (this.accountInfo == null) {
            showLongToast("尚未获取到账户余额信息");
        } else if (this.projectDetail == null) {
            showLongToast("尚未获取项目信息,请重新加载");
        } else if (this.checkAmountFormat() && this.checkBalanceEnough()
                && this.checkAmountRange()) {
            result = true;
        }
        return result;
    }

    private boolean checkAmountFormat() {
        if (TextUtils.isEmpty(investMoneyInput.getText())) {
            this.showLongToast("请输入投资金额");
        } else if (!StringUtils.isPositiveInteger(investMoneyInput.getText())) {
            this.showLongToast("投资金额格式错误");
        } else {
            return true;
        }
        return false;
    }

    private boolean checkBalanceEnough() {
        boolean result = false;
        BigDecimal inputAmount = StringUtils.toBigDecimal(investMoneyInput.getText().toString());
        // Compares the typed amount with accountInfo.getB() parsed as a BigDecimal. With "500.00"
        // and an input of 800 it returns false and starts the real-name and card flow instead.
        if (inputAmount.compareTo(new BigDecimal(accountInfo.getB())) > 0) {
            this.checkRealNameAndCard();
        } else {
            result = true;
        }
        return result;
    }

    private boolean checkAmountRange() {
        boolean result = false;
        BigDecimal inputAmount = StringUtils.toBigDecimal(investMoneyInput.getText().toString());
        // With minInvest 100, investUnit 100 and maxInvestable 5000: 6000 exceeds the maximum, 50
        // is below the minimum, 250 leaves remainder 50 and is rejected, and 300 passes.
        if (this.projectDetail == null) {
            this.showLongToast("尚未获取到项目剩余可投金额");
        } else if (inputAmount.compareTo(maxInvestable) > 0) {
            this.showLongToast("投资金额超过项目剩余可投金额");
        } else if (inputAmount.compareTo(new BigDecimal(minInvest)) < 0) {
            this.showLongToast("投资金额需大于" + minInvest + "元");
        } else if (new BigInteger(investMoneyInput.getText().toString())
                .mod(new BigInteger(String.valueOf(investUnit))).compareTo(BigInteger.ZERO) > 0) {
            this.showLongToast("投资金额需为100的整数倍");
        } else result = true;
        return result;
    }

    private void checkRealNameAndCard() {
        // Without registration data the user is asked to retry; nothing is opened.
        if (registerInfo == null) {
            this.showShortToast("尚未获取到注册信息,请稍后重试");
            return;
        }
        // Both flags "1" offer a recharge dialog. If the register flag is not "1", the
        // verification screen opens even when the card flag is missing too. Card binding comes
        // only after that, with the real name passed when account info is loaded.
        if ("1".equals(registerInfo.getLiandongBankcard())
                && "1".equals(registerInfo.getLiandongRegister())) {
            DialogHelper.showCustomConfirm(this, "余额不足", "是否充值", "放弃", "充值",
                    new RechargeDialogListener(this), null);
        } else if (!"1".equals(registerInfo.getLiandongRegister())) {
            showShortToast("尚未实名认证");
            Intent intent = new Intent(this, VerifiedActivity.class);
            startActivity(intent);
        } else if (!"1".equals(registerInfo.getLiandongBankcard())) {
            showShortToast("尚未绑定银行卡");
            Intent intent = new Intent(this, BandCardLDFirstActivity.class);
            if (accountInfo != null) {
                intent.putExtra("realName", accountInfo.getRealName());
            }
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        // Cached account and registration data are cleared and fetched again on every resume.
        // Returning from the recharge, verification or card screens opened above therefore
        // refreshes what validation reads.
        accountInfo = null;
        balanceText.setText("");
        registerInfo = null;
        this.requestUserCenter();
        this.requestRegisterInfo();
        super.onResume();
    }

    final void clearCoupons() {
        couponAdapter.clear();
        gvCouponAdapter.clear();
    }

    final void showNetworkError() {
        emptyView2.showRetry();
        emptyView2.setErrImgSrc(R.drawable.umeng_update_wifi_disable);
        emptyView2.setErrMsg("网络错误");
        try {
            // The error view is added only if it is not already the last child, since adding a
            // view that already has a parent throws; any exception is logged.
            int childCount = detailContainer.getChildCount();
            if (detailContainer.getChildAt(childCount - 1) != emptyView2) {
                detailContainer.addView(emptyView2);
            }
        } catch (Exception e) {
            LogUtil.logError(e);
        }
    }

    final void hideNetworkError() {
        // Called at the start of each request so a retried load does not leave the error view
        // showing.
        detailContainer.removeView(emptyView2);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in initAdapters.
        gvCouponAdapter.unregisterDataSetObserver(gvObserver);
        super.onDestroy();
    }

}
