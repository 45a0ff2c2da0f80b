// Stand-in for okhttputils' RequestCall (com.zhy.http.okhttp), written from the app's calls.
// Runs the request asynchronously on okhttp3 and delivers the outcome on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestCall {
    private final String url;
    private final RequestBody body;
    /**
     * The id is always 0 in this stub, while okhttputils passes on the id set with id(...) on its
     * request builder.
     */
    private final int id = 0;

    public RequestCall(String url, RequestBody body) {
        this.url = url;
        this.body = body;
    }

    /**
     * A null callback is not swapped for a default one here, unlike okhttputils, so each posted
     * delivery throws on the main thread.
     */
    public <T> void execute(final Callback<T> callback) {
        final Call call;
        try {
            Request.Builder request = new Request.Builder().url(url);
            if (body != null) request.post(body);
            call = OkHttpUtils.getOkHttpClient().newCall(request.build());
        } catch (final RuntimeException e) { // malformed url
            OkHttpUtils.getDelivery().post(() -> callback.onError(null, e, id));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                OkHttpUtils.getDelivery().post(() -> callback.onError(c, e, id));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful())
                        throw new IOException("request failed, response code is: " + response.code());
                    final T result = callback.parseNetworkResponse(response, id);
                    OkHttpUtils.getDelivery().post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    OkHttpUtils.getDelivery().post(() -> callback.onError(c, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
