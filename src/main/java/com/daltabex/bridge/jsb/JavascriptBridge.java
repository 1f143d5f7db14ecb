package com.daltabex.bridge.jsb;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets the page's JavaScript call Java functions by name:
 * {@code JavascriptBridge.call("name", "{...json arguments...}")} runs the function registered under
 * that name (on the WebView's JavaScript thread) and returns its result as a string.
 */
public class JavascriptBridge {

    /** The name the bridge object has in the page's window. */
    public static final String JS_NAME = "JavascriptBridge";

    private final Map<String, Function> functions = new HashMap<String, Function>();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public JavascriptBridge(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, JS_NAME);
    }

    public void addJavaMethod(String name, Function function) {
        functions.put(name, function);
    }

    /**
     * Called from JavaScript. Returns null for a name nothing is registered under.
     */
    @JavascriptInterface
    public String call(String name, String json) throws JSONException {
        Function function = functions.get(name);
        if (function == null) {
            return null;
        }
        Object result = function.execute(TextUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json));
        return result == null ? null : result.toString();
    }

    /**
     * A Java function the page can call.
     */
    public interface Function {
        Object execute(JSONObject json);
    }
}
