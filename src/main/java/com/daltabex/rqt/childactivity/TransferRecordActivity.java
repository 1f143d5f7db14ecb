/*
 * Shows the detail of one transferable project, identified by the projectId extra. onCreate binds
 * the views first, then loadProjectDetail posts the id to the transfer detail URL, and
 * TransferRecordCallback receives the reply. parseDescription turns detail JSON into a
 * Description. The description field gates the subscription-record button: until it holds a result
 * object, that click does nothing.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.descmodle.Description;
import com.daltabex.bean.myinvestrecord.InvestRecord;
import com.daltabex.common.util.AppConfig;
import com.daltabex.register.R;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 可以转让的项目列表详情
 */

public class TransferRecordActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout backLayout; // 返回按钮
    TextView recordButton;   // 认购记录
    TextView projectNameView; //项目名
    TextView transferMoneyView;  // 转让金额
    TextView dateView;  // 到期日期
    TextView loanRateView; // 年利率
    TextView periodView; // 债权期数
    TextView discountMoneyView; // 折让扣率
    TextView introduceView; // 债权转让介绍
    TextView countView; // 转让债权份数
    TextView remainTimeView; // 剩余转让时间
    TextView feeView; // 手续费
    TextView totalAmountView; // 总金额

    String projectId;
    /**
     * Loaded project detail; null means nothing has arrived yet, and onClick relies on that.
     */
    Description description;
    InvestRecord investRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_record);
        initViews();
        loadProjectDetail();
    }

    // 初始化项
    public void initViews() {
        // Because of string concatenation, a missing extra becomes the text "null" rather than a
        // null reference, so the request always carries some projectId.
        projectId = "" + getIntent().getStringExtra("projectId");
        investRecord = (InvestRecord) getIntent().getSerializableExtra("investRecord");
        backLayout = (RelativeLayout)findViewById(R.id.back);
        backLayout.setOnClickListener(this);

        recordButton  = (TextView)findViewById(R.id.regourecord);
        recordButton.setOnClickListener(this);

        projectNameView = (TextView)findViewById(R.id.projectname);
        transferMoneyView = (TextView)findViewById(R.id.tansfer_money);
        dateView = (TextView)findViewById(R.id.date);
        loanRateView = (TextView)findViewById(R.id.loanRate);
        periodView = (TextView)findViewById(R.id.period);
        discountMoneyView = (TextView)findViewById(R.id.zhe_money);
        introduceView = (TextView)findViewById(R.id.transfer_introduce);
        countView = (TextView)findViewById(R.id.count);
        remainTimeView = (TextView)findViewById(R.id.shengy_time);
        feeView = (TextView)findViewById(R.id.sxfei);
        totalAmountView = (TextView)findViewById(R.id.zcje);
    }

    // 加载项目详情
    public void loadProjectDetail() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("projectId", projectId);
        // sign_type is the fixed text MD5; no other fields go with the project id.
        params.put("sign_type", "MD5");

        FormPost.post(AppConfig.transferVloanUrl, params, new TransferRecordCallback(this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.regourecord:
                // Ignores clicks made before the detail has loaded, since the next steps read the
                // project ID from the result object.
                if (description == null || description.getResultObject() == null) {
                    break;
                }
                // LoanRecordActivity gets the project ID under k, the page title, the transfer
                // record URL and from=transfer.
                Intent intent = new Intent(TransferRecordActivity.this, LoanRecordActivity.class);
                intent.putExtra("k", description.getResultObject().getProjectID());
                intent.putExtra("title","认购记录");
                intent.putExtra("url", AppConfig.transferRecordUrl);
                intent.putExtra("from", "transfer");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    // 解析详情
    public Description parseDescription(String json) {
        // Returns null when parsing throws an IOException, after printing the stack trace, so
        // callers must check for null.
        Description description = null;
        // A new Moshi instance and adapter are built on every call; nothing is cached between
        // parses.
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<Description> jsonAdapter = moshi.adapter(Description.class);

        try {
            description = jsonAdapter.fromJson(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return description;
    }
}
