/*
 * Serves a fixed list of ImageViews as pager pages, mapping any position onto an image index by
 * modulo so the same views repeat. When infinite is set through the chainable setInfinite, the
 * page count becomes Integer.MAX_VALUE; otherwise it is the list size.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.way.util.viewpager.RecyclePagerAdapter;

import java.util.List;

public class LoopImagePagerAdapter extends RecyclePagerAdapter {
	private List<ImageView> images;
	private Context context;
	private int imageCount;
	private boolean infinite;

	public LoopImagePagerAdapter(Context context, List<ImageView> images) {
		this.context = context;
		this.images = images;
		this.imageCount = images.size();
		this.infinite = false;
	}

	@Override
	public int getCount() {
		return infinite ? Integer.MAX_VALUE : images.size();
	}

	/**
	 * @return Position of the image, from 0 to {@code imageCount} - 1
	 */
	private int toRealPosition(int position) {
		// Example: with 3 images, position 7 gives 7 % 3 = 1, the second image.
		int realPosition = position % imageCount;
		return realPosition;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		return images.get(toRealPosition(position));
	}

	public boolean isInfinite() {
		return infinite;
	}

	public LoopImagePagerAdapter setInfinite(boolean infinite) {
		this.infinite = infinite;
		return this;
	}
}
