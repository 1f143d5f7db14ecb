/*
 * Holds user-action type constants with one record method per type, each forwarding its context
 * and value to recordEvent. It also has a helper that turns off a view's over-scroll effect
 * through reflection.
 */
package com.daltabex.common.util;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class ViewUtil
{
	
	
	
	/**
	 * 用户行为类型
	 */
	
	// 访问店铺
	public static final String TYPE_TO_STORE = "to_store";
	
	// 加入购物车
	public static final String TYPE_ADD_CAR = "add_car";
	
	// 查看购物车
	public static final String TYPE_VIEW_CAR = "view_car";
	
	// 查看商品信息
	public static final String TYPE_VIEW_INFO = "view_info";
	
	// 查看活动描述信息
	public static final String TYPE_VIEW_DESC = "view_desc";

    /**
     * Each record wrapper differs only in the type constant it passes to recordEvent.
     */
    public static void recordToStore(final Context context, final String value) {
    	recordEvent(context, TYPE_TO_STORE, value);
    }
    
    public static void recordAddCar(final Context context, final String value) {
    	recordEvent(context, TYPE_ADD_CAR, value);
    }
    
    public static void recordViewCar(final Context context, final String value) {
    	recordEvent(context, TYPE_VIEW_CAR, value);
    }
    
    public static void recordViewInfo(final Context context, final String value) {
    	recordEvent(context, TYPE_VIEW_INFO, value);
    }
    
    public static void recordViewDesc(final Context context, final String value) {
    	recordEvent(context, TYPE_VIEW_DESC, value);
    }

    /**
     *         不同的行为通过 TD_TYPE 区分
     */
    public static void recordEvent(final Context context, final String TD_TYPE, final String value) {
		new HashMap<String, String>().put("type", value);
    }
	

	/**
	 * Disables the Over-Scroll feature.
	 * 
	 * @param view
	 *            GridView, ListView or ScrollView
	 */
    public static void disableOverScroll(final View view)
	{
			try
			{
				// The method is looked up by reflection, so on a platform without
				// setOverScrollMode the lookup throws NoSuchMethodException, which is caught
				// below, instead of failing to link.
				Method OverScrollMode = View.class.getMethod("setOverScrollMode", int.class);
				// getField searches public fields of the runtime class and its superclasses, so
				// the constant declared on View is found for any subclass; get ignores the
				// instance for a static field.
				Field ScROLL_MODE_NEVER = view.getClass().getField("OVER_SCROLL_NEVER");
				OverScrollMode.invoke(view, (Integer) ScROLL_MODE_NEVER.get(view));
			}

			catch (SecurityException e)
			{
				// Every reflective failure is only printed, leaving the over-scroll mode
				// unchanged. A null view still throws NullPointerException from getClass, which no
				// catch here handles.
				e.printStackTrace();
			}
			catch (NoSuchMethodException e)
			{
				e.printStackTrace();
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
			catch (NoSuchFieldException e)
			{
				e.printStackTrace();
			}
			catch (InvocationTargetException e)
			{
				e.printStackTrace();
			}
	}

}
