// Stand-in for the ShareSDK framework (not the real library, no network), written from the app's calls.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() { super(NAME); }
}
