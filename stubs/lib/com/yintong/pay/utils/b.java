package com.yintong.pay.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stands in for the LianLian Pay demo's parameter sort: "k=v&k=v" in key order, empty values left
 * out.
 */
public class b {

    public static String a(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            if (entry.getValue() == null || entry.getValue().length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
