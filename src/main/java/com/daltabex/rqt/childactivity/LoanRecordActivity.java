/*
 * Lists the records of one project. The caller supplies the request URL, title and project key,
 * and the key is posted once a network check passes. LoanRecordCallback receives the response,
 * which parseLoanRecord turns into a LoanRecord with Gson.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.loanrecord.LoanRecord;
import com.daltabex.bean.loanrecord.Record;
import com.daltabex.register.R;
import com.google.gson.Gson;
import com.umeng.fb.example.proguard.FormPost;
import com.way.util.LoadStateUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanRecordActivity extends BaseActivity {

	ListView listView;
	String projectKey;
    String title;
    String url;
	List<Record> records;
	RelativeLayout container;
	LinearLayout backButton;
	TextView titleText;
    String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_record);

		// Appending "" means a missing key is posted as the text "null" rather than as null.
		projectKey = getIntent().getStringExtra("k") + "";
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
        // The same "" suffix lets from.equals in loadRecords run without a null check.
        from = getIntent().getStringExtra("from") + "";
		
		listView = (ListView) findViewById(R.id.listView);
		titleText = (TextView) findViewById(R.id.title);
		titleText.setText(title);
		container = (RelativeLayout) findViewById(R.id.layout);

		backButton = (LinearLayout) findViewById(R.id.back_record);
		backButton.setOnClickListener(new LoanRecordCloseListener(this));

		// Records load only when LoadStateUtil.checkNetwork returns true for the container.
		if (LoadStateUtil.checkNetwork(this, container)) {
			loadRecords();
		}
		
	}

	public void loadRecords() {
		Map<String,String> params = new HashMap<String, String>();
        // Transfer projects send the key as "projectId", and all others send it as "k".
        if (from.equals("transfer")) {
            params.put("projectId", projectKey);
        } else {
            params.put("k", projectKey);
        }

		FormPost.post(
                url,
                params,
                new LoanRecordCallback(this)
        );
	}

	public LoanRecord parseLoanRecord(String response) {
		LoanRecord result = null;
		Gson gson = new Gson();
		// Malformed JSON makes Gson throw, and a null response yields null.
		result = gson.fromJson(response, LoanRecord.class);
		return result;
	}
}
