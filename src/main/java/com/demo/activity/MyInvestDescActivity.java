/*
 * Shows the detail screen for one of the user's investments and lets the user apply to transfer
 * it. Once the views are bound, loadIntentData reads the project type, the user's project type and
 * the project id from the launching intent, adds the stored user id, and sends one detail request
 * through BaseModel with resultListener inside the subscriber. onDetailResult fills the labels,
 * coupon badges, progress bar, timeline list and images from the response, switches the layout on
 * the invest status string, and then reveals the scroll view. The transfer button asks for
 * confirmation first, and submitTransfer then posts the three edit fields together with userId and
 * projectId as a form.
 */
package com.demo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltabex.adapter.TimeAxisAdapter;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.http.model.BaseModel;
import com.daltabex.http.params.MyInvestDetailParam;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.MyInvestDescResult;
import com.daltabex.http.result.MyInvestDetailResult;
import com.daltabex.http.result.info.ProjectStatusItemInfo;
import com.daltabex.http.result.info.RedEnvelopeItemInfo;
import com.daltabex.http.service.MyInvestDetailService;
import com.daltabex.http.subscribers.BaseSubscriber;
import com.daltabex.http.subscribers.SubscriberOnNextListener;
import com.daltabex.http.util.BaseServiceUtil;
import com.daltabex.register.R;
import com.daltabex.rxlifecycle.RxActivity;
import com.daltabex.widget.view.SmoothSeekBar;
import com.squareup.picasso.Picasso;
import com.umeng.fb.example.proguard.FormPost;
import com.way.util.ListViewForScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Every view field below is filled by id from activity_my_invest_desc before loadIntentData runs,
 * so none of them may be touched earlier; param and the four string fields are the only state set
 * by this class itself.
 */
@EActivity(R.layout.activity_my_invest_desc)
public class MyInvestDescActivity extends RxActivity {

    @ViewById(R.id.listv)
    ListViewForScrollView listView;

    @ViewById(R.id.scrollview)
    ScrollView scrollView;

    @ViewById(R.id.img_level)
    ImageView levelImage;

    @ViewById(R.id.img_type)
    ImageView typeImage;

    @ViewById(R.id.projectname)
    TextView projectName;

    @ViewById(R.id.txt_zhuanrangzhong)
    TextView transferingLabel;

    @ViewById(R.id.transfer_money)
    TextView transferMoney;

    @ViewById(R.id.invest_money)
    TextView investMoney;

    @ViewById(R.id.remain_time)
    TextView remainTime;

    @ViewById(R.id.projectDeadline)
    TextView projectDeadline;

    @ViewById(R.id.projectDeadlineDetail)
    TextView projectDeadlineDetail;

    @ViewById(R.id.duein_money)
    TextView dueinMoney;

    @ViewById(R.id.more_rate)
    TextView moreRate;

    @ViewById(R.id.red_envelope)
    TextView redEnvelope;

    @ViewById(R.id.red_envelope2)
    TextView redEnvelope2;

    @ViewById(R.id.invest_time)
    TextView investTime;

    @ViewById(R.id.accumulated_income)
    TextView accumulatedIncome;

    @ViewById(R.id.investing)
    TextView investingLabel;
    @ViewById(R.id.incoming)
    TextView incomingLabel;


    @ViewById(R.id.can_transfer)
    TextView canTransfer;

    @ViewById(R.id.closed_account)
    TextView closedAccount;

    @ViewById(R.id.desc_img1)
    ImageView descImage1;

    @ViewById(R.id.desc_img2)
    ImageView descImage2;

    @ViewById(R.id.desc_img3)
    ImageView descImage3;

    @ViewById(R.id.desc_img4)
    ImageView descImage4;

    @ViewById(R.id.certain_year)
    TextView certainYear;

    @ViewById(R.id.ll_certain_year)
    LinearLayout llCertainYear;

    @ViewById(R.id.additional_remark)
    TextView additionalRemark;

    @ViewById(R.id.dash_line)
    TextView dashLine;

    @ViewById(R.id.line1)
    TextView firstLine;

    @ViewById(R.id.line2)
    TextView secondLine;

    @ViewById(R.id.progressBar)
    SmoothSeekBar progressBar;

    @ViewById(R.id.projectAllAmount)
    TextView projectAllAmount;

    @ViewById(R.id.projectAmountCast)
    TextView projectAmountCast;

    @ViewById(R.id.layout_progress)
    RelativeLayout progressLayout;


