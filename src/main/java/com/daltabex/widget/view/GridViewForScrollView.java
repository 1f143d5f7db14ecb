/*
 * A GridView that measures its full content height, so inside a scrolling parent it shows every
 * row instead of scrolling itself.
 */
package com.daltabex.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义GridView作用：解决和ScrollView嵌套问题
 *
 */
public class GridViewForScrollView extends GridView {
   
    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
   
    /**
     * 设置不滚动
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in its top two bits, so the size is shifted right by two to
        // fit the remaining 30 bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
   
}
