/*
 * First screen of a three-step sequence of course screens: it inflates its layout and routes its
 * image buttons to one click handler. The next button opens CourseTwoActivity, which in turn opens
 * CourseThreeActivity. Each step finishes itself after starting the next, so the back stack holds
 * only one of these screens at a time.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.usercentermodel.UserCenter;
import com.daltabex.register.R;

public class CourseOneActivity extends BaseActivity implements View.OnClickListener {

    String courseTitle;
    ImageView skipButton, nextButton, goButton;
    UserCenter userCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_one);
        initViews();
    }

    /**
     * Must run after setContentView, because findViewById searches the layout that call inflated.
     */
    public void initViews() {
        skipButton = (ImageView) findViewById(R.id.tiaoguo);
        skipButton.setOnClickListener(this);

        goButton = (ImageView) findViewById(R.id.go);
        goButton.setOnClickListener(this);

        nextButton = (ImageView) findViewById(R.id.next);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tiaoguo: // 跳过
                finish();
                break;
            case R.id.next:
                startActivity(new Intent(this, CourseTwoActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
}
