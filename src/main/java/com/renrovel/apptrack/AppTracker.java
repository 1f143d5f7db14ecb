package com.renrovel.apptrack;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;

/**
 *
 * Class which contains the functions about app tracking data.
 *
 */

public class AppTracker {

    /*****************static field********************* **/

    private static String appOpenUrl = "";
    private static String clickUrl = "";
    private static String errorUrl = "";
    private static String recoUrl = "";

    /**
     * Held around every use of test.db in this class.
     */
    public static Object dbLock = new Object();

    private static boolean showLog = false;
    private static boolean storeRequest = false;
    private static boolean tableCreated = false;

    /**
     * androidIdPending: the first id setter wins. openCountPending: countAppOpen may send.
     * pairingValid: false after the first onResume/onPause pairing error.
     */
    private static boolean androidIdPending = true;
    private static boolean openCountPending = true;
    private static boolean pairingValid = true;

    private static int logIndex = 1;
    private static int clickIndex = 1;
    /**
     * While pairing holds, this equals the sum of the counts in activityResumeCounts.
     */
    private static int resumeDepth = 0;
    private static int maxOpenHistory = 10;
    private static int maxAndroidIdHistory = 2;

    private static String visitorId = "-";
    private static String cpuInfoParam = "-";

    /**
     * Times are in seconds. openTime stays 0 until loadMonitorInfo reads or creates the monitor
     * file.
     */
    private static long firstOpenTime = 0l;
    private static long previousOpenTime = 0l;
    private static long openTime = 0l; // Open Timestamp of current visit
    private static long currentTime = 0l; // Timestamp per request
    private static long pauseTime = 0l;
    private static long maxOpenCount = 10l;
    private static long maxClickCount = 50l;
    private static long openIntervalMillis = 30 * 1000l;

    private static String appVersion = "-";
    private static String appVersionHistory = "";
    private static String channel = "-";
    private static String androidId = "-";
    private static String androidIdMd5 = "-";
    private static String androidIdMd5History = "";
    private static String sysParam = "-";
    private static String lastPage = "-";

    private static int skuIndex = 1; // index of sku params
    private static int orderIndex = 1; // index of order params
    private static StringBuffer skuBuffer = new StringBuffer(""); // buffer of sku params
    private static StringBuffer orderBuffer = new StringBuffer(""); // buffer of order params

    private static Context appContext = null;
    private static TelephonyManager telephonyManager = null;
    private static Random random = new Random();
    private static HashMap<String, Integer> activityResumeCounts = new HashMap<String, Integer>();
    private static HashMap<String, String> sysParams = new HashMap<String, String>();
    private static HashMap<String, String> extraParams = new HashMap<String, String>();

    /**
     *
     * Controls whether the debugging information is displayed in logcat.
     * The default value is false.
     *
     * @param isShow
     *            <font color="red"><b>true</b></font> the debugging information will be displayed<br/>
     *            <font color="red"><b>false</b></font> the debugging information will not be displayed
     */
    public static void setShowLog(boolean isShow) {

        showLog = isShow;

        log("i", "setShowLog\t\t" + isShow);
    }

    /**
     *
     * Sets whether the request urls are stored in the local database test.db.
     * The default value is false. This method is for debugging only.<br/><br/>
     * To view the storage location:<br/>
     * <pre>
     * adb pull /data/data/{$package}/databases/test.db
     * </pre>
     * View data table:
     * <pre>
     * adb shell
     * sqlite3 /data/data/{$package}/databases/test.db
     * select * from logurl
     * </pre>
     *
     * @param store
     *            <font color="red"><b>true</b></font> store the request urls in the database<br/>
     *            <font color="red"><b>false</b></font> not to store http request data
     */
    public static void setStoreRequest(boolean store) {

        storeRequest = store;

        log("i", "setStoreRequest\t\t" + store);
    }

    /**
     *
     * Extracts the trace parameters from the url the app was opened with,
     * the values are reported with the following requests.
     *
     * @param url
     *            url carrying the ozaid and/or ozsuid parameters
     *
     *            base on the rule:
     *            <p>
     *            1. If ozsuid is present, ozsuid and ozaid are used and ozadtype=1 <br/>
     *            2. Otherwise, if ozaid is present, ozaid is used and ozadtype=2
     *            </p>
     */
    public static void setOpenUrl(String url) {

        log("i", "setOpenUrl\t\t" + url);

        // Previous trace values are removed first, so a url without them clears the old ones.
        sysParams.remove("ozaid");
        sysParams.remove("ozat");
        sysParams.remove("ozsuid");
        sysParams.remove("ozadtype");

        String ozaid = getQueryParam(url, "ozaid");
        String ozsuid = getQueryParam(url, "ozsuid");

        // An ozsuid of a single character is treated as absent.
        if (ozsuid != null && ozsuid.length() > 1) {
            setOzSysParamKV("ozadtype", "1");
            setOzSysParamKV("ozsuid", ozsuid);
            setOzaid(ozaid);
        } else {
            if (ozaid != null) {
                setOzaid(ozaid);
                setOzSysParamKV("ozadtype", "2");
            }
        }
    }

    /**
     *
     * Sets the user's unique identification code; its MD5 hash is kept as well. <br/>
     * Note: The method must be called before countAppOpen, only the first call takes effect.
     *
     * @param android_id
     *            Android ID
     */
    public static void setAndroidId(String android_id) {

        log("i", "setAndroidId\t\t" + android_id);

        if (openCountPending) {

            // androidIdPending is consumed by the first call of either id setter, even one
            // rejected for an empty argument, so later calls are ignored.
            if (androidIdPending) {

                if (android_id != null && !"".equals(android_id)) {
                    androidId = urlEncode(android_id).replaceAll("\\+", "%20");
                    // The MD5 is taken of the raw id, not of its encoded form.
                    androidIdMd5 = Hasher.md5(android_id);
                }
                else {
                    log("e", "Function setAndroidId's arg \"android_id\" can't be null or ''!");
                }

                androidIdPending = false;
            }
        }
        else {
            log("e", "Function setAndroidId should be used before countOpen!");
        }
    }

