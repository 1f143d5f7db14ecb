/*
 * Draws a progress ring from a pale blue disc, a brighter wedge sweeping clockwise from the top by
 * arcAngle degrees, and a white centre disc that leaves a ring 10 dp thick. The diameter is size
 * times density pixels, where density is a scale set by initDefaults. Callers run initDefaults,
 * then setProgress or setProgressAgain, which turn a value out of max into an angle.
 */
package com.daltabex.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class MyProgressView extends View {

	private float density;
	private float arcAngle;
	private float max;
	/**
	 * With size 40 and initDefaults on a screen of density 2, density is 6 px and the diameter is
	 * 240 px.
	 */
	private float size = 40;




	public MyProgressView(Context context)

	{
		super(context);
		setWillNotDraw(false);
	}
	
	public MyProgressView(Context context,AttributeSet attrs)
	{
		super(context, attrs);
		setWillNotDraw(false);
	}


	public float getDensity() {
		return density;
	}

	public void setDensity(float density) {
		this.density = density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Paint paint = new Paint();
		
		// A negative angle skips the background disc, but the wedge and white centre are still
		// drawn.
		if (arcAngle >= 0) {
			paint.setColor(Color.argb(255, 225, 242, 252));
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			canvas.drawCircle(size * density / 2 , size * density / 2, size * density / 2, paint);
		}
		paint.setColor(Color.argb(255, 127, 205, 254));
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		canvas.drawArc(new RectF(0, 0, size * density, size * density),
				-90, arcAngle, true, paint);
		
		
		// 绘制白色圆 内部
		paint.setColor(Color.WHITE);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		canvas.drawCircle(size * density / 2 , size * density / 2,  size
				* density / 2 - dpToPx(getContext(), 10), paint);
		
		
	}
	
	
	public void initDefaults() {
		setDensity(dpToPx(getContext(), 3));
		setfMax(100);
	}
	
	public void setProgress(float process) {
		// max starts at 0, so initDefaults or setfMax must run first. With max 100, a value of 25
		// gives 25 / 100 * 360 = 90 degrees, a quarter ring. This method only stores the angle and
		// does not redraw.
		arcAngle = process / max * 360;
	}

	public void setProgressAgain(float process) {
		arcAngle = process / max * 360;
		postInvalidate();
	}
	


	public float getArcAngle() {
		return arcAngle;
	}

	public void setfArcNum(float arcAngle) {
		this.arcAngle = arcAngle;
	}

	public float getMax() {
		return max;
	}

	public void setfMax(float max) {
		this.max = max;
	}


	 public float dpToPx(Context c, float dp) {

	        Resources r = c.getResources();

	        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
	                dp,r.getDisplayMetrics());

	        return px;

	    }

}