    @ViewById(R.id.calculation)
    TextView calculation;

    @ViewById(R.id.btn_transfer)
    TextView transferButton;

    @ViewById(R.id.linearlayout_edt)
    LinearLayout editLayout;

    @ViewById(R.id.edt_transfer_money)
    EditText transferMoneyEdit;

    @ViewById(R.id.zhe_money)
    EditText discountMoneyEdit;

    @ViewById(R.id.transfer_introduce)
    EditText transferIntroduceEdit;

    /**
     * Rebuilt on each requestDetail call from the four string fields, so it always carries their
     * values at request time.
     */
    MyInvestDetailParam param;


    /**
     * Starts empty rather than null, so with no stored user an empty id is sent in both the detail
     * request and the transfer form.
     */
    String userId = "";
    /**
     * myProjectType, projectType and projectId come straight from intent extras and stay null when
     * the launcher omits them; myProjectType also chooses the sub-branch taken for invest status
     * 5.
     */
    String myProjectType;
    String projectType;
    String projectId;

    @AfterViews
    void loadIntentData() {
        projectType = getIntent().getStringExtra("projectType");
        myProjectType = getIntent().getStringExtra("myProjectType");
        projectId = getIntent().getStringExtra("projectId");
        // getUser is called twice; the id is read only when a user is stored, otherwise userId
        // keeps its empty default.
        if(PreferenceStore.getUser()!=null)
            userId = PreferenceStore.getUser().getUserId();

        // Runs last so the request carries the extras and user id that were just read.
        requestDetail();
    }

