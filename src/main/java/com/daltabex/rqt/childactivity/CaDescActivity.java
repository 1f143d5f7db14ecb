/*
 * Shows one investment record, received as a serialized extra, as a single text block, and lets
 * the user go back or start a transfer of that same record.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.myinvestrecord.InvestRecord;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;

/**
 * 投资记录详情: shows the record passed as "InvestRecord" and offers to transfer it.
 */
public class CaDescActivity extends BaseActivity implements View.OnClickListener {

	InvestRecord record;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RQTApplication.getInstance().registerActivity(this);
		setContentView(R.layout.activity_ca_desc);
		// The extra is required and its key has a capital I. With no extra, record is null and the
		// first getter call below throws.
		record = (InvestRecord) getIntent().getSerializableExtra("InvestRecord");

		((TextView) findViewById(R.id.txt_ca_desc)).setText("项目名称：" + record.getProjectName()
				+ "\n投资金额：" + record.getInvestAmount() + "元"
				+ "\n年化收益：" + record.getRate() + "%"
				+ "\n投资期限：" + record.getLoanPeriod() + record.getUnit()
				+ "\n预期收益：" + record.getIncome() + "元"
				+ "\n投资时间：" + record.getInvestTime());
		findViewById(R.id.back_ca_desc).setOnClickListener(this);
		findViewById(R.id.btn_ca_transfer).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ca_desc:
			finish();
			break;
		case R.id.btn_ca_transfer:
			// 转让
			Intent intent = new Intent(this, TransferActivity.class);
			// Forwards the same deserialized record under the lower-camel key "investRecord",
			// which differs from the key this screen reads.
			intent.putExtra("investRecord", record);
			startActivity(intent);
			break;
		}
	}
}
