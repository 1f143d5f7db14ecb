/*
 * Copies the entries of an Android Bundle into an org.json JSONObject, keeping only values that
 * are String, Boolean, Integer, Long or Double. The string form is simply that object serialized,
 * so both methods apply the same filtering.
 */
package com.daltabex.bridge.util;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

public class JSONUtil {

    public static JSONObject bundleToJSON(Bundle data) throws JSONException {
        JSONObject jsonData = new JSONObject();
        // A null or empty Bundle yields an empty object, which serializes to {}.
        if (data != null && !data.isEmpty()) {
            Set<String> keys = data.keySet();
            for (String key : keys) {
                Object value = data.get(key);
                // Any other value type, such as Float, arrays or nested Bundles, and null values
                // fail these checks and are dropped, so their keys are absent from the output.
                if (value instanceof String || value instanceof Boolean
                        || value instanceof Integer || value instanceof Long
                        || value instanceof Double) {
                    jsonData.put(key, value);
                }
            }
        }
        return jsonData;
    }

    public static String bundleToJSONString(Bundle data) throws JSONException {
        JSONObject json = bundleToJSON(data);
        return json.toString();
    }
}
