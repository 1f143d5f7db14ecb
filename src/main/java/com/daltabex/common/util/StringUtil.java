package com.daltabex.common.util;

import java.util.HashMap;
import java.util.Map;

public class StringUtil {
	public static String appName = "应用汇";
	/**
	 * 检查字符串是否为空
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 检查字符串是否是数字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNumeric(String str) {
		if (str == null)
			return false;
		int sz = str.length();
		for (int i = 0; i < sz; i++) {
			if (Character.isDigit(str.charAt(i)) == false) {
				return false;
			}
		}
		return true;
	}

	// 解析参数
	public static Map<String, String> parseQueryParams(String url) {
		Map<String, String> result = new HashMap<String, String>();

		int index = url.indexOf("?");
		if (index != -1) {
			String[] temp = url.substring(index + 1).split("&");
			if (temp.length != 0) {
				for (int i = 0; i < temp.length; ++i) {
					String[] temp1 = temp[i].split("=", 2);
					if (temp1.length >= 2) {
						result.put(temp1[0], temp1[1]);
					}
				}
			}
		}
		return result;
	}

	/**
	 * <p>
	 * Joins the elements of the provided <code>int[]</code> into a single String
	 * containing the provided elements.
	 * </p>
	 * 
	 * @param array
	 *            the input <code>int[]</code> to join together. null will
	 *            return null. 如果是null,返回null
	 * @param separator
	 *            the separator character to use
	 * @return the joined String, <code>null</code> if null array input
	 */
	public static String join(final int[] array) {
		return join(array, ",");
	}

	public static String join(final int[] array, final String separator) {
		// handle null, zero and one elements before building a buffer
		if (array == null) {
			return null;
		}
		// 数组长度为0时，返回空字符串
		if (array.length <= 0) {
			return "";
		}
		if (array.length == 1) {
			return array[0] + "";
		}
		final String str_separator = separator == null ? "" : separator;
		final StringBuilder buf = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			if (i > 0) {
				buf.append(str_separator);
			}
			buf.append(array[i]);
		}
		return buf.toString();
	}

	/**
	 * <p>
	 * Joins the elements of the provided <code>Object[]</code> into a single String
	 * containing the provided elements.
	 * </p>
	 * 
	 * @param array
	 *            the input <code>Object[]</code> to join together，null will
	 *            return null. 如果是null,返回null
	 * @param separator
	 *            the separator character to use
	 * @return the joined String, <code>null</code> if null array input
	 */
	public static String join(final Object[] array) {
		return join(array, ",");
	}

	public static String join(final Object[] array, final String separator) {
		// handle null and zero elements before building a buffer
		if (array == null) {
			return null;
		}
		// 数组长度为0时，返回空字符串
		if (array.length <= 0) {
			return "";
		}
		final String str_separator = separator == null ? "" : separator;
		final StringBuilder buf = new StringBuilder();
		boolean appended = false;
		for (int i = 0; i < array.length; i++) {
			final Object ui = array[i];
			if (ui == null) {
				continue;
			}
			if (appended) {
				buf.append(str_separator);
			}
			appended = true;
			buf.append(ui.toString());
		}
		return buf.length() > 0 ? buf.toString() : null;
	}
}
