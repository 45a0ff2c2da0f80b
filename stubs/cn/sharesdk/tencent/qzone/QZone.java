// Stand-in for the ShareSDK framework (not the real library, no network), written from the app's calls.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() { super(NAME); }
}
