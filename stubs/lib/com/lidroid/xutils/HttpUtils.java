package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stands in for xUtils' HttpUtils (send and download) over OkHttp; the callbacks run on the
 * main thread. A download resumes a partial file when asked; it keeps the given file name.
 */
public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Both send and download return nothing here, so a request cannot be cancelled, unlike xUtils,
     * whose versions return an HttpHandler to cancel with.
     */
    @SuppressWarnings("unchecked")
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                         final RequestCallBack<T> callBack) {
        RequestBody body = null;
        if (method == HttpRequest.HttpMethod.POST) {
            try {
                body = toBody(params);
            } catch (IOException e) {
                fail(callBack, 0, e);
                return;
            }
        }
        callBack.onStart();
        CLIENT.newCall(new Request.Builder().url(url).method(method.name(), body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        fail(callBack, 0, e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String text = response.body().string();
                        if (!response.isSuccessful()) {
                            fail(callBack, response.code(), new IOException(text));
                            return;
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(new ResponseInfo<T>((T) text));
                            }
                        });
                    }
                });
    }

    public void download(String url, String target, final boolean autoResume, boolean autoRename,
                         final RequestCallBack<File> callBack) {
        final File file = new File(target);
        final long existing = autoResume && file.exists() ? file.length() : 0;
        Request.Builder builder = new Request.Builder().url(url);
        if (existing > 0) {
            builder.header("Range", "bytes=" + existing + "-");
        }
        callBack.onStart();
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, 0, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long done = response.code() == 206 ? existing : 0;
                    final long total = done + response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file, done > 0);
                    byte[] buffer = new byte[8192];
                    int n;
                    long posted = done;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Progress goes out only after each further hundredth of the total and at
                        // the last byte, so a total of 1,000,000 bytes posts about every 10,000
                        // bytes, unlike xUtils, which paces onLoading by the callback's time rate.
                        if (done - posted < total / 100 && done != total) {
                            continue;
                        }
                        posted = done;
                        final long current = done;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onLoading(total, current, false);
                            }
                        });
                    }
                    out.close();
                    response.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<File>(file));
                        }
                    });
                } catch (IOException e) {
                    fail(callBack, response.code(), e);
                }
            }
        });
    }

    private static RequestBody toBody(RequestParams params) throws IOException {
        if (params == null || params.getBodyEntity() == null) {
            return RequestBody.create(null, new byte[0]);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        params.getBodyEntity().writeTo(bytes);
        MediaType type = params.getBodyEntity().getContentType() == null ? null
                : MediaType.parse(params.getBodyEntity().getContentType().getValue());
        return RequestBody.create(type, bytes.toByteArray());
    }

    private void fail(final RequestCallBack<?> callBack, final int code, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(new HttpException(code, e.getMessage(), e), e.getMessage());
            }
        });
    }
}
