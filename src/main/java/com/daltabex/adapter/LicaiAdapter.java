/*
 * Renders investment project rows in listview_home, and opens a project when asked. getView
 * inflates a row or reuses one, and stores the row's holder in the shared viewhode field. It then
 * writes rate, award, period, minimum and balance texts. Finally it maps the numeric status to a
 * button label and to the red or gray styling done by red and gray. Those helpers, and showshengyu
 * and dissmissshengyu, act on whatever holder viewhode holds at that moment. goInvest picks a
 * native or web detail screen from an online config flag.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.bean.licaimodle.InvestList;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.daltabex.rqt.childactivity.DescriptionActivity;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财适配器
 */
public class LicaiAdapter extends BaseAdapter {
	Context context; // 上下文环境
	List<InvestList> listList; // 数据列表
	/**
	 * Defaults to an empty string, so the category.equals("5") checks are safe when the
	 * two-argument constructor is used.
	 */
	String category = "";
	/**
	 * Holds the holder of the row currently being bound. getView sets it before calling red, gray,
	 * showshengyu or dissmissshengyu, and those methods style that row only.
	 */
	LicaiHolder viewhode = null;
	List<Integer> list = new ArrayList<Integer>();
	final RQTApplication application = RQTApplication.getInstance();

	/**
	 * 初始化执行
	 * 
	 * @param context
	 * @param listList
	 */
	public LicaiAdapter(Context context, List<InvestList> listList) {
		this.context = context;
		this.listList = listList;
	}

	/**
	 * A category of "5" swaps the minimum-amount text and the project icon for their special
	 * variants in getView, red and gray.
	 */
	public LicaiAdapter(Context context, List<InvestList> listList,
			String category) {
		this.context = context;
		this.listList = listList;
		this.category = category;
	}

	/**
	 * 获取到数据长度
	 */
	@Override
	public int getCount() {
		return listList.size();
	}

	@Override
	public Object getItem(int position) {
		return listList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates and caches all views only for a new row. A reused row gets its holder back from
		// the tag, and every binding below then overwrites it.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_home, null);
			viewhode = new LicaiHolder();
			viewhode.titleText = (TextView) convertView
					.findViewById(R.id.text_home_title); // 项目标题
			viewhode.rateText = (TextView) convertView
					.findViewById(R.id.home_lv_rate); // 年化
			viewhode.awardText = (TextView) convertView
					.findViewById(R.id.home_lv_award); // 奖励
			viewhode.periodText = (TextView) convertView
					.findViewById(R.id.home_lv_period); // 期限
			viewhode.minNumText = (TextView) convertView
					.findViewById(R.id.home_lv_minnum);// 最小金额
			viewhode.progressBar = (ProgressBar) convertView
					.findViewById(R.id.home_lv_progressBar1); // 进度条
			viewhode.actionButton = (Button) convertView
					.findViewById(R.id.home_lv_button1); // 按钮
			viewhode.rowLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_listview); // 项目整一条
			viewhode.remainLabel = (TextView) convertView
					.findViewById(R.id.txt_sheng); // 余额标题
			viewhode.timerText = (TextView) convertView
					.findViewById(R.id.txt_timer); // 余额
			viewhode.hintText = (TextView) convertView
					.findViewById(R.id.textView8);
			viewhode.percentLabel = (TextView) convertView
					.findViewById(R.id.textView7);
			viewhode.fifthText = (TextView) convertView
					.findViewById(R.id.home_lv_txt5); // 单位
			viewhode.activityText = (TextView) convertView
					.findViewById(R.id.huodong); // 活动字眼
			viewhode.bfh0Text = (TextView) convertView
					.findViewById(R.id.bfh0); // 百分号
			viewhode.plusLabel = (TextView) convertView.findViewById(R.id.jia); // 加号
			viewhode.bfhText = (TextView) convertView.findViewById(R.id.bfh); // 百分号
			viewhode.iconImage = (ImageView) convertView.findViewById(R.id.icon); // icon
			viewhode.tagImage = (ImageView) convertView.findViewById(R.id.img_a);
			viewhode.countdownText = (TextView) convertView
					.findViewById(R.id.txt_daojishi); // 倒计时

