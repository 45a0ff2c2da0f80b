package com.eb.car_more_project.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts through the application Context, so the model layer can show messages too.
 * Called on the main thread.
 */
public class ToastUtils {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the meaning of an AMap search error code.
     */
    public static void showerror(int rCode) {
        String msg;
        switch (rCode) {
            case 1001: case 1002: case 1008: case 1013: msg = "地图服务key验证失败"; break;
            case 1012: msg = "权限不足，服务请求被拒绝"; break;
            case 1802: case 1803: case 1804: case 1806: msg = "网络连接失败，请检查网络"; break;
            case 1901: msg = "查询参数无效"; break;
            case 3003: msg = "距离太远，无法规划路线"; break;
            default: msg = "查询失败，错误码：" + rCode; break;
        }
        show(msg);
    }
}
