/*
 * A ListView that watches its own scrolling and, when it comes to rest with the last item in view,
 * shows a footer and asks a LoadMoreListener for more data. onScroll records the position,
 * onScrollStateChanged decides, and isLoading blocks new requests until finishLoading removes the
 * footer.
 */
package com.daltabex.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.daltabex.register.R;

/**
 * 加载更多ListView
 *
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * 底部布局
	 */
	private View footerView;
	/**
	 * 加载更多事件接口
	 */
	private LoadMoreListener loadMoreListener;
	/**
	 * 是否正在加载
	 */
	private boolean isLoading;
	/**
	 * 判断是否还有更多数据
	 */
	private boolean hasMoreData;
	/**
	 * 最后可视的一个Item
	 */
	private int lastVisibleItem;
	/**
	 * 数据的总个数
	 */
	private int totalItemCount;
	
	public LoadMoreListView(Context context) {
		super(context);
		init(context);
		// New lists assume more data until setHasMoreData(false) is called.
		hasMoreData = true;
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		hasMoreData = true;
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
		hasMoreData = true;
	}

	/**
	 * 初始化
	 * @param context
	 */
	@SuppressLint("InflateParams")
	private void init(Context context) {
		// Inflated once here, then added on each load and removed by finishLoading.
		footerView = LayoutInflater.from(context).inflate(R.layout.footer_load_more, null, false);
		//注意这个监听放在FooterView后面
		setOnScrollListener(this);
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Index just past the last visible row. Example: first 20 with 10 visible gives 30, which
		// equals a total of 30, so the list is at its end.
		lastVisibleItem = firstVisibleItem + visibleItemCount;
		this.totalItemCount = totalItemCount;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Both fields start at 0, so an empty list that has not scrolled also counts as being at
		// its end. Once there is no more data, a toast appears each time the list comes to rest
		// there.
		if (totalItemCount == lastVisibleItem && scrollState == SCROLL_STATE_IDLE) {
			//未在更新中
			if (loadMoreListener != null && !isLoading) {
				if (hasMoreData) {
					// Set before the footer and callback, so another idle event cannot start a
					// second load; the listener must call finishLoading before the next one can
					// start.
					isLoading = true;
					addFooterView(footerView);
					loadMoreListener.onLoadMore();
				} else {
					Toast.makeText(getContext(), "无更多数据", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * 设置是否含有更多数据
	 * @param hasMoreData true:含有更多数据
	 */
	public void setHasMoreData(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
	}

	/**
	 * 设置加载更多事件监听接口
	 * @param loadMoreListener 加载更多事件监听接口
	 */
	public void setLoadMoreListen(LoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	/**
	 * 完成加载
	 */
	public void finishLoading() {
		removeFooterView(footerView);
		isLoading = false;
	}

	/**
	 * 加载更多事件监听接口
	 */
	public interface LoadMoreListener {
		
		/**
		 * 加载更多数据
		 */
		public void onLoadMore();
		
	}

}
