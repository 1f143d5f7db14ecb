/*
 * Asset summary screen. It takes a Record ("r") and a UserCenter ("center") from the intent and
 * fills six amount labels from the UserCenter result object, each with a 元 suffix. It then posts
 * the stored username to the income record URL, and RecordInfoCallback handles the reply. Tapping
 * the fund detail row opens ZIjinDescActivity with the passed record. The onClick case for
 * rl_leijishouyi sends incomeRecord the same way when it is non-null. parseRecord turns a JSON
 * string into a Record with Gson.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.recordmodle.Record;
import com.daltabex.bean.usercentermodel.UserCenter;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.google.gson.Gson;
import com.umeng.fb.example.proguard.FormPost;

import java.util.HashMap;
import java.util.Map;

public class RecordActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout rl_leijishouyi, rl_zijin_desc;
    TextView total, keyongyue, daishoubenjin, daishoulixi, dongjiejine, leijishouyi;
    LinearLayout back_record;

    Record record;
    // 累计收益的记录
    Record incomeRecord;
    UserCenter userCenter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RQTApplication.getInstance().registerActivity(this);
        setContentView(R.layout.web_record);

        // Either extra may be absent and then yields null; onClick checks record for null, and
        // initViews relies on its catch block for userCenter.
        record = (Record) getIntent().getSerializableExtra("r");

        userCenter = (UserCenter) getIntent().getSerializableExtra("center");
        initViews();
        loadData();

    }

    /**
     * 初始化View
     */
    public void initViews() {
        total = (TextView) findViewById(R.id.total);
        keyongyue = (TextView) findViewById(R.id.keyongyue);
        daishoubenjin = (TextView) findViewById(R.id.daishoubenjin);
        daishoulixi = (TextView) findViewById(R.id.daishoulixi);
        dongjiejine = (TextView) findViewById(R.id.dongjiejine);
        leijishouyi = (TextView) findViewById(R.id.leijishouyi);
        rl_zijin_desc = (RelativeLayout) findViewById(R.id.rl_zijin_desc);
        rl_zijin_desc.setOnClickListener(this);
        rl_leijishouyi = (RelativeLayout) findViewById(R.id.rl_leijishouyi);

        // If userCenter or its result object is null, the first setText throws and the catch
        // leaves every label with its layout text. A null field inside the result shows as
        // "null元".
        try {
            total.setText(userCenter.getResultObject().getTotal() + "元");
            keyongyue.setText(userCenter.getResultObject().getB() + "元");
            daishoubenjin.setText(userCenter.getResultObject().getPrincipal() + "元");
            daishoulixi.setText(userCenter.getResultObject().getInterest() + "元");
            dongjiejine.setText(userCenter.getResultObject().getFrozen() + "元");
            leijishouyi.setText(userCenter.getResultObject().getIc() + "元");
        } catch (Exception e) {
        }
        back_record = (LinearLayout) findViewById(R.id.back_record);
        // The back layout closes the screen through RecordCloseListener, not through this class's
        // onClick.
        back_record.setOnClickListener(new RecordCloseListener(this));
    }

    public void onClick(View v) {
        // One Intent is built up front and filled only by the case that actually starts an
        // activity.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_leijishouyi:
                if (incomeRecord != null) {
                    intent.putExtra("record", incomeRecord);
                    // The two cases differ only in the record sent and the type string, "ljsy" or
                    // "zijin_desc"; each starts nothing when its record is null.
                    intent.putExtra("type", "ljsy");
                    intent.setClass(RecordActivity.this, ZIjinDescActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_zijin_desc:
                if (record != null) {
                    intent.putExtra("record", record);
                    intent.putExtra("type", "zijin_desc");
                    intent.setClass(RecordActivity.this, ZIjinDescActivity.class);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }

    }

    public void loadData() {
        Map<String, String> map = new HashMap<String, String>();
        String url = AppConfig.incomeRecordUrl;
        String param1 = PreferenceStore.getUser().getUsername();
        // Sends only the username under key u; RecordInfoCallback handles the reply later.
        map.put("u", param1);
        FormPost.post(url, map, new RecordInfoCallback(this));
    }

    /**
     * 解析请求的JSON数据
     *
     * @param json 请求后返回的数据
     * @return 返回解析获取到的RecordBean 对象
     */
    final Record parseRecord(String json) {
        // Gson returns null for null input and throws on malformed JSON, which nothing here
        // catches.
        Gson gson = new Gson();
        Record re = gson.fromJson(json, Record.class);
        return re;
    }

}
