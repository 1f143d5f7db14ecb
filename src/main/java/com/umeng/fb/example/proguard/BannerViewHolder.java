package com.umeng.fb.example.proguard;

import android.content.Context;
import android.view.View;

/**
 * Shown implementations store the view from createView, so bindView must come after it.
 */
public interface BannerViewHolder<T> {

	/**
	 * 
	 * @param context
	 * @return 返回根布局
	 */
	View createView(Context context);

	/**
	 * 绑定数据
	 * 
	 * @param context
	 *            上下文
	 * @param position
	 *            数据位置
	 * @param data
	 *            实体数据
	 */
	void bindView(Context context, int position, T data);
}
