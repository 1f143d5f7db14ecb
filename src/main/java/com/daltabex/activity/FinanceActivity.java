/*
 * Finance landing screen. Every registered row and button opens FinanceSecondeActivity with an int
 * "type" extra naming the section. One Intent is built in initViews and reused by every click, and
 * each click overwrites "type" before starting it. loadData posts an empty form to the global
 * config URL, with a FinanceConfigCallback bound to this activity handling the reply. It runs from
 * onCreate and again from every onResume.
 */
package com.daltabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.common.util.AppConfig;
import com.daltabex.register.R;
import com.daltabex.rqt.childactivity.FinanceSecondeActivity;
import com.umeng.fb.example.proguard.FormPost;

import java.util.HashMap;

public class FinanceActivity extends BaseActivity implements View.OnClickListener{

    TextView lcRateText;

    TextView xsRateText;

    TextView lcButton;

    TextView xsButton;

    TextView xsPeriodText;
    /**
     * Created once in initViews and shared by all clicks, so initViews must run before any click.
     */
    Intent intent;

    RelativeLayout lcLayout,xsLayout;
    LinearLayout ybLayout,zrLayout,gqLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_finance);
        initViews();
        loadData();
    }

    public void initViews(){
        intent=new Intent(FinanceActivity.this,FinanceSecondeActivity.class);

        xsLayout=(RelativeLayout)findViewById(R.id.rl_xs);
        xsLayout.setOnClickListener(this);

        lcLayout=(RelativeLayout)findViewById(R.id.rl_lc);
        lcLayout.setOnClickListener(this);

        gqLayout=(LinearLayout)findViewById(R.id.linearlayout_gq);
        gqLayout.setOnClickListener(this);

        zrLayout=(LinearLayout)findViewById(R.id.linearlayout_zr);
        zrLayout.setOnClickListener(this);

        ybLayout=(LinearLayout)findViewById(R.id.linearlayout_yb);
        ybLayout.setOnClickListener(this);

        xsRateText=(TextView)findViewById(R.id.txt_xs_rate);
        xsPeriodText=(TextView)findViewById(R.id.txt_xs_period);
        lcRateText=(TextView)findViewById(R.id.txt_lc_rate);

        xsButton=(TextView)findViewById(R.id.xs_btn);
        xsButton.setOnClickListener(this);

        lcButton=(TextView)findViewById(R.id.lc_btn);
        lcButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Mapping: xs row or button → 1, lc row or button → 2, gq → 3, zr → 4, yb → 5. All seven
        // views given this listener have a case, so every click sets "type" first.
        switch (v.getId()){
            case R.id.linearlayout_gq:
                intent.putExtra("type",3);
                break;
            case R.id.linearlayout_zr:
                intent.putExtra("type",4);
                break;
            case R.id.linearlayout_yb:
                intent.putExtra("type",5);
                break;
            case R.id.rl_xs:
            case R.id.xs_btn:
                intent.putExtra("type",1);
                break;
            case R.id.rl_lc:
            case R.id.lc_btn:
                intent.putExtra("type",2);
                break;
        }

        // The same Intent is started each time. Only its "type" extra differs between clicks.
        startActivity(intent);
    }

    public void loadData() {
        // The form carries no fields.
        HashMap<String, String> map = new HashMap<String, String>();
        FormPost.post(AppConfig.globalConfigUrl, map, new FinanceConfigCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with the call in onCreate, the first showing loads twice: once from onCreate
        // and once from the onResume that follows it.
        loadData();
    }
}
