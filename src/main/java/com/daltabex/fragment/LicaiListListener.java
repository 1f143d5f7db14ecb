/*
 * Forwards the list view's pull-to-refresh and load-more gestures to the owning FragmentYb, which
 * schedules the actual loading.
 */
package com.daltabex.fragment;

import com.way.util.xlistview.XListView;

class LicaiListListener implements XListView.IXListViewListener {
	final FragmentYb fragment;

	LicaiListListener(FragmentYb yb){
		this.fragment = yb;
	}
	
	@Override
	public void onRefresh() {
		fragment.scheduleRefresh();
	}

	@Override
	public void onLoadMore() {
		fragment.scheduleLoadMore();
	}

}
