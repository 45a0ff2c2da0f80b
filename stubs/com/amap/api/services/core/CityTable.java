// Stand-in helper (not part of any AMap SDK): the shared city table and plain distance maths used by
// the location, search and navi stand-ins in place of AMap's servers.
package com.amap.api.services.core;

public final class CityTable {
    public static final String[] NAMES = {"广州", "深圳", "北京", "上海", "杭州", "成都", "武汉", "长沙"};
    public static final String[] PINYIN = {"guangzhou", "shenzhen", "beijing", "shanghai", "hangzhou", "chengdu", "wuhan", "changsha"};
    public static final String[] PROVINCES = {"广东省", "广东省", "北京市", "上海市", "浙江省", "四川省", "湖北省", "湖南省"};
    public static final double[][] POINTS = {{23.129110, 113.264385}, {22.543099, 114.057868}, {39.904989, 116.405285},
            {31.230416, 121.473701}, {30.274084, 120.155070}, {30.572815, 104.066801}, {30.592849, 114.305539}, {28.228209, 112.938814}};
    public static final double DRIVE_SPEED_MPS = 40000.0 / 3600;

    /**
     * Only these eight cities are known; any other name gives -1.
     */
    public static int find(String name) {
        if (name == null) return -1;
        String n = name.trim();
        if (n.endsWith("市")) n = n.substring(0, n.length() - 1);
        for (int i = 0; i < NAMES.length; i++) if (NAMES[i].equals(n) || PINYIN[i].equalsIgnoreCase(n)) return i;
        return -1;
    }

    public static int nearest(double lat, double lng) {
        int best = 0;
        for (int i = 1; i < NAMES.length; i++)
            if (distance(lat, lng, POINTS[i][0], POINTS[i][1]) < distance(lat, lng, POINTS[best][0], POINTS[best][1])) best = i;
        return best;
    }

    public static String city(int i) { return NAMES[i] + "市"; }

    // "广东省广州市"; a municipality is named once ("北京市").
    public static String region(int i) { return PROVINCES[i].equals(city(i)) ? city(i) : PROVINCES[i] + city(i); }

    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    public static long driveSeconds(double metres) { return Math.round(metres / DRIVE_SPEED_MPS); }
}