			convertView.setTag(viewhode);
		} else {
			viewhode = (LicaiHolder) convertView.getTag();
		}

		InvestList investList = listList.get(position); // 获取当前行数的数据

		viewhode.titleText.setText(investList.getProjectName()); // 标题
		// The ".00" replacement has to run before ".0". For example, "8.00" becomes "8". With the
		// order reversed it would become "80".
		if (investList.getAward() != null) {
			String award = "" + investList.getAward();
			viewhode.awardText
					.setText(award.replace(".00", "").replace(".0", ""));// 奖励
		}
		// Everything below, including the status styling, runs only when a project type is
		// present. This is also why red and gray can call equals on it without a null check.
		if (investList.getProjectType() != null) {
			// Type "131" shows the lockup-period rate. Every other type shows the split loan rate,
			// trimmed the same way as the award.
			if (investList.getProjectType().equals("131")) {
				String rateString = "" + investList.getLockupPeriodRate();
				viewhode.rateText.setText(rateString.replace(".00", "")
						.replace(".0", ""));// 投资年化收益
			} else {
				String shouyiString = "" + investList.getLoanRate_split();
				viewhode.rateText.setText(shouyiString.replace(".00", "")
						.replace(".0", ""));// 投资年化收益
			}
			viewhode.periodText.setText("" + investList.getLoanPeriod()); // 项目期限
			// Category "5" replaces the minimum-investment text with a fixed label. Otherwise 100
			// shows as 100元起投.
			if (category.equals("5")) {
				viewhode.minNumText.setText("约标专享加息特权");
			} else {
				viewhode.minNumText.setText(investList.getProjectMinNum()
						+ "元起投");// 金额
			}
			viewhode.timerText.setText(investList.getFormatProjectBalance()
					+ "元"); // 余额
			viewhode.activityText.setText("" + investList.getBid_award_source());// 加息类别
			viewhode.fifthText.setText(investList.getUnit()); // 还款单位

			// The null test short-circuits before Double.valueOf is reached. When there is no
			// award or it parses to zero, the plus sign, percent sign, award and activity label
			// are all hidden. Any other value shows all four again, which resets recycled rows.
			if (investList.getAward() == null
					|| Double.valueOf(investList.getAward()) == 0) {
				viewhode.plusLabel.setVisibility(View.GONE);
				viewhode.bfhText.setVisibility(View.GONE);
				viewhode.awardText.setVisibility(View.GONE);
				viewhode.activityText.setVisibility(View.GONE);
			} else {
				viewhode.plusLabel.setVisibility(View.VISIBLE);
				viewhode.bfhText.setVisibility(View.VISIBLE);
				viewhode.awardText.setVisibility(View.VISIBLE);
				viewhode.activityText.setVisibility(View.VISIBLE);
			}

			// New listeners are made on every bind, so each one refers to the item now shown and
			// not to the one a recycled row held before.
			viewhode.rowLayout.setOnClickListener(new LicaiInvestClickListener(LicaiAdapter.this,investList));
			viewhode.actionButton.setOnClickListener(new LicaiInvestTapListener(
					LicaiAdapter.this,investList));

			if (investList.getStatus() != null) {
				// Integer.valueOf throws NumberFormatException for a non-numeric status. A status
				// outside the listed cases, such as 8, leaves the button text, colours and balance
				// visibility as they were. For example, status "2" shows the balance, sets the
				// button to 抢 at size 18 and applies red.
				switch (Integer.valueOf(investList.getStatus())) {
				case 2:
					showshengyu();
					viewhode.actionButton.setText("抢");
					viewhode.actionButton.setTextSize(18);
					red(investList);
					break;
				case 3:
				case 6:
					dissmissshengyu();
					viewhode.actionButton.setText("流标");
					viewhode.actionButton.setTextSize(13);
					gray(investList);
					break;
				case 4:
				case 5:
				case 12:
					dissmissshengyu();
					viewhode.actionButton.setText("回款中");
					viewhode.actionButton.setTextSize(13);
					gray(investList);
					break;
				case 7:
					dissmissshengyu();
					viewhode.actionButton.setText("已结清");
					viewhode.actionButton.setTextSize(13);
					gray(investList);
					break;
				case 9:
					dissmissshengyu();
					viewhode.actionButton.setText("敬请\n期待");
					viewhode.actionButton.setTextSize(14);
					red(investList);
					break;
				}
			}
		}
		return convertView;

	}

	/**
	 * Caches one row's views so that binding avoids findViewById after inflation. One instance is
	 * stored as each row's tag.
	 */
	class LicaiHolder {
		TextView titleText; // 标题
		TextView rateText; // 年化
		TextView awardText; // 奖励
		TextView periodText; // 期限
		TextView minNumText; // 最小起投
		TextView remainLabel; // 余额标题
		TextView timerText; // 余额
		TextView countdownText; // 倒计时
		TextView hintText;
		TextView percentLabel;
		TextView fifthText; // 单位
		TextView activityText; // 加息类别
		TextView bfh0Text; // %号
		TextView plusLabel; // +号
		TextView bfhText; // %号
		ProgressBar progressBar;
		Button actionButton;
		RelativeLayout rowLayout;
		ImageView iconImage; // 图标
		ImageView tagImage;
	}

	/**
	 * 灰色
	 */
	public void gray(InvestList investList) {

		// Greys the button, figures, progress bar and tag image for projects that can no longer be
		// invested in. It then picks a gray icon by project type.
		viewhode.actionButton
				.setBackgroundResource(R.drawable.shape_gray_circle);// 按钮底色
		viewhode.actionButton.setTextColor(Color.GRAY);// 按钮字色
		viewhode.rateText.setTextColor(Color.GRAY);// 百分比
		viewhode.awardText.setTextColor(Color.GRAY);// 奖励
		viewhode.periodText.setTextColor(Color.GRAY);// 期限
		viewhode.minNumText.setTextColor(Color.GRAY);// 起投
		viewhode.titleText.setTextColor(Color.GRAY);
		Drawable drawablegray = context.getResources().getDrawable(
				R.drawable.progressbar_drawable_gray);// 进度条
		viewhode.progressBar.setProgressDrawable(drawablegray);
		viewhode.percentLabel.setTextColor(Color.GRAY);
		viewhode.bfh0Text.setTextColor(Color.GRAY);// %
		viewhode.plusLabel.setTextColor(Color.GRAY);// +
		viewhode.bfhText.setTextColor(Color.GRAY);// %
		viewhode.tagImage.setImageResource(R.drawable.gray_a);
		viewhode.activityText.setBackgroundResource(R.drawable.finance_peizi_grey);

		// getProjectType is called without a null check. getView only calls this method inside its
		// non-null project type block.
		if (investList.getProjectType().equals("108")) {
			viewhode.iconImage.setImageResource(R.drawable.gray_zg);
		} else if (investList.getProjectType().equals("122")) {
			viewhode.iconImage.setImageResource(R.drawable.black_you);
		} else if (investList.getProjectType().equals("111")) {
			viewhode.iconImage.setImageResource(R.drawable.gray_xin);
		} else if (investList.getProjectType().equals("131")) {
			viewhode.iconImage.setImageResource(R.drawable.gray_wen);
		} else if (investList.getProjectType().equals("123")) {
			viewhode.iconImage.setImageResource(R.drawable.gray_zhi);
		} else {
			viewhode.iconImage.setImageResource(R.drawable.gray_db);
		}

		// Runs after the type switch, so category "5" always overrides the type icon.
		if (category.equals("5")) {
			viewhode.iconImage.setImageResource(R.drawable.gray_yue);
		}
	}

	/**
	 * 红色
	 */
	public void red(InvestList investList) {
		// Applies the active colour scheme. The title uses the gray_back colour while the figures
		// turn red. The project type then picks a coloured icon.
		viewhode.actionButton.setBackgroundResource(R.drawable.shape_circle);// 按钮底色
		viewhode.actionButton.setTextColor(Color.RED);// 按钮字色
		viewhode.rateText.setTextColor(Color.RED);// 百分比
		viewhode.awardText.setTextColor(Color.RED);// 奖励
		viewhode.titleText.setTextColor(context.getResources().getColor(
				R.color.gray_back));
		viewhode.periodText.setTextColor(Color.RED);// 期限
		Drawable drawablered = context.getResources().getDrawable(
				R.drawable.progressbar_drawable);// 进度条
		viewhode.progressBar.setProgressDrawable(drawablered);
		viewhode.percentLabel.setTextColor(Color.RED);
		viewhode.bfh0Text.setTextColor(Color.RED);// %
		viewhode.plusLabel.setTextColor(Color.RED);// +
		viewhode.bfhText.setTextColor(Color.RED);// %
		viewhode.tagImage.setImageResource(R.drawable.orange);
		viewhode.activityText.setBackgroundResource(R.drawable.finance_peizi);

		if (investList.getProjectType().equals("108")) {
			viewhode.iconImage.setImageResource(R.drawable.blue_zg);
		} else if (investList.getProjectType().equals("122")) {
			viewhode.iconImage.setImageResource(R.drawable.blue_you);
		} else if (investList.getProjectType().equals("111")) {
			viewhode.iconImage.setImageResource(R.drawable.red_xin);
		} else if (investList.getProjectType().equals("131")) {
			viewhode.iconImage.setImageResource(R.drawable.green_wen);
		} else if (investList.getProjectType().equals("123")) {
			viewhode.iconImage.setImageResource(R.drawable.lan_zhi);
		} else {
			viewhode.iconImage.setImageResource(R.drawable.green_db);
		}

		// Overrides the type-based icon for category "5", as gray does.
		if (category.equals("5")) {
			viewhode.iconImage.setImageResource(R.drawable.pink_yue);
		}
	}

	/**
	 * 抢的状态字眼
	 */
	public void showshengyu() {

		// Shows the remaining-balance label and value. This is used only for status 2.
		viewhode.remainLabel.setVisibility(View.VISIBLE);
		viewhode.timerText.setVisibility(View.VISIBLE);
	}

	/**
	 * 非抢的状态字眼，不显示
	 */
	public void dissmissshengyu() {
		// Hides the remaining balance for every other status that is handled.
		viewhode.remainLabel.setVisibility(View.GONE);
		viewhode.timerText.setVisibility(View.GONE);
	}

	/**
	 * 投资
	 */
	public void goInvest(InvestList investList) {
		// The webinvest online parameter decides the screen. "false" opens DescriptionActivity
		// with projectID in a bundle. "true" opens BaseWebViewActivity with the project page path
		// and id. Any other value starts nothing.
		String url = OnlineConfigAgent.getInstance().getConfigParams(context,
				"webinvest");
		if (url.equals("false")) {
			Intent intent = new Intent(context, DescriptionActivity.class);
			Bundle bundle = new Bundle();
			bundle.putCharSequence("projectID", investList.getProjectID());
			intent.putExtras(bundle);
			context.startActivity(intent);
		} else if (url.equals("true")) {
			Intent intent = new Intent(context, BaseWebViewActivity.class);
			intent.putExtra("url", "/project_other_content.jsp");
			intent.putExtra("id", investList.getProjectID());
			intent.putExtra("from_mark", "projectList");
			intent.putExtra("isTransfer", false);
			context.startActivity(intent);
		}
	}
}
