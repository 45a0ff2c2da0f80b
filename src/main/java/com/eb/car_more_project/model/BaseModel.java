/*
 * Base class for models that talk to the server. It offers a POST helper on one shared
 * AsyncHttpClient, plus an inner StringCallback that checks the JSON reply before passing it on.
 * onResponse sends replies whose STATUS is false to Error with the server's CODE and records in
 * preferences whether the token failed. Replies whose STATUS is true go to Response, which
 * subclasses override along with Error.
 */
package com.eb.car_more_project.model;

import com.eb.car_more_project.utils.LogUtils;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.ToastUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseModel {
    /**
     * Static, so all BaseModel instances share one client, and the timeout and proxy set in
     * postRequest apply to every later request.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();
    public Gson gson = new Gson();

    public void postRequest(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.setTimeout(60000);
        // Uses the JVM http.proxyHost and http.proxyPort properties when a host is set, with port
        // 80 when no port is given.
        if (System.getProperty("http.proxyHost") != null) {
            client.setProxy(System.getProperty("http.proxyHost"), Integer.getInteger("http.proxyPort", 80));
        }
        client.post(url, params, responseHandler);
    }


    public class MyStringCallback extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.i("请求返回错误吗--》》", id);
            // Only request id 0 shows the busy toast; other ids go straight to Error.
            switch (id) {
                case 0:
                    ToastUtils.show("系统繁忙，请稍后重试");
                    break;
            }
            Error(call, e, id);
        }

        @Override
        public void onResponse(String s, int id) {
            try {
                LogUtils.s("response--》》", s);
                JSONObject jsonObject = new JSONObject(s);
                LogUtils.s("请求回应结果--》》", jsonObject.toString());
                boolean STATUS = jsonObject.getBoolean("STATUS");
                if (!STATUS) {
                    // For server-reported failures, Error gets no call and no exception, only CODE
                    // parsed as an int.
                    Error(null, null, Integer.parseInt(jsonObject.getString("CODE")));
                    String message = jsonObject.optString("MESSAGE");
                    // Either of the two token messages sets isTokenFail to true and shows a login
                    // prompt; any other failure shows the server message and sets the flag to
                    // false.
                    if ("token超时请重新登录".equals(message) || "token无效请重新登录".equals(message)) {
                        ToastUtils.show("您还未登录");
                        PreferenceUtils.commit("isTokenFail", "true");
                    } else {
                        ToastUtils.show(message);
                        PreferenceUtils.commit("isTokenFail", "false");
                    }
                } else
                    Response(s, id);

            } catch (JSONException e) {
                // Malformed JSON or a missing STATUS key lands here and reaches Error with the
                // original request id.
                e.printStackTrace();
                Error(null, e, id);
            }

        }


        /**
         * No-op by default, so a callback that does not override Error and Response drops results
         * silently.
         */
        public void Error(Call call, Exception e, int id) {

        }

        public void Response(String s, int id) {

        }
    }
}