    @Click({R.id.img_back, R.id.btn_transfer})
    void onButtonClick(View v) {
        switch (v.getId()) {

            case R.id.img_back:
                finish();
                break;

            case R.id.btn_transfer:
                // Prefixing an empty string gives a plain String; the check refuses only a
                // completely empty field, so any other text, including spaces, goes on to the
                // confirmation dialog.
                String transferNumber = "" + transferMoneyEdit.getText().toString();
                if ("".equals(transferNumber)) {
                    showShortToast("请填写转让金额");
                } else {
                    // The dialog echoes the entered amount; only the positive button leads to
                    // submitTransfer, and the negative button's null listener just dismisses the
                    // dialog.
                    new AlertDialog.Builder(this)
                            .setTitle("确认转让")
                            .setMessage("你将申请转让本债权中" + transferNumber + "元，是否确认？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    submitTransfer();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
                break;
        }

    }

    /**
     * Created once per activity, holding a reference to this activity, and handed to the
     * BaseSubscriber built in requestDetail.
     */
    public final SubscriberOnNextListener<HttpResult<MyInvestDetailResult>> resultListener = new MyInvestDescDetailListener(this);

    /**
     * Reads userId, projectId, projectType and myProjectType at call time, so they must already be
     * set, as loadIntentData does before calling this.
     */
    public void requestDetail(){
        param = new MyInvestDetailParam(userId,projectId,projectType,myProjectType);
        BaseModel.sendRequest(this,
                BaseServiceUtil.createService(MyInvestDetailService.class)
                .getMyInvestDetail(param), new BaseSubscriber(resultListener, this, false));
    }

    /**
     * A missing result object is treated as failure: the error text is toasted and the method
     * returns before any view is filled or the scroll view is made visible.
     */
    public void onDetailResult(HttpResult<MyInvestDetailResult> result) {
        MyInvestDetailResult resultObj = result.getResultObject();
        if (resultObj == null) {
            showShortToast(result.getErrInfo());
            return;
        }

        MyInvestDescResult resultDesc= resultObj.getMyInvestDescResult();
        List<ProjectStatusItemInfo> itemList = resultObj.getProjectStatusList();
        List<RedEnvelopeItemInfo> redEnvelopeList = resultObj.getRedEnvelopeList();

        // With no coupon list, moreRate shows the extra rate only when that text is non-empty and
        // keeps its default styling. With one to three coupons, entries go in order into moreRate,
        // redEnvelope and redEnvelope2, and only moreRate gets the coupon background and red text.
        // For example, two coupons make moreRate and redEnvelope visible and leave redEnvelope2
        // untouched.
        if(redEnvelopeList==null||redEnvelopeList.size()==0){
            if(!TextUtils.isEmpty(resultDesc.getMoreRate())){
                moreRate.setVisibility(View.VISIBLE);
                moreRate.setText(resultDesc.getMoreRate());
            }
        }else {
            switch (redEnvelopeList.size()) {
                case 1:
                    moreRate.setVisibility(View.VISIBLE);
                    moreRate.setText(redEnvelopeList.get(0).getRedEnvelope());
                    moreRate.setBackgroundResource(R.drawable.shape_coupon_bg);
                    moreRate.setTextColor(getResources().getColor(R.color.redf5));

                    break;
                case 2:
                    moreRate.setVisibility(View.VISIBLE);
                    redEnvelope.setVisibility(View.VISIBLE);
                    moreRate.setBackgroundResource(R.drawable.shape_coupon_bg);
                    moreRate.setTextColor(getResources().getColor(R.color.redf5));
                    moreRate.setText(redEnvelopeList.get(0).getRedEnvelope());
                    redEnvelope.setText(redEnvelopeList.get(1).getRedEnvelope());
                    break;
                case 3:
                    moreRate.setVisibility(View.VISIBLE);
                    redEnvelope.setVisibility(View.VISIBLE);
                    redEnvelope2.setVisibility(View.VISIBLE);
                    moreRate.setBackgroundResource(R.drawable.shape_coupon_bg);
                    moreRate.setTextColor(getResources().getColor(R.color.redf5));
                    moreRate.setText(redEnvelopeList.get(0).getRedEnvelope());
                    redEnvelope.setText(redEnvelopeList.get(1).getRedEnvelope());
                    redEnvelope2.setText(redEnvelopeList.get(2).getRedEnvelope());
                    break;
            }
        }

        //设置item
        if (itemList != null && itemList.size() > 0) {
            // The timeline adapter receives the status list exactly as returned.
            listView.setAdapter(new TimeAxisAdapter(MyInvestDescActivity.this, itemList));
        } else {
            // An empty or absent status list hides the whole certain-year row, although
            // certainYear still has its text set further down.
            llCertainYear.setVisibility(View.GONE);
        }
        // An image is loaded only for a non-empty URL; Picasso fetches it asynchronously into the
        // matching icon.
        if(!resultDesc.getProjectLevelImgUrl().equals("")){
            Picasso.with(this).load(resultDesc.getProjectLevelImgUrl()).into(levelImage);
        }
        if(!resultDesc.getProjectTypeImgUrl().equals("")){
            Picasso.with(this).load(resultDesc.getProjectTypeImgUrl()).into(typeImage);
        }
        projectName.setText(resultDesc.getProjectName());
        transferMoney.setText(resultDesc.getTransferMoney());

        // The rate is a fraction string scaled to a percentage and truncated by the int cast:
        // "0.25" gives 25 and "0.999" gives 99, while a null or empty rate leaves 0.
        int progress = 0;
        if ((resultDesc.getProjectProgressRate() != null) && !resultDesc.getProjectProgressRate().equals("")){
            progress = (int) (Double.valueOf(resultDesc.getProjectProgressRate()) * 100);
        }
        progressBar.setProgress(progress);
        // Only the total gets the leading slash; projectAmountCast is set without one.
        projectAllAmount.setText("/" + resultDesc.getProjectAllAmount());
        projectAmountCast.setText(resultDesc.getProjectAmountCast());
        investMoney.setText(resultDesc.getInvestMoney());
        remainTime.setText(resultDesc.getRemainTime());
        projectDeadline.setText(resultDesc.getProjectDeadline());
        projectDeadlineDetail.setText(resultDesc.getProjectDeadlineDetail());
        dueinMoney.setText(resultDesc.getDueinMoney());
        // This runs after the coupon switch, so it is skipped when coupon text was written into
        // redEnvelope above.
        if (redEnvelopeList == null || redEnvelopeList.size() < 2 || redEnvelopeList.size() > 3) {
            redEnvelope.setText(resultDesc.getRedEnvelope());
        }
        // The bid date gets a fixed label prefix, while the surrounding fields are copied exactly
        // as returned.
        investTime.setText("投标日期:" + resultDesc.getInvestTime());
        accumulatedIncome.setText(resultDesc.getAccumulatedIncome());
        certainYear.setText(resultDesc.getCertainYear());
        calculation.setText(resultDesc.getCalculation());
        additionalRemark.setText(resultDesc.getAdditionalRemark());
        // Invest status picks the layout, and an unmatched value changes nothing here, leaving the
        // layout defaults. Statuses 1 and 2 hide the transfer form, 3 shows an editable form with
        // the transfer button, 4 shows the same form read-only with the stored transfer values and
        // a disabled button, and 5 depends on myProjectType.
        switch (resultDesc.getInvestStatus()) {
            case "1":
                descImage1.setImageResource(R.drawable.desc2);
                editLayout.setVisibility(View.GONE);

                break;
            // Statuses 2 through 5 hide the progress layout; status 1 is the only case that keeps
            // it.
            case "2":
                progressLayout.setVisibility(View.GONE);
                descImage2.setImageResource(R.drawable.desc2);
                editLayout.setVisibility(View.GONE);

                break;
            // The transfer button is shown and the form is left editable, which is the state the
            // transfer case of onButtonClick relies on.
            case "3"://可转让的状态
                progressLayout.setVisibility(View.GONE);
                canTransfer.setVisibility(View.VISIBLE);
                dashLine.setVisibility(View.VISIBLE);
                descImage3.setVisibility(View.VISIBLE);
                descImage2.setImageResource(R.drawable.desc2);
                descImage3.setImageResource(R.drawable.desc2);
                transferButton.setVisibility(View.VISIBLE);
                break;

            // The label text is set before the label is shown; disabling the button and all three
            // fields and filling them from the response turns the form into a read-only record of
            // the pending transfer.
            case "4"://  转让中
                transferingLabel.setText("转让中:");
                transferMoney.setVisibility(View.VISIBLE);
                transferingLabel.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                canTransfer.setVisibility(View.VISIBLE);
                dashLine.setVisibility(View.VISIBLE);
                descImage3.setVisibility(View.VISIBLE);
                descImage2.setImageResource(R.drawable.desc2);
                descImage3.setImageResource(R.drawable.desc2);
                canTransfer.setText("转让中");
                transferButton.setVisibility(View.VISIBLE);
                transferButton.setBackgroundResource(R.drawable.shape_manbiao);
                transferButton.setEnabled(false);
                transferButton.setText("转让中");
                transferButton.setTextColor(Color.WHITE);
                transferMoneyEdit.setEnabled(false);
                discountMoneyEdit.setEnabled(false);
                transferIntroduceEdit.setEnabled(false);
                transferMoneyEdit.setText(resultDesc.getTransferMoney());
                discountMoneyEdit.setText(resultDesc.getDiscountMoeny());
                transferIntroduceEdit.setText(resultDesc.getTransferExplation());
                break;
            // Within status 5, myProjectType "3" hides the form, "6" shows it read-only as in
            // status 4 but labelled as already transferred, and any other value leaves the form as
            // the layout defines it.
            case "5":
                progressLayout.setVisibility(View.GONE);
                descImage4.setImageResource(R.drawable.desc2);

                if ("3".equals(myProjectType)) {
                    editLayout.setVisibility(View.GONE);
                } else if ("6".equals(myProjectType)) {//已转让
                    transferingLabel.setText("已转让:");
                    transferMoney.setVisibility(View.VISIBLE);
                    transferingLabel.setVisibility(View.VISIBLE);
                    transferButton.setVisibility(View.VISIBLE);
                    transferButton.setBackgroundResource(R.drawable.shape_manbiao);
                    transferButton.setEnabled(false);
                    transferButton.setText("已转让");
                    transferButton.setTextColor(Color.WHITE);
                    transferMoneyEdit.setEnabled(false);
                    discountMoneyEdit.setEnabled(false);
                    transferIntroduceEdit.setEnabled(false);
                    transferMoneyEdit.setText(resultDesc.getTransferMoney());
                    discountMoneyEdit.setText(resultDesc.getDiscountMoeny());
                    transferIntroduceEdit.setText(resultDesc.getTransferExplation());
                }
                break;
        }
        // Made visible only here, after every field is filled, and never on the early error
        // return.
        scrollView.setVisibility(View.VISIBLE);

    }

    /**
     * The amount comes from the same field that onButtonClick checked; discount and description
     * are not checked and are sent as typed, possibly empty. projectId is sent under the loanId
     * key.
     */
    public void submitTransfer() {
        String transferNumber = "" + transferMoneyEdit.getText().toString();
        String discountMoney = "" + discountMoneyEdit.getText().toString();
        String introduce = "" + transferIntroduceEdit.getText().toString();
        String url = AppConfig.transferProjectUrl;
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("loanId", projectId);
        map.put("loanAmount", transferNumber);
        map.put("discountAmount", discountMoney);
        map.put("description", introduce);
        // The url and map are passed to FormPost.post along with a callback that holds this activity.
        FormPost.post(url, map, new TransferProjectCallback(this));
    }
}
