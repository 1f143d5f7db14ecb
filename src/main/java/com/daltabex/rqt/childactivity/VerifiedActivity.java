/*
 * Collects a real name and ID card number for identity verification, on a screen that reuses the
 * updatepwd layout. onCreate binds views with initViews, then loadVerifyStatus posts the stored
 * username and password to the register status URL, and VerifiedStatusCallback takes the reply.
 * parseStatus reads such a reply into a CheckRegisterStatus with Gson. Until registerStatus holds
 * a result object, only the back and close views respond. Submitting also needs the agreement box
 * ticked; submitVerification then posts the details behind a progress dialog, and VerifiedCallback
 * receives the reply together with the entered name.
 */
package com.daltabex.rqt.childactivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.checkRegisterBean.CheckRegisterStatus;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.google.gson.Gson;
import com.umeng.fb.example.proguard.FormPost;

import java.util.HashMap;
import java.util.Map;

/**
 * 认证和验证窗口
 */

public class VerifiedActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Kept as a field so it stays reachable after submitVerification returns.
     */
    ProgressDialog progressDialog;
    EditText realNameInput;  // 真实姓名
    EditText cardNoInput;    // 身份证实号
    EditText extraInput;     // 额外输入框
    TextView titleView;      // 标题视图
    LinearLayout backLayout; // 返回视图
    /**
     * Gates onClick: while this is null, or its result object is null, the submit and agreement
     * clicks are blocked.
     */
    CheckRegisterStatus registerStatus;  // 注册状态
    CheckBox agreeCheckBox;
    String registFlag; // 标记

    Button submitButton;// 提交认证

    TextView agreementView; //托管协议

    TextView closeView;
    String username;
    TextView nameLabel; // 姓名标题
    TextView idLabel;   // 身份证标题
    LinearLayout payPwdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RQTApplication.getInstance().registerActivity(this);
        setContentView(R.layout.updatepwd);
        initViews();
        loadVerifyStatus();
    }

    // 窗口值与事件初始化
    public void initViews() {
        agreeCheckBox = (CheckBox)findViewById(R.id.box);
        agreementView = (TextView)findViewById(R.id.tuoguanxieyi);
        agreementView.setOnClickListener(this);
        registFlag = ""+getIntent().getStringExtra("regist");
        if (null != registFlag) {
            username = ""+getIntent().getStringExtra("name");
            if (username == null && null != PreferenceStore.getUser()) {
                username = PreferenceStore.getUser().getUsername();
            }
            backLayout = (LinearLayout)findViewById(R.id.back);
            // The layout's ids are reused: edt_new holds the card number, edt_old holds the real
            // name, and edt_confirm is kept as extraInput.
            cardNoInput = (EditText)findViewById(R.id.edt_new);
            realNameInput = (EditText)findViewById(R.id.edt_old);
            extraInput = (EditText)findViewById(R.id.edt_confirm);
            submitButton =(Button)findViewById(R.id.btn_pwd) ;
            titleView = (TextView)findViewById(R.id.txt_pwd);
            nameLabel = (TextView)findViewById(R.id.txt1);
            idLabel = (TextView)findViewById(R.id.txt2);
            closeView = (TextView)findViewById(R.id.textView1);
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(this);
            backLayout.setOnClickListener(this);
            submitButton.setOnClickListener(this);

            nameLabel.setText("姓名");
            idLabel.setText("身份证号");

            payPwdLayout = (LinearLayout)findViewById(R.id.rl2_paypwd);
            cardNoInput.setHint("本人身份证");
            realNameInput.setHint("本人真实姓名");
            // Both fields are set to the plain text input class, replacing whatever input type the
            // layout declares.
            cardNoInput.setInputType(InputType.TYPE_CLASS_TEXT);
            realNameInput.setInputType(InputType.TYPE_CLASS_TEXT);
            // Hides the pay password row and relabels the button; submitVerification reads only
            // the name and card fields.
            payPwdLayout.setVisibility(View.GONE);
            submitButton.setText("认证");
        }
    }

    @Override
    public void onClick(View v) {
        // Back and close always finish. Other ids pass this test only once the status has loaded,
        // so submit and the agreement link do nothing before then. Example: a tap on the agreement
        // link while registerStatus is null falls outside the if and is ignored.
        if (v.getId() == R.id.back || v.getId() == R.id.textView1
                || (registerStatus!=null && registerStatus.getResultObject() != null)){
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.textView1:
                    finish();
                    break;
                case R.id.btn_pwd:
                    // If the agreement box is not ticked, no request is made and only a toast is
                    // shown.
                    if (agreeCheckBox.isChecked()){
                        submitVerification();
                    }else {
                        showToast("请先同意托管协议");
                    }
                    break;
                case R.id.tuoguanxieyi:
                    Intent intent = new Intent(VerifiedActivity.this,BaseWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    // Extras go through a Bundle as CharSequence values under url and biaoti,
                    // giving the web view a site-relative page and its title.
                    bundle.putCharSequence("url", "/ump_proxy.jsp");
                    bundle.putCharSequence("biaoti", "托管协议");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    // 提交认证
    public void submitVerification() {
        // Spaces are stripped from both entries before the empty check, so input made only of
        // spaces is treated as missing.
        String realName = ""+realNameInput.getText().toString().replace(" ", "");
        String cardNo = ""+cardNoInput.getText().toString().replace(" ", "");
        String username = PreferenceStore.getUser().getUsername();

        String url = AppConfig.umpRegUrl;
        if (!realName.isEmpty() && !cardNo.isEmpty()) {

            // The dialog is indeterminate and not cancelable, so the user cannot dismiss it with
            // back or by tapping outside. It is created only after the checks pass.
            progressDialog = ProgressDialog.show(this, null, "正在验证，请稍等",true, false);
            Map<String, String> params = new HashMap<String, String>();
            params.put("loginName", username);
            params.put("realName", realName);
            params.put("cardNo", cardNo);

            // The entered real name is passed to VerifiedCallback along with this activity; the
            // card number travels only in the request.
            FormPost.post(url, params, new VerifiedCallback(this, realName));
        }else {
            Toast.makeText(getApplicationContext(),"姓名和身份证号必须填写",Toast.LENGTH_SHORT).show();
        }
    }

    public void loadVerifyStatus() {
        // Username and password come from the stored user, so a user must be stored before this
        // activity starts.
        String username = PreferenceStore.getUser().getUsername();
        String password = PreferenceStore.getUser().getPassword();

        String url = AppConfig.checkRegisterStatusUrl;

        Map<String, String> params = new HashMap<String, String>();
        params.put("u", username);
        params.put("p", password);
        FormPost.post(url, params, new VerifiedStatusCallback(this));
    }



    // 解析
    public CheckRegisterStatus parseStatus(String jsonStr) {
        // Gson maps the reply onto CheckRegisterStatus fields by name.
        return new Gson().fromJson(jsonStr,CheckRegisterStatus.class);
    }
}
