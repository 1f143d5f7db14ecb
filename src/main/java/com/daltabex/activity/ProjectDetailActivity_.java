/*
 * Subclass of ProjectDetailActivity that fills in the fields its parent uses. It reads the project
 * id and type from the Intent extras, inflates the project detail layout, binds every view field
 * by id and then calls the parent's init(). Control runs onCreate → extras read → parent onCreate
 * → setContentView → onViewChanged → init(), so init() sees both the extras and the views. The
 * nested builder writes the same extra keys and starts the screen from a Context, an Activity or
 * either kind of Fragment.
 */
package com.daltabex.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.register.R;
import com.daltabex.widget.view.CustomRadioGroup;
import com.daltabex.widget.view.LoadMoreListView;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProjectDetailActivity_ extends ProjectDetailActivity implements HasViews, OnViewChangedListener {
	/**
	 * Extra keys shared by the builder's with* methods and initListeners; changing one side breaks
	 * the hand-off.
	 */
	public static final String PROJECT_ID = "projectId";
	public static final String PROJECT_TYPE = "projectType";
	/**
	 * Collects the view-changed listeners registered while it is the current notifier and fires
	 * them after each setContentView.
	 */
	private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

	/**
	 * Choose the overload that matches the caller, so that startForResult can deliver the result
	 * to that fragment rather than to its activity.
	 */
	public static ProjectDetailActivity_.ProjectDetailIntentBuilder newIntent(Context context) {
		return new ProjectDetailActivity_.ProjectDetailIntentBuilder(context);
	}

	public static ProjectDetailActivity_.ProjectDetailIntentBuilder newIntent(Fragment fragment) {
		return new ProjectDetailActivity_.ProjectDetailIntentBuilder(fragment);
	}

	public static ProjectDetailActivity_.ProjectDetailIntentBuilder newIntent(android.support.v4.app.Fragment supportFragment) {
		return new ProjectDetailActivity_.ProjectDetailIntentBuilder(supportFragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Makes helper the current notifier so the registration in injectBundle lands here. The
		// previous notifier is restored after the parent's onCreate, so later registrations go
		// elsewhere.
		OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(helper);
		// Runs before the parent's onCreate, so projectId and projectType are already set when
		// that code executes.
		this.injectBundle(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousHelper);
		// Goes through the overridden setContentView, which fires onViewChanged; the views are
		// bound and init() runs at this point.
		setContentView(R.layout.activity_project_detail);
	}

	private void injectBundle(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		// Despite its name, initListeners only copies the extras into projectId and projectType.
		this.initListeners();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every setContentView variant notifies, so replacing the layout rebinds all fields.
		helper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		helper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		helper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void onViewChanged(HasViews arm1) {
		// A missing id leaves the field null, and a view of another type makes the cast throw
		// ClassCastException.
		titleView = (View) arm1.findViewById(R.id.view_title);
		topLayout = (LinearLayout) arm1.findViewById(R.id.ll_top);
		residualAmountDesc = (TextView) arm1.findViewById(R.id.tv_residual_amount_desc);
		contentContainer = (View) arm1.findViewById(R.id.content_container);
		detailContainer = (RelativeLayout) arm1.findViewById(R.id.detail_container);
		infoLayout = (View) arm1.findViewById(R.id.layout_info);
		detailLayout = (View) arm1.findViewById(R.id.layout_detail);
		riskControlLayout = (View) arm1.findViewById(R.id.layout_risk_control);
		investRecordList = (LoadMoreListView) arm1.findViewById(R.id.lv_invest_record);
		tabGroup = (CustomRadioGroup) arm1.findViewById(R.id.rbg_tab);
		shadeView = (View) arm1.findViewById(R.id.view_shade);
		bottomLayout = (LinearLayout) arm1.findViewById(R.id.ll_bottom);
		investMoneyInput = (EditText) arm1.findViewById(R.id.et_invest_money);
		investButton = (TextView) arm1.findViewById(R.id.tv_invest);
		couponTrigger = (CheckBox) arm1.findViewById(R.id.ckb_coupon_trigger);
		selectedCouponGrid = (GridView) arm1.findViewById(R.id.gv_selected_coupon);
		couponGroup = (LinearLayout) arm1.findViewById(R.id.ll_coupon_group);
		couponContainer = (LinearLayout) arm1.findViewById(R.id.ll_coupon_container);
		couponTip = (TextView) arm1.findViewById(R.id.tv_coupon_tip);
		couponList = (ListView) arm1.findViewById(R.id.lv_coupon);
		balanceText = (TextView) arm1.findViewById(R.id.tv_balance);
		anticipatedIncomeText = (TextView) arm1.findViewById(R.id.tv_anticipated_income);
		View rl_left = arm1.findViewById(R.id.rl_left);
		if (rl_left != null) {
			rl_left.setOnClickListener(new ProjectDetailViewClickListener(this));
		}
		// Called last, after every field above has been assigned.
		init();
	}

	private void initListeners() {
		Bundle extras_ = getIntent().getExtras();
		// If there are no extras or a key is missing, the field keeps its previous value; only
		// keys that are present overwrite it.
		if (extras_ != null) {
			if (extras_.containsKey(PROJECT_ID)) {
				projectId = extras_.getString(PROJECT_ID);
			}
			if (extras_.containsKey(PROJECT_TYPE)) {
				projectType = extras_.getString(PROJECT_TYPE);
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Re-reads the extras so a new Intent updates projectId and projectType; keys absent from
		// the new Intent keep their old values.
		initListeners();
	}

	public static class ProjectDetailIntentBuilder extends ActivityIntentBuilder<ProjectDetailActivity_.ProjectDetailIntentBuilder> {
		private Fragment fragment;
		private android.support.v4.app.Fragment supportFragment;

		public ProjectDetailIntentBuilder(Context context) {
			super(context, ProjectDetailActivity_.class);
		}

		public ProjectDetailIntentBuilder(Fragment fragment) {
			// getActivity() supplies the context, so the fragment must be attached when the
			// builder is created.
			super(fragment.getActivity(), ProjectDetailActivity_.class);
			this.fragment = fragment;
		}

		public ProjectDetailIntentBuilder(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), ProjectDetailActivity_.class);
			supportFragment = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Routing order is support fragment, then platform fragment, then an Activity context,
			// else a plain start. From an Application context the last branch runs and requestCode
			// is dropped.
			if (supportFragment != null) {
				supportFragment.startActivityForResult(intent, requestCode);
			} else if (fragment != null) {
				// The options-taking Fragment and Context calls exist only from API 16; older
				// devices start without lastOptions.
				if (Build.VERSION.SDK_INT >= 16) {
					fragment.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					fragment.startActivityForResult(intent, requestCode);
				}
			} else if (context instanceof Activity) {
				android.support.v4.app.ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
			} else {
				if (Build.VERSION.SDK_INT >= 16) {
					context.startActivity(intent, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
			return new PostActivityStarter(context);
		}

		/**
		 * The value is stored under PROJECT_ID, and withProjectType uses PROJECT_TYPE, so
		 * initListeners finds both.
		 */
		public ProjectDetailActivity_.ProjectDetailIntentBuilder withProjectId(String projectId) {
			return super.extra(PROJECT_ID, projectId);
		}

		public ProjectDetailActivity_.ProjectDetailIntentBuilder withProjectType(String projectType) {
			return super.extra(PROJECT_TYPE, projectType);
		}
	}
}
