// Stand-in for the AMap navigation SDK (not the real library; minimal), written from the app's calls.
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
    public static final int EMULATOR = 2;
}
