/*
 * Invitation record screen. On creation it finds the back layout, list and total label, then posts
 * the stored username under key u to the reference record URL, leaving the reply to
 * ReferenceInfoCallback. Tapping the back layout finishes the activity through this class's
 * onClick.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.adapter.ReferenceAdapter;
import com.daltabex.bean.ReferencePeople.Reference;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.umeng.fb.example.proguard.FormPost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请记录 Activity 类
 *
 */
public class ReferenceDescActivity extends BaseActivity implements View.OnClickListener {
    //返回
    LinearLayout backLayout;
    //当前界面的 ListView 控件
    ListView listView;
    TextView totalText;
    ReferenceAdapter adapter;

    List<Reference> references;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reference_desc);
        initViews();
        loadReferences();
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        // The list is created here, before loadReferences posts the request, so it already exists
        // when the request goes out.
        references = new ArrayList<Reference>();

        backLayout = (LinearLayout) findViewById(R.id.back_friends);
        backLayout.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listView);
        totalText = (TextView) findViewById(R.id.reference_total);
    }


    /**
     * 点击事件处理方法
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_friends:
                this.finish();
                break;
        }

    }

    /**
     * 邀请记录的请求网路数据
     */
    public void loadReferences() {
        //获取当前当前的用户名
        String userName = PreferenceStore.getUser().getUsername();

        Map<String, String> map = new HashMap<String, String>();
        map.put("u", userName);

        // The request is asynchronous, so the list and total label keep their initial contents
        // until ReferenceInfoCallback acts on the reply.
        FormPost.post(AppConfig.referenceRecordUrl, map, new ReferenceInfoCallback(this));
    }


}
