/*
 * Shows a repayment plan by month. initViews takes the Payment from the intent, binds views and
 * picks the index of the current month; buildMonthViews renders each month's summary into a bitmap
 * in a horizontal gallery. If the network check passes, onCreate requests details for the selected
 * month, whose reply goes to ReceivedPaymentCallback, and parsePaymentOfMonth decodes such
 * replies. A scroll listener and a delayed runnable receive this activity.
 */
package com.daltabex.rqt.childactivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.PaymentOfMonth.PaymentOfMonth;
import com.daltabex.bean.PaymentPlan.Payment;
import com.daltabex.bean.PaymentPlan.PaymentPlan;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.DateUtil;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;
import com.way.util.BitmapUtil;
import com.way.util.LoadStateUtil;
import com.way.util.scrolview.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * 按月份展示回款计划
 * @see MyHorizontalScrollView
 *
 */
public class ReceivedPaymentActivity extends BaseActivity  implements View.OnClickListener{
	
	/** 返回按钮 */
	RelativeLayout backLayout;
	LinearLayout gallery;
	MyHorizontalScrollView horizontalScrollView;
	Payment payment;
	ListView listView;
	RelativeLayout rootLayout;
	/**
	 * 月份还款计划集合;<strong>有可能为null</strong>
	 */
	List<PaymentPlan> paymentPlans;
	/** 存放月份图片 */
	List<Bitmap> monthBitmaps;
	
	/**
	 * Created with the activity; onCreate uses it to post ReceivedPaymentHandlerRunnable.
	 */
	Handler handler=new ReceivedPaymentHandler(this);
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_received_payment);
		initViews();
		// Runs after initViews because it needs paymentPlans, gallery and monthBitmaps from there.
		buildMonthViews();
		if (LoadStateUtil.checkNetwork(
				getActivity(), rootLayout)) {
			// The request uses the due date at currentIndex, which initViews sets to the current
			// month when one matches.
			if ((paymentPlans != null) && (paymentPlans.size() > 0)) {
				//请求默认选择的月份（当前月）
				loadMonthPayment(paymentPlans.get(horizontalScrollView.currentIndex).getDue_date());
			}
		}
		// Posted one second later whether or not any plan or network was found.
		handler.postDelayed(new ReceivedPaymentHandlerRunnable(this), 1000);//延时1秒
	}

	/**
	 * 绑定控件,并初始化相应数据化
	 */
	public void initViews() {
		// A missing extra leaves payment and paymentPlans null, which this method and
		// buildMonthViews both treat as empty.
		payment = (Payment) getIntent().getSerializableExtra("payment");
		if (payment != null) {
			paymentPlans = payment.getResultObject();
		}
		horizontalScrollView = (MyHorizontalScrollView) findViewById(R.id.id_horizontalScrollView);
		gallery = (LinearLayout) findViewById(R.id.id_gallery);
		backLayout = (RelativeLayout) findViewById(R.id.img_back);
		backLayout.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listview);
		rootLayout = (RelativeLayout) findViewById(R.id.rl);
		monthBitmaps = new ArrayList<Bitmap>();
		if ((paymentPlans != null) && (paymentPlans.size() != 0)) {
			//设置图片切换监听器
			horizontalScrollView.setCurrentImageChangeListener(new ReceivedPaymentScrollListener(this));
			
			//以当前月份作为初始位置
			for (int i = 0; i < paymentPlans.size(); i++) {
				// The match is a plain string comparison, so due_date must use the same year-month
				// form as DateUtil.getCurrentYearMonth; if several entries match the last wins,
				// and with no match currentIndex keeps its prior value.
				String currentDateYearMonth=DateUtil.getCurrentYearMonth();
				String loadDateYearMonth = paymentPlans.get(i).getDue_date();
				
				if(currentDateYearMonth.equals(loadDateYearMonth)){
					horizontalScrollView.currentIndex = i;
				}
			}
		}else {
			// With an empty plan both this branch and buildMonthViews call showEmpty, so it runs
			// twice on start.
			LoadStateUtil.showEmpty(
				getActivity(), rootLayout);
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;

		default:
			break;
		}
	}
	
	/**
	 *    将每个月份的还款计划生成图片并加入到画廊中,
	 *    使用 {@link BitmapUtil#generateBitmap(android.content.Context, View)}
	 */
	public void buildMonthViews(){
		if ((paymentPlans == null) || (paymentPlans.size() == 0)) {
			LoadStateUtil.showEmpty(
					getActivity(), rootLayout);
		}else {
			for (int i = 0; i < paymentPlans.size(); i++) {
				View view=LayoutInflater.from(this).inflate(R.layout.received_payment_viewpager, null);
				TextView dateText=(TextView) view.findViewById(R.id.txt_month);
				TextView monthText=(TextView) view.findViewById(R.id.payment_money);
				TextView countText=(TextView)view.findViewById(R.id.count);
				dateText.setText(paymentPlans.get(i).getDue_date());
				monthText.setText(""+paymentPlans.get(i).getAmount());
				countText.setText(""+paymentPlans.get(i).getCount()); 
				//单独将这个View转为Bitmap
				Bitmap bitmap = BitmapUtil.generateBitmap(this, view);
				//加入到Bitmap集合中.方便将来使用
				monthBitmaps.add(bitmap);
				ImageView imageView = new ImageView(this);
				imageView.setImageBitmap(bitmap);
				//图片加入到包含Layout中
				gallery.addView(imageView);
			}
		}
	}
	
	/**
	 * 加载相应月份订单详情
	 * @param paymentDate
	 * 月份
	 */
	public void loadMonthPayment(String paymentDate) {

		Map<String, String> map = new HashMap<String, String>();
		// Each month request sends the stored user id together with that month's due date.
		map.put("userId", PreferenceStore.getUser().getUserId());
		map.put("paymentDate", paymentDate);

		// 请求该月份的回款详情
		FormPost.post(AppConfig.paymentPlanOfMonthUrl, map,
				new ReceivedPaymentCallback(this));
	}
	
	/**
	 * 将请求到的回调数据解析出来;
	 * @param content
	 * 服务端返回的原json型数据;
	 * @return {@link com.daltabex.bean.PaymentOfMonth.PaymentOfMonth PaymentOfMonth}
	 */
	public PaymentOfMonth parsePaymentOfMonth(String content) {
		// Returns null when Moshi throws on bad JSON, so callers have to handle a null result.
		PaymentOfMonth payment=null;
		Moshi moshi=new Moshi.Builder().build();
		JsonAdapter<PaymentOfMonth> jsonAdapter = moshi.adapter(PaymentOfMonth.class);
		try {
			payment = jsonAdapter.fromJson(content);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return payment;
	}
	
	
	 /**
	  * Does nothing beyond the base class; data loads only in onCreate.
	  */
	 @Override
	protected void onResume() {
		super.onResume();
		 
	}
	
	

}
