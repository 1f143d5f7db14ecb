/*
 * Subclass that binds ProductsFragment's views and starts it. onCreate registers this fragment on
 * its own OnViewChangedNotifier, and onCreateView keeps or inflates the root view. onViewCreated
 * then fires that notifier, whose onViewChanged binds listView and refreshLayout and then runs
 * initViews. The builder creates this subclass with the caller's arguments.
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class ProductsFragment_
	extends ProductsFragment
	implements HasViews, OnViewChangedListener
{

	private View rootView4;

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
		return (rootView4 == null) ? null : rootView4.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView4 = super.onCreateView(inflater, container, savedInstanceState);
		// When the superclass chain returns no view, this inflates fragment_products without
		// attaching it to the container.
		if (rootView4 == null) {
			rootView4 = inflater.inflate(R.layout.fragment_products, container, false);
		}
		return rootView4;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView4 = null;
		// Both bound views are dropped with the hierarchy and bound again in the next
		// onViewChanged.
		listView = null;
		refreshLayout = null;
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

	public static ProductsFragmentBuilder createBuilder() {
		return new ProductsFragmentBuilder();
	}

	// binds the views once the layout is available
	@Override
	public void onViewChanged(HasViews hasViews) {
		// findViewById here searches rootView4, which onCreateView set before this callback.
		listView = ((LoadMoreListView) hasViews.findViewById(R.id.lv_products));
		refreshLayout = ((PtrClassicFrameLayout) hasViews.findViewById(R.id.refresh_view));
		// Both views must be bound before this call, because initViews configures refreshLayout
		// and listView first.
		initViews();
	}

	public static class ProductsFragmentBuilder
		extends
		FragmentBuilder<ProductsFragmentBuilder, ProductsFragment>
	{

		public ProductsFragment build() {
			ProductsFragment_ fragment_ = new ProductsFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

	}

}