    /**
     *
     * Sets the already MD5-hashed unique identifier of the visitor.<br/>
     * Note: The method must be called before countAppOpen, only the first call takes effect.
     *
     * @param md5
     *            the unique identifier hashed with MD5
     */
    public static void setAndroidIdMD5(String md5) {

        log("i", "setAndroidIdMD5\t\t" + md5);

        if (openCountPending) {

            if (androidIdPending) {

                if (md5 != null && !"".equals(md5)) {
                    androidIdMd5 = urlEncode(md5).replaceAll("\\+", "%20");
                }
                else {
                    log("e", "Function setAndroidIdMD5 arg \"androidIdMD5\" can't be null or ''!");
                }

                androidIdPending = false;
            }
        }
        else {
            log("e", "Function setAndroidIdMD5 should be used before countOpen!");
        }
    }

    /**
     *
     * Method for setting the version number to be reported.
     *
     * @param version
     *            Report version number
     */
    public static void setOzAppVer(String version) {

        log("i", "setOzAppVer\t\t" + version);

        if (!"".equals(version)) {
            appVersion = urlEncode(version).replaceAll("\\+", "%20");
        }
    }

    /**
     *
     * Method for setting the channel to be reported.
     *
     * @param channel
     *            Report channel
     */
    public static void setOzChannel(String channel) {

        log("i", "setOzChannel\t\t" + channel);

        if (channel != null && !"".equals(channel)) {
            AppTracker.channel = urlEncode(channel).replaceAll("\\+", "%20");
        }
    }

    /**
     *
     * Method for setting the open source to be reported (ozopensrc).
     *
     * @param location
     *            Reported source
     */
    public static void setOzSource(String location) {

        log("i", "setOzSource\t\t" + location);

        if (location != null && !"".equals(location)) {

            // Encoded here and again in setOzSysParamKV.
            setOzSysParamKV("ozopensrc", urlEncode(location).replaceAll("\\+", "%20"));
        }
    }

    /**
     *
     * Sets the trace id (ozaid) together with the current time (ozat).
     *
     * @param ozaidStr
     *            the trace id, "-" is used when empty
     */
    public static void setOzaid(String ozaidStr) {

        log("i", "setOzaid\t\t" + ozaidStr);

        // The value is encoded here and again in setOzSysParamKV. ozat is the time of this call in
        // seconds.
        ozaidStr = urlEncode(ozaidStr == null || ozaidStr.length() == 0 ? "-" : ozaidStr)
                .replaceAll("\\+", "%20");
        setOzSysParamKV("ozaid", ozaidStr);
        setOzSysParamKV("ozat", (System.currentTimeMillis() / 1000) + "");
    }

    /**
     *
     * Key-value pairs of arbitrary extension. <br/>
     * The key-value pairs are only sent with the next request and then cleared.
     *
     * @param key
     *            key value for the parameter name, in the request key-value
     *            pairs will be displayed in the form key=value
     * @param val
     *            arbitrary parameter value can be Chinese or other
     */
    public static void setOzprmKV(String key, String val) {

        log("i", "setOzprmKV\t\t" + key + "\t\t" + val);

        if (key != null && !"".equals(key)) {
            key = urlEncode(key).replaceAll("\\+", "%20");
        }

        if (val != null && !"".equals(val)) {
            val = urlEncode(val).replaceAll("\\+", "%20");
        }
        // Null or empty keys and values are stored as given; a null is later written as "null".
        extraParams.put(key, val);
    }

    /**
     *
     * Key-value pairs of arbitrary extension to the system parameters. <br/>
     * The key-value pairs are sent with every following request.
     *
     * @param key
     *            key value for the parameter name, in the request key-value
     *            pairs will be displayed in the form key=value
     * @param val
     *            arbitrary parameter value can be Chinese or other
     */
    public static void setOzSysParamKV(String key, String val) {

        log("i", "setOzSysParamKV\t\t" + key + "\t\t" + val);

        if (key != null && !"".equals(key)) {
            key = urlEncode(key).replaceAll("\\+", "%20");
        }

        if (val != null && !"".equals(val)) {
            val = urlEncode(val).replaceAll("\\+", "%20");
        }

        // A call with the same key replaces the earlier value. Entries persist for all later
        // requests; only setOpenUrl removes any.
        sysParams.put(key, val);
    }

    /**
     *
     * Embedded system parameters, can customize the required key-value pairs. <br/>
     * They are sent with every following request.
     *
     * @param str
     *            embedded system parameters
     */
    public static void setOzSysPara(String str) {

        log("i", "setOzSysPara\t\t" + str);

        if (!"".equals(str)) {
            // Appended unencoded, as given, after the key-value pairs of every request.
            sysParam = str;
        }
    }

    /**
     *
     * Adds a product (SKU) to be reported. Before calling setOrder the method
     * can be invoked multiple times; setOrder joins all the added products
     * into one string.
     *
     * @param map
     *            key is the product attribute name, the value is the product
     *            attribute value
     */
    public static void setSku(Map<String, String> map) {

        StringBuffer sb = new StringBuffer("");

        Entry<String, String> itemEntry = null;

        // The update clause appends the entry fetched in the body, giving "&k=encoded(v)" per
        // entry, in the map's iteration order.
        for (Iterator<Entry<String, String>> ite = map.entrySet().iterator(); ite.hasNext(); sb
                .append("&").append(itemEntry.getKey()).append("=").append(urlEncode(itemEntry
                .getValue()))) {
            itemEntry = ite.next();
        }

        // For example, {id=42} makes "&sp_sku1=%26id%3D42". The index grows until setOrder or
        // countView resets it.
        skuBuffer.append("&sp_sku").append(skuIndex).append("=")
                .append(urlEncode(sb.toString()));
        log("i", "setSku\t\t" + skuBuffer);
        skuIndex++;
    }

