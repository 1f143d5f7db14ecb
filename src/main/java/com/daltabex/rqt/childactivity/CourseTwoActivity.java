/*
 * Middle screen of the course sequence: launched from CourseOneActivity, it forwards to
 * CourseThreeActivity on next and closes on skip. Because it finishes right after startActivity,
 * it leaves the back stack, so backing out of the third screen returns to whatever launched the
 * sequence.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;

public class CourseTwoActivity extends BaseActivity implements View.OnClickListener {


    ImageView skipButton,nextButton;
    TextView incomeText;
    RelativeLayout incomeCircleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_two);

        initViews();
    }

    /**
     * Each id must exist in activity_course_two with the matching widget type, or the cast or the
     * setOnClickListener call fails at startup.
     */
    public void initViews(){
        skipButton=(ImageView)findViewById(R.id.tiaoguo);
        skipButton.setOnClickListener(this);

        incomeCircleLayout = (RelativeLayout)findViewById(R.id.rl_shouyi_circle); // 收益
        incomeCircleLayout.setOnClickListener(this);

        nextButton=(ImageView)findViewById(R.id.next);
        nextButton.setOnClickListener(this);
        incomeText = (TextView) findViewById(R.id.txt_shouyi);
    }

    @Override

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tiaoguo: // 跳过
                finish();

                break;
            case R.id.next:
                startActivity(new Intent(this,CourseThreeActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
}
