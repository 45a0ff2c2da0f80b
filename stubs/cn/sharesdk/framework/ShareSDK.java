// Stand-in for the ShareSDK framework (not the real library, no network), written from the app's calls.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, Platform> PLATFORMS = new HashMap<>();
    private static Context context;

    public static void initSDK(Context c) { context = c.getApplicationContext() != null ? c.getApplicationContext() : c; }
    public static void stopSDK(Context c) { }
    public static Context getContext() { return context; }

    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) PLATFORMS.put(name, p = new Platform(name));
        return p;
    }

    public static Platform getPlatform(Context c, String name) { return getPlatform(name); }
}
