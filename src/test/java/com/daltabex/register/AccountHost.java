package com.daltabex.register;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.TextView;

import com.daltabex.common.util.PreferenceStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;

/** What the account job tests share: a logged-in seeded user, view access, the stand-in's view of accounts. */
public abstract class AccountHost extends AppHost {

    /** The seeded user 13800000001 (custody account open, card bound, balance 10000) is logged in. */
    static void loggedIn() {
        PreferenceStore.saveUser("13800000001", "abc12345", "13800000001", "10001");
    }

    /** Another seeded user (13800000002: custody account, no card; 13800000003: nothing opened) is logged in. */
    static void loggedInAs(String user) {
        PreferenceStore.saveUser(user, "abc12345", user, "1000" + user.charAt(user.length() - 1));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Waits until the activity starts the named screen, and gives its intent. */
    static Intent waitStarted(Activity a, Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = started(a);
            if (i != null && screen.getName().equals(i.getComponent().getClassName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // the field is further up
            }
        }
        throw new NoSuchFieldException(name);
    }

    static void waitField(Object o, String name) throws InterruptedException {
        waitFor(() -> {
            try {
                return field(o, name) != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The pager page (a fragment) whose argument key has the given value, once the pager made it. */
    static Fragment page(FragmentActivity a, String key, String value) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && value.equals(f.getArguments().getString(key)) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The rows a fragment's list adapter (its field "adapter") holds. */
    static int rows(Object fragment) throws Exception {
        return ((Adapter) field(fragment, "adapter")).getCount();
    }

    static void waitRows(Object fragment, int n) throws InterruptedException {
        waitFor(() -> {
            try {
                return rows(fragment) == n;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The dialog the user reads next; a ProgressDialog (an AlertDialog too) shown while the answer comes is not it. */
    static AlertDialog waitDialog() throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog d) {
        return String.valueOf(shadowOf(d).getMessage());
    }

    /** The stand-in's answer to an app API call (a JSON body, as Retrofit sends it) for a user. */
    static JSONObject api(String path, String userId, String json) throws Exception {
        JSONObject body = new JSONObject(json).put("userId", userId);
        return new JSONObject(http("http://www.lending-app.example/app/" + path, body.toString()))
                .getJSONObject("resultObject");
    }

    /** Plain HTTP as the WebView or a second device would do it; the body is form-encoded (or JSON). */
    static String http(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString("UTF-8");
        }
    }

    /** The server's view of a user's account (member/income): balance b, frozen, total… */
    static JSONObject account(String user) throws Exception {
        return new JSONObject(http("http://www.lending-app.example/app/controller/member/income", "u=" + user))
                .getJSONObject("resultObject");
    }

    static JSONObject custody(String user) throws Exception {
        return new JSONObject(http("http://www.lending-app.example/app/controller/ump/checkRegisterStatus",
                "u=" + user + "&p=abc12345")).getJSONObject("resultObject");
    }

    /**
     * The custody (payment) page in the screen's WebView, paid: the page is loaded as the WebView would, and
     * where it sends the browser on (its retUrl) is handed to the screen's WebViewClient.
     */
    static void payOnPage(Activity a, int webViewId) throws Exception {
        WebView web = a.findViewById(webViewId);
        ShadowWebView shadow = shadowOf(web);
        StandInServer.setPaidForTests(true);
        String html = http(shadow.getLastLoadedUrl(), null);
        Matcher m = Pattern.compile("location.href='([^']*)'").matcher(html);
        assertTrue(html, m.find());
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, m.group(1));
        idle();
    }
}
