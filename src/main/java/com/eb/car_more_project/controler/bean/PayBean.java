/*
 * Holds a payment answer read from top-level keys. The getters expose sgin (the Alipay order text
 * or the WeChat request JSON), code and wash_code, while order_id and order_sn have setters only.
 * Every field is a String and stays null until it is set.
 */
package com.eb.car_more_project.controler.bean;

/** Payment answer with top-level keys; sgin is the Alipay order text or the WeChat request JSON. */
public class PayBean {
    private String order_id;
    private String order_sn;
    /**
     * For WeChat this text is the JSON that WechatBean describes; for Alipay it is the order text
     * itself.
     */
    private String sgin;
    private String code;
    private String wash_code;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getSgin() {
        return sgin;
    }

    public void setSgin(String sgin) {
        this.sgin = sgin;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWash_code() {
        return wash_code;
    }

    public void setWash_code(String wash_code) {
        this.wash_code = wash_code;
    }
}
