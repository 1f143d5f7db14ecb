/*
 * A RadioGroup that, outside the layout editor, calls a() on its afo helper at the start of each
 * measure pass and then measures as usual. Children inflated from XML get the nested LayoutParams,
 * which keep what afo.a returns for their attributes and return it from a().
 */
package com.daltabex.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.umeng.fb.example.proguard.afo;

/**
 * @Description: 自适应 RadioGroup
 */
public class AutoRadioGroup extends RadioGroup {
	private afo autoLayoutHelper = new afo(this);
	public AutoRadioGroup(Context context) {
		super(context);
	}

	public AutoRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Skipped in edit mode, so the layout editor preview measures as a plain RadioGroup;
		// otherwise the helper runs before super.onMeasure, not after it.
		if (!isInEditMode())
			autoLayoutHelper.a();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}


	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	public static class LayoutParams extends RadioGroup.LayoutParams implements afo.a
	{
		private com.zhy.autolayout.a autoLayoutInfo;

		public LayoutParams(Context c, AttributeSet attrs)
		{
			super(c, attrs);
			autoLayoutInfo = afo.a(c, attrs);
		}

		@Override
		public com.zhy.autolayout.a a() {
			return autoLayoutInfo;
		}

		/**
		 * Built without attributes, so autoLayoutInfo stays null and a() returns null; the copy
		 * constructors below behave the same way.
		 */
		public LayoutParams(int width, int height)
		{
			super(width, height);
		}

		public LayoutParams(ViewGroup.LayoutParams source)
		{
			super(source);
		}

		public LayoutParams(MarginLayoutParams source)
		{
			super(source);
		}
	}
}
