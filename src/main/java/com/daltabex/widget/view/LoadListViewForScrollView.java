/*
 * A LoadMoreListView that is measured at its full content height, so when nested in a scrolling
 * parent it lists every row at once.
 */
package com.daltabex.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 自定义ListView作用：解决和ScrollView嵌套问题
 *
 */
public class LoadListViewForScrollView extends LoadMoreListView {

    public LoadListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LoadListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置不滚动
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed on unchanged; only the height becomes a very large AT_MOST
        // limit.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
