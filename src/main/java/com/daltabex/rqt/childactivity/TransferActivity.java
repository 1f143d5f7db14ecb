/*
 * Shows one investment record passed in the launching intent and lets the user apply to transfer
 * part of it. onCreate must run initViews before bindRecordInfo, because binding reads both the
 * views and the record that initViews loads. Typing in the transfer amount field reruns
 * calculateFee, which multiplies the amount by the record's manage fee rate. The transfer button
 * checks the amount and opens a confirmation dialog whose positive button is handled by
 * TransferRetryListener. submitTransfer posts the form, and TransferProjectCallback receives the
 * reply.
 */
package com.daltabex.rqt.childactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.myinvestrecord.InvestRecord;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.widget.AfterTextChangedWatcher;
import com.umeng.fb.example.proguard.FormPost;

import java.util.HashMap;
import java.util.Map;

public class TransferActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout backLayout; // 返回按钮
    TextView projectNameView;  // 项目名
    TextView totalInvestView;  // 总投资金额
    TextView loanRateView;     // 收益率
    TextView overTimeView;     // 剩余转让时间
    TextView incomeView;       // 总收益金额
    TextView periodView;       // 期数
    EditText transferMoneyInput;  // 转让金额
    EditText discountMoneyInput;  // 折让金额
    EditText transferIntroInput;  // 债权转让简介
    TextView totalAmountView; // 总金额
    TextView introduceView; // 转让说明
    Button transferButton; // 申请转让按钮
    TextView feeView; // 手续费
    /**
     * Fee rate text copied from the record in initViews; calculateFee parses it again on every
     * call.
     */
    String manageFee;  // 手续费率


    InvestRecord investRecord;  // 投资记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        initViews();
        bindRecordInfo();
    }

    public void initViews() {
        // The record must be read before manageFee below, which is copied from it.
        investRecord = (InvestRecord) getIntent().getSerializableExtra("investRecord");
        manageFee = investRecord.getManageFee();

        backLayout = (RelativeLayout)findViewById(R.id.back);
        backLayout.setOnClickListener(this);

        introduceView = (TextView)findViewById(R.id.introduce);
        introduceView.setOnClickListener(this);

        projectNameView = (TextView)findViewById(R.id.projectname);
        totalInvestView = (TextView)findViewById(R.id.totalInvestMoney);
        loanRateView = (TextView)findViewById(R.id.loanRate);
        overTimeView = (TextView)findViewById(R.id.overTime);
        incomeView = (TextView)findViewById(R.id.income);
        periodView = (TextView)findViewById(R.id.period);
        transferMoneyInput = (EditText)findViewById(R.id.transfer_money);
        discountMoneyInput = (EditText)findViewById(R.id.zhe_money);
        transferIntroInput = (EditText)findViewById(R.id.transfer_introduce);

        feeView = (TextView)findViewById(R.id.sxfei);
        totalAmountView = (TextView)findViewById(R.id.zcje);

        transferButton = (Button)findViewById(R.id.btn_transfer);
        transferButton.setOnClickListener(this);
        // Wiring calculateFee through this watcher keeps the fee and total views in step with the
        // transfer amount field.
        transferMoneyInput.addTextChangedListener(new AfterTextChangedWatcher(this::calculateFee));
    }

    // 计算手续费
    public void calculateFee() {
        String transferMoney = "" + transferMoneyInput.getText().toString();
        // Empty input counts as 0, and unparsable text such as "12a" falls back to 0.0, so the
        // views show 0.0 instead of the method failing.
        if (transferMoney.isEmpty()) {
            transferMoney = "0";
        }
        Double income;
        try {
            income = Double.valueOf(transferMoney);
        } catch (NumberFormatException e) {
            income = 0.0;
        }
        Double feeRate = Double.valueOf(manageFee);
        // Example: amount "1000" with a rate of "0.005" shows fee 5.0 and total 1000.0. The total
        // is the entered amount itself and is not reduced by the fee.
        Double fee =  income* feeRate;

        feeView.setText("" + fee);
        totalAmountView.setText("" + income);
    }

    // 绑定债项信息
    public void bindRecordInfo() {
        projectNameView.setText("" + investRecord.getProjectName());
        totalInvestView.setText(investRecord.getTotalInvestAmount() + "元");
        // Records of project type "131" show getRate, and all others show getLoanRate; both get a
        // percent sign appended.
        if (investRecord.getProjectType().equals("131")) {
            loanRateView.setText(investRecord.getRate() + "%");
        }else {
            loanRateView.setText(investRecord.getLoanRate() + "%");
        }
        periodView.setText(investRecord.getLoanPeriod() + "个月");
        overTimeView.setText(investRecord.getOverTime()  + "");
        incomeView.setText(investRecord.getIncome() + "元");
    }

    // 申请债权转让
    public void submitTransfer() {
        // Only the transfer amount is checked before this point, in onClick; the discount and
        // description may go out as empty strings.
        String transferMoney = "" + transferMoneyInput.getText().toString();
        String discountMoney = "" + discountMoneyInput.getText().toString();
        String description = "" + transferIntroInput.getText().toString();
        // A stored user must exist here, since its id is read without a check.
        String userId = "" + PreferenceStore.getUser().getUserId();

        // Every value is a string. The record id names the loan being transferred, and sign_type
        // is sent as the fixed text MD5.
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("loanId", investRecord.getId());
        params.put("loanAmount", transferMoney);
        params.put("discountAmount", discountMoney);
        params.put("description", description);
        params.put("sign_type", "MD5");


        Log.e("gotransfer",params.toString());
        // The reply goes to TransferProjectCallback, which is given this activity.
        FormPost.post(AppConfig.transferProjectUrl, params, new TransferProjectCallback(this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_transfer:
                String transferMoney = "" + transferMoneyInput.getText().toString();
                // Only an empty field is rejected; any other text reaches the dialog, whose
                // message embeds the amount exactly as typed.
                if (transferMoney.isEmpty()) {
                    this.showToastLong("请填写转让金额");
                }else {
                    // Cancel passes a null listener, so it only dismisses the dialog; confirming
                    // goes to TransferRetryListener, built with this activity.
                    new AlertDialog.Builder(this)
                            .setTitle("确认转让")
                            .setMessage("你将申请转让本债权中" + transferMoney + "元，是否确认？")
                            .setPositiveButton("确认", new TransferRetryListener(this))
                            .setNegativeButton("取消",null).show();
                }
                break;
            case R.id.introduce:
                // Opens the transfer explanation page in the shared web view, passing the title
                // under biaoti and a site-relative page path under url.
                Intent intent = new Intent(TransferActivity.this, BaseWebViewActivity.class);
                intent.putExtra("biaoti","转让说明");
                intent.putExtra("url","/transfer_illus.jsp");
                startActivity(intent);
                break;
            default:
                break;

        }

    }
}
