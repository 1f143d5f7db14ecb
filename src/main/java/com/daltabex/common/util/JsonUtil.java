/*
 * Converts between JSON and objects with Gson, building a fresh Gson with the same date-format
 * setting on every call. It also hand-builds a JSON object string from a string map.
 */
package com.daltabex.common.util;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * json工具类
 * 
 */
public class JsonUtil {

	/**
	 * json -> bean
	 * 
	 * @param jsonStr
	 * @param class1
	 * @return
	 */
	public static <T> T fromJson(String jsonStr, Class<T> class1) {
		return new com.google.gson.GsonBuilder().setDateFormat(7).create().fromJson(jsonStr, class1);
	}

	public static <T> T fromJson(String jsonStr, Type type) {
		return new com.google.gson.GsonBuilder().setDateFormat(7).create().fromJson(jsonStr, type);
	}

	/**
	 * bean -> json
	 * 
	 * @param obj
	 * @return
	 */
	public static String toJson(Object obj) {
		return new com.google.gson.GsonBuilder().setDateFormat(7).create().toJson(obj);
	}

	/** 将map转化为json */
	public static String mapToString(Map<String, String> paramsMap) {
		// A null or empty map yields the text "null". Otherwise each key and value goes through
		// toJson, so {a=1} becomes {"a":"1"} once the trailing comma is cut.
		String param = "null";

		if (paramsMap != null && !paramsMap.isEmpty()) {
			param = "{";
			for (Object key : paramsMap.keySet()) {
				param += toJson(key) + ":" + toJson(paramsMap.get(key)) + ",";
			}
			param = param.substring(0, param.length() - 1) + "}";
		}
		return param;
	}
}
