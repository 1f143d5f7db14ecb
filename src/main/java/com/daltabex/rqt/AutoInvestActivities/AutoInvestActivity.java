/*
 * Lists the user's automatic-bid rules in a list whose rows open a menu on a left swipe. The rules
 * are fetched on create and again on every resume, and RuleListCallback handles each reply.
 * queryObjects holds the rules for the add and clear-all actions. The edit text opens a full-width
 * dialog at the bottom of the screen. Its clear-all action joins every rule id with commas and
 * posts a single delete, handled by RefreshCallback. Adding a rule is refused while no list is
 * held or when three rules are already loaded.
 */
package com.daltabex.rqt.AutoInvestActivities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.daltabex.activity.BaseActivity;
import com.daltabex.adapter.AutoInvestRuleAdapter;
import com.daltabex.bean.AutoInvestQuery.Query;
import com.daltabex.bean.AutoInvestQuery.QueryObject;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoInvestActivity extends BaseActivity implements View.OnClickListener {
    SwipeMenuListView listView;
    LinearLayout backButton;
    TextView editButton;
    LinearLayout addRuleButton;
    TextView clearAllText,cancelText;
    View menuView;
    AlertDialog menuDialog;
    AutoInvestRuleAdapter ruleAdapter;
    /**
     * Starts null; the add action reports null as a server error, and clear-all skips when it is
     * null or empty.
     */
    List<QueryObject> queryObjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_invest);
        initViews();
        loadRules();
    }

    public void initViews(){
        backButton=(LinearLayout)findViewById(R.id.back);
        backButton.setOnClickListener(this);
        editButton=(TextView)findViewById(R.id.txt_bianji);
        editButton.setOnClickListener(this);
        listView = (SwipeMenuListView) findViewById(R.id.listView);
        addRuleButton=(LinearLayout)findViewById(R.id.addRule);
        addRuleButton.setOnClickListener(this);

        // step 1. create a MenuCreator
        RuleMenuCreator creator = new RuleMenuCreator(this);
        // set creator
        listView.setMenuCreator(creator);

        // step 2. listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuItemClickListener(this));

        listView.setOnItemClickListener(new RuleItemClickListener(this));
        // Only a leftward swipe reveals a row's menu.
        listView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        menuView=View.inflate(this,R.layout.activity_autoinvest_menudialog,null);
        menuDialog = new AlertDialog.Builder(this).create();
        menuDialog.setView(menuView);
        clearAllText=(TextView)menuView.findViewById(R.id.allclear);
        cancelText=(TextView)menuView.findViewById(R.id.cancle);
        clearAllText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        // The dialog is pinned to the bottom through its window attributes, which take effect only
        // after setAttributes writes them back.
        Window window = menuDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;//这句就是设置dialog横向满屏了。
        window.setAttributes(wl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.txt_bianji:
                menuDialog.show();
                break;
            case R.id.addRule:
                // No rule list is held yet, so the form is not opened and a server-error dialog is
                // shown.
                if(queryObjects==null)
                {
                    com.yintong.pay.utils.BaseHelper.showDialog(this, "", "服务器错误", 0);
                }
                else {
                    // At most three rules are allowed; with three or more loaded, the form stays
                    // closed.
                    if(queryObjects.size()>=3)
                    {
                        showToastLong("自动投标规则最多设置3条");
                        break;
                    }
                    Intent test=new Intent(this,AddAutoInvestRuleActivity.class);
                    startActivity(test);
                    break;
                }
                break;
            case R.id.allclear:
                menuDialog.dismiss();
                // Ids are prepended, so rules a, b, c give ",c,b,a". After the leading comma is
                // dropped, "c,b,a" is sent in reverse list order.
                if(queryObjects!=null && queryObjects.size()!=0)
                {
                    String deleteRules="";
                    for(int i=0;queryObjects.size()>i;i++)
                    {
                        deleteRules=","+queryObjects.get(i).getAutoBidId()+deleteRules;
                    }
                    if(deleteRules.length()!=0)
                        deleteRules(deleteRules.substring(1));
                }
                break;
            case R.id.cancle:
                menuDialog.dismiss();
                break;
            default:

                break;
        }
    }

    /**
     * Posts only the userId to the query endpoint; RuleListCallback handles the reply.
     */
    public void loadRules(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", PreferenceStore.getUser().getUserId());
        FormPost.post(AppConfig.autoBidQueryUrl, params, new RuleListCallback(this));
    }

    /**
     * id is one rule id or a comma-joined list, as clear-all builds it; RefreshCallback handles
     * the reply.
     */
    public void deleteRules(String id){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", PreferenceStore.getUser().getUserId());
        params.put("autoBidId", id);
        FormPost.post(AppConfig.autoBidDeleteUrl, params, new RefreshCallback(this));
    }

    /**
     * An IOException while reading is printed and yields null; nothing else is reported.
     */
    public Query parseQuery(String jsonString){
        Moshi moshi=new Moshi.Builder().build();
        JsonAdapter<Query> jsonAdapter=moshi.adapter(Query.class);
        Query query=null;
        try {
            query=jsonAdapter.fromJson(jsonString);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return query;
    }

    /**
     * Runs each time the screen returns, so changes made in AddAutoInvestRuleActivity show once it
     * finishes. On first launch this follows onCreate's load, so the list is requested twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadRules();
    }
}
