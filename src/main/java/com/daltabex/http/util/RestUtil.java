/*
 * Single shared helper whose tokenize adds the logged-in user's id under "userId" to a JSON
 * request body and returns that same object.
 */
package com.daltabex.http.util;

import com.daltabex.bean.model.User;
import com.daltabex.common.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the logged-in user's id to every JSON request body.
 */
public class RestUtil {
    private static final RestUtil instance = new RestUtil();

    public static RestUtil getInstance() {
        return instance;
    }

    public JSONObject tokenize(JSONObject json) throws JSONException {
        User user = PreferenceStore.getUser();
        if (user != null) {
            // With no stored user the body is returned unchanged; an existing "userId" key is
            // overwritten.
            json.put("userId", user.getUserId());
        }
        return json;
    }
}
