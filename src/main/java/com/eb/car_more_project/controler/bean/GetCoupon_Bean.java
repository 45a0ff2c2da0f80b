package com.eb.car_more_project.controler.bean;

/** Answer to claiming a coupon (only the STATUS is used). */
public class GetCoupon_Bean {
}
