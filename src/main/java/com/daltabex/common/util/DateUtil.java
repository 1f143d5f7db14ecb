package com.daltabex.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

	/**
	 * @return 当前年月, 格式与回款计划的 due_date 相同, 如 "2015-10"
	 */
	public static String getCurrentYearMonth() {
		return new SimpleDateFormat("yyyy-MM").format(new Date());
	}
}
