package com.eb.car_more_project.controler.bean;

/** Answer to claiming a coupon. */
public class GetCoupon_Bean {
    private String MESSAGE;

    public String getMESSAGE() {
        return MESSAGE;
    }
}