    /**
     *
     * Sets an order to be reported with the next countView. <br/>
     * The method must be invoked after the method of setSku.
     *
     * @param map
     *            key for the merchandise number and amount of products purchased
     *            and other major attributes
     */
    public static void setOrder(Map<String, String> map) {

        StringBuffer sb = new StringBuffer("");

        Entry<String, String> itemEntry = null;

        for (Iterator<Entry<String, String>> ite = map.entrySet().iterator(); ite.hasNext(); sb
                .append("&").append(itemEntry.getKey()).append("=").append(urlEncode(itemEntry
                .getValue()))) {
            itemEntry = ite.next();
        }

        // The current SKUs are nested as skulist and encoded once more, and then the whole order
        // is encoded again into sp_orderN. Without a prior setSku, skulist is empty.
        sb.append("&skulist=").append(urlEncode(skuBuffer.toString()));
        orderBuffer.append("&sp_order").append(orderIndex).append("=")
                .append(urlEncode(sb.toString()));
        orderIndex++;
        log("i", "setOrder\t\t" + orderBuffer);
        // SKUs belong to one order, so the next setSku starts again at sp_sku1.
        resetSkus();
    }

    /**
     *
     * Adds the JavaScript interface "oa_AppTrack" to the WebView.
     *
     * @param webView
     *            H5 WebView object to be added
     */
    public static void initWebView(WebView webView) {

        log("i", "initWebView\t\t" + webView);

        // Pages loaded in this WebView reach JsBridge under the name oa_AppTrack.
        webView.addJavascriptInterface(new JsBridge(), "oa_AppTrack");
    }

    /**
     *
     * Requests the recommended products and fills them into the result.
     *
     * @param recoResult    recommended products, the results will be filled in
     * @param handler       <font color="red"><b>null</b></font> the request runs on the calling thread<br/>
     *                      <font color="red"><b>!null</b></font> the request runs on a new thread and
     *                      a message is sent to the handler when done
     */
    public static void initRecoProducts(RecoResult recoResult, Handler handler) {

        log("i", "initRecoProducts\t\t" + recoResult + "\t\t" + handler);

        if (recoResult == null) {
            log("e", "Param recoResult can not be null");
        }

        // With no handler, the request, including its network I/O, runs on the calling thread.
        if (handler == null) {
            requestRecoProducts(handler, recoResult);
        }
        else {
            new RecoThread(handler, recoResult).start();
        }
    }

    /**
     *
     * Sets the time the app must stay in the background before returning
     * counts as a new open, the default is 30 seconds.
     *
     * @param second
     *            time interval in seconds
     */
    public static void setOpenIntervalSecond(long second) {

        log("i", "setOpenIntervalSecond\t\t" + second);

        // For example, 60 gives 60000 ms.
        openIntervalMillis = second * 1000;
    }

    /**
     *
     * To be called from onResume, used for counting the return from the
     * background to the foreground. <br/>
     * Note: Each onResume call must have a corresponding onPause call.
     * @param activity
     *            When invoked, the invocation of the Activity.this
     */
    public static void onResume(Activity activity) {

        log("i", "onResume\t\t" + activity);

        // resumeDepth counts all resumes not yet paused, and activityResumeCounts holds the same
        // count per activity class. Once pairingValid is false it stays false for the process, and
        // both methods then only clear the map.
        if (pairingValid) {

            String className = activity.getClass().getName();
            Integer count = activityResumeCounts.get(className);
            // More than maxOpenCount (10) resumes of one class without matching pauses only logs a
            // warning.
            if (count != null && count > maxOpenCount) {
                log("w", "You may not use onResume and onPause in pairs at " + className);
            }

            // A zero depth with classes still in the map means the two counts have drifted apart.
            // This is reported once through countError, which only sends after countAppOpen, and
            // pair tracking stops.
            if (resumeDepth == 0 && activityResumeCounts.size() > 0) {
                Throwable newError = new SZ_AppTrackException(
                        "You don't use onResume and onPause in pairs!");
                countError(Thread.currentThread(), newError);
                pairingValid = false;
            }
            else {

                // Returning after staying in the background longer than the
                // open interval counts as a new app open
                if (resumeDepth == 0 && activityResumeCounts.size() == 0 && pauseTime > 0
                        && System.currentTimeMillis() - pauseTime > openIntervalMillis) {
                    // pauseTime is nonzero only when the last onPause emptied the map, so this
                    // fires only on a return from full background. With the default of 30000 ms, a
                    // 31-second absence counts as a new open. Re-arming openCountPending lets
                    // countAppOpen send again.
                    openCountPending = true;
                    countAppOpen(activity);
                }

                if (count == null) {
                    activityResumeCounts.put(className, 1);
                }
                else {
                    activityResumeCounts.put(className, ++count);
                }

                resumeDepth++;
                // Cleared so that a later resume without a full pause in between cannot count
                // another open.
                pauseTime = 0;
                log("i", "onResume : " + activity.getClass().getName());
            }
        }
        else {
            activityResumeCounts.clear();
            log("e", "You don't use onResume and onPause in pairs!");
        }
    }

    /**
     *
     * To be called from onPause, used for counting the change from foreground
     * to background.
     * Note: Each onResume call must have a corresponding onPause call.
     *
     * @param activity
     *            When invoked, the invocation of the Activity.this
     */
    public static void onPause(Activity activity) {

        log("i", "onPause\t\t" + activity);

        if (pairingValid) {

            String className = activity.getClass().getName();
            Integer count = activityResumeCounts.get(className);
            // A pause for a class with no open resume is a pairing error. It is reported and
            // disables pairing from then on.
            if (count != null && count > 0) {

                if (count > 1) {
                    activityResumeCounts.put(className, --count);
                }
                else {
                    activityResumeCounts.remove(className);
                }

                resumeDepth--;

                // Only the pause that ends the last resumed activity starts the background timer.
                if (activityResumeCounts.size() == 0 && resumeDepth == 0)
                    pauseTime = System.currentTimeMillis();
                log("i", "onPause : " + className);
            }
            else {
                Throwable newError = new SZ_AppTrackException(
                        "You don't use onResume and onPause in pairs at " + className);
                countError(Thread.currentThread(), newError);
                pairingValid = false;
            }

        }
        else {
            activityResumeCounts.clear();
            log("e", "You don't use onResume and onPause in pairs!");
        }

    }

