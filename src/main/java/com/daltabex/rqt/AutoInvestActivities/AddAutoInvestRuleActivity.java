/*
 * Screen for creating or editing one automatic-bid rule. onCreate binds the views and posts for
 * the option dictionary, whose reply goes to BalanceCallback. When an autoBidId extra was passed,
 * it also fetches that rule and shows the delete button. Each picker row opens BaseSetRuleActivity
 * or RateActivity with request code 1 and a "from" tag from 1 to 5. onActivityResult uses that tag
 * to store the chosen value in the matching string field and show its label. Save checks the
 * amounts against investType and then posts every field.
 */
package com.daltabex.rqt.AutoInvestActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.autobid.AutoBid;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AddAutoInvestRuleActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout investTypeLayout;
    RelativeLayout investKindLayout;
    RelativeLayout repaymentLayout;
    RelativeLayout periodLayout;
    RelativeLayout rateLayout;
    RelativeLayout minInvestLayout;
    RelativeLayout maxInvestLayout;
    TextView investTypeText;
    TextView investKindText;
    TextView repaymentText;
    TextView periodText;
    TextView rateText;
    TextView balanceText;
    TextView detailText;
    LinearLayout backButton;
    ImageView switchImage;
    Button saveButton;
    Button deleteButton;
    EditText reserveEdit, investMinEdit,investMaxEdit;
    Intent intent;
    /**
     * On/off state of the rule. The switch image toggles it, and saveRule sends it as the enable
     * parameter.
     */
    Boolean enabled=true;
    /**
     * True means no rate bounds. It is sent as isNoLimitRate, passed to RateActivity, and replaced
     * by that screen's result.
     */
    Boolean noLimitRate =true;
    /**
     * Id of the rule being edited, taken from the launching intent. Null means a new rule: the
     * delete button is not made visible and saveRule sends no autoBidId.
     */
    String autoBidId;

    /***自动投标规则实体类*/
    AutoBid autoBid;
    /**
     * Form values that saveRule sends. investType starts as "0"; projectType, repaymentWay and
     * period start as "-1". minRate and maxRate stay null until the rate picker returns.
     */
    String reserveAmount,investMin,investMax,
            investType="0",projectType="-1",
            repaymentWay="-1",
            period="-1",
            minRate,maxRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_auto_invest_rule);
        initViews();
        loadAutoBidInfo();
        // initViews has already read autoBidId from the intent. A non-null id means an existing
        // rule, so its saved values are loaded and deletion is allowed.
        if(autoBidId!=null)
        {
            loadAutoBidDetail();
            deleteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides binding views, this reads the autoBidId extra, so it must run before any check of
     * autoBidId.
     */
    public void initViews(){
        autoBidId=getIntent().getStringExtra("autoBidId");
        detailText=(TextView)findViewById(R.id.txt_detail);
        detailText.setOnClickListener(this);
        backButton=(LinearLayout)findViewById(R.id.back);
        backButton.setOnClickListener(this);
        switchImage=(ImageView)findViewById(R.id.img_kaiguan);
        switchImage.setOnClickListener(this);
        investTypeLayout=(RelativeLayout)findViewById(R.id.investtype);
        investTypeLayout.setOnClickListener(this);
        investKindLayout=(RelativeLayout)findViewById(R.id.investkind);
        investKindLayout.setOnClickListener(this);
        repaymentLayout=(RelativeLayout)findViewById(R.id.huankuantype);
        repaymentLayout.setOnClickListener(this);
        periodLayout=(RelativeLayout)findViewById(R.id.period);
        periodLayout.setOnClickListener(this);
        rateLayout=(RelativeLayout)findViewById(R.id.rate);
        rateLayout.setOnClickListener(this);
        maxInvestLayout=(RelativeLayout)findViewById(R.id.rl_investMax);
        minInvestLayout=(RelativeLayout)findViewById(R.id.rl_investMin);
        investTypeText=(TextView)findViewById(R.id.txt_type);
        investKindText=(TextView)findViewById(R.id.txt_kind);
        repaymentText=(TextView)findViewById(R.id.txt_payment);
        periodText=(TextView)findViewById(R.id.txt_period);
        rateText=(TextView)findViewById(R.id.txt_rate);
        balanceText=(TextView)findViewById(R.id.txt_balance);
        saveButton=(Button)findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
        deleteButton=(Button)findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);
        reserveEdit=(EditText)findViewById(R.id.edt_reserve);
        investMaxEdit=(EditText)findViewById(R.id.edt_investMax);
        investMinEdit=(EditText)findViewById(R.id.edt_investMin);
    }

    @Override
    public void onClick(View v) {
        // Clicks other than back are ignored until autoBid holds a result object; the pickers read
        // their option lists from it.
        if((autoBid!=null && autoBid.getResultObject()!=null) || v.getId()==R.id.back)
            switch (v.getId())
            {
                case R.id.back:
                    finish();
                    break;
                case R.id.txt_detail:
                    intent=new Intent(this, BaseWebViewActivity.class);
                    intent.putExtra("biaoti","说明");
                    intent.putExtra("url", "/auto_invest_illus.jsp");
                    startActivity(intent);
                    break;
                // Flips enabled and swaps the icon; the new state reaches the server only when the
                // rule is saved.
                case R.id.img_kaiguan:
                    if(enabled)
                    {
                        switchImage.setImageResource(R.drawable.off);
                        enabled=false;
                    }
                    else
                    {
                        switchImage.setImageResource(R.drawable.on);
                        enabled=true;
                    }
                    break;
                // Every picker row uses request code 1. The from extra comes back in the result
                // and picks the field onActivityResult updates. value carries the current
                // selection, which the picker hands to its list adapter.
                case R.id.investtype:
                    intent=new Intent(this,BaseSetRuleActivity.class);
                    intent.putExtra("title", "投资方式");
                    intent.putExtra("from",1);
                    intent.putExtra("value",investType);
                    // The option list travels as a Serializable extra, so the getter's list must
                    // implement Serializable at runtime, or this cast throws.
                    intent.putExtra("autoBidType",(Serializable) autoBid.getResultObject().getAuto_bid_invest_type());
                    startActivityForResult(intent, 1);
                    break;
                case R.id.investkind:
                    intent=new Intent(this,BaseSetRuleActivity.class);
                    intent.putExtra("autoBidType",(Serializable) autoBid.getResultObject().getAuto_bid_loan_type());
                    intent.putExtra("title","投标种类");
                    intent.putExtra("from",2);
                    intent.putExtra("value",projectType);
                    startActivityForResult(intent, 1);
                    break;
                case R.id.huankuantype:
                    intent=new Intent(this,BaseSetRuleActivity.class);
                    intent.putExtra("autoBidType",(Serializable) autoBid.getResultObject().getAuto_bid_repayment_way_type());
                    intent.putExtra("title","还款方式");
                    intent.putExtra("from",3);
                    intent.putExtra("value",repaymentWay);
                    startActivityForResult(intent, 1);
                    break;
                case R.id.period:
                    intent=new Intent(this,BaseSetRuleActivity.class);
                    intent.putExtra("autoBidType",(Serializable) autoBid.getResultObject().getAuto_bid_loan_period());
                    intent.putExtra("title","借款期限");
                    intent.putExtra("from",4);
                    intent.putExtra("value",period);
                    startActivityForResult(intent, 1);
                    break;
                // The rate screen receives the current bounds and no-limit flag instead of an
                // option list, and returns all three.
                case R.id.rate:
                    intent=new Intent(this,RateActivity.class);
                    intent.putExtra("isNoLimitRate", noLimitRate);
                    intent.putExtra("rateMin",minRate);
                    intent.putExtra("rateMax",maxRate);
                    intent.putExtra("from",5);
                    startActivityForResult(intent, 1);
                    break;
                case R.id.btn_save:
                    saveRule();
                    break;
                case R.id.btn_delete:
                    deleteAutoBid(autoBidId);
                    break;
                default:
                    break;
            }
    }

    /**
     * Requests the option dictionary for the current user. A stored user is required, because
     * getUser() is dereferenced for the userId. BalanceCallback receives the reply.
     */
    public void loadAutoBidInfo(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", PreferenceStore.getUser().getUserId());
        FormPost.post(AppConfig.autoBidDictUrl, params, new BalanceCallback(this));
    }

    /**
     * Fetches the saved rule named by autoBidId from the same query endpoint the rule list uses;
     * RuleDetailCallback handles the reply.
     */
    public void loadAutoBidDetail(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", PreferenceStore.getUser().getUserId());
        params.put("autoBidId", autoBidId);
        FormPost.post(AppConfig.autoBidQueryUrl, params, new RuleDetailCallback(this));
    }

    /**
     * Posts a delete for the given id together with the user id; FinishCallback receives the
     * reply.
     */
    public void deleteAutoBid(String id){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", PreferenceStore.getUser().getUserId());
        params.put("autoBidId", id);
        FormPost.post(AppConfig.autoBidDeleteUrl, params, new FinishCallback(this));
    }

    /**
     * Reads the three amount fields and checks them by investType. Type "0" needs only the reserve
     * amount. Type "1" also needs min and max, with min not above max. Any other type skips the
     * checks. Example: min 500 and max 100 show the min-over-max toast and post nothing.
     */
    public void saveRule(){
        reserveAmount=reserveEdit.getText().toString();
        investMin=investMinEdit.getText().toString();
        investMax=investMaxEdit.getText().toString();
        if(investType.equals("0"))
        {
            if(reserveAmount.equals(""))
            {
                showToastLong("请填写完整");
                return;
            }
        }
        else if(investType.equals("1"))
        {
            if(reserveAmount.equals("")||investMax.equals("")||investMin.equals(""))
            {
                showToastLong("请填写完整");
                return;
            }
            else
            {
                try {
                    // Both fields are parsed as doubles. Text that does not parse, such as a lone
                    // ".", throws NumberFormatException and is reported as incomplete.
                    if(Double.valueOf(investMin)>Double.valueOf(investMax))
                    {
                        showToastLong("最低投资金额不能大于最高投资金额");
                        return;
                    }
                } catch (NumberFormatException e) {
                    showToastLong("请填写完整");
                    return;
                }
            }
        }
        // Every value is sent as a string, and booleans become "true" or "false". Under type "0",
        // min and max are sent as typed, even when empty.
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId",PreferenceStore.getUser().getUserId());
        params.put("enable",enabled+"");
        params.put("reserve",reserveAmount);
        params.put("investType",investType);
        params.put("investMin",investMin);
        params.put("investMax",investMax);
        params.put("projectType",projectType);
        params.put("repaymentWay",repaymentWay);
        params.put("period",period);
        params.put("isNoLimitRate",noLimitRate+"");
        params.put("rateMin",minRate);
        params.put("rateMax",maxRate);
        // Only an edit sends the existing rule's id; a new rule's request has no autoBidId key.
        if(autoBidId!=null)
            params.put("autoBidId",autoBidId);
        FormPost.post(AppConfig.autoBidSaveUrl, params, new SubmitCallback(this));
    }

    /**
     * Only request code 1 with RESULT_OK is handled. Backing out of BaseSetRuleActivity finishes
     * without setting a result, so the fields stay unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1 && resultCode==RESULT_OK)
        {
            String value=data.getStringExtra("value");
            String label=data.getStringExtra("label");
            // A missing from extra defaults to 1 and is handled as an invest-type result.
            int from=data.getIntExtra("from",1);
            switch (from)
            {
                case 1:
                    investType=value;
                    investTypeText.setText(label);
                    // Type "0" hides the min and max rows and "1" shows them, matching the fields
                    // saveRule checks for each type; other values leave visibility as it is.
                    if(investType.equals("0"))
                    {
                        maxInvestLayout.setVisibility(View.GONE);
                        minInvestLayout.setVisibility(View.GONE);
                    }
                    else if(investType.equals("1"))
                    {
                        maxInvestLayout.setVisibility(View.VISIBLE);
                        minInvestLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    projectType=value;
                    investKindText.setText(label);
                    break;
                case 3:
                    repaymentWay=value;
                    repaymentText.setText(label);
                    break;
                case 4:
                    period=value;
                    periodText.setText(label);
                    break;
                case 5:
                    // A missing flag reads as true, meaning no limit. Example: false with rateMin
                    // "8" and rateMax "12" shows "8% ~ 12%".
                    noLimitRate=data.getBooleanExtra("isNoLimitRate",true);
                    minRate=data.getStringExtra("rateMin");
                    maxRate=data.getStringExtra("rateMax");
                    if(noLimitRate)
                        rateText.setText("不限制");
                    else
                        rateText.setText(minRate+"% ~ "+maxRate+"%");
                    break;
            }
        }
    }

    /**
     * Builds a new Moshi adapter on each call. An IOException from reading is printed and the
     * method returns null, so callers must handle null.
     */
    public AutoBid parseAutoBid(String jsonString){
        Moshi moshi=new Moshi.Builder().build();
        JsonAdapter<AutoBid> jsonAdapter=moshi.adapter(AutoBid.class);
        AutoBid autoBid=null;
        try {
            autoBid=jsonAdapter.fromJson(jsonString);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return autoBid;
    }
}
