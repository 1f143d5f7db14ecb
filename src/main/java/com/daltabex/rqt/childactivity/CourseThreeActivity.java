/*
 * Last screen of the course sequence, reached from CourseTwoActivity. Both the skip and the next
 * button just finish it, which returns to whatever lies beneath, since the earlier screens already
 * finished themselves.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;

public class CourseThreeActivity extends BaseActivity implements View.OnClickListener{


    ImageView skipButton,nextButton;
    TextView yizhuanText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_three);

        initViews();
    }

    public void initViews(){
        skipButton=(ImageView)findViewById(R.id.tiaoguo);
        skipButton.setOnClickListener(this);

        nextButton=(ImageView)findViewById(R.id.next);
        nextButton.setOnClickListener(this);
        // The text view is looked up and kept but given no listener, so it never reaches onClick.
        yizhuanText = (TextView) findViewById(R.id.txt_yizhaun);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tiaoguo: // 跳过
                finish();
                break;
            // As the final step, next starts no further screen.
            case R.id.next:
                finish();
                break;
            default:
                break;
        }
    }
}