    /**
     *
     * Counts an app open; initializes the visitor information.
     *
     * @param activity When invoked, the invocation of the Activity.this
     */
    public static void countAppOpen(Activity activity) {

        log("i", "countAppOpen\t\t" + activity);

        try {

            // openCountPending makes this send at most once per open, and onResume re-arms it
            // after a long stay in the background. setAndroidId and setAndroidIdMD5 take effect
            // only while it is true.
            if (openCountPending) {

                String appOpenBuffer = "";

                if (activity != null) {

                    synchronized (AppTracker.class) {

                        // This must run before the parameters are built, because it sets
                        // currentTime, openTime, visitorId and the histories they read.
                        initActivityInfo(activity);

                        // The field order is visitor id, request time, previous session time, open
                        // time, first open time, page ("-" for an open), system params, base
                        // params and ozprm. countView uses the same order; countClick puts
                        // clickIndex first and the click tag after the page.
                        StringBuffer buffer = new StringBuffer(appOpenUrl + "?");

                        // generate request parameters
                        buffer.append(visitorId).append("&" + currentTime).append(
                                "&" + swapSessionTime(currentTime)).append("&" + openTime).append(
                                "&" + firstOpenTime).append("&" + encodeOrDash("-")).append(
                                "&" + buildSystemParam()).append("&" + buildBaseParams(null))
                                .append("&" + buildOzPrm("", ""));
                        appOpenBuffer = buffer.toString();

                        openCountPending = false;
                    }
                }
                else {
                    log("e", "Please init SZ_AppTrack with the param \"Activity\"");
                    // Thrown only to reach the catch below, which logs it. No exception leaves the
                    // count methods.
                    throw new RuntimeException();
                }

                sendRequest(appOpenBuffer);
            }
        } catch (Exception e) {
            log("e", e.getMessage());
            StackTraceElement[] ste = e.getStackTrace();
            for (int i = 0; i < ste.length; i++)
                log("e", "\tat " + ste[i].toString() + "\r\n");
        }
    }

    /**
     *
     * A basic method of counting the page access records.
     *
     * @param page
     *            the name of the current page
     * @param pageParams
     *            title of the current page
     * @param embeddedParams
     *            embedded system parameters
     */
    public static void countView(String page, String pageParams, String embeddedParams) {

        log("i", "countView\t\t" + page + "\t\t" + pageParams + "\t\t" + embeddedParams);
        try {
            // openTime stays 0 until loadMonitorInfo succeeds, so no view, click or error is
            // reported before countAppOpen.
            if (openTime != 0l) {
                String url = "";

                synchronized (AppTracker.class) {

                    currentTime = System.currentTimeMillis() / 1000;// Current time
                    // Pending orders from setOrder are sent in the ozprm of this view.
                    embeddedParams = (embeddedParams != null && !embeddedParams.equals("")) ? embeddedParams + "&" + orderBuffer.toString() : orderBuffer.toString();

                    StringBuffer buffer = new StringBuffer(appOpenUrl + "?");

                    // generate request parameters
                    buffer.append(visitorId).append("&" + currentTime).append("&" + swapSessionTime(currentTime)).append(
                            "&" + openTime).append("&" + firstOpenTime).append(
                            "&" + encodeOrDash(page)).append("&" + buildSystemParam()).append(
                            "&" + buildBaseParams(null)).append(
                            "&" + buildOzPrm(embeddedParams, pageParams));
                    url = buffer.toString();
                    // Remembered so that a later countError can name the page it happened on.
                    lastPage = page;

                    // Restart the click counter for the new page
                    clickIndex = 1;
                }

                sendRequest(url);
            } else {
                log("e", "Please init SZ_AppTrack with the method \"countAppOpen\"");
                throw new RuntimeException();
            }
        }
        catch (Exception e) {
            log("e", e.getMessage());
            StackTraceElement[] ste = e.getStackTrace();
            for (int i = 0; i < ste.length; i++)
                log("e", "\tat " + ste[i].toString() + "\r\n");
        }
        // This runs after the try, so SKUs and orders are dropped even when no request was sent.
        resetOrders();
    }

    /**
     * Basic click event statistics of the method.
     *
     * @param page            the name of the current page
     * @param pageTitle       title of the current page
     * @param embeddedParams  embedded system parameters
     * @param clickTag        click tag of 6 elements separated by '*', missing ones
     *                        are filled with app_tag, 0, 0, -, -
     * @param action          click parameters
     */
    public static void countClick(String page, String pageTitle, String embeddedParams, String clickTag, String action) {

        log("i", "countClick\t\t" + page + "\t\t" + pageTitle + "\t\t" + clickTag + "\t\t" + embeddedParams);

        try {
            if (openTime != 0l) {
                String url = "";

                synchronized (AppTracker.class) {

                    currentTime = System.currentTimeMillis() / 1000;// Current time
                    // At most maxClickCount (50) clicks per page build a url; past that, url stays
                    // "". clickIndex is also the first field, numbering the clicks on the page
                    // from 1 to 50. countView and countError restart it.
                    StringBuffer buffer = new StringBuffer(clickUrl + "?");

                    // max clickIndex for this page
                    if (clickIndex <= maxClickCount) {
                        buffer.append(clickIndex++).append("&" + visitorId).append(
                                "&" + currentTime)
                                .append("&" + swapSessionTime(currentTime)).append("&" + openTime)
                                .append("&" + firstOpenTime).append("&" + encodeOrDash(page))
                                .append("&" + normalizeClickInfo(clickTag)).append(
                                "&" + buildSystemParam()).append(
                                "&" + buildBaseParams(action)).append(
                                "&" + buildOzPrm(embeddedParams, pageTitle));
                        url = buffer.toString();
                        lastPage = page;
                    }
                }
                sendRequest(url);
            } else {
                log("e", "Please init SZ_AppTrack with the method \"countAppOpen\"");
                throw new RuntimeException();
            }
        } catch (Exception e) {
            log("e", e.getMessage());
            StackTraceElement[] ste = e.getStackTrace();
            for (int i = 0; i < ste.length; i++)
                log("e", "\tat " + ste[i].toString() + "\r\n");
        }
    }

