package com.eb.car_more_project.controler.bean;

/** Answer to deleting coupons. */
public class DeleteCoupon_Bean {
    private String MESSAGE;

    public String getMESSAGE() {
        return MESSAGE;
    }
}
