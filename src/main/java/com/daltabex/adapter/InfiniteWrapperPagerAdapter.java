/*
 * Presents a wrapped LoopImagePagerAdapter as a pager with Integer.MAX_VALUE pages, passing every
 * position straight to the wrapped getView, which maps it back onto a real image by modulo.
 */
package com.daltabex.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.way.util.viewpager.RecyclePagerAdapter;

public class InfiniteWrapperPagerAdapter extends RecyclePagerAdapter {
	private LoopImagePagerAdapter wrapped;

	public InfiniteWrapperPagerAdapter(LoopImagePagerAdapter wrapped) {
		this.wrapped = wrapped;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		return wrapped.getView(position, convertView, container);
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}
}