    /**
     * Reports an error with its message, type and stack trace,
     * e.g. from an UncaughtExceptionHandler.
     *
     * @param thread
     *            the thread the error occurred in
     * @param throwable
     *            the error object (can not be null)
     */
    public static void countError(Thread thread, Throwable throwable) {

        log("i", "countError\t\t" + thread + "\t\t" + throwable);

        try {
            // The error request names lastPage, the page of the last view or click.
            if (openTime != 0l) {
                String url = "";

                synchronized (AppTracker.class) {

                    currentTime = System.currentTimeMillis() / 1000;// Current time
                    StringBuffer buffer = new StringBuffer(errorUrl + "?");

                    // generate request parameters
                    buffer.append(visitorId).append("&" + currentTime).append(
                            "&" + swapSessionTime(currentTime)).append("&" + openTime).append(
                            "&" + firstOpenTime).append("&" + encodeOrDash(lastPage)).append(
                            "&" + buildSystemParam()).append("&" + buildBaseParams(null))
                            .append("&" + buildErrorParams(thread, throwable));
                    url = buffer.toString();

                    // Restart the click counter
                    clickIndex = 1;
                }

                sendRequest(url);
            } else {
                log("e", "Please init SZ_AppTrack with the method \"countAppOpen\"");
                throw new RuntimeException();
            }
        } catch (Exception e) {
            log("e", e.getMessage());
            StackTraceElement[] ste = e.getStackTrace();
            for (int i = 0; i < ste.length; i++)
                log("e", "\tat " + ste[i].toString() + "\r\n");
        }
    }

    /**
     *
     * Sets the url of the open interface<br/>
     *
     * @param url
     *            open interface url
     */
    protected static void setOpenRequestUrl(String url) {
        // A literal "+" in the configured url is sent as %2B.
        appOpenUrl = url.replaceAll("\\+", "%2B");
    }

    /**
     *
     * Sets the url of the click interface<br/>
     *
     * @param url
     *            click interface url
     */
    protected static void setClickRequestUrl(String url) {
        clickUrl = url.replaceAll("\\+", "%2B");
    }

    /**
     *
     * Sets the url of the error interface<br/>
     *
     * @param url
     *            error interface url
     */
    protected static void setErrorRequestUrl(String url) {
        errorUrl = url.replaceAll("\\+", "%2B");
    }

    /**
     *
     * Sets the url of the reco products interface<br/>
     *
     * @param url
     *            reco products interface url
     */
    protected static void setRecoRequestUrl(String url) {
        recoUrl = url.replaceAll("\\+", "%2B");
    }

    private static void initActivityInfo(Activity activity) {
        loadMonitorInfo(activity);
        loadDeviceInfo(activity);
    }

