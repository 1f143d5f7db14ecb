/*
 * Subclass that binds MyTransferFragment's views and starts it. onCreate registers this fragment
 * on its own OnViewChangedNotifier, and onCreateView keeps or inflates the root view.
 * onViewCreated then fires the notifier, whose onViewChanged binds listView and runs initViews. A
 * builder creates this subclass with the caller's arguments.
 */
package com.daltabex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltabex.register.R;
import com.daltabex.widget.view.LoadMoreListView;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyTransferFragment_
	extends MyTransferFragment
	implements HasViews, OnViewChangedListener
{

	private View rootView3;

	private final OnViewChangedNotifier viewHelper_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// swap in this fragment's notifier while the state is restored
		OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper_);
		restoreSavedState(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousViewHelper);
	}

	@Override
	public View findViewById(int id) {
		return (rootView3 == null) ? null : rootView3.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView3 = super.onCreateView(inflater, container, savedInstanceState);
		// When the superclass chain returns no view, this inflates the fragment_myinvest layout
		// without attaching it to the container.
		if (rootView3 == null) {
			rootView3 = inflater.inflate(R.layout.fragment_myinvest, container, false);
		}
		return rootView3;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView3 = null;
		// listView is dropped with the view hierarchy and bound again in the next onViewChanged.
		listView = null;
	}

	private void restoreSavedState(Bundle savedInstanceState) {
		// This runs while viewHelper_ is the current notifier, so this fragment becomes the
		// listener that notifyViewChanged later calls.
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This triggers onViewChanged, and with it initViews and the first request, once for each
		// created view.
		viewHelper_.notifyViewChanged((HasViews) this);
	}

	public static MyTransferFragmentBuilder createBuilder() {
		return new MyTransferFragmentBuilder();
	}

	// binds the views once the layout is available
	@Override
	public void onViewChanged(HasViews hasViews) {
		// findViewById here searches rootView3, which onCreateView set before this callback.
		listView = ((LoadMoreListView) hasViews.findViewById(R.id.lv_products));
		initViews();
	}

	public static class MyTransferFragmentBuilder
		extends
		FragmentBuilder<MyTransferFragmentBuilder, MyTransferFragment>
	{

		public MyTransferFragment build() {
			MyTransferFragment_ fragment_ = new MyTransferFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

	}

}
