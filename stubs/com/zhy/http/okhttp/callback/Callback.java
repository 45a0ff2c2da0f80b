// Stand-in for okhttputils' Callback base (com.zhy.http.okhttp), written from the app's calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Called on the okhttp worker thread for a 2xx response. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** Main thread: network failure or non-2xx status. */
    public abstract void onError(Call call, Exception e, int id);

    /** Main thread: parsed body of a 2xx response. */
    public abstract void onResponse(T response, int id);
}