    /**
     * Loads or creates monitor_SZ.txt, which has three lines: "visitorId&firstOpenTime&openTime",
     * then the app version history, then the MD5 id history. Each history is an "&"-joined list of
     * "value|time[|time]" entries. Every open rewrites the file with the new openTime, and the
     * next open reads it back as previousOpenTime. Errors are logged and leave the fields as they
     * were.
     */
    @SuppressWarnings("resource")
    private static void loadMonitorInfo(Activity activity) {
        try {
            appContext = activity.getApplicationContext();
            if (appContext != null) {
                currentTime = System.currentTimeMillis();
                File monitorFile = appContext.getFileStreamPath("monitor_SZ.txt");
                if (!monitorFile.exists()) {
                    if (monitorFile.createNewFile()) {
                        // Times are kept in seconds minus one. For example, currentTime
                        // 1700000000500 ms gives 1699999999 for both firstOpenTime and openTime.
                        firstOpenTime = (currentTime / 1000) - 1;
                        openTime = (currentTime / 1000) - 1;
                        // For example, currentTime 1700000000500 gives "u" + the hex of
                        // 1700000000500000 + "." + a number from 0 to 999.
                        visitorId = "u" + Long.toHexString(currentTime * 1000l) + "."
                                + random.nextInt(1000);

                        if (appVersion != null && !appVersion.equals("-"))
                            appVersionHistory = appVersion + "|" + openTime;
                        if (androidIdMd5 != null && !androidIdMd5.equals("-"))
                            androidIdMd5History = androidIdMd5 + "|" + openTime;

                        BufferedWriter bwMonitor = new BufferedWriter(
                                new FileWriter(monitorFile));
                        bwMonitor.write(visitorId + "&" + firstOpenTime + "&" + openTime + "\n"
                                + appVersionHistory + "\n" + androidIdMd5History);
                        bwMonitor.flush();
                        bwMonitor.close();
                    }
                } else {
                    BufferedReader brMonitor = new BufferedReader(new FileReader(monitorFile));
                    String monitorInfo = brMonitor.readLine();
                    if (monitorInfo != null && !"".equals(monitorInfo)) {
                        String[] arrMonitorInfo = monitorInfo.split("&");
                        visitorId = arrMonitorInfo[0];
                        firstOpenTime = Long.parseLong(arrMonitorInfo[1]);
                        if (arrMonitorInfo.length >= 3)
                            previousOpenTime = Long.parseLong(arrMonitorInfo[2]);
                        // The fields of line one are [0] the visitor id, [1] the first open and
                        // [2] the open time written on the last run, which becomes
                        // previousOpenTime (ozlot). A two-field line leaves previousOpenTime
                        // unchanged.
                        openTime = (currentTime / 1000) - 1;
                    }

                    appVersionHistory = brMonitor.readLine();
                    if (appVersionHistory != null && !"".equals(appVersionHistory)) {
                        String[] arrVersionHistory = appVersionHistory.split("&");
                        String[] arrLastVersion = arrVersionHistory[arrVersionHistory.length - 1].split("\\|");
                        if (appVersion != null && !appVersion.equals("-")
                                && !appVersion.equals(arrLastVersion[0])) {
                            // This keeps at most maxOpenHistory entries. With 10 stored, start =
                            // 10 - 10 + 1 = 1, so entries 1..9 survive and the new one makes 10
                            // again.
                            if (arrVersionHistory.length >= maxOpenHistory) {
                                int index = arrVersionHistory.length;
                                int start = index - maxOpenHistory + 1;
                                String snapshot = arrVersionHistory[start];
                                for (int i = start + 1; i < index; i++)
                                    snapshot += "&" + arrVersionHistory[i];
                                appVersionHistory = snapshot;
                            }

                            // The "|" + openTime closes the last stored entry, so a replaced
                            // version reads "1.0|t0|t1" and the new one reads "1.1|t1".
                            // split("\\|")[0] still yields the version name.
                            appVersionHistory += "|" + openTime + "&" + appVersion + "|" + openTime;
                        }
                    }
                    else if (appVersion != null && !appVersion.equals("-")) {
                        // When there is no stored history, the version is recorded as starting at
                        // firstOpenTime, not at this open.
                        appVersionHistory = appVersion + "|" + firstOpenTime;
                    }

                    androidIdMd5History = brMonitor.readLine();
                    if (androidIdMd5History == null)
                        androidIdMd5History = "";
                    if (androidIdMd5History != null && !"".equals(androidIdMd5History)) {
                        String[] arrAndroidIdMd5History = androidIdMd5History.split("&");
                        String[] arrLastAndroidId = arrAndroidIdMd5History[arrAndroidIdMd5History.length - 1].split("\\|");
                        if (androidIdMd5 != null && !androidIdMd5.equals("-")) {
                            if (!androidIdMd5.equals(arrLastAndroidId[0])) {
                                // Because maxAndroidIdHistory is 2, start = index - 1, so only the
                                // last stored id is kept before the new one is appended.
                                if (arrAndroidIdMd5History.length >= maxAndroidIdHistory) {
                                    int index = arrAndroidIdMd5History.length;
                                    int start = index - maxAndroidIdHistory + 1;
                                    String snapshot = arrAndroidIdMd5History[start];
                                    for (int i = start + 1; i < index; i++)
                                        snapshot += "&" + arrAndroidIdMd5History[i];
                                    androidIdMd5History = snapshot;
                                }

                                androidIdMd5History += "|" + openTime + "&" + androidIdMd5 + "|" + openTime;
                            }
                        } else {
                            // When no id was set this run, the last stored MD5 is reported as
                            // cusvid, while androidId (ozandogid) stays "-".
                            androidIdMd5 = arrLastAndroidId[0];
                        }
                    }
                    else if (androidIdMd5 != null && !androidIdMd5.equals("-")) {
                        androidIdMd5History = androidIdMd5 + "|" + openTime;
                    }

                    brMonitor.close();

                    BufferedWriter bwMonitor = new BufferedWriter(
                            new FileWriter(monitorFile));
                    bwMonitor.write(visitorId + "&" + firstOpenTime + "&" + openTime + "\n"
                            + appVersionHistory + "\n" + androidIdMd5History);
                    bwMonitor.flush();
                    bwMonitor.close();
                }
                // Converted to seconds minus one so that the open request carries the same value
                // as openTime.
                currentTime = (currentTime / 1000) - 1;
            }
        } catch (Exception e) {
            log("e", e.getMessage());
            StackTraceElement[] ste = e.getStackTrace();
            for (int i = 0; i < ste.length; i++)
                log("e", "\tat " + ste[i].toString() + "\r\n");
        }
    }

    /**
     * Stores the given time as the session time and returns the previously stored one.
     */
    @SuppressWarnings("resource")
    private static long swapSessionTime(long currentTime) {
        // Returns 0 on the first call, when the file is empty, and when appContext is not set yet.
        // The value written is whatever the caller passes, which is seconds for every caller here.
        // The lock nests inside the callers' lock on AppTracker.class; Java monitors are
        // reentrant, so this does not block.
        long lastSessionTime = 0l;
        try {
            if (appContext != null) {
                synchronized (AppTracker.class) {
                    File sessionFile = appContext.getFileStreamPath("SESSION_INFO.txt");
                    if (!sessionFile.exists()) {
                        sessionFile.createNewFile();
                    } else {
                        BufferedReader brSession = new BufferedReader(new FileReader(sessionFile));
                        String getsstr = brSession.readLine();
                        if (getsstr != null)
                            lastSessionTime = Long.parseLong(getsstr);
                        else
                            lastSessionTime = 0;
                        brSession.close();
                    }

                    if (sessionFile.exists()) {
                        BufferedWriter bwSession = new BufferedWriter(new FileWriter(sessionFile));
                        bwSession.write(currentTime + "");
                        bwSession.flush();
                        bwSession.close();
                    }
                }
            }
        } catch (Exception e) {
            log("e", e.getMessage());
            StackTraceElement[] ste = e.getStackTrace();
            for (int i = 0; i < ste.length; i++)
                log("e", "\tat " + ste[i].toString() + "\r\n");
            // A failed write still returns the value read before it.
            return lastSessionTime;
        }
        return lastSessionTime;
    }

    /**
     *
     * Stores the request url in the database with status 0.
     *
     * @param url
     *            http request url
     */
    public static void insertRequestUrl(String url) {

        if (storeRequest) {

            synchronized (dbLock) {
                SQLiteDatabase db = appContext.openOrCreateDatabase("test.db",
                        Context.MODE_PRIVATE, null);

                // tableCreated avoids repeating CREATE within a process, and "if not exists"
                // covers a database left over from an earlier run.
                if (!tableCreated) {
                    db.execSQL("create table if not exists logurl (id integer primary key autoincrement, url varchar, status integer)");
                    tableCreated = true;
                }

                // Status 0 marks a request without a recorded response code; updateRequestStatus
                // later sets the code.
                db.execSQL("INSERT INTO logurl VALUES (NULL, ?, 0)", new Object[]{url});

                db.close();
            }
        }
    }

