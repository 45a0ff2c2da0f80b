/*
 * Holds the six fields of a WeChat pay request, all as strings, including timestamp. There are
 * only getters, so the values must come from outside this class, such as a parse of the sgin JSON.
 */
package com.eb.car_more_project.controler.bean;

/** WeChat pay request, parsed from the sgin object of a payment answer. */
public class WechatBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
