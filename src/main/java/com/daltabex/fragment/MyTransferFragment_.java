package com.daltabex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltabex.register.R;
import com.daltabex.widget.view.LoadMoreListView;
import com.umeng.fb.example.proguard.aqp;
import com.umeng.fb.example.proguard.arm;
import com.umeng.fb.example.proguard.arn;
import com.umeng.fb.example.proguard.aro;

/**
 * Binds listView once the view exists and then calls initViews, which sends the first request.
 */
public final class MyTransferFragment_
	extends MyTransferFragment
	implements arm, arn
{

	private View rootView3;

	private final aro viewHelper_ = new aro();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// swap in this fragment's notifier while the state is restored
		aro previousViewHelper = aro.a(viewHelper_);
		restoreSavedState(savedInstanceState);
		super.onCreate(savedInstanceState);
		aro.a(previousViewHelper);
	}

	@Override
	public View findViewById(int id) {
		// Null outside the span from onCreateView to onDestroyView.
		return (rootView3 == null) ? null : rootView3.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView3 = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView3 == null) {
			// Falls back to inflating fragment_myinvest when the superclass returns no view.
			rootView3 = inflater.inflate(R.layout.fragment_myinvest, container, false);
		}
		return rootView3;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView3 = null;
		// Cleared together with the root. Callbacks arriving after this point find listView null.
		listView = null;
	}

	private void restoreSavedState(Bundle savedInstanceState) {
		aro.a((arn) this);
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewHelper_.a((arm) this);
	}

	public static MyTransferFragmentBuilder createBuilder() {
		return new MyTransferFragmentBuilder();
	}

	// binds the views once the layout is available
	@Override
	public void a(arm hasViews) {
		listView = ((LoadMoreListView) hasViews.findViewById(R.id.lv_products));
		// initViews uses listView straight away, so the lookup must come first.
		initViews();
	}

	public static class MyTransferFragmentBuilder
		extends
		aqp
	{

		@Override
		public Object b() {
			return build();
		}

		/**
		 * Arguments set here are read by initViews through getArguments().
		 */
		public MyTransferFragment build() {
			MyTransferFragment_ fragment_ = new MyTransferFragment_();
			fragment_.setArguments(a);
			return fragment_;
		}

	}

}
