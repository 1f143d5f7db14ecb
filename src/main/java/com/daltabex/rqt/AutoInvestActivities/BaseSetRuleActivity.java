/*
 * Generic option picker for one auto-bid rule field. It reads the title, from tag, option list and
 * current value from the intent, and builds AutoBidTypeAdapter from them. On save it sends back
 * the chosen values and labels with the same from tag under RESULT_OK. The selected indexes are
 * taken from the keys of selectedPositions. Back finishes without a result.
 */
package com.daltabex.rqt.AutoInvestActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.adapter.AutoBidTypeAdapter;
import com.daltabex.bean.autobid.AutoBidType;
import com.daltabex.register.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseSetRuleActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout backButton;
    TextView saveText;
    TextView titleText;
    ListView listView;
    List<AutoBidType> autoBidTypes;
    AutoBidTypeAdapter typeAdapter;
    Map<Integer,Integer> selectedPositions;
    String value;
    int from;

    /**
     * Handed to the adapter in onCreate as its channel for selection and deselection events.
     */
    SelectionListener listener=new RuleSelectionListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_set_rule);
        initViews();
        // initViews must run first, because it fills autoBidTypes, from and value, which the
        // adapter is built with.
        typeAdapter=new AutoBidTypeAdapter(this,autoBidTypes,listener,from,value);
        listView.setAdapter(typeAdapter);
    }

    /**
     * Callback for selection changes, keyed by list position.
     */
    public interface SelectionListener {
        // click事件
        public void onItemSelected(int position);
        public void onItemDeselected(int position);
    }

    public void initViews(){
        String title=getIntent().getStringExtra("title");
        from=getIntent().getIntExtra("from",1);
        // Unchecked cast of the serialized option list. The extra must be present, because
        // returnResult indexes into this list.
        autoBidTypes=(List<AutoBidType>)getIntent().getSerializableExtra("autoBidType");
        value=getIntent().getStringExtra("value");

        // Keys are the selected list positions; returnResult never reads the values.
        selectedPositions=new HashMap<Integer, Integer>();
        backButton=(LinearLayout)findViewById(R.id.back);
        backButton.setOnClickListener(this);
        titleText=(TextView)findViewById(R.id.title);
        titleText.setText(title);
        saveText=(TextView)findViewById(R.id.txt_save);
        saveText.setOnClickListener(this);
        listView=(ListView)findViewById(R.id.listview);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.txt_save:
                returnResult();
                break;
            default:
                break;
        }
    }

    /**
     * Joins the selected options' values and labels with commas by prepending each one. HashMap
     * key order is not list order, so the joined order can differ. With nothing selected, the
     * first option is returned, so the list must not be empty.
     */
    public void returnResult(){
        String value="";
        String label="";
        for(int each:selectedPositions.keySet())
        {
            label=","+autoBidTypes.get(each).getLabel()+label;
            value=","+autoBidTypes.get(each).getValue()+value;
        }
        // This compares references. value is still the "" literal only if the loop added nothing;
        // otherwise the leading comma is dropped, so ",2,1" becomes "2,1".
        value=value!=""?value.substring(1):autoBidTypes.get(0).getValue();
        label=label!=""?label.substring(1):autoBidTypes.get(0).getLabel();
        Intent res=new Intent();
        res.putExtra("value",value);
        res.putExtra("label",label);
        res.putExtra("from",from);
        setResult(RESULT_OK,res);
        finish();
    }
}