    /**
     *
     * Updates the status code of the stored request url.
     *
     * @param url
     *            http request url
     * @param statusCode
     *            http request status codes
     */
    public static void updateRequestStatus(String url, long statusCode) {

        if (storeRequest) {

            synchronized (dbLock) {
                SQLiteDatabase db = appContext.openOrCreateDatabase("test.db",
                        Context.MODE_PRIVATE, null);

                if (!tableCreated) {
                    db.execSQL("create table if not exists logurl (id integer primary key autoincrement, url varchar, status integer)");
                    tableCreated = true;
                }

                ContentValues values = new ContentValues();
                values.put("status", statusCode);
                // Matches by url, so every stored row with the same url gets the code.
                db.update("logurl", values, "url=?", new String[]{url});

                db.close();
            }
        }
    }

    /**
     * Logs the count, then "id status url" per row, at warn level, so the output appears even with
     * showLog false. It uses the activity's context, so it works before countAppOpen.
     */
    public static void printStoredRequests(Activity activity) {

        synchronized (dbLock) {
            SQLiteDatabase db = activity.openOrCreateDatabase("test.db", Context.MODE_PRIVATE,
                    null);

            if (!tableCreated) {
                db.execSQL("create table if not exists logurl (id integer primary key autoincrement, url varchar, status integer)");
                tableCreated = true;
            }

            Cursor cursor = db.rawQuery("select count(*) from logurl", null);
            for (; cursor.moveToNext(); log("w", "The number of requests is:  " + cursor
                    .getInt(0)))
                ;
            cursor.close();

            cursor = db.rawQuery("select * from logurl", null);
            for (; cursor.moveToNext(); log("w", cursor.getInt(0) + "\t" + cursor.getLong(2)
                    + "\t" + cursor.getString(1)))
                ;
            cursor.close();

            db.close();
        }
    }

    private static void loadDeviceInfo(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The longer side comes first. For example, 1080x1920 in either orientation gives
        // "1920*1080".
        String size = "";
        if (dm.heightPixels > dm.widthPixels)
            size = dm.heightPixels + "*" + dm.widthPixels;
        else
            size = dm.widthPixels + "*" + dm.heightPixels;

        StringBuffer sb = new StringBuffer("");
        File f = new File("/proc/cpuinfo");
        try {
            if (f.exists() && f.canRead()) {
                FileReader fr = new FileReader(f);
                BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
                boolean isFirst = true;
                // Reading stops at the first "Hardware" or "model name" line
                while (true) {
                    String str = localBufferedReader.readLine();
                    if (str != null) {
                        // Only the first "Processor" line is kept.
                        if (str.startsWith("Processor") && isFirst) {
                            sb.append(str.replaceAll("[\\s]+", " "));
                            isFirst = false;
                        }

                        if (str.startsWith("Hardware")) {
                            sb.append(" " + str.replaceAll("[\\s]+", " "));
                        } else if (str.startsWith("model name")) {
                            sb.append(str.replaceAll("[\\s]+", " "));
                        } else {
                            continue;
                        }
                    }
                    // Reached at end of file or after the first "Hardware" or "model name" line.
                    localBufferedReader.close();
                    break;
                }
            }
        } catch (Exception e) {
            log("e", e.getMessage());
            StackTraceElement[] ste = e.getStackTrace();
            for (int i = 0; i < ste.length; i++)
                log("e", "\tat " + ste[i].toString() + "\r\n");
        }
        // Computed on each countAppOpen and reused by buildSystemParam for every request.
        cpuInfoParam = "&cinfo=" + urlEncode(sb.toString()) + "&ozscr=" + size;
    }

    private static String buildSystemParam() {
        String phoneBrand = Build.BRAND + " " + Build.MODEL;
        String osver = "Android " + Build.VERSION.RELEASE;
        String type = getNetworkType();
        telephonyManager = (TelephonyManager) appContext
                .getSystemService(android.content.Context.TELEPHONY_SERVICE);
        // The operator's numeric code (MCC+MNC).
        String operatorName = telephonyManager.getNetworkOperator();

        // cinfo is already encoded, so it is encoded twice once this whole string is encoded
        // below.
        String sysbuffer = cpuInfoParam + "&ozos=" + osver
                + "&oznt=" + type + "&ozno=" + operatorName
                + "&ozmt=" + phoneBrand;
        return urlEncode(sysbuffer);
    }

    private static void sendRequest(String eventURL) {

        log("i", "requestURL\t\t" + eventURL);

        new RequestThread(eventURL).start();
    }

