// Stand-in for the ShareSDK framework (not the real library, no network), written from the app's calls.
// Authorising (showUser/authorize) signs in a stand-in account for the platform: openid from the system
// property sharesdk.openid.<NAME> (default "openid-<NAME>-0001"); the listener hears onComplete on a worker thread.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    private static final HashMap<String, PlatformDb> DBS = new HashMap<>();

    private final String name;
    private PlatformActionListener listener;
    private int pendingAction;

    public Platform(String name) { this.name = name; }

    public String getName() { return name; }

    public PlatformDb getDb() {
        synchronized (DBS) {
            PlatformDb db = DBS.get(name);
            if (db == null) DBS.put(name, db = new PlatformDb(name));
            return db;
        }
    }

    /**
     * Does nothing in this stub; in ShareSDK this call turns single sign-on through the installed
     * client app off or on.
     */
    public void SSOSetting(boolean disabled) { }

    public void setPlatformActionListener(PlatformActionListener l) {
        synchronized (this) { listener = l; }
        if (l != null) deliverLater();
    }

    public PlatformActionListener getPlatformActionListener() { return listener; }

    public boolean isAuthValid() { return getDb().isValid(); }
    public boolean isValid() { return getDb().isValid(); }
    /**
     * Fixed at false here, whereas ShareSDK reports whether the platform's client app is
     * installed.
     */
    public boolean isClientValid() { return false; }

    public void authorize() { signIn(ACTION_AUTHORIZING); }
    /**
     * The account argument is ignored and nothing is fetched; the user data is the fixed set
     * written by signIn, and onError or onCancel is never called.
     */
    public void showUser(String account) { signIn(ACTION_USER_INFOR); }

    public void removeAccount() { getDb().removeAccount(); }

    private void signIn(int action) {
        PlatformDb db = getDb();
        synchronized (DBS) {
            db.userId = System.getProperty("sharesdk.openid." + name, "openid-" + name + "-0001");
            db.userName = (name.startsWith("Wechat") ? "微信" : name) + "用户";
            db.userIcon = "http://www.api-host.example/avatar/" + name + ".png";
            db.userGender = "m";
            db.token = "token-" + db.userId;
        }
        synchronized (this) { pendingAction = action; }
        deliverLater();
    }

    // onComplete goes to the listener set at that time; if none is set yet it waits for setPlatformActionListener.
    private void deliverLater() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener l;
                int action;
                synchronized (Platform.this) {
                    if (pendingAction == 0 || listener == null) return;
                    l = listener;
                    action = pendingAction;
                    pendingAction = 0;
                }
                PlatformDb db = getDb();
                HashMap<String, Object> res = new HashMap<>();
                if (action == ACTION_USER_INFOR) {
                    res.put("openid", db.getUserId());
                    res.put("nickname", db.getUserName());
                    res.put("icon", db.getUserIcon());
                    res.put("gender", db.getUserGender());
                }
                l.onComplete(Platform.this, action, res);
            }
        }, "sharesdk-" + name).start();
    }
}
