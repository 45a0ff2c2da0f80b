// Stand-in for the okhttputils library (com.zhy.http.okhttp), written from the app's calls.
// Requests are run by the real okhttp3 client, which follows the JVM proxy settings.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient client;
    private static Handler handler;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    /** Handler of the main thread, where every callback is delivered. */
    public static synchronized Handler getDelivery() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
