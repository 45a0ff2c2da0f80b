/*
 * Turns a pinyin string into an index label: its first letter in uppercase, 热门 for a leading 1,
 * and 定位 for empty input or anything else.
 */
package com.eb.car_more_project.citypicker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 这是一个根据拼音返回第一个字母的工具类
 */
public class PinyinUtils {

    public static String getFirstLetter(String pinyin) {
        String letter = "定位";
        if (TextUtils.isEmpty(pinyin)) return letter;
        String first = pinyin.substring(0, 1);
        // Only the first character is tested: "beijing" gives "B", "1x" gives 热门, and "#x" or "0x"
        // keep 定位.
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(first).matches()) {
            letter = first.toUpperCase();
        }else if("0".equals(first)){
            letter = "定位";
        }else if("1".equals(first)){
            letter="热门";
        }
        return letter;
    }
}
