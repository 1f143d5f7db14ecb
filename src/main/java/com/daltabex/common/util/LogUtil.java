/*
 * Thin wrapper over android.util.Log with error, warn, info, debug and verbose methods, each
 * offered with the shared tag, with a caller-supplied tag, or with a Throwable. Every method
 * checks the private enabled flag before logging. No method here assigns that flag, so its initial
 * value decides whether anything is logged.
 */
package com.daltabex.common.util;

import android.util.Log;

/**
 * 日志工具类
 * 
 */
public class LogUtil {

	/**
	 * 判断是否启用日志模式，如果要在产品上线后停用日志记录，则将此对象设置为false
	 */
	private static boolean enabled = true;

	/**
	 * 对所有的日志记录都是用相同的标签
	 */
	private static final String TAG = "ruiqianbao";

	public static void logError(String message) {
		if (enabled)
			Log.e(TAG, message);
	}

	/**
	 * Tag overloads replace the shared tag but still obey the enabled flag.
	 */
	public static void logError(String tag, String message) {
		if (enabled)
			Log.e(tag, message);
	}

	/**
	 * Throwable overloads use the exception's message as the log text and pass the throwable, so
	 * Log appends its stack trace; error also has a message-plus-throwable form.
	 */
	public static void logError(Throwable t) {
		if (enabled)
			Log.e(TAG, t.getMessage(), t);
	}

	public static void logError(String message, Throwable t) {
		if (enabled)
			Log.e(TAG, message, t);
	}

	public static void logWarn(String message) {
		if (enabled)
			Log.w(TAG, message);
	}

	public static void logWarn(String tag, String message) {
		if (enabled)
			Log.w(tag, message);
	}

	public static void logWarn(Throwable t) {
		if (enabled)
			Log.w(TAG, t.getMessage(), t);
	}

	public static void logInfo(String message) {
		if (enabled)
			Log.i(TAG, message);
	}

	public static void logInfo(String tag, String message) {
		if (enabled)
			Log.i(tag, message);
	}

	public static void logInfo(Throwable t) {
		if (enabled)
			Log.i(TAG, t.getMessage(), t);
	}

	public static void logDebug(String message) {
		if (enabled)
			Log.d(TAG, message);
	}

	public static void logDebug(String tag, String message) {
		if (enabled)
			Log.d(tag, message);
	}

	public static void logDebug(Throwable t) {
		if (enabled)
			Log.d(TAG, t.getMessage(), t);
	}

	public static void logVerbose(String message) {
		if (enabled)
			Log.v(TAG, message);
	}

	public static void logVerbose(String tag, String message) {
		if (enabled)
			Log.v(tag, message);
	}

	public static void logVerbose(Throwable t) {
		if (enabled)
			Log.v(TAG, t.getMessage(), t);
	}

}
