/*
 * Subclass that hooks MyGiftFragment into the AndroidAnnotations view lifecycle. It keeps the view
 * returned by onCreateView so that findViewById searches it, fires its OnViewChangedNotifier once
 * the view exists, and offers a builder that creates this subclass with the caller's arguments.
 */
package com.daltabex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyGiftFragment_
	extends MyGiftFragment
	implements HasViews
{

	private View rootView2;

	private final OnViewChangedNotifier viewHelper_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// swap in this fragment's notifier while the state is restored
		OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper_);
		// The restore step is empty here, so nothing is registered on viewHelper_.
		restoreSavedState(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousViewHelper);
	}

	@Override
	public View findViewById(int id) {
		// Returns null before onCreateView and after onDestroyView, when rootView2 holds no view.
		return (rootView2 == null) ? null : rootView2.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView2 = super.onCreateView(inflater, container, savedInstanceState);
		return rootView2;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView2 = null;
	}

	private void restoreSavedState(Bundle savedInstanceState) {
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewHelper_.notifyViewChanged(this);
	}

	public static MyGiftFragmentBuilder createBuilder() {
		return new MyGiftFragmentBuilder();
	}

	public static class MyGiftFragmentBuilder
		extends
		FragmentBuilder<MyGiftFragmentBuilder, MyGiftFragment>
	{

		public MyGiftFragment build() {
			MyGiftFragment_ fragment_ = new MyGiftFragment_();
			// Setting the arguments is what lets MyGiftFragment.onCreate read giftType later.
			fragment_.setArguments(args);
			return fragment_;
		}

	}

}
