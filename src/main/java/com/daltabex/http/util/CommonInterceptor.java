/*
 * Rewrites each outgoing request body as JSON passed through RestUtil's tokenize, adds an
 * Authorization header when a token is set, and logs the URL, parameters and response text. A
 * request whose body cannot be read or parsed as JSON goes out unchanged. The response is copied
 * with peekBody for logging, leaving the original body unread for Retrofit's converter.
 */
package com.daltabex.http.util;

import android.text.TextUtils;
import android.util.Log;

import com.daltabex.common.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

public class CommonInterceptor implements Interceptor {
    /**
     * Null or empty means no Authorization header is added.
     */
    private String authToken;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.logError("mytag", "url: " + request.url().toString());

        String bodyString;
        try {
            bodyString = getContent(request.body());
        } catch (IOException e) {
            // A body that cannot be serialized is sent as is, without the Authorization header.
            return chain.proceed(request);
        }

        JSONObject jsonObject = null;
        try {
            if (TextUtils.isEmpty(bodyString)) {
                // An empty body still passes through tokenize and is sent as a JSON object.
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(getContent(request.body()));
            }
            RestUtil.getInstance().tokenize(jsonObject);
            LogUtil.logError("mytag", "param: " + jsonObject.toString());
        } catch (Exception e) {
            // Invalid JSON or a failure in tokenize falls back to the untouched request, also
            // skipping the Authorization header.
            return chain.proceed(request);
        }
        // The original content type is kept, so only the body text changes.
        RequestBody body = RequestBody.create(
                request.body().contentType(),
                jsonObject.toString());

        Request.Builder requestBuilder = request.newBuilder().method(request.method(), body);
        if (!TextUtils.isEmpty(authToken)) {
            requestBuilder.header("Authorization", authToken);
        }
        Response response = chain.proceed(requestBuilder.build());

        try {

            // Decodes the response with the request body's charset, falling back to UTF-8 when the
            // request has no content type.
            Charset charset = request.body().contentType() != null ? request.body().contentType().charset() : Charset.forName("UTF-8");
            // peekBody copies up to the given byte count without consuming the real body, so the
            // returned response can still be read.
            ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
            InputStreamReader is = new InputStreamReader(responseBody.byteStream(), charset);
            BufferedReader bufferedReader = new BufferedReader(is);
            String line = bufferedReader.readLine();
            StringBuilder sb = new StringBuilder();
            // Lines are joined without separators, so the log holds the response as one line.
            do {
                sb = sb.append(line);
                line = bufferedReader.readLine();
            } while (line != null);
            LogUtil.logError("mytag", sb.toString());
        } catch (Exception e) {
            Log.e("mytag", "error: get outPutStream", e);
        }

        return response;
    }


    public void setAuthToken(String token) {
        this.authToken = token;
    }

    public void clearAuthToken() {
        this.authToken = null;
    }

    private String getContent(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }
}
