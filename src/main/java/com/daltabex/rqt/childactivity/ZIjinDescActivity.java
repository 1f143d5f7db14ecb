/*
 * Shows a list of records passed in through the intent, titled by the type extra: zijin_desc gives
 * the fund-detail title and ljsy the cumulative-income title. initViews must run before the title
 * check, because it reads both extras and finds the views.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.adapter.RecordAdapter;
import com.daltabex.bean.recordmodle.Record;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;

public class ZIjinDescActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout backLayout;
    ListView listView;
    Record record;
    String type;
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RQTApplication.getInstance().registerActivity(this);
        setContentView(R.layout.activity_zijin_desc);
        initViews();

        // A missing type extra leaves type null, so equals throws here; any other unknown type
        // keeps the title from the layout.
        if (type.equals("zijin_desc")) {
            titleText.setText("资金明细");
        }
        else if (type.equals("ljsy")) {
            titleText.setText("累计收益");
        }

        // No adapter is set when the record or its result list is absent, which leaves the list
        // empty.
        if (record != null && record.getResultObject() != null) {
            listView.setAdapter(new RecordAdapter(this, record.getResultObject()));
        }
    }

    public void initViews() {
        // The record travels as a serializable extra, so it is read back with getSerializableExtra
        // and cast.
        record = (Record) getIntent().getSerializableExtra("record");
        type = (String) getIntent().getStringExtra("type");

        titleText = (TextView) findViewById(R.id.title);
        backLayout = (LinearLayout) findViewById(R.id.back_record);
        backLayout.setOnClickListener(this);//返回功能
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_record:
                finish();
                break;
            default:
                break;
        }
    }
}
