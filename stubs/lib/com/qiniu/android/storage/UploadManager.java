/*
 * Stand-in for the Qiniu Android SDK's UploadManager (qiniu-android-sdk 7.3.x), written from the
 * app's calls. The served SDK uploads only to Qiniu's cloud storage, which cannot be had here, and
 * the app gives it no other host; this one does Qiniu's form upload to a host that can be set.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * put sends the file, key and token as a multipart form POST to the upload host: the system
 * property qiniu.up.host (a host name, or a URL such as http://127.0.0.1:8080/), by default
 * Qiniu's upload host. The host's status and JSON answer go to the handler on the main thread.
 */
public final class UploadManager {

    private static final String DEFAULT_HOST = "upload.qiniup.com";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String host = System.getProperty("qiniu.up.host", DEFAULT_HOST);

    public UploadManager() {
    }

    public void put(String filePath, final String key, String token, final UpCompletionHandler completionHandler,
                    UploadOptions options) {
        HttpUrl url = HttpUrl.parse(host.contains("://") ? host : "https://" + host + "/");
        File file = new File(filePath);
        if (token == null || token.isEmpty()) {
            deliver(completionHandler, key, new ResponseInfo(-5, "invalid token"), null);
        } else {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", token).addFormDataPart("key", key);
            form.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            Request request = new Request.Builder().url(url).post(form.build()).build();
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(completionHandler, key, new ResponseInfo(-1, e.toString()), null);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String text = response.body() == null ? "" : response.body().string();
                    JSONObject json;
                    try {
                        json = new JSONObject(text);
                    } catch (JSONException e) {
                        json = null;
                    }
                    String error = null;
                    if (response.code() != 200) {
                        error = json != null ? json.optString("error", "status " + response.code()) : "status " + response.code();
                    } else if (json == null) {
                        error = "unexpected answer: " + text;
                    }
                    deliver(completionHandler, key, new ResponseInfo(response.code(), error), json);
                }
            });
        }
    }

    private static void deliver(final UpCompletionHandler handler, final String key, final ResponseInfo info,
                                final JSONObject response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, response);
            }
        });
    }
}