    private static String getNetworkType() {

        String netType = "";
        ConnectivityManager connMgr = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            netType = networkInfo.getTypeName();
        }
        // "-" when there is no active network.
        if (netType == null || "".equals(netType)) {
            netType = "-";
        }
        return netType;

    }

    private static String buildBaseParams(String action) {

        StringBuffer url = new StringBuffer();

        url.append("&sdkver=160412");
        // logIndex numbers every request built in this process from 1, incremented at the end of
        // this method.
        url.append("&logIdx=" + logIndex);
        url.append("&cusvid=" + androidIdMd5);
        url.append("&ozandogid=" + androidId);
        url.append("&ozav=" + appVersion);
        url.append("&ozverhis=" + urlEncode(appVersionHistory));
        url.append("&ozcvhis=" + urlEncode(androidIdMd5History));
        url.append("&ozch=" + channel);
        url.append("&ozlot=" + previousOpenTime);

        if (action != null && !"".equals(action)) {
            url.append("&ozClickPrm=" + urlEncode(action));
        }

        for (String ozKey : sysParams.keySet())
            url.append("&" + ozKey + "=" + sysParams.get(ozKey));
        url.append("&" + sysParam);
        logIndex += 1;

        // The whole block is encoded once more, so values set through setOzSysParamKV arrive
        // encoded twice.
        return urlEncode(url.toString());
    }

    private static String buildOzPrm(String key, String value) {

        // The layout is the embedded params (orders included), then "&oatitle=" + title ("-" when
        // empty), then the one-shot extra params. A leading "&" is added when key lacks one.
        StringBuffer url = new StringBuffer(key == null ? "" : key);

        if (value == null || "".equals(value)) {
            value = "-";
        }
        if (key == null || "".equals(key)) {
            key = "";
        }

        url.append("&oatitle=" + value);

        // Append the extra parameters; they are sent with this request only
        for (String extraKey : extraParams.keySet()) {
            url.append("&" + extraKey + "=" + extraParams.get(extraKey));
        }
        // Cleared here, so setOzprmKV values go only with the next open, view or click. Error
        // requests build no ozprm, so extras survive them.
        extraParams.clear();

        if (key.startsWith("&") || "".equals(key)) {
            return "ozprm=" + urlEncode(url.toString());
        }
        else {
            return "ozprm=" + urlEncode("&" + url.toString());
        }
    }

    private static String encodeOrDash(String value) {
        value = (value == null || "".equals(value)) ? "-" : value;
        return urlEncode(value);
    }

    private static String normalizeClickInfo(String elementName) {

        if (elementName != null && !"".equals(elementName)) {
            // With fewer than six "*" parts, the whole default tail is appended, not just the
            // missing parts: "a*b" becomes "a*b*app_tag*0*0*-*-", with seven parts. Null or empty
            // gives the six-part default.
            int len = elementName.split("\\*").length;
            if (len < 6)
                elementName += "*app_tag*0*0*-*-";
        }
        else {
            elementName = "-*app_tag*0*0*-*-";
        }

        return urlEncode(elementName);
    }

    /**
     * Returns the raw, undecoded value of key, or null when absent. It splits on "?" and "&", so a
     * bare query string works too. When the key repeats, the last occurrence wins.
     */
    private static String getQueryParam(String url, String key) {
        String result = null;
        key = key + "=";
        String[] arr = url.split("\\?");
        for (int i = 0; i < arr.length; i++) {
            String[] parts = arr[i].split("&");
            for (int j = 0; j < parts.length; j++) {
                if (parts[j].startsWith(key)) {
                    result = parts[j].substring(key.length());
                }
            }
        }
        return result;

    }

    private static String buildErrorParams(Thread thread, Throwable throwable) {

        StringBuffer url = new StringBuffer();
        StringBuffer errorBuffer = new StringBuffer();

        StackTraceElement[] ste = throwable.getStackTrace();

        for (int i = 0; i < ste.length; i++)
            errorBuffer.append("\tat ").append(ste[i].toString()).append("\r\n");

        url.append("&ozerrmsg=").append(encodeOrDash(throwable.getMessage()));
        url.append("&ozerrtype=").append(urlEncode(throwable.getClass().getName()));
        url.append("&ozerrstack=").append(urlEncode(errorBuffer.toString()));

        return urlEncode(url.toString());
    }

    private static void resetSkus() {
        skuBuffer = new StringBuffer("");
        skuIndex = 1;
    }

    private static void resetOrders() {
        resetSkus();
        orderBuffer = new StringBuffer("");
        orderIndex = 1;
    }

    /**
     * The response is one line parsed as a query string; status and res_s must both be 1.
     * Everything after "res_v=" is "key=v1,v2&key=..." and becomes one RecoItem per pair. A
     * missing status or res_s makes parseInt throw, which is logged, and the handler gets no
     * message.
     */
    static void requestRecoProducts(Handler handler, RecoResult recoResult) {

        try {

            long ozvt = new Date().getTime() / 1000;

            String ozpid = "-";

            if (recoResult.productIds != null) {
                for (int i = 0; i < recoResult.productIds.length; i++) {
                    // The ids are joined with ","; with a null or empty array ozpid stays "-".
                    ozpid = (i == 0) ? recoResult.productIds[i] : (ozpid + "," + recoResult.productIds[i]);
                }
            }

            URL url = new URL(recoUrl + "?ozvt=" + ozvt + "&ozrt=" + recoResult.recoType + "&ozpid="
                    + ozpid + "&ozrpnum=" + recoResult.productNum + "&ozuid=" + recoResult.userId
                    + "&ozvid=" + visitorId);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            try {

            String line = in.readLine();

            if (line != null) {

                String status = getQueryParam(line, "status");
                String res_s = getQueryParam(line, "res_s");

                recoResult.status = Integer.parseInt(status);
                recoResult.resultStatus = Integer.parseInt(res_s);

                if (recoResult.status == 1 && recoResult.resultStatus == 1) {

                    int start = line.indexOf("res_v=");
                    String res_v = line.substring(start + 6);

                    String[] arrRes_v = res_v.split("&");
                    for (int i = 0; i < arrRes_v.length; i++) {

                        RecoItem recoItem = new RecoItem();

                        String[] kv = arrRes_v[i].split("=");
                        recoItem.key = kv[0];

                        String[] val = kv[1].split(",");
                        for (int j = 0; j < val.length; j++) {
                            recoItem.values.add(val[j]);
                        }

                        recoResult.items.add(recoItem);
                    }
                }

                // The message is empty and is sent whatever the status, so the handler learns only
                // that the request finished.
                if (handler != null)
                    handler.sendMessage(new Message());
            }

            } finally {
                in.close();
                conn.disconnect();
            }

        } catch (Exception e) {
            log("e", e.getMessage());
            StackTraceElement[] ste = e.getStackTrace();
            for (int i = 0; i < ste.length; i++)
                log("e", "\tat " + ste[i].toString() + "\r\n");
        }
    }

    private static String urlEncode(String url) {
        try {
            // Spaces come out as %20 instead of URLEncoder's "+". On UnsupportedEncodingException,
            // the input is returned unencoded.
            url = URLEncoder.encode(url, "utf8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            log("e", e.getMessage());
            StackTraceElement[] ste = e.getStackTrace();
            for (int i = 0; i < ste.length; i++)
                log("e", "\tat " + ste[i].toString() + "\r\n");
        }
        return url;
    }

    static void log(String type, String message) {

        message = (message == null) ? "null" : message;

        // "i" messages are shown only with showLog, "w" and "e" always, and any other type is
        // dropped.
        if (type.equals("i")) {
            if (showLog) {
                Log.i("SZ_AppTrack", message);
            }
        }
        else if (type.equals("w")) {
            Log.w("SZ_AppTrack", message);
        }
        else if (type.equals("e")) {
            Log.e("SZ_AppTrack", message);
        }
    }

}
