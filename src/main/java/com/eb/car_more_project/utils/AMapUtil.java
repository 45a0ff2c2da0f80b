/*
 * Converts search-result points to map coordinates and formats route durations and distances as
 * Chinese text.
 */
package com.eb.car_more_project.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.text.DecimalFormat;

public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        // A null point gives null instead of throwing.
        if (point == null) return null;
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** Duration in seconds as e.g. "1小时5分钟", "12分钟" or "40秒". */
    public static String getFriendlyTime(int seconds) {
        if (seconds >= 3600) {
            // 3900 s gives 1 hour with 300 s left, so minutes is 5 and the text is 1小时5分钟; 7200 s
            // gives 2小时 with no minute part. Below an hour, 125 s gives 2分钟 and the seconds are
            // dropped.
            int minutes = seconds % 3600 / 60;
            return seconds / 3600 + "小时" + (minutes > 0 ? minutes + "分钟" : "");
        }
        if (seconds >= 60) return seconds / 60 + "分钟";
        return seconds + "秒";
    }

    /** Distance in metres as e.g. "3.2公里" or "800米". */
    public static String getFriendlyLength(int metres) {
        // "0.#" keeps at most one decimal: 3260 m gives 3.3公里 and 2000 m gives 2公里.
        if (metres >= 1000) return new DecimalFormat("0.#").format(metres / 1000.0) + "公里";
        return metres + "米";
    }
}
